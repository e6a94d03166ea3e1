/*
 * Draws an animated backdrop from nothing but filled rectangles, given a draw context, the screen
 * size and a time in seconds. draw builds the star arrays once through buildStarField. It then
 * paints from back to front: 64 gradient bands, two translucent nebula stacks, two twinkling star
 * layers, and a near layer of sparkles or pixel hearts. Star state is static and seeded with a
 * fixed value, so every call sees the same field. Positions are stored as 0..1 fractions and
 * scaled to w and h on each call, so a resize needs no rebuild; motion and twinkle depend only on
 * t.
 */
package com.quadania.voidfemboy.client;

import java.util.Random;

import net.minecraft.class_332;

/**
 * The procedural pink galaxy behind menu screens: purple-to-black sky with a
 * softly shifting horizon, drifting nebula tints, three parallax star layers
 * (dust, sparkles and pixel hearts), drawn with plain fill-rectangles.
 */
public final class GalaxyBackground {

    // Sky stops: top -> middle -> bottom
    private static final int SKY_TOP = 0x2E1A47;
    private static final int SKY_MID = 0x5B2A6E;
    private static final int SKY_BOT = 0x0A0710;
    private static final int GRAD_BANDS = 64;

    private static final int NEBULA_A = 0x7A3FA6;
    private static final int NEBULA_B = 0xB84C8E;
    private static final int NEBULA_LAYERS = 9;

    private static final int STAR_FAR = 0xE8D8FF;
    private static final int STAR_MID = 0xFFF2FF;
    private static final int SPARKLE = 0xFFFFFF;
    private static final int HEART = 0xFF9BD0;

    private static final int FAR_N = 60;
    private static final int MID_N = 40;
    private static final int NEAR_N = 12;

    private static float[] farX, farY, farPh;
    private static float[] midX, midY, midPh;
    private static float[] nearX, nearY, nearPh;
    private static boolean[] nearIsHeart;
    /**
     * Guards buildStarField; the star arrays stay null until the first draw.
     */
    private static boolean built;

    private GalaxyBackground() {}

    /**
     * A heart bitmap 7 wide by 6 tall; drawHeart turns each '#' into a scale-sized square.
     */
    private static final String[] HEART_PX = {
            ".##.##.",
            "#######",
            "#######",
            ".#####.",
            "..###..",
            "...#..."
    };

    private static void buildStarField() {
        if (built) return;
        // Because the seed is fixed, the same sequence of generator calls gives identical stars
        // every time. Adding or reordering nextFloat calls reshuffles every layer built after that
        // point.
        Random r = new Random(0xF3B00BL);

        farX = new float[FAR_N];
        farY = new float[FAR_N];
        farPh = new float[FAR_N];
        for (int i = 0; i < FAR_N; i++) {
            farX[i] = r.nextFloat();
            farY[i] = r.nextFloat();
            // A phase in 0..2π offsets each star's twinkle so the stars don't pulse together.
            farPh[i] = r.nextFloat() * 6.2832f;
        }
        midX = new float[MID_N];
        midY = new float[MID_N];
        midPh = new float[MID_N];
        for (int i = 0; i < MID_N; i++) {
            midX[i] = r.nextFloat();
            midY[i] = r.nextFloat();
            midPh[i] = r.nextFloat() * 6.2832f;
        }
        nearX = new float[NEAR_N];
        nearY = new float[NEAR_N];
        nearPh = new float[NEAR_N];
        nearIsHeart = new boolean[NEAR_N];
        for (int i = 0; i < NEAR_N; i++) {
            nearX[i] = r.nextFloat();
            nearY[i] = r.nextFloat();
            nearPh[i] = r.nextFloat() * 6.2832f;
            // About one near star in three becomes a heart.
            nearIsHeart[i] = r.nextInt(3) == 0;
        }
        built = true;
    }

    /** One frame of galaxy at absolute time {@code t} (seconds). */
    public static void draw(class_332 ctx, int w, int h, float t) {
        buildStarField();

        // Sky: a gradient whose mid stop drifts up/down so the horizon never freezes.
        float shift = (float) Math.sin(t * 0.18f) * 0.06f;
        float split = 0.45f + shift;
        for (int b = 0; b < GRAD_BANDS; b++) {
            float f0 = (float) b / GRAD_BANDS;
            int col;
            // Bands above split blend top to mid by f0/split; bands below blend mid to bottom over
            // the remaining range. With split 0.45, for example, band 32 (f0 = 0.5) is (0.5 -
            // 0.45) / 0.55 ≈ 0.09 of the way from SKY_MID to SKY_BOT.
            if (f0 < split) {
                col = lerpRgb(SKY_TOP, SKY_MID, f0 / split);
            } else {
                col = lerpRgb(SKY_MID, SKY_BOT, (f0 - split) / (1f - split));
            }
            // Band edges are computed by multiplying before dividing, so neighbouring bands share
            // edges with no gap or overlap, even when h isn't a multiple of 64.
            int y0 = h * b / GRAD_BANDS;
            int y1 = h * (b + 1) / GRAD_BANDS;
            // Full alpha is OR-ed in because lerpRgb returns only RGB.
            ctx.method_25294(0, y0, w, y1, 0xFF000000 | col);
        }

        // Two drifting nebula blobs, stacked translucent squares.
        drawNebula(ctx, NEBULA_A, w * (0.30f + 0.05f * (float) Math.sin(t * 0.11f)),
                h * (0.35f + 0.04f * (float) Math.cos(t * 0.09f)), Math.min(w, h) * 0.42f);
        drawNebula(ctx, NEBULA_B, w * (0.72f + 0.05f * (float) Math.cos(t * 0.13f)),
                h * (0.62f + 0.04f * (float) Math.sin(t * 0.10f)), Math.min(w, h) * 0.36f);

        // Parallax star layers.
        drawStarLayer(ctx, w, h, farX, farY, farPh, t, STAR_FAR, 0.006f, 0.010f, 1, 60, 120, 2.0f);
        drawStarLayer(ctx, w, h, midX, midY, midPh, t, STAR_MID, 0.014f, 0.022f, 1, 120, 235, 3.0f);

        // Near layer: slow sparkles and pixel hearts.
        drawNearLayer(ctx, w, h, t);
    }

    private static void drawNebula(class_332 ctx, int rgb, float cx, float cy, float radius) {
        // Nine squares are drawn, largest first; each smaller one lands on top, so the alpha
        // builds up toward the centre.
        for (int i = NEBULA_LAYERS; i >= 1; i--) {
            float f = (float) i / NEBULA_LAYERS;
            int rad = (int) (radius * f);
            // Per-layer alpha runs from 6 at the outermost square (f = 1) to 18 at the innermost
            // (f = 1/9: 14 * 8/9 + 6 ≈ 18.4, truncated).
            int a = (int) (14f * (1f - f) + 6f);
            int col = (a << 24) | (rgb & 0x00FFFFFF);
            ctx.method_25294((int) cx - rad, (int) cy - rad, (int) cx + rad, (int) cy + rad, col);
        }
    }

    private static void drawStarLayer(class_332 ctx, int w, int h,
                                      float[] xs, float[] ys, float[] ph, float t,
                                      int rgb, float driftX, float driftY,
                                      int size, int minA, int maxA, float twSpeed) {
        float ox = (t * driftX) % 1f;
        float oy = (t * driftY) % 1f;
        for (int i = 0; i < xs.length; i++) {
            float fx = xs[i] + ox;
            // Subtracting the floor wraps position plus drift back into [0, 1), so a star leaving
            // one edge reappears at the opposite one.
            fx -= (float) Math.floor(fx);
            float fy = ys[i] + oy;
            fy -= (float) Math.floor(fy);
            int px = (int) (fx * w);
            int py = (int) (fy * h);
            // tw follows the sine from 0 to 1, so alpha spans minA..maxA; for the far layer that
            // is 60..120.
            float tw = 0.5f + 0.5f * (float) Math.sin(t * twSpeed + ph[i]);
            int a = (int) (minA + (maxA - minA) * tw);
            int col = (a << 24) | (rgb & 0x00FFFFFF);
            ctx.method_25294(px, py, px + size, py + size, col);
        }
    }

    private static void drawNearLayer(class_332 ctx, int w, int h, float t) {
        // The near layer drifts fastest (0.030 and 0.045 of the screen per second), against
        // 0.006/0.010 for the far layer and 0.014/0.022 for the mid layer; this difference gives
        // the parallax.
        float ox = (t * 0.030f) % 1f;
        float oy = (t * 0.045f) % 1f;
        for (int i = 0; i < NEAR_N; i++) {
            float fx = nearX[i] + ox;
            fx -= (float) Math.floor(fx);
            float fy = nearY[i] + oy;
            fy -= (float) Math.floor(fy);
            int px = (int) (fx * w);
            int py = (int) (fy * h);
            // tw runs from 0.1 to 1.0, so alpha stays between 151 and 255.
            float tw = 0.55f + 0.45f * (float) Math.sin(t * 2.4f + nearPh[i]);
            int a = (int) (140f + 115f * tw);
            if (nearIsHeart[i]) {
                // HEART and SPARKLE carry no alpha byte, so OR-ing in a << 24 makes the ARGB
                // colour.
                drawHeart(ctx, px, py, 2, (a << 24) | HEART);
            } else {
                drawSparkle(ctx, px, py, 3, (a << 24) | SPARKLE);
            }
        }
    }

    private static void drawSparkle(class_332 ctx, int cx, int cy, int arm, int col) {
        // A plus sign: horizontal and vertical 1px bars, each 2 * arm + 1 long, then an opaque
        // white centre pixel.
        ctx.method_25294(cx - arm, cy, cx + arm + 1, cy + 1, col);
        ctx.method_25294(cx, cy - arm, cx + 1, cy + arm + 1, col);
        ctx.method_25294(cx, cy, cx + 1, cy + 1, 0xFFFFFFFF);
    }

    private static void drawHeart(class_332 ctx, int x, int y, int scale, int col) {
        for (int row = 0; row < HEART_PX.length; row++) {
            String line = HEART_PX[row];
            for (int c = 0; c < line.length(); c++) {
                if (line.charAt(c) == '#') {
                    // (x, y) is the heart's top-left corner, not its centre; at scale 2 the heart
                    // covers 14x12 px.
                    int bx = x + c * scale;
                    int by = y + row * scale;
                    ctx.method_25294(bx, by, bx + scale, by + scale, col);
                }
            }
        }
    }

    private static int lerpRgb(int a, int b, float f) {
        // The clamp keeps every channel within 0..255 even when f falls outside 0..1.
        f = f < 0f ? 0f : (f > 1f ? 1f : f);
        int ar = (a >> 16) & 0xFF, ag = (a >> 8) & 0xFF, ab = a & 0xFF;
        int br = (b >> 16) & 0xFF, bg = (b >> 8) & 0xFF, bb = b & 0xFF;
        // Each channel interpolates separately and truncates; at f = 0.5, red between 0x2E (46)
        // and 0x5B (91) gives 68.
        int rr = (int) (ar + (br - ar) * f);
        int rg = (int) (ag + (bg - ag) * f);
        int rb = (int) (ab + (bb - ab) * f);
        return (rr << 16) | (rg << 8) | rb;
    }
}
