/*
 * Creates five blocks and registers each one, together with a class_1747 item wrapping it, under
 * the same voidfemboy id through block(). The four ore blocks share one strength call (3.0f, 3.0f)
 * and method_29292. The void and prism variants differ in their class_3620 constant, and the plain
 * and deepslate variants differ in their sound constant. The fields stay null until register()
 * runs, which VoidFemboy does right after ModItems.register().
 */
package com.quadania.voidfemboy;

import com.quadania.voidfemboy.station.CuteStationBlock;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class ModBlocks {

    public static class_2248 VOID_ORE;
    public static class_2248 PRISM_ORE;
    public static class_2248 VOID_DEEPSLATE_ORE;
    public static class_2248 PRISM_DEEPSLATE_ORE;
    public static class_2248 CUTE_STATION;

    private ModBlocks() {}

    public static void register() {
        VOID_ORE = block("void_ore", new class_2248(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16014)
                .method_9629(3.0f, 3.0f)
                .method_9626(class_2498.field_11544)
                .method_29292()));

        PRISM_ORE = block("prism_ore", new class_2248(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_15983)
                .method_9629(3.0f, 3.0f)
                .method_9626(class_2498.field_11544)
                .method_29292()));

        VOID_DEEPSLATE_ORE = block("void_deepslate_ore", new class_2248(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16014)
                .method_9629(3.0f, 3.0f)
                .method_9626(class_2498.field_29033)
                .method_29292()));

        PRISM_DEEPSLATE_ORE = block("prism_deepslate_ore", new class_2248(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_15983)
                .method_9629(3.0f, 3.0f)
                .method_9626(class_2498.field_29033)
                .method_29292()));

        // The station uses its own CuteStationBlock class, a first strength value of 1.5f instead
        // of 3.0f, and method_22488 in place of method_29292.
        CUTE_STATION = block("cute_station", new CuteStationBlock(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16030)
                .method_9629(1.5f, 3.0f)
                .method_9626(class_2498.field_11543)
                .method_22488()));
    }

    public static class_2248 block(String name, class_2248 block) {
        class_2960 id = class_2960.method_43902(VoidFemboy.MOD_ID, name);
        // Block and item go into two registries under one id. A name used here must therefore not
        // also be passed to ModItems.item, which writes into the same field_41178 registry.
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }
}
