package com.quadania.voidfemboy.client.render;

import java.util.Arrays;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;

public final class RenderTiming {
    private RenderTiming() {}

    // ring buffer of recent render costs — average/worst over the last bit of play
    private static final long[] WINDOW = new long[240];
    private static int windowIndex, windowFilled;

    public static long passes;
    public static long totalNanos;
    public static long maxNanos;
    /**
     * Pass the value from begin to end, on the same thread.
     */
    public static long begin() { return System.nanoTime(); }
    public static void end(long startNanos) {
        long dt = System.nanoTime() - startNanos;
        // A negative span is dropped without touching any counter.
        if (dt < 0) return; // defensive: never poison the stats
        passes++;
        totalNanos += dt;
        if (dt > maxNanos) maxNanos = dt;
        WINDOW[windowIndex] = dt;
        // Wraps at 240: after the 240th pass the index returns to 0.
        windowIndex = (windowIndex + 1) % WINDOW.length;
        if (windowFilled < WINDOW.length) windowFilled++;
    }

    /** microseconds the pass costs, averaged over the recent window */
    public static double recentMicros() {
        if (windowFilled == 0) return 0;
        long sum = 0;
        // Summing the first windowFilled slots is right both before the wrap, when those are the
        // only ones written, and after, when all are.
        for (int i = 0; i < windowFilled; i++) sum += WINDOW[i];
        return (sum / (double) windowFilled) / 1000.0;
    }
    /** worst single pass in the recent window, microseconds */
    public static double recentMaxMicros() {
        // 0 when the window is empty.
        long m = 0;
        for (int i = 0; i < windowFilled; i++) if (WINDOW[i] > m) m = WINDOW[i];
        return m / 1000.0;
    }
    /**
     * Over all passes since reset, unlike the recent window.
     */
    public static double averageMicros() { return passes == 0 ? 0 : (totalNanos / (double) passes) / 1000.0; }
    /** share of a 60fps frame budget (16.67 ms) the timed work costs per pass, recent average */
    public static double percentOfFrame60() { return recentMicros() / 16666.7 * 100.0; }

    // ---------- mesh complexity census ----------
    /** the census walks the baked model once, counting bones, cubes and depth */
    public static boolean censusDone;
    public static int bones, cubes, maxDepth, emptyBones, skirtCubes, skirtBones;

    public static void census(BakedGeoModel model) {
        // Runs once; reset does not clear censusDone, so later models are not counted.
        if (censusDone || model == null) return;
        try {
            bones = cubes = maxDepth = emptyBones = skirtCubes = skirtBones = 0;
            for (GeoBone root : model.topLevelBones()) walk(root, 1, false);
            censusDone = true;
        } catch (Throwable t) {
            // census is diagnostic garnish, never allowed to hurt the render
            censusDone = true;
            // bones of -1 marks a failed census; it is not retried.
            bones = -1;
        }
    }

    /**
     * Top-level bones are depth 1. The skirt flag passes down, so every descendant of a skirt bone
     * counts as skirt whatever its name.
     */
    private static void walk(GeoBone bone, int depth, boolean inSkirt) {
        bones++;
        if (depth > maxDepth) maxDepth = depth;
        String name = bone.getName();
        // bones named sk* or pt*, and everything under them, count as skirt
        boolean skirt = inSkirt || name.startsWith("sk") || name.startsWith("pt");
        if (skirt) skirtBones++;
        int here = 0;
        for (GeoCube ignored : bone.getCubes()) { cubes++; here++; }
        if (skirt) skirtCubes += here;
        // Counts bones with no cubes of their own, even if their children have some.
        if (here == 0) emptyBones++;
        for (GeoBone child : bone.getChildBones()) walk(child, depth + 1, skirt);
    }

    public static void reset() {
        passes = totalNanos = maxNanos = 0;
        windowIndex = windowFilled = 0;
        Arrays.fill(WINDOW, 0L);
    }
}
