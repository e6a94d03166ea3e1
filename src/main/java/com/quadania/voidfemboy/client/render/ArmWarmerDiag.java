package com.quadania.voidfemboy.client.render;

import java.util.Arrays;

import net.minecraft.class_630;

/**
 * Diagnostic counters recording how each arm-warmer render pass ended,
 * split between the third-person feature and the first-person path.
 */
public final class ArmWarmerDiag {

    /** The ways one arm pass can end. */
    public enum Outcome {
        /** Geometry went to the buffer. */
        DREW,
        /** Wearer is not a player. */
        NO_PLAYER,
        /** Wearer is invisible. */
        INVISIBLE,
        /** Nothing worn, or a required part was missing. */
        NOT_WORN,
        /** The arm was hidden. */
        ARM_HIDDEN,
        /** The pivot was out of range. */
        SENTINEL_PIVOT,
        /** The pivot was out of range or non-finite and was reset before drawing. */
        SENTINEL_RECOVERED,
        /** A position or rotation value was not finite. */
        NON_FINITE_TRANSFORM,
        /** Suppressed because of first person. */
        GATED_BY_FIRSTPERSON,
        /** The model was null. */
        NO_MODEL,
        /** The pass threw. */
        THREW
    }

    /** Third-person feature passes recorded since the last reset. */
    public static long featureCalls;
    /**
     * Null until the first pass of that kind, and again after reset.
     */
    public static Outcome featureLast = null;
    /**
     * Indexed by Outcome ordinal and sized from the enum, so a new outcome gets a counter without
     * further change.
     */
    public static final long[] FEATURE_OUTCOMES = new long[Outcome.values().length];

    /** First-person passes recorded since the last reset. */
    public static long firstPersonCalls;
    public static Outcome firstPersonLast = null;
    public static final long[] FIRST_PERSON_OUTCOMES = new long[Outcome.values().length];

    /** The last arm seen, as it was before the warmer was drawn. */
    public static boolean lastArmVisible;
    public static float lastArmPivotZ;
    public static float lastWarmerPivotZ;
    public static float lastArmPitch;

    /**
     * Set by every record call, for whichever kind came last. reset leaves it as it is.
     */
    public static boolean lastWasFirstPerson;

    private ArmWarmerDiag() {}

    /**
     * Counts the pass, remembers the outcome and bumps that outcome's counter, for the
     * first-person or the feature set only.
     */
    public static void record(boolean firstPerson, Outcome outcome) {
        if (firstPerson) {
            firstPersonCalls++;
            firstPersonLast = outcome;
            FIRST_PERSON_OUTCOMES[outcome.ordinal()]++;
        } else {
            featureCalls++;
            featureLast = outcome;
            FEATURE_OUTCOMES[outcome.ordinal()]++;
        }
        lastWasFirstPerson = firstPerson;
    }

    /**
     * A null arm or warmer leaves the earlier values in place. Called before the warmer takes the
     * arm's pose, so it shows what the arm handed over.
     */
    public static void snapshotArm(class_630 arm, class_630 warmer) {
        if (arm != null) {
            lastArmVisible = arm.field_3665;
            lastArmPivotZ = arm.field_3655;
            lastArmPitch = arm.field_3654;
        }
        if (warmer != null) {
            lastWarmerPivotZ = warmer.field_3655;
        }
    }

    /**
     * Clears counters and snapshots.
     */
    public static void reset() {
        featureCalls = 0;
        firstPersonCalls = 0;
        featureLast = null;
        firstPersonLast = null;
        Arrays.fill(FEATURE_OUTCOMES, 0);
        Arrays.fill(FIRST_PERSON_OUTCOMES, 0);
        lastArmVisible = false;
        lastArmPivotZ = 0f;
        lastWarmerPivotZ = 0f;
        lastArmPitch = 0f;
    }
}
