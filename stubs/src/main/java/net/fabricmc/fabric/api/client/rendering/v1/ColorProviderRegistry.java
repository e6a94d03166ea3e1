// Stand-in for Fabric API's ColorProviderRegistry (item colour providers by item).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1935;
import net.minecraft.class_326;

/**
 * Only the item registry is kept; Fabric also has a block one.
 */
public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>();

    private final Map<Object, P> providers = new HashMap<>();

    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T o : objects) providers.put(o instanceof class_1935 c ? c.method_8389() : o, provider);
    }

    public P get(Object object) {
        return providers.get(object);
    }
}
