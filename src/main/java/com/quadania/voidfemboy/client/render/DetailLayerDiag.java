package com.quadania.voidfemboy.client.render;

import java.util.Arrays;

import net.minecraft.class_1304;
import net.minecraft.class_310;

/**
 * Diagnostic counters for detail-layer render passes, per equipment slot and
 * split by camera perspective.
 */
public final class DetailLayerDiag {
    private DetailLayerDiag() {}

    /** pass count per equipment slot ordinal, since the last reset */
    public static final long[] PASSES_BY_SLOT = new long[8];
    /** the same passes, split by first and third person */
    public static final long[] PASSES_FIRST_PERSON = new long[8];
    public static final long[] PASSES_THIRD_PERSON = new long[8];

    public static long totalPasses;

    public static String renderTypeName = "(not resolved yet)";
    public static boolean zOffsetAvailable;
    /** name of the last slot drawn */
    public static String lastSlot = "(none)";

    /**
     * totalPasses counts every call, even a null slot or an ordinal of 8 or more, so it can exceed
     * the per-slot sums.
     */
    public static void recordPass(class_1304 slot) {
        totalPasses++;
        if (slot != null) {
            int i = slot.ordinal();
            if (i >= 0 && i < PASSES_BY_SLOT.length) {
                PASSES_BY_SLOT[i]++;
                // Each counted pass goes into exactly one of the two perspective arrays.
                if (firstPerson()) PASSES_FIRST_PERSON[i]++;
                else PASSES_THIRD_PERSON[i]++;
            }
            lastSlot = slot.method_5923();
        }
    }

    /** Whether the camera is in first person; false if the client can't be read. */
    private static boolean firstPerson() {
        // Any failure reading the client counts as third person.
        try {
            class_310 mc = class_310.method_1551();
            return mc != null && mc.field_1690 != null
                    && mc.field_1690.method_31044().method_31034();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * renderTypeName and zOffsetAvailable are left as they are.
     */
    public static void reset() {
        Arrays.fill(PASSES_BY_SLOT, 0L);
        Arrays.fill(PASSES_FIRST_PERSON, 0L);
        Arrays.fill(PASSES_THIRD_PERSON, 0L);
        totalPasses = 0L;
        lastSlot = "(none)";
    }
}
