/*
 * Registers one effect, CONFIDENCE: an anonymous class_1291 subclass with no overrides,
 * class_4081.field_18271 and color 0xFF6FB0, under voidfemboy:confidence. The field is null until
 * register() runs.
 */
package com.quadania.voidfemboy;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public final class ModEffects {

    public static class_1291 CONFIDENCE;

    private ModEffects() {}

    public static void register() {
        CONFIDENCE = class_2378.method_10230(
                class_7923.field_41174,
                class_2960.method_43902(VoidFemboy.MOD_ID, "confidence"),
                new class_1291(class_4081.field_18271, 0xFF6FB0) {
                });
    }
}
