/*
 * Adds four ore placed features from the voidfemboy namespace to all Overworld biomes through the
 * Fabric biome modification API. The keys are built once by placed() when the class loads, and
 * register() attaches each one to the same generation step.
 */
package com.quadania.voidfemboy.world;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public final class ModWorldGen {
    private ModWorldGen() {}

    // Key references to the placed features
    public static final class_5321<class_6796> VOID_ORE_PF     = placed("void_ore");
    public static final class_5321<class_6796> PRISM_ORE_PF    = placed("prism_ore");
    public static final class_5321<class_6796> VOID_DEEPSLATE_ORE_PF  = placed("void_deepslate_ore");
    public static final class_5321<class_6796> PRISM_DEEPSLATE_ORE_PF = placed("prism_deepslate_ore");

    /**
     * Pairs the registry field_41245 with the id voidfemboy:<path>, so placed("void_ore") yields
     * the key voidfemboy:void_ore.
     */
    private static class_5321<class_6796> placed(String path) {
        return class_5321.method_29179(class_7924.field_41245, class_2960.method_43902("voidfemboy", path));
    }

    /**
     * Queues one modification per key, each with the Overworld selector and step field_13176.
     * Calling it twice would queue duplicates.
     */
    public static void register() {
        // Overworld (all biomes)
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                VOID_ORE_PF
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                PRISM_ORE_PF
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                VOID_DEEPSLATE_ORE_PF
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                PRISM_DEEPSLATE_ORE_PF
        );
    }
}
