package com.quadania.voidfemboy.client;

import java.awt.Color;

import net.minecraft.class_332;

/**
 * Station colour picker: a hue (x) by saturation (y) square beside a value bar, drawn centred on
 * the point the screen passes in. Together they reach every 0xRRGGBB colour.
 */
public class ColorPicker {
    private static final int SIZE = 60;   // square side and bar height
    private static final int BAR = 8;     // value bar width
    private static final int GAP = 4;
    private static final int CELL = 4;    // drawn in coarse 4x4 cells
    private static final int W = SIZE + GAP + BAR;
    private static final int EDGE = 0xFF6E2E52;

    private int rgb;
    private float h, s, v;
    private int grab; // 0 none, 1 square, 2 value bar

    public ColorPicker(int rgb) {
        this.rgb = -1;
        setRgb(rgb);
    }

    /** "#RRGGBB", upper case. */
    public static String format(int rgb) {
        return String.format("#%06X", rgb & 0xFFFFFF);
    }

    /** "#RRGGBB" or "r,g,b" (0-255 each) as 0xRRGGBB; -1 when the text is neither. */
    public static int parse(String text) {
        String t = text.trim();
        if (t.matches("#[0-9A-Fa-f]{6}")) return Integer.parseInt(t.substring(1), 16);
        if (!t.matches("\\d{1,3},\\d{1,3},\\d{1,3}")) return -1;
        int out = 0;
        for (String part : t.split(",")) {
            int c = Integer.parseInt(part);
            if (c > 255) return -1;
            out = out << 8 | c;
        }
        return out;
    }

    public void setRgb(int rgb) {
        rgb &= 0xFFFFFF;
        // The screen echoes every pick back here; an unchanged colour keeps the hue and saturation
        // that black or grey cannot carry.
        if (rgb == this.rgb) return;
        this.rgb = rgb;
        float[] hsv = Color.RGBtoHSB(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, null);
        h = hsv[0];
        s = hsv[1];
        v = hsv[2];
    }

    public int rgb() {
        return rgb;
    }

    public void render(class_332 ctx, int cx, int cy) {
        int x0 = cx - W / 2, y0 = cy - SIZE / 2, bx = x0 + SIZE + GAP;
        ctx.method_25294(x0 - 1, y0 - 1, x0 + SIZE + 1, y0 + SIZE + 1, EDGE);
        ctx.method_25294(bx - 1, y0 - 1, bx + BAR + 1, y0 + SIZE + 1, EDGE);
        for (int i = 0; i < SIZE; i += CELL) {
            // Each cell shows the colour picked at its centre.
            float down = (i + (CELL - 1) / 2f) / (SIZE - 1);
            ctx.method_25294(bx, y0 + i, bx + BAR, y0 + i + CELL, Color.HSBtoRGB(h, s, 1 - down));
            for (int j = 0; j < SIZE; j += CELL) {
                float across = (j + (CELL - 1) / 2f) / (SIZE - 1);
                ctx.method_25294(x0 + j, y0 + i, x0 + j + CELL, y0 + i + CELL, Color.HSBtoRGB(across, 1 - down, v));
            }
        }
        int ink = v > 0.5f ? 0xFF000000 : 0xFFFFFFFF;
        int mx = x0 + Math.round(h * (SIZE - 1)), my = y0 + Math.round((1 - s) * (SIZE - 1));
        ctx.method_25294(mx - 2, my, mx + 3, my + 1, ink);
        ctx.method_25294(mx, my - 2, mx + 1, my + 3, ink);
        int vy = y0 + Math.round((1 - v) * (SIZE - 1));
        ctx.method_25294(bx - 1, vy, bx + BAR + 1, vy + 1, ink);
    }

    /** Starts a grab and picks when (x, y) lands on the square or the bar. */
    public boolean mouseDown(double x, double y, int cx, int cy) {
        double lx = x - (cx - W / 2), ly = y - (cy - SIZE / 2);
        if (ly < 0 || ly >= SIZE) return false;
        if (lx >= 0 && lx < SIZE) grab = 1;
        else if (lx >= SIZE + GAP && lx < W) grab = 2;
        else return false;
        dragTo(x, y, cx, cy);
        return true;
    }

    public boolean isGrabbing() {
        return grab != 0;
    }

    /** Picks under (x, y), clamped to the grabbed square or bar. */
    public void dragTo(double x, double y, int cx, int cy) {
        float down = clamp((y - (cy - SIZE / 2)) / (SIZE - 1));
        if (grab == 1) {
            h = clamp((x - (cx - W / 2)) / (SIZE - 1));
            s = 1 - down;
        } else if (grab == 2) {
            v = 1 - down;
        } else {
            return;
        }
        rgb = Color.HSBtoRGB(h, s, v) & 0xFFFFFF;
    }

    public void release() {
        grab = 0;
    }

    private static float clamp(double f) {
        return (float) Math.max(0, Math.min(1, f));
    }
}
