// Stand-in for GeckoLib's GeckoLibNetwork (server-to-client animation triggers).
package software.bernie.geckolib.network;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.class_2586;

import software.bernie.geckolib.animatable.GeoBlockEntity;

public final class GeckoLibNetwork {
    /** Set by the host: runs the trigger on each client's block entity at the server block entity's position. */
    public static BiConsumer<class_2586, Consumer<GeoBlockEntity>> blockEntityTrigger = (blockEntity, trigger) -> { };

    private GeckoLibNetwork() {
    }
}
