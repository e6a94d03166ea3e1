// Stand-in for GeckoLib's GeoBlockEntity.
package software.bernie.geckolib.animatable;

import net.minecraft.class_2586;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.network.GeckoLibNetwork;

public interface GeoBlockEntity extends GeoAnimatable {
    /** On the client the animation starts here; on the server it goes to the clients tracking the block. */
    default void triggerAnim(String controllerName, String animName) {
        class_2586 blockEntity = (class_2586) this;
        if (blockEntity.method_10997().field_9236) {
            getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
        } else {
            GeckoLibNetwork.blockEntityTrigger.accept(blockEntity, be -> be.triggerAnim(controllerName, animName));
        }
    }
}
