/*
 * Draws a texture-free container screen for CuteMenuScreenHandler from filled rectangles and text.
 * The constructor sizes the panel from the handler's GUI_W and GUI_H. method_2389 paints the
 * panel, the title strip and one empty well per cosmetic and inventory slot. method_2388 writes
 * the title, a hover hint and the inventory label. Slot positions come from the same SLOT_X,
 * SLOT_Y0, INV_X, INV_Y and SLOT_PITCH constants on CuteMenuScreenHandler, so the painted wells
 * and the hover test line up as long as those constants match the slot layout. method_25394 paints
 * the dim and the panel first, then the base render, then the hover tooltip.
 */
package com.quadania.voidfemboy.client;

import com.quadania.voidfemboy.menu.CuteMenuScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

/** Custom GUI: cosmetic slots on top, player inventory below. */
public class CuteMenuScreen extends class_465<CuteMenuScreenHandler> {

    // Pink palette
    private static final int DIM = 0xC8000000;
    /**
     * Colours are ARGB ints. The 0xFF alpha byte makes each panel colour opaque, while DIM keeps
     * partial alpha so the world still shows through behind the panel.
     */
    private static final int PANEL = 0xFF15121C;
    private static final int PANEL_TOP = 0xFF1C1826;
    private static final int OUTLINE = 0xFFFF5FB0;
    private static final int OUTLINE_DIM = 0xFF6E2E52;
    private static final int SLOT_BG = 0xFF241E2E;
    private static final int SLOT_EDGE = 0xFF60406E;
    private static final int TITLE = 0xFFFFC0E4;
    private static final int LABEL = 0xFFE8CFF2;
    private static final int MUTED = 0xFF9A86A6;

    public CuteMenuScreen(CuteMenuScreenHandler handler, class_1661 inv, class_2561 title) {
        super(handler, inv, title);
        // Texture-less render: keep the stock 176 width.
        this.field_2792 = CuteMenuScreenHandler.GUI_W;
        this.field_2779 = CuteMenuScreenHandler.GUI_H;
        // Y offset of the inventory label, relative to the panel; method_2388 reads it back as
        // that label's y.
        this.field_25270 = 73;
        this.field_25268 = 6;
    }

    @Override
    public void method_25420(class_332 ctx) {
        // Covers the whole screen (field_22789 by field_22790) with the translucent DIM, then
        // paints the panel with zero delta and mouse values, which the panel drawing ignores.
        ctx.method_25294(0, 0, field_22789, field_22790, DIM);
        method_2389(ctx, 0.0F, 0, 0);
    }

    @Override
    protected void method_2389(class_332 ctx, float delta, int mouseX, int mouseY) {
        // field_2776 and field_2800 are the panel's top-left corner on screen; every rectangle
        // below is offset from them.
        int x = this.field_2776;
        int y = this.field_2800;
        int w = field_2792;
        int h = field_2779;

        // Panel outline
        ctx.method_25294(x - 1, y - 1, x + w + 1, y + h + 1, OUTLINE);
        // The outline rectangle is filled first and the panel one pixel inside it, which leaves a
        // 1px OUTLINE border; swapping the order would hide the border.
        ctx.method_25294(x, y, x + w, y + h, PANEL);
        // Title strip
        ctx.method_25294(x, y, x + w, y + 6 + 14, PANEL_TOP);
        // The strip covers y to y+20 (the 6px title offset plus 14), and a 1px divider sits just
        // below it, inset 3px on each side.
        ctx.method_25294(x + 3, y + 6 + 14, x + w - 3, y + 6 + 14 + 1, OUTLINE_DIM);

        // Cosmetic slot row
        for (int i = 0; i < CuteMenuScreenHandler.COSMETIC_SLOTS; i++) {
            // Wells step right by SLOT_PITCH, so slot 2 sits at x + SLOT_X + 2 * SLOT_PITCH.
            int sx = x + CuteMenuScreenHandler.SLOT_X + i * CuteMenuScreenHandler.SLOT_PITCH;
            int sy = y + CuteMenuScreenHandler.SLOT_Y0;
            slotWell(ctx, sx, sy);
        }
        // Player inventory grid (3 rows) + hotbar
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                slotWell(ctx, x + CuteMenuScreenHandler.INV_X + col * CuteMenuScreenHandler.SLOT_PITCH,
                        y + CuteMenuScreenHandler.INV_Y + row * CuteMenuScreenHandler.SLOT_PITCH);
            }
        }
        // Hotbar wells sit a fixed 58px (54 + 4) below INV_Y rather than at a multiple of
        // SLOT_PITCH.
        for (int col = 0; col < 9; col++) {
            slotWell(ctx, x + CuteMenuScreenHandler.INV_X + col * CuteMenuScreenHandler.SLOT_PITCH,
                    y + CuteMenuScreenHandler.INV_Y + 54 + 4);
        }
    }

    private static void slotWell(class_332 ctx, int sx, int sy) {
        // Makes a 16x16 well with a 1px SLOT_EDGE border: the edge fill spans 18x18 from sx-1 to
        // sx+17, then SLOT_BG refills the inner 16x16.
        ctx.method_25294(sx - 1, sy - 1, sx + 17, sy + 17, SLOT_EDGE);
        ctx.method_25294(sx, sy, sx + 16, sy + 16, SLOT_BG);
    }

    @Override
    protected void method_2388(class_332 ctx, int mouseX, int mouseY) {
        ctx.method_51439(field_22793, class_2561.method_43470("♥ Cute Menu"), 8, 6, TITLE, false);

        // Hint line under the cosmetic row: which cosmetic slot is hovered
        String hint = "drag or shift-click accessories in";
        // Hit-tested in screen coordinates, while the text below is drawn relative to the panel.
        int hovered = hoveredCosmetic(mouseX, mouseY);
        if (hovered >= 0) {
            // only slots 3 and 4 are working so far
            boolean live = hovered == CuteMenuScreenHandler.SLOT_WARMERS || hovered == CuteMenuScreenHandler.SLOT_TAIL;
            // LABELS is indexed by cosmetic slot index, so it needs at least COSMETIC_SLOTS
            // entries. Any slot other than SLOT_WARMERS and SLOT_TAIL gets the "(soon)" suffix.
            hint = CuteMenuScreenHandler.LABELS[hovered] + (live ? "" : "  (soon)");
        }
        // Drawn at panel-relative (8, 48); the brighter LABEL colour is used only while a cosmetic
        // slot is hovered.
        ctx.method_51439(field_22793, class_2561.method_43470(hint), 8, 48, hovered >= 0 ? LABEL : MUTED, false);
        // Inventory label at the y set in the constructor (73).
        ctx.method_51439(field_22793, this.field_29347, 8, this.field_25270, MUTED, false);
    }

    /** Index of the cosmetic slot under the cursor, or -1. */
    private int hoveredCosmetic(int mouseX, int mouseY) {
        int sy = this.field_2800 + CuteMenuScreenHandler.SLOT_Y0;
        // There is only one row to test, so points outside its 16px-tall band are rejected first;
        // a point that falls between wells matches no column and also returns -1.
        if (mouseY < sy || mouseY >= sy + 16) return -1;
        for (int i = 0; i < CuteMenuScreenHandler.COSMETIC_SLOTS; i++) {
            int sx = this.field_2776 + CuteMenuScreenHandler.SLOT_X + i * CuteMenuScreenHandler.SLOT_PITCH;
            if (mouseX >= sx && mouseX < sx + 16) return i;
        }
        return -1;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The base render draws no background, so the dim goes on first.
        method_25420(ctx);
        // The tooltip is drawn last so it sits above the slots and the panel.
        super.method_25394(ctx, mouseX, mouseY, delta);
        method_2380(ctx, mouseX, mouseY);
    }
}
