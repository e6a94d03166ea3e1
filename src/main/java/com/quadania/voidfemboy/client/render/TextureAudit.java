/*
 * Checks the mod's armor and accessory textures for colour and stripe-layout problems and returns
 * the results as a list of pass or fail findings. run loads three images, then passes each loaded
 * one through the purple, white, band and empty-column checks in a fixed order. Each check appends
 * its own Finding to the shared list instead of returning a value. A texture that cannot be loaded
 * becomes a failing finding rather than an exception, and every loaded image is closed in the
 * finally block whatever happens.
 */
package com.quadania.voidfemboy.client.render;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1011;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;

/**
 * Reads the armor and accessory textures and reports what it finds. The
 * printout reports both the passes and the failures.
 */
public final class TextureAudit {
    private static final String NS = "voidfemboy";
    public static final class_2960 TINT_TEX  = class_2960.method_43902(NS, "textures/armor/femboi_armor.png");
    public static final class_2960 DETAIL_TEX = class_2960.method_43902(NS, "textures/armor/femboi_armor_detail.png");
    public static final class_2960 WARMER_WHITE_TEX = class_2960.method_43902(NS, "textures/entity/accessories_white.png");

    // Leg layout - if the texture moves these move with it
    private static final int LEG_FABRIC_X_RIGHT = 0;
    private static final int LEG_FABRIC_X_LEFT  = 6;
    private static final int LEG_STRIPE_X_RIGHT = 12;
    private static final int LEG_STRIPE_X_LEFT  = 18;
    /**
     * Leg stripe and fabric columns share one vertical span: rows 64 up to but not including 144,
     * scanned one texel wide.
     */
    private static final int LEG_RECT_Y = 64, LEG_RECT_H = 80;
    /**
     * Cuff stripe columns sit at x = 36, 42, 48, 54, 60 and 66, each scanned over rows 152 to 167
     * and expected to show CUFF_BANDS bands.
     */
    private static final int CUFF_STRIPE_X0 = 36, CUFF_STRIPE_STEP = 6, CUFF_STRIPE_COUNT = 6;
    private static final int CUFF_RECT_Y = 152, CUFF_RECT_H = 16;
    private static final int CUFF_BANDS = 2;
    /**
     * The arm warmer column is x = 4, rows 4 to 43, read from the white accessory texture rather
     * than the armor detail layer.
     */
    private static final int WARMER_RECT_X = 4, WARMER_RECT_Y = 4, WARMER_RECT_H = 40;
    // Blue texels allowed on the untinted layer for the headband-ribbon accent.
    private static final int ALLOWED_BLUE_ACCENT_TEXELS = 40;

    private TextureAudit() {
    }

    /**
     * One report line; ok is true for a pass, so callers can count or colour results without
     * parsing the text.
     */
    public record Finding(String text, boolean ok) {
    }

    /** Runs every check and returns the findings in check order. */
    public static List<Finding> run() {
        List<Finding> out = new ArrayList<>();
        // All three images are loaded before the try so the finally block can close each one; load
        // yields null instead of throwing when a texture is absent or unreadable.
        class_1011 detail = load(DETAIL_TEX);
        class_1011 tint   = load(TINT_TEX);
        class_1011 warmer = load(WARMER_WHITE_TEX);
        try {
            if (detail == null) {
                out.add(new Finding("  detail texture MISSING: " + DETAIL_TEX, false));
            } else {
                auditPurple(out, detail, "detail (untinted)", true);
                auditWhites(out, detail);
            }
            if (tint == null) {
                out.add(new Finding("  tint texture MISSING: " + TINT_TEX, false));
            } else {
                auditPurple(out, tint, "tint (pre-multiply)", false);
            }
            // Stripes are read off the DETAIL texture - that is the layer drawn
            // above the dye.
            if (detail == null) {
                out.add(new Finding("  cannot scan leg stripes (no detail texture)", false));
            } else {
                // Each leg stripe column must hold exactly 10 bands, each at least 2 texels tall.
                bands(out, detail, "right leg", LEG_STRIPE_X_RIGHT, LEG_RECT_Y, LEG_RECT_H, 10);
                bands(out, detail, "left leg",  LEG_STRIPE_X_LEFT,  LEG_RECT_Y, LEG_RECT_H, 10);
                for (int i = 0; i < CUFF_STRIPE_COUNT; i++) {
                    bands(out, detail, "cuff " + i, CUFF_STRIPE_X0 + i * CUFF_STRIPE_STEP,
                            CUFF_RECT_Y, CUFF_RECT_H, CUFF_BANDS);
                }
                emptyOnDetail(out, detail, "right leg fabric", LEG_FABRIC_X_RIGHT, LEG_RECT_Y, LEG_RECT_H);
                emptyOnDetail(out, detail, "left leg fabric",  LEG_FABRIC_X_LEFT,  LEG_RECT_Y, LEG_RECT_H);
            }
            if (warmer == null) {
                out.add(new Finding("  warmer stripe texture MISSING: " + WARMER_WHITE_TEX, false));
            } else {
                bands(out, warmer, "arm warmer", WARMER_RECT_X, WARMER_RECT_Y, WARMER_RECT_H, 10);
            }
        } catch (Throwable t) {
            // A failure part-way keeps the findings already added and appends one failing entry
            // naming the throwable, so the caller always gets a list back.
            out.add(new Finding("  audit aborted: " + t, false));
        } finally {
            close(detail);
            close(tint);
            close(warmer);
        }
        return out;
    }

    /** Checks that a fabric column has no opaque texels on the detail layer. */
    private static void emptyOnDetail(List<Finding> out, class_1011 img, String label, int x, int y, int h) {
        // Only the right and bottom edges are checked; a column past them is reported as a failure
        // instead of being read out of range.
        if (x >= img.method_4307() || y + h > img.method_4323()) {
            out.add(new Finding("  " + label + ": rect " + x + "," + y + " is outside the texture - the atlas moved", false));
            return;
        }
        int opaque = 0;
        // Any nonzero alpha counts, so even a faint texel in the fabric column makes the check
        // fail.
        for (int j = 0; j < h; j++) if (alpha(img, x, y + j) != 0) opaque++;
        if (opaque > 0) {
            out.add(new Finding("  " + label + ": " + opaque + " opaque row(s) on the DETAIL layer - fabric must be tint-only", false));
        } else {
            out.add(new Finding("  " + label + ": clean on detail (correct)", true));
        }
    }

    /**
     * Counts bright texels whose blue clearly exceeds red. On the untinted layer
     * these render purple under any dye.
     */
    private static void auditPurple(List<Finding> out, class_1011 img, String label, boolean untintedLayer) {
        int purple = 0, bx = -1, by = -1, top = 0;
        for (int y = 0; y < img.method_4323(); y++)
            for (int x = 0; x < img.method_4307(); x++) {
                // Fully transparent texels are skipped, so hidden colour under zero alpha never
                // counts.
                if (alpha(img, x, y) == 0) continue;
                int r = chan(img.method_35623(x, y)), g = chan(img.method_35625(x, y)),
                    b = chan(img.method_35626(x, y));
                int min = Math.min(r, Math.min(g, b));
                int delta = b - r;
                // Bright and clearly bluer than red.
                if (delta < 12 || min <= 120) continue;
                purple++;
                // Remembers where the largest blue-minus-red gap was seen; on ties the first texel
                // met in row order is kept.
                if (delta > top) { top = delta; bx = x; by = y; }
            }
        if (purple == 0) {
            out.add(new Finding("  " + label + ": no purple pixels", true));
            return;
        }
        String where = " (worst at " + bx + "," + by + ", blue-red=" + top + ")";
        // On the untinted layer up to ALLOWED_BLUE_ACCENT_TEXELS blue texels still pass; above
        // that the check fails with a second explanatory line.
        if (untintedLayer) {
            if (purple <= ALLOWED_BLUE_ACCENT_TEXELS) {
                out.add(new Finding("  " + label + ": " + purple + " blue texels" + where
                        + " - within the headband-ribbon allowance", true));
            } else {
                out.add(new Finding("  " + label + ": " + purple + " PURPLE pixels" + where
                        + ", over the " + ALLOWED_BLUE_ACCENT_TEXELS + " allowed", false));
                out.add(new Finding("    -> untinted layer, so these render purple on ANY dye", false));
            }
        } else {
            // On the tint layer blue texels always pass, since they are reported only for
            // information.
            out.add(new Finding("  " + label + ": " + purple + " blue-ish base pixels" + where
                    + " - expected, these are pre-multiply bases", true));
        }
    }

    /**
     * Finds the darkest near-white texel; whites darker than 78% fail.
     */
    private static void auditWhites(List<Finding> out, class_1011 img) {
        int worst = 255, wx = -1, wy = -1;
        for (int y = 0; y < img.method_4323(); y++) {
            for (int x = 0; x < img.method_4307(); x++) {
                if (alpha(img, x, y) == 0) continue;
                int r = chan(img.method_35623(x, y)), g = chan(img.method_35625(x, y)),
                    b = chan(img.method_35626(x, y));
                // Keeps only near-greys that are bright: channel spread at most 30 and every
                // channel at least 140, so (200, 210, 220) is kept with average 210.
                if (Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 30 || Math.min(r, Math.min(g, b)) < 140) continue;
                int avg = (r + g + b) / 3;
                if (avg < worst) { worst = avg; wx = x; wy = y; }
            }
        }
        // wx stays -1 when no texel passed the near-white filter, which is reported as a pass.
        if (wx < 0) {
            out.add(new Finding("  detail whites: none found", true));
        } else {
            // Integer division truncates: an average of 199 gives 78% and passes, 198 gives 77%
            // and fails.
            int pct = worst * 100 / 255;
            boolean ok = pct >= 78;
            out.add(new Finding("  detail whites: darkest is " + pct + "% at " + wx + "," + wy
                    + (ok ? "" : "  <- shading is greying the accents"), ok));
        }
    }

    /**
     * Counts the opaque bands in one texel column and checks their number and
     * that none is a single texel thick, which aliases under NEAREST sampling.
     */
    private static void bands(List<Finding> out, class_1011 img, String label, int x, int y0, int h, int wantBands) {
        if (x >= img.method_4307() || y0 + h > img.method_4323()) {
            out.add(new Finding("  " + label + " stripes: rect " + x + "," + y0 + " +" + h
                    + " is OUTSIDE the " + img.method_4307() + "x" + img.method_4323() + " texture - the atlas moved", false));
            return;
        }
        List<Integer> runs = new ArrayList<>();
        int run = 0; boolean last = false;
        for (int j = 0; j < h; j++) {
            boolean on = alpha(img, x, y0 + j) > 0;
            // Run-length scan: a column reading on, on, off, on, on, on closes a run of 2 when it
            // turns off, drops the off run, and starts a new run at the next change.
            if (j == 0 || on == last) { run++; } else { if (last) runs.add(run); run = 1; }
            last = on;
        }
        // A band that reaches the bottom of the column is closed here, so the example above ends
        // with runs 2 and 3.
        if (last) runs.add(run);
        if (runs.isEmpty()) {
            out.add(new Finding("  " + label + " stripes: NONE found in rect " + x + "," + y0 + " +" + h, false));
            return;
        }
        int minRun = Integer.MAX_VALUE, maxRun = 0;
        for (int r : runs) { minRun = Math.min(minRun, r); maxRun = Math.max(maxRun, r); }
        boolean countOk = runs.size() == wantBands;
        // Any band of a single texel fails the thickness test even when the band count is right.
        boolean thickOk = minRun >= 2;
        String widths = minRun == maxRun ? minRun + " texels" : minRun + "-" + maxRun + " texels";
        String msg = "  " + label + " stripes: " + runs.size() + " bands, " + widths
                + (countOk ? "" : " (expected " + wantBands + " bands)")
                + (thickOk ? "" : "  <- 1-texel bands ALIAS under NEAREST sampling");
        out.add(new Finding(msg, countOk && thickOk));
    }

    private static int chan(byte v) {
        // Masks the signed byte to 0 to 255, so a stored -1 reads as 255.
        return v & 0xFF;
    }

    private static int alpha(class_1011 img, int x, int y) {
        // Same masking as chan, applied to the byte the image returns for the texel, so any
        // nonzero value counts as opaque.
        return img.method_4311(x, y) & 0xFF;
    }

    private static class_1011 load(class_2960 id) {
        try {
            // An absent resource gives null here, and the catch below turns any read or decode
            // failure into null as well.
            Optional<class_3298> res = class_310.method_1551().method_1478().method_14486(id);
            if (res.isEmpty()) return null;
            try (InputStream in = res.get().method_14482()) {
                return class_1011.method_4309(in);
            }
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Null-tolerant, and errors from closing are swallowed so one failed close cannot stop the
     * others in run's finally block.
     */
    private static void close(class_1011 img) {
        if (img != null) {
            try {
                img.close();
            } catch (Throwable ignored) {
            }
        }
    }

}
