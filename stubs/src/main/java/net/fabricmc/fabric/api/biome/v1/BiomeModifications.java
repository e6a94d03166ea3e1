// Stand-in for Fabric API's BiomeModifications: added features are kept for the host's world.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

/**
 * Only lists each addition in ADDED, where Fabric API applies it to biomes.
 */
public final class BiomeModifications {
    public record Addition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step,
                           class_5321<class_6796> feature) {}

    public static final List<Addition> ADDED = new ArrayList<>();

    private BiomeModifications() {}

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step,
                                  class_5321<class_6796> feature) {
        ADDED.add(new Addition(selector, step, feature));
    }
}
