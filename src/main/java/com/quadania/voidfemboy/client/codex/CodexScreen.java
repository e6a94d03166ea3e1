/*
 * Shows the recipe catalog as a scaled panel with category tabs on top and a clipped, scrollable
 * column of cards below, over an animated background. method_25426 computes uiScale and the panel
 * origin in scaled units, then rebuilds the filtered list. Rendering draws inside a scaled matrix,
 * while the mouse handlers divide raw coordinates by uiScale so they compare in the same units.
 * The active category, the shown list and the scroll offset are the shared state: a tab click
 * replaces the list and resets scroll to zero, and wheel input clamps scroll to maxScroll().
 */
package com.quadania.voidfemboy.client.codex;

import com.quadania.voidfemboy.client.GalaxyBackground;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * The Void Codex: a scrollable, category-filterable recipe browser in the mod's
 * pink/void aesthetic, drawn over the galaxy background.
 *
 * The whole panel is scaled by uiScale for readability on high-res displays.
 * Mouse coords are divided into UI space on input.
 */
public class CodexScreen extends class_437 {

    private static final int PANEL = 0xE82A1B3D;
    private static final int PANEL_TOP = 0xF23A2653;
    private static final int OUTLINE = 0xFFFF5FB0;
    private static final int OUTLINE_DIM = 0xFF6E2E52;
    private static final int SLOT_BG = 0xFF2E2440;
    private static final int CARD_BG = 0xCC352447;
    private static final int TITLE = 0xFFFFC0E4;
    private static final int TEXT = 0xFFF2E1F8;
    private static final int MUTED = 0xFFB79FC4;
    private static final int TAB_ON = 0xFFFF5FB0;
    private static final int TAB_OFF = 0xEA4A3A63;

    /**
     * Sizes are in unscaled UI units; on screen each becomes this value times uiScale.
     */
    private static final int PANEL_W = 260;
    private static final int PANEL_H = 200;
    private static final int TAB_H = 16;
    private static final int CARD_H = 84;
    private static final int SLOT = 18;

    private final class_437 parent;
    private CodexEntries.Category active = CodexEntries.Category.ALL;
    /**
     * List offset in UI units, kept within 0..maxScroll() by the wheel handler and reset to 0 by
     * rebuild().
     */
    private int scroll;
    private int panelX;
    private int panelY;
    private float uiScale = 1.0f;
    /**
     * Reset on every init, so the background animation time restarts from zero whenever the screen
     * is initialised again.
     */
    private long startMillis;

    private final List<CodexEntries.Entry> shown = new ArrayList<>();

    public CodexScreen(class_437 parent) {
        super(class_2561.method_43470("Void Codex"));
        this.parent = parent;
        // Runs before method_25426 first calls rebuild(), so the catalog is ready; repeat calls
        // leave it unchanged.
        CodexEntries.init();
    }

    @Override
    protected void method_25426() {
        startMillis = System.currentTimeMillis();
        // The scale fits the panel into half the width and 62% of the height, clamped to 1..2; a
        // 1920x1080 window gives byW 3.69 and byH 3.35, capped to 2.0, while 427x240 gives 0.82
        // and 0.74, raised to 1.0.
        float byW = this.field_22789 * 0.5f / PANEL_W;
        float byH = this.field_22790 * 0.62f / PANEL_H;
        this.uiScale = Math.max(1.0f, Math.min(2.0f, Math.min(byW, byH)));
        // The panel is centred in scaled space because rendering multiplies everything by uiScale;
        // width 1920 at scale 2 gives 960, so panelX is (960-260)/2 = 350.
        int scaledW = Math.round(this.field_22789 / uiScale);
        int scaledH = Math.round(this.field_22790 / uiScale);
        this.panelX = (scaledW - PANEL_W) / 2;
        this.panelY = (scaledH - PANEL_H) / 2;
        rebuild();
    }

    /**
     * Mouse coordinates arrive in screen pixels and must be divided down to compare with panelX,
     * panelY and the layout constants.
     */
    private double sx(double mouseX) { return mouseX / uiScale; }

    private double sy(double mouseY) { return mouseY / uiScale; }

    /**
     * Keeps every entry for ALL and only matching ones otherwise, then returns to the top because
     * the old offset may exceed the new list's maxScroll().
     */
    private void rebuild() {
        shown.clear();
        for (CodexEntries.Entry e : CodexEntries.all()) {
            if (active != CodexEntries.Category.ALL && e.category != active) continue;
            shown.add(e);
        }
        scroll = 0;
    }

    /**
     * The list starts below the 20-unit header and the tab row plus a 4-unit gap, and ends 6 units
     * above the panel bottom: panelY+40 to panelY+194, a 154-unit window.
     */
    private int listTop() { return panelY + 20 + TAB_H + 4; }
    private int listBottom() { return panelY + PANEL_H - 6; }

    /**
     * Each card takes CARD_H plus a 4-unit gap, so three cards total 264 and maxScroll is 264-154
     * = 110; one card gives a negative difference, clamped to 0, and no scrollbar is drawn.
     */
    private int maxScroll() {
        int visible = listBottom() - listTop();
        int total = shown.size() * (CARD_H + 4);
        return Math.max(0, total - visible);
    }

    @Override
    public void method_25420(class_332 ctx) {
        // Seconds since init, passed as the animation time.
        float t = (System.currentTimeMillis() - startMillis) / 1000.0f;
        GalaxyBackground.draw(ctx, this.field_22789, this.field_22790, t);
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The background goes down first so the panel drawn afterwards covers it.
        method_25420(ctx);
        super.method_25394(ctx, mouseX, mouseY, delta);

        // Everything up to the matching pop is drawn in scaled units, so layout uses panelX and
        // panelY directly and the mouse is converted with sx and sy to match.
        ctx.method_51448().method_22903();
        ctx.method_51448().method_22905(uiScale, uiScale, 1.0f);
        int smx = (int) sx(mouseX);
        int smy = (int) sy(mouseY);

        // Panel: glowing outline + body + header strip.
        ctx.method_25294(panelX - 1, panelY - 1, panelX + PANEL_W + 1, panelY + PANEL_H + 1, OUTLINE);
        ctx.method_25294(panelX, panelY, panelX + PANEL_W, panelY + PANEL_H, PANEL);
        ctx.method_25294(panelX, panelY, panelX + PANEL_W, panelY + 18, PANEL_TOP);
        ctx.method_25294(panelX + 3, panelY + 18, panelX + PANEL_W - 3, panelY + 19, OUTLINE_DIM);

        // Header.
        ctx.method_51439(this.field_22793, class_2561.method_43470("♥ Void Codex"), panelX + 8, panelY + 6, TITLE, false);
        ctx.method_51439(this.field_22793, class_2561.method_43470("Esc to close"), panelX + PANEL_W - 68, panelY + 6, MUTED, false);

        // Category tabs.
        CodexEntries.Category[] cats = CodexEntries.Category.values();
        // Integer division gives (260-8)/5 = 50 units per tab, and each tab fills only tabW-2 to
        // leave a 2-unit gap.
        int tabW = (PANEL_W - 8) / cats.length;
        for (int i = 0; i < cats.length; i++) {
            int tx = panelX + 4 + i * tabW;
            int ty = panelY + 20;
            boolean on = cats[i] == active;
            ctx.method_25294(tx, ty, tx + tabW - 2, ty + TAB_H, on ? TAB_ON : TAB_OFF);
            int tc = on ? 0xFF201018 : MUTED;
            int lw = this.field_22793.method_1727(cats[i].label);
            // The label is centred within the filled width tabW-2, not the full tabW.
            ctx.method_51439(this.field_22793, class_2561.method_43470(cats[i].label), tx + (tabW - 2 - lw) / 2, ty + 4, tc, false);
        }

        // Recipe list (clipped to the panel body, scissor in screen space).
        int top = listTop();
        int bottom = listBottom();
        // The UI-space bounds are multiplied back by uiScale and rounded, so cards scrolled past
        // the window are cut off at its edges.
        ctx.method_44379(Math.round((panelX + 4) * uiScale), Math.round(top * uiScale),
                Math.round((panelX + PANEL_W - 4) * uiScale), Math.round(bottom * uiScale));
        int y = top - scroll;
        class_1799 hovered = class_1799.field_8037;
        // drawCard runs for every entry, including ones outside the clip, so a hover result is
        // trusted only after the vertical bounds check before the tooltip; a later card's hit
        // replaces an earlier one.
        for (CodexEntries.Entry e : shown) {
            class_1799 h = drawCard(ctx, panelX + 6, y, PANEL_W - 12, e, smx, smy);
            if (!h.method_7960()) hovered = h;
            y += CARD_H + 4;
        }
        ctx.method_44380();

        // Scrollbar.
        int ms = maxScroll();
        if (ms > 0) {
            int trackH = bottom - top;
            // Bar height is proportional to the visible fraction, at least 16: with trackH 154 and
            // ms 110 it is 154*154/264 = 89, and barY moves from top to top+65 as scroll goes from
            // 0 to 110.
            int barH = Math.max(16, trackH * trackH / (trackH + ms));
            int barY = top + (trackH - barH) * scroll / ms;
            ctx.method_25294(panelX + PANEL_W - 4, top, panelX + PANEL_W - 2, bottom, OUTLINE_DIM);
            ctx.method_25294(panelX + PANEL_W - 4, barY, panelX + PANEL_W - 2, barY + barH, OUTLINE);
        }

        // Tooltip for a hovered recipe slot (drawn on top of everything).
        if (!hovered.method_7960() && smy >= top && smy < bottom) {
            ctx.method_51446(this.field_22793, hovered, smx, smy);
        }

        // Pairs with the push above; without it the scale would stay applied to whatever draws
        // next.
        ctx.method_51448().method_22909();
    }

    /** Draws one recipe card; returns the stack under the cursor (or EMPTY). */
    private class_1799 drawCard(class_332 ctx, int x, int y, int w, CodexEntries.Entry e, int mouseX, int mouseY) {
        // Card layout relative to its top-left: name at +4, kind tag at +15, inputs from +26, and
        // the result at +44 near the right edge.
        ctx.method_25294(x, y, x + w, y + CARD_H, CARD_BG);
        ctx.method_25294(x, y, x + w, y + 1, OUTLINE_DIM);

        // Name + kind tag.
        ctx.method_51439(this.field_22793, class_2561.method_43470(e.name), x + 6, y + 4, TEXT, false);
        String kind = e.kind == CodexEntries.Kind.SMELTING ? "smelting" : "crafting";
        ctx.method_51439(this.field_22793, class_2561.method_43470(kind), x + 6, y + 15, MUTED, false);

        class_1799 hovered = class_1799.field_8037;
        int gx = x + 6;
        int gy = y + 26;

        // Nine-slot grids form a 3x3 block; index i lands at column i%3 and row i/3, so slot 5 is
        // column 2, row 1.
        if (e.kind == CodexEntries.Kind.SHAPED && e.grid.length == 9) {
            for (int i = 0; i < 9; i++) {
                int sx = gx + (i % 3) * SLOT;
                int sy = gy + (i / 3) * SLOT;
                slot(ctx, sx, sy);
                if (!e.grid[i].method_7960()) {
                    ctx.method_51427(e.grid[i], sx, sy);
                    if (over(mouseX, mouseY, sx, sy)) hovered = e.grid[i];
                }
            }
        } else if (e.kind == CodexEntries.Kind.SHAPED) {
            // Two-input layout: slot + '+' + slot.
            slot(ctx, gx, gy + 8);
            // Reached only by shaped entries whose grid is not nine long; grid[0] is read without
            // a length check, so such a grid needs at least one element.
            if (!e.grid[0].method_7960()) {
                ctx.method_51427(e.grid[0], gx, gy + 8);
                if (over(mouseX, mouseY, gx, gy + 8)) hovered = e.grid[0];
            }
            ctx.method_51439(this.field_22793, class_2561.method_43470("+"), gx + SLOT + 5, gy + 12, MUTED, false);
            slot(ctx, gx + SLOT * 2, gy + 8);
            if (e.grid.length > 1 && !e.grid[1].method_7960()) {
                ctx.method_51427(e.grid[1], gx + SLOT * 2, gy + 8);
                if (over(mouseX, mouseY, gx + SLOT * 2, gy + 8)) hovered = e.grid[1];
            }
        } else {
            // Smelting: single input slot.
            slot(ctx, gx, gy + 8);
            if (e.grid.length > 0 && !e.grid[0].method_7960()) {
                ctx.method_51427(e.grid[0], gx, gy + 8);
                if (over(mouseX, mouseY, gx, gy + 8)) hovered = e.grid[0];
            }
        }

        // Arrow + result slot on the right.
        int rx = x + w - SLOT - 8;
        int ry = y + 44;
        ctx.method_51439(this.field_22793, class_2561.method_43470("→"), rx - 12, ry + 4, MUTED, false);
        slot(ctx, rx, ry);
        ctx.method_51427(e.result, rx, ry);
        // Checked last, so hovering the result overrides any input hover.
        if (over(mouseX, mouseY, rx, ry)) hovered = e.result;

        return hovered;
    }

    /**
     * The hit area is SLOT-2 = 16 units square, matching the inner fill drawn by slot() and
     * excluding its 1-unit border.
     */
    private static boolean over(int mouseX, int mouseY, int sx, int sy) {
        return mouseX >= sx && mouseX < sx + SLOT - 2 && mouseY >= sy && mouseY < sy + SLOT - 2;
    }

    private static void slot(class_332 ctx, int sx, int sy) {
        ctx.method_25294(sx - 1, sy - 1, sx + SLOT - 1, sy + SLOT - 1, 0xFF5A4770);
        ctx.method_25294(sx, sy, sx + SLOT - 2, sy + SLOT - 2, SLOT_BG);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        double mx = sx(mouseX);
        double my = sy(mouseY);
        CodexEntries.Category[] cats = CodexEntries.Category.values();
        int tabW = (PANEL_W - 8) / cats.length;
        int ty = panelY + 20;
        if (my >= ty && my < ty + TAB_H) {
            for (int i = 0; i < cats.length; i++) {
                int tx = panelX + 4 + i * tabW;
                if (mx >= tx && mx < tx + tabW - 2) {
                    active = cats[i];
                    rebuild();
                    return true;
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Each wheel step moves 18 units, upward for positive amounts, clamped to 0..maxScroll();
        // at scroll 100 of max 110, a step of -1 gives 118, clamped to 110, and the event is
        // always reported as handled.
        scroll = Math.max(0, Math.min(maxScroll(), scroll - (int) (amount * 18)));
        return true;
    }

    @Override
    public void method_25419() {
        // Closing hands control back to the parent screen given to the constructor.
        this.field_22787.method_1507(parent);
    }
}
