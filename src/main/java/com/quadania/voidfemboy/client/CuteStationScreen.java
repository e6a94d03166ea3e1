package com.quadania.voidfemboy.client;

import com.quadania.voidfemboy.ModComponents;
import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.net.SplashColorPayload;
import com.quadania.voidfemboy.station.CuteStationScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_465;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Three-column station screen: paper doll, dye rack and picker. Everything is laid out in panel
 * space and drawn scaled by uiScale, so every mouse handler divides raw coordinates by uiScale
 * before hit-testing.
 */
public class CuteStationScreen extends class_465<CuteStationScreenHandler> {

    private static final Logger LOG = LoggerFactory.getLogger(CuteStationScreen.class);

    // pink Minecraft-style palette
    private static final int DIM        = 0xC8000000; // translucent-black stage veil behind the panel
    private static final int SHADOW     = 0x90000000;
    private static final int PANEL      = 0xFF15121C;
    private static final int PANEL_TOP  = 0xFF1C1826;
    private static final int OUTLINE    = 0xFFFF5FB0;
    private static final int OUTLINE_DIM= 0xFF6E2E52;
    private static final int SLOT_BG    = 0xFF241E2E;
    private static final int SLOT_EDGE  = 0xFF60406E;
    private static final int TITLE      = 0xFFFFC0E4;
    private static final int MUTED      = 0xFF9A86A6;
    private static final int CAPTION    = 0xFF8A7698;
    private static final int LEADER     = 0xFF5C2E4C;
    private static final int BAD        = 0xFFFF6B6B; // invalid-input caution
    private static final int BTN_BG     = 0xFF251F31;
    private static final int BTN_BG_HI  = 0xFF43285C;
    private static final int BEVEL_HI   = 0xFF3A3350;
    private static final int BEVEL_LO   = 0xFF0C0A12;
    private static final int EAR_PALE   = 0xFFFFE4EB;
    private static final int SKIN       = 0xFF7A3A63;
    private static final int SKIN_HI    = 0xFFB65B92;

    // Minecraft's sixteen dye colors, shown as flacons in the rack (names shown while hovered)
    public static final String[] DYE_NAMES = {
        "Red", "Orange", "Yellow", "Lime", "Green", "Cyan", "Light Blue",
        "Blue", "Purple", "Magenta", "Pink", "Brown", "White", "Light Gray", "Gray", "Black"
    };
    /**
     * Parallel to DYE_NAMES by index. The rack draws one flacon per entry in 4 columns, and
     * indexOfPreset matches against these values, so both arrays must keep the same length and
     * order.
     */
    public static final int[] DYE_COLORS = {
        0xB02E26, 0xF9801D, 0xFED83D, 0x80C71F, 0x5E7C16, 0x169C9C, 0x3AB3DA,
        0x3C44AA, 0x8932B8, 0xC74EBD, 0xF38BAA, 0x835432, 0xF9FFFF, 0x9D9D97, 0x474F52, 0x1D1D21
    };
    /**
     * Index i names part slot i, matching CuteStationScreenHandler.SLOT_X/SLOT_Y and the doll's
     * leader targets. Loops over parts run to CuteStationScreenHandler.SLOTS.
     */
    private static final String[] PART_NAMES = {"Headband", "Hoodie", "Arm Warmers", "Thigh-Highs", "Paw Booties", "Tail", "Headphones"};

    // display name for a part slot. The chest slot (1) shows the worn chestpiece's name
    // (Dress / Hoodie-Dress / Hoodie) instead of the generic "Top", since the slot itself
    // is shared by hoodie, dress, and hoodie-dress.
    private String partName(int part) {
        // Out-of-range parts give "?" instead of throwing, so the hint line never fails.
        if (part < 0 || part >= PART_NAMES.length) return "?";
        if (part == 1) {
            class_1799 chest = targetStack(part);
            if (!chest.method_7960()) {
                if (chest.method_31574(ModItems.FEMBOI_DRESS)) return "Dress";
                if (chest.method_31574(ModItems.FEMBOI_HOODIE_DRESS)) return "Hoodie-Dress";
                if (chest.method_31574(ModItems.FEMBOI_HOODIE)) return "Hoodie";
            }
            return "Top"; // empty or another piece: the generic top
        }
        return PART_NAMES[part];
    }

    /**
     * Kept as 0x00RRGGBB with no alpha; drawing code ORs in 0xFF000000 itself.
     */
    private int selected = ModComponents.DEFAULT_TINT; // blush default
    private int selectedPreset = -1;   // catalog index, or -1 once dialed
    /**
     * -1 can serve as "none" because every held color is masked to 24 bits and is therefore never
     * negative.
     */
    private int draggingRgb = -1;      // a color being dragged, -1 when none
    private ColorPicker picker;
    private class_342 hexField;
    /**
     * select() writes into hexField, and that write reaches onHexTyped; this flag makes onHexTyped
     * ignore the echo of its own update.
     */
    private boolean syncingHex;        // guards hexField<->selected feedback loop
    private boolean hexInvalid;        // last hex input failed to parse
    private float uiScale = 1f;
    private static final float PANEL_TRIM = 0.95f;

    public CuteStationScreen(CuteStationScreenHandler handler, class_1661 inv, class_2561 title) {
        super(handler, inv, title);
        this.field_2792 = 336; // three columns: doll, dyes, picker
        this.field_2779 = 222;
        this.field_25270 = 137; // player-inventory label just above the inventory wells
        // title offsets
        this.field_25268 = 6;
        this.field_25267 = 8;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Auto-fit to the window: at least 1x, capped at 1.25x. Everything is drawn in
        // panel space and scaled by uiScale.
        float scaleW = field_22789 * 0.40f / field_2792;
        float scaleH = field_22790 * 0.46f / field_2779;
        // Example: a 1280x720 window gives scaleW 1.52 and scaleH 1.49, then 1.42 after the trim,
        // capped to 1.25. An 854x480 window gives 0.94, raised to 1.
        this.uiScale = Math.max(1f, Math.min(1.25f, Math.min(scaleW, scaleH) * PANEL_TRIM));
        // The origin is centered in the scaled frame, so the window size is divided by uiScale
        // first. At 1280x720 and 1.25 this gives (1024-336)/2 = 344 and (576-222)/2 = 177.
        field_2776 = Math.round((field_22789 / uiScale - field_2792) / 2f);
        field_2800 = Math.round((field_22790 / uiScale - field_2779) / 2f);

        // Rebuilt on every init from selected, so the chosen color survives a re-init.
        picker = new ColorPicker(selected);
        // hex entry field inside the frame drawn below the picker
        hexField = new class_342(field_22793, field_2776 + HEX_X + 1, field_2800 + HEX_Y + 1, HEX_W - 2, HEX_H - 2, class_2561.method_43470("hex"));
        // 16 characters fit both accepted forms, "#RRGGBB" and "255,150,205".
        hexField.method_1880(16);
        hexField.method_1858(false);
        hexField.method_47404(class_2561.method_43470("#RRGGBB"));
        hexField.method_1852(ColorPicker.format(selected));
        hexField.method_1863(this::onHexTyped);
        method_37063(hexField);
        method_48265(hexField);
    }

    private void onHexTyped(String text) {
        // Ignore text written by select(); only typed input is parsed here.
        if (syncingHex) return;
        int rgb = ColorPicker.parse(text);
        // Set on every keystroke. Unparseable text leaves selected and the picker unchanged and
        // only turns the frame and hint red.
        hexInvalid = rgb < 0;
        if (rgb >= 0) {
            // live preview only: paint + picker follow, splash waits for Enter
            selected = rgb;
            selectedPreset = indexOfPreset(rgb);
            picker.setRgb(rgb);
        }
    }

    // --- selection plumbing (any source: flacon, picker, hex) ---
    private void select(int rgb, int presetIndex) {
        // The mask keeps selected within 24 bits whatever the source passes in.
        selected = rgb & 0xFFFFFF;
        selectedPreset = presetIndex;
        hexInvalid = false;
        picker.setRgb(selected);
        // The flag must be raised before the text is set and lowered after. Otherwise the update
        // would be parsed again and could reset selectedPreset.
        syncingHex = true;
        hexField.method_1852(ColorPicker.format(selected));
        syncingHex = false;
    }

    /**
     * Exact 24-bit match only, so a typed or picked color that equals a dye re-highlights that
     * flacon. Any other color returns -1.
     */
    private static int indexOfPreset(int rgb) {
        for (int i = 0; i < DYE_COLORS.length; i++) {
            if (DYE_COLORS[i] == (rgb & 0xFFFFFF)) return i;
        }
        return -1;
    }

    private void splashPart(int part, int rgb) {
        LOG.info("[vf-station] sending splash part={} rgb={}", part, Integer.toHexString(rgb));
        // Sends one part's color to the server. Nothing changes locally until the slot contents
        // update.
        SplashColorPayload.sendToServer(new SplashColorPayload(SplashColorPayload.SCOPE_WORN, part, rgb));
    }

    private void splashAll(int rgb) {
        // Reset All passes -1 here, and Dye All passes the selected color.
        SplashColorPayload.sendToServer(SplashColorPayload.all(SplashColorPayload.SCOPE_WORN, rgb));
    }

    // the stack currently in the station's slot for a part
    private class_1799 targetStack(int part) {
        // The part number indexes the handler's slot list directly, so the seven part slots must
        // stay first in that list.
        return field_2797.field_7761.get(part).method_7677();
    }

    // tint of the part in the station's slot as 0x00RRGGBB; -1 when the slot is empty,
    // the blush default when it holds an untinted piece
    private int partTint(int part) {
        class_1799 shown = targetStack(part);
        // -1 means empty, so an empty slot is told apart from a white piece.
        if (shown.method_7960()) return -1; // empty: no tint, not even white
        Integer tint = ModComponents.hasTint(shown) ? ModComponents.getTint(shown) : null;
        // Example: a stored tint of 0x12FF96CD is masked to 0xFF96CD. An untinted piece reads as
        // the same blush as the default selection.
        return tint != null ? tint & 0xFFFFFF : ModComponents.DEFAULT_TINT; // untinted -> blush
    }

    public void method_25420(class_332 ctx) {
        // flat translucent veil over the whole screen, then the panel
        int lw = (int) Math.ceil(field_22789 / uiScale) + 1;
        int lh = (int) Math.ceil(field_22790 / uiScale) + 1;
        ctx.method_25294(0, 0, lw, lh, DIM);
        // The panel is painted here with the mouse at 0,0, so this pass shows no hover highlights.
        method_2389(ctx, 0f, 0, 0);
    }

    @Override
    protected void method_2389(class_332 ctx, float delta, int mouseX, int mouseY) {
        final int x = field_2776, y = field_2800, w = this.field_2792, h = this.field_2779;
        final boolean pulse = pulse();

        // drop shadow + outline + panel
        ctx.method_25294(x + 2, y + 3, x + w + 4, y + h + 4, SHADOW);
        ctx.method_25294(x - 1, y - 1, x + w + 1, y + h + 1, OUTLINE);
        ctx.method_25294(x, y, x + w, y + h, PANEL);
        ctx.method_25294(x, y, x + w, y + 20, PANEL_TOP); // title strip
        // separator under the title strip
        ctx.method_25294(x + 3, y + 20, x + w - 3, y + 21, OUTLINE_DIM);
        // column dividers: paper doll | dyes | picker
        ctx.method_25294(x + DIV_L, y + 24, x + DIV_L + 1, y + 148, OUTLINE_DIM);
        ctx.method_25294(x + DIV_L + 1, y + 24, x + DIV_L + 2, y + 148, BEVEL_LO);
        ctx.method_25294(x + DIV_R, y + 24, x + DIV_R + 1, y + 148, OUTLINE_DIM);
        ctx.method_25294(x + DIV_R + 1, y + 24, x + DIV_R + 2, y + 148, BEVEL_LO);
        {
            int dyesW = field_22793.method_1727("Dyes");
            // Centered over the rack column: (124+210)/2 = 167.
            int rackC = (DIV_L + DIV_R) / 2;
            text(ctx, "Dyes", x + rackC - dyesW / 2, y + 26, 0xFFC9B4DD);
            int pickW = field_22793.method_1727("Picker");
            text(ctx, "Picker", x + PICK_CX - pickW / 2, y + 26, 0xFFC9B4DD);
        }

        // === paper doll preview ===
        drawPaperDoll(ctx);

        // === the seven part slots ===
        drawPartSlots(ctx, mouseX, mouseY);

        // inventory/hotbar wells drawn by hand
        drawInventoryWells(ctx);

        // === rack of dye flacons (hover lifts a flacon by a pixel) ===
        for (int i = 0; i < DYE_COLORS.length; i++) {
            int[] p = flaconXY(i);
            boolean hov = overFlacon(mouseX, mouseY) == i;
            boolean sel = selectedPreset == i;
            // The selected flacon blinks white/pink, a hovered one is pink, and the rest are dim.
            int edge = sel ? (pulse ? 0xFFFFFFFF : OUTLINE) : (hov ? OUTLINE : OUTLINE_DIM);
            drawFlacon(ctx, p[0], p[1] - (hov ? 1 : 0), DYE_COLORS[i], edge);
        }
        // === the big selected-color well: drag its swatch onto a part ===
        drawSelectedSwatch(ctx, mouseX, mouseY);
        drawButton(ctx, x + DYE_ALL_X, y + DYE_ALL_Y, BTN_W, BTN_H, "Dye All", overButton(mouseX, mouseY, DYE_ALL_X, DYE_ALL_Y));
        drawButton(ctx, x + RESET_X, y + RESET_Y, BTN_W, BTN_H, "Reset All", overButton(mouseX, mouseY, RESET_X, RESET_Y));

        // === picker + preview flacon ===
        picker.render(ctx, x + PICK_CX, y + PICK_CY);
        {
            int pvx = x + PREV_X, pvy = y + PREV_Y;
            // One pixel taller than FLACON_H, matching the body outline drawFlacon paints down to
            // py+FLACON_H+1.
            boolean pvHov = overRect(mouseX, mouseY, PREV_X, PREV_Y, FLACON_W, FLACON_H + 1);
            drawFlacon(ctx, pvx, pvy, selected, pvHov ? OUTLINE : OUTLINE_DIM);
            if (pvHov || draggingRgb >= 0) {
                outlineRect(ctx, pvx - 2, pvy - 2, pvx + FLACON_W + 2, pvy + FLACON_H + 3, draggingRgb >= 0 ? OUTLINE : OUTLINE_DIM);
            }
        }
        // The invalid-input red wins over the focus highlight.
        int hexEdge = hexInvalid ? BAD : (hexField.method_25370() ? OUTLINE : OUTLINE_DIM);
        drawFrame(ctx, x + HEX_X, y + HEX_Y, HEX_W, HEX_H, hexEdge);

    }

    // paper-doll preview: each region is painted with its part slot's live tint, and a
    // leader joins every slot to its body region.
    private void drawPaperDoll(class_332 ctx) {
        // Centered in the doll column: x + (124-4)/2 = x + 60.
        int cx = field_2776 + (DIV_L - 4) / 2;
        int hy = field_2800 + 26;

        // colors straight off the slots
        int band    = partTint(0); // headband
        int warm    = partTint(2); // arm warmers
        int legsTint = partTint(3); // thigh-highs
        int paws    = partTint(4); // paw booties
        int tail    = partTint(5); // tail
        int phones  = partTint(6); // headphones

        // the chest slot (1) is shared by hoodie, dress and hoodie-dress: a hoodie or
        // hoodie-dress colors the torso, a dress or hoodie-dress colors the skirt;
        // otherwise the skirt follows the leg slot
        class_1799 chestStack = targetStack(1);
        boolean chestDress = !chestStack.method_7960()
                && (chestStack.method_31574(ModItems.FEMBOI_HOODIE_DRESS) || chestStack.method_31574(ModItems.FEMBOI_DRESS));
        boolean chestTorso = !chestStack.method_7960()
                && (chestStack.method_31574(ModItems.FEMBOI_HOODIE) || chestStack.method_31574(ModItems.FEMBOI_HOODIE_DRESS));
        // The torso color comes only from a hoodie or hoodie-dress; a plain dress leaves the torso
        // as an empty outline.
        int hood = chestTorso ? partTint(1) : -1; // torso: only a hoodie or hoodie-dress owns this color
        // Example: a hoodie-dress with thigh-highs colors the skirt and torso with the chest tint.
        // A hoodie with thigh-highs gives a skirt in the leg tint. A dress always wins the skirt
        // over the leg slot.
        int skirt = legsTint >= 0 && !chestDress ? legsTint : chestDress ? partTint(1) : -1; // a dress wears its own skirt
        // thigh-highs always follow the leg slot
        int thigh = legsTint;

        // head
        outlineRect(ctx, cx - 7, hy + 1, cx + 7, hy + 16, SKIN_HI);
        ctx.method_25294(cx - 6, hy + 2, cx + 6, hy + 15, SKIN);
        ctx.method_25294(cx - 5, hy, cx + 5, hy + 1, SKIN_HI); // cranial dome bevel
        ctx.method_25294(cx - 5, hy + 16, cx + 5, hy + 17, SKIN_HI); // jaw fold
        // headband ears
        if (band >= 0) {
            int b = shade(band, 0.62f);
            ctx.method_25294(cx - 6, hy - 4, cx - 5, hy + 1, b);
            ctx.method_25294(cx - 5, hy - 5, cx - 3, hy - 3, b);
            ctx.method_25294(cx - 3, hy - 4, cx - 2, hy + 1, b);
            ctx.method_25294(cx + 5, hy - 4, cx + 6, hy + 1, b);
            ctx.method_25294(cx + 3, hy - 5, cx + 5, hy - 3, b);
            ctx.method_25294(cx + 2, hy - 4, cx + 3, hy + 1, b);
        }
        if (phones != -1) {
            garb(ctx, cx - 8, hy - 9, cx + 8, hy - 5, phones);   // top band arc
            garb(ctx, cx - 12, hy + 1, cx - 9, hy + 11, phones); // left ear cup
            garb(ctx, cx + 9, hy + 1, cx + 12, hy + 11, phones); // right ear cup
            // ears with pale tips
            garb(ctx, cx - 11, hy - 14, cx - 8, hy - 9, phones);
            ctx.method_25294(cx - 10, hy - 16, cx - 9, hy - 14, EAR_PALE);
            garb(ctx, cx + 8, hy - 14, cx + 11, hy - 9, phones);
            ctx.method_25294(cx + 9, hy - 16, cx + 10, hy - 14, EAR_PALE);
        }

        // eyes & nose
        ctx.method_25294(cx - 4, hy + 7, cx - 2, hy + 9, SKIN_HI); // left eye
        ctx.method_25294(cx + 2, hy + 7, cx + 4, hy + 9, SKIN_HI); // right eye
        ctx.method_25294(cx - 1, hy + 12, cx + 1, hy + 13, SKIN_HI); // nose

        ctx.method_25294(cx - 2, hy + 17, cx + 2, hy + 20, SKIN); // neck

        // torso
        int ty = hy + 20;
        garb(ctx, cx - 10, ty + 1, cx + 10, ty + 8, hood);
        garb(ctx, cx - 8, ty + 9, cx + 8, ty + 18, hood);
        garb(ctx, cx - 6, ty + 19, cx + 6, ty + 26, hood);
        garbEdge(ctx, cx - 11, ty, cx + 11, ty + 8, hood);
        garbEdge(ctx, cx - 9, ty + 8, cx + 9, ty + 18, hood);
        garbEdge(ctx, cx - 7, ty + 18, cx + 7, ty + 26, hood);
        if (hood >= 0) {
            ctx.method_25294(cx - 1, ty + 2, cx + 1, ty + 17, shade(hood, 0.72f)); // zip seam
        }

        // sleeves: the arm-warmer color, else a torso piece's color
        int armTint = warm >= 0 ? warm : chestTorso ? hood : -1;
        garb(ctx, cx - 15, ty + 3, cx - 12, ty + 14, armTint);
        garb(ctx, cx - 17, ty + 15, cx - 14, ty + 26, armTint);
        garb(ctx, cx + 12, ty + 3, cx + 15, ty + 14, armTint);
        garb(ctx, cx + 14, ty + 15, cx + 17, ty + 26, armTint);
        garbEdge(ctx, cx - 16, ty + 2, cx - 11, ty + 14, armTint);
        garbEdge(ctx, cx - 18, ty + 14, cx - 13, ty + 26, armTint);
        garbEdge(ctx, cx + 11, ty + 2, cx + 16, ty + 14, armTint);
        garbEdge(ctx, cx + 13, ty + 14, cx + 18, ty + 26, armTint);

        // tail (angled from the back of the lower torso) & skirt
        int sy = ty + 26;
        garb(ctx, cx - 14, sy + 8, cx - 8, sy + 15, tail);
        garb(ctx, cx - 15, sy + 15, cx - 9, sy + 22, tail);
        garb(ctx, cx - 15, sy + 22, cx - 10, sy + 29, tail);

        garb(ctx, cx - 8, sy + 1, cx + 8, sy + 6, skirt);
        garb(ctx, cx - 12, sy + 7, cx + 12, sy + 14, skirt);
        garb(ctx, cx - 15, sy + 15, cx + 15, sy + 18, skirt);
        garbEdge(ctx, cx - 9, sy, cx + 9, sy + 6, skirt);
        garbEdge(ctx, cx - 13, sy + 6, cx + 13, sy + 14, skirt);
        garbEdge(ctx, cx - 16, sy + 14, cx + 16, sy + 18, skirt);

        // legs & paws
        int ly = sy + 18;
        garb(ctx, cx - 7, ly + 1, cx - 2, ly + 16, thigh);
        garb(ctx, cx + 2, ly + 1, cx + 7, ly + 16, thigh);
        garbEdge(ctx, cx - 8, ly, cx - 1, ly + 16, thigh);
        garbEdge(ctx, cx + 1, ly, cx + 8, ly + 16, thigh);

        outlineRect(ctx, cx - 7, ly + 16, cx - 2, ly + 30, SKIN_HI);
        outlineRect(ctx, cx + 2, ly + 16, cx + 7, ly + 30, SKIN_HI);
        garb(ctx, cx - 8, ly + 31, cx - 2, ly + 34, paws);
        garb(ctx, cx + 2, ly + 31, cx + 8, ly + 34, paws);
        garbEdge(ctx, cx - 9, ly + 30, cx - 1, ly + 35, paws);
        garbEdge(ctx, cx + 1, ly + 30, cx + 9, ly + 35, paws);

        // === connector lines: a leader from every slot to its body region ===
        final int[][] target = {
                {cx + 7, hy + 8},      // 0 headband -> head
                {cx - 9, ty + 12},     // 1 hoodie -> torso
                {cx - 15, ty + 20},    // 2 arm warmers -> sleeve
                {cx + 7, ly + 8},      // 3 thigh-highs -> leg
                {cx + 5, ly + 32},     // 4 paw booties -> paw
                {cx - 13, sy + 18},    // 5 tail -> tail body
                {cx + 10, hy + 6},     // 6 headphones -> ear cup
        };
        for (int i = 0; i < CuteStationScreenHandler.SLOTS; i++) {
            int sx = field_2776 + CuteStationScreenHandler.SLOT_X[i];
            int slotY = field_2800 + CuteStationScreenHandler.SLOT_Y[i];
            // The leader leaves from the slot edge facing its target: the ring's right edge
            // (sx+18) or its left edge (sx-2).
            int fromX = (sx < target[i][0]) ? sx + 18 : sx - 2;
            leader(ctx, fromX, slotY + 8, target[i][0], target[i][1]);
            ctx.method_25294(target[i][0] - 1, target[i][1] - 1, target[i][0] + 1, target[i][1] + 1, LEADER);
        }
    }

    // a clothing garment: shaded tint fill, or an empty outline when there is no tint
    private static void garb(class_332 ctx, int x0, int y0, int x1, int y1, int tint) {
        // Only -1 means "no piece". Any other value is filled at 62% brightness.
        if (tint == -1) {
            outlineRect(ctx, x0, y0, x1, y1, SLOT_EDGE);
        } else {
            ctx.method_25294(x0, y0, x1, y1, shade(tint, 0.62f));
        }
    }

    // a garment's outline ring: slot-edge color when empty, the tint brightened otherwise
    private static void garbEdge(class_332 ctx, int x0, int y0, int x1, int y1, int tint) {
        outlineRect(ctx, x0, y0, x1, y1, tint == -1 ? SLOT_EDGE : shade(tint, 1.35f));
    }

    // darken/brighten an 0xRRGGBB color by factor
    private static int shade(int rgb, float factor) {
        // Example: 0xFF96CD at 0.62 gives 0xFF9E5D7F. At 1.35 it gives 0xFFFFCBFF, because
        // channels over 255 are clamped. The result is always opaque.
        int r = Math.min(255, Math.round(((rgb >> 16) & 0xFF) * factor));
        int g = Math.min(255, Math.round(((rgb >> 8) & 0xFF) * factor));
        int b = Math.min(255, Math.round((rgb & 0xFF) * factor));
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    // blink for "current color" outlines: toggles every 256 ms
    private static boolean pulse() {
        // Bit 8 of the clock flips every 256 ms, so the outline is on for 256 ms and off for 256
        // ms.
        return (System.currentTimeMillis() & 0x100L) != 0;
    }

    private static void text(class_332 ctx, String s, int x, int y, int color) {
        ctx.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(s), x, y, color, false);
    }

    // ring in the part's tint, slot-edge color when empty
    private void drawPartSlots(class_332 ctx, int mouseX, int mouseY) {
        for (int i = 0; i < CuteStationScreenHandler.SLOTS; i++) {
            int sx = field_2776 + CuteStationScreenHandler.SLOT_X[i];
            int sy = field_2800 + CuteStationScreenHandler.SLOT_Y[i];
            int tint = partTint(i); // -1 when the slot is empty
            // The tint is made opaque for the ring. While a color is being dragged, the drop
            // target under the cursor is outlined pink instead.
            int ring = tint != -1 ? (0xFF000000 | tint) : SLOT_EDGE;
            boolean hovDrop = draggingRgb >= 0 && overPartSlot(mouseX, mouseY) == i;
            // A 20x20 fill with an 18x18 well over it leaves a one-pixel ring around the 16x16
            // slot.
            ctx.method_25294(sx - 2, sy - 2, sx + 18, sy + 18, hovDrop ? OUTLINE : ring);
            ctx.method_25294(sx - 1, sy - 1, sx + 17, sy + 17, SLOT_BG);
        }
    }

    // slot wells for the main inventory + hotbar, drawn directly so the
    // translucent-black stage veil stays visible around them
    private void drawInventoryWells(class_332 ctx) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Three rows of 9 at an 18 px pitch from (87,148). The hotbar sits at 148+58, four
                // pixels below the third row's pitch.
                well(ctx, field_2776 + CuteStationScreenHandler.INV_X + col * 18, field_2800 + CuteStationScreenHandler.INV_Y + row * 18);
            }
        }
        for (int col = 0; col < 9; col++) {
            well(ctx, field_2776 + CuteStationScreenHandler.INV_X + col * 18, field_2800 + CuteStationScreenHandler.INV_Y + 58);
        }
    }

    // draggable readout of the selected color: drop it on a part slot to dye that part,
    // anywhere else to cancel
    private void drawSelectedSwatch(class_332 ctx, int mouseX, int mouseY) {
        int px = field_2776 + SWATCH_X, py = field_2800 + SWATCH_Y;
        boolean hov = overRect(mouseX, mouseY, SWATCH_X, SWATCH_Y, SWATCH_W, SWATCH_H);
        drawFrame(ctx, px, py, SWATCH_W, SWATCH_H, hov ? OUTLINE : OUTLINE_DIM);
        ctx.method_25294(px, py, px + SWATCH_W, py + SWATCH_H, 0xFF000000 | selected);
        String label = ColorPicker.format(selected); // live #RRGGBB of the selected color
        int lw = field_22793.method_1727(label);
        // luminance-aware ink so the code stays legible on bright dyes
        int lum = (int) (0.2126 * ((selected >> 16) & 0xFF) + 0.7152 * ((selected >> 8) & 0xFF) + 0.0722 * (selected & 0xFF));
        int ink = lum > 140 ? 0xFF1A1A1A : 0xFFF5F5F5;
        ctx.method_51439(field_22793, class_2561.method_43470(label),
                px + (SWATCH_W - lw) / 2, py + 3, ink, false);
    }

    private void drawButton(class_332 ctx, int px, int py, int bw, int bh, String label, boolean hi) {
        drawFrame(ctx, px, py, bw, bh, hi ? OUTLINE : OUTLINE_DIM);
        ctx.method_25294(px, py, px + bw, py + bh, hi ? BTN_BG_HI : BTN_BG);
        ctx.method_25294(px, py, px + bw, py + 1, hi ? 0xFF5C3A78 : BEVEL_HI);
        ctx.method_25294(px, py + bh - 1, px + bw, py + bh, BEVEL_LO);
        int lw = field_22793.method_1727(label);
        ctx.method_51439(field_22793, class_2561.method_43470(label),
                px + (bw - lw) / 2, py + 4, hi ? TITLE : MUTED, false);
    }

    private static void drawFrame(class_332 ctx, int px, int py, int w, int h, int edge) {
        // Fills the whole rectangle grown by one pixel, so callers must paint the interior
        // afterwards to leave only the ring.
        ctx.method_25294(px - 1, py - 1, px + w + 1, py + h + 1, edge);
    }

    private boolean overButton(double mx, double my, int bx, int by) {
        return overRect(mx, my, bx, by, BTN_W, BTN_H);
    }

    private boolean overRect(double mx, double my, int rx, int ry, int rw, int rh) {
        double lx = mx - field_2776, ly = my - field_2800;
        // Half-open bounds: the right and bottom edges are outside.
        return lx >= rx && lx < rx + rw && ly >= ry && ly < ry + rh;
    }

    // orthogonal leader between a slot and its doll part: horizontal from (x0,y0) to the
    // midpoint, vertical there, then horizontal to (x1,y1)
    private static void leader(class_332 ctx, int x0, int y0, int x1, int y1) {
        // Example: from (80,50) to (60,90) the midpoint is 70, so the first run is x 70..80, then
        // vertical at 70 from y 50..90, then x 60..70.
        int midX = (x0 + x1) / 2;
        if (x1 >= x0) {
            ctx.method_25294(x0, y0, midX + 1, y0 + 1, LEADER);
            ctx.method_25294(midX, Math.min(y0, y1), midX + 1, Math.max(y0, y1) + 1, LEADER);
            ctx.method_25294(midX, y1, x1 + 1, y1 + 1, LEADER);
        } else {
            ctx.method_25294(midX, y0, x0 + 1, y0 + 1, LEADER);
            ctx.method_25294(midX, Math.min(y0, y1), midX + 1, Math.max(y0, y1) + 1, LEADER);
            ctx.method_25294(x1, y1, midX + 1, y1 + 1, LEADER);
        }
    }

    // 1px outline, no fill
    private static void outlineRect(class_332 ctx, int x0, int y0, int x1, int y1, int color) {
        ctx.method_25294(x0, y0, x1, y0 + 1, color);
        ctx.method_25294(x0, y1 - 1, x1, y1, color);
        ctx.method_25294(x0, y0, x0 + 1, y1, color);
        ctx.method_25294(x1 - 1, y0, x1, y1, color);
    }

    // small bottle: outline, fill, shoulder, neck, lip, glint. (px,py) = flacon top-left,
    // 10 wide x 13 tall, fully opaque fill.
    private void drawFlacon(class_332 ctx, int px, int py, int rgb, int edge) {
        int fill = 0xFF000000 | (rgb & 0xFFFFFF);
        ctx.method_25294(px, py + 3, px + 10, py + FLACON_H + 1, edge);           // body outline
        ctx.method_25294(px + 1, py + 5, px + 9, py + 13, fill);                  // main fill
        ctx.method_25294(px + 2, py + 4, px + 8, py + 5, fill);                   // shoulder
        ctx.method_25294(px + FLACON_W / 2 - 1, py + 1, px + FLACON_W / 2 + 1, py + 4, fill); // neck
        ctx.method_25294(px + FLACON_W / 2 - 1, py, px + FLACON_W / 2 + 1, py + 1, 0xFFCBB08A); // lip
        ctx.method_25294(px + 2, py + 6, px + 3, py + 12, 0x55FFFFFF);            // glint
    }

    // small bevel-less well for player-inventory slots
    private static void well(class_332 ctx, int sx, int sy) {
        ctx.method_25294(sx - 1, sy - 1, sx + 17, sy + 17, SLOT_EDGE);
        ctx.method_25294(sx, sy, sx + 16, sy + 16, SLOT_BG);
    }

    // rack geometry: 4 columns x 4 rows, 16px column pitch, 15px row pitch
    private static final int DIV_L = 124;
    private static final int RACK_COLS = 4;
    private static final int RACK_X0 = 138;
    private static final int RACK_COL_GAP = 16;
    private static final int RACK_Y0 = 36;
    private static final int RACK_ROW = 15;
    private static final int FLACON_W = 10;
    private static final int FLACON_H = 13;

    // panel-local layout of the swatch, buttons, picker, hex field and preview flacon
    private static final int SWATCH_X = 131;
    private static final int SWATCH_Y = 99;
    private static final int SWATCH_W = 64;
    private static final int SWATCH_H = 14;
    private static final int DYE_ALL_X = 131;
    private static final int DYE_ALL_Y = 116;
    private static final int RESET_X = 131;
    private static final int RESET_Y = 134;
    private static final int BTN_W = 64;
    private static final int BTN_H = 14;
    private static final int DIV_R = 210;
    private static final int PICK_CX = 273;
    private static final int PICK_CY = 74;
    private static final int HEX_X = 238;
    private static final int HEX_Y = 112;
    private static final int HEX_W = 68;
    private static final int HEX_H = 14;
    private static final int PREV_X = 312;
    private static final int PREV_Y = 24;
    private static final int PREV_S = 1;

    private int[] flaconXY(int i) {
        int col = i % RACK_COLS;
        int row = i / RACK_COLS;
        // Example: i = 5 is column 1, row 1, which lands at panel (154, 51).
        return new int[]{field_2776 + RACK_X0 + col * RACK_COL_GAP, field_2800 + RACK_Y0 + row * RACK_ROW};
    }

    private int overFlacon(double mx, double my) {
        for (int i = 0; i < DYE_COLORS.length; i++) {
            int[] p = flaconXY(i);
            // Each hit box has a one-pixel margin around the flacon.
            if (mx >= p[0] - 1 && mx < p[0] + FLACON_W + 1 && my >= p[1] - 1 && my < p[1] + FLACON_H + 1) return i;
        }
        return -1;
    }

    // geometry mirrors CuteStationScreenHandler: slots at SLOT_X[i], SLOT_Y[i]
    private int overPartSlot(double mx, double my) {
        for (int i = 0; i < CuteStationScreenHandler.SLOTS; i++) {
            int sx = field_2776 + CuteStationScreenHandler.SLOT_X[i];
            int sy = field_2800 + CuteStationScreenHandler.SLOT_Y[i];
            // The same 20x20 area as the ring drawPartSlots paints.
            if (mx >= sx - 2 && mx < sx + 18 && my >= sy - 2 && my < sy + 18) return i;
        }
        return -1;
    }

    @Override
    protected void method_2388(class_332 ctx, int mouseX, int mouseY) {
        // title + context-sensitive hint (right-aligned in the title strip)
        ctx.method_51439(field_22793, class_2561.method_43470("♥ Cute Station"), 8, 4, TITLE, false);
        ctx.method_51439(field_22793, class_2561.method_43470("wear + dye"), 8, 11, CAPTION, false);
        int flac = overFlacon(mouseX, mouseY);
        int part = overPartSlot(mouseX, mouseY);
        String hint;
        int hintColor = MUTED;
        // Hint priority: bad hex input, then flacon name, then drop target, then hovered part,
        // then drag sources, then the default.
        if (hexInvalid) { hint = "not a color – try #FF96CD or 255,150,205"; hintColor = BAD; }
        else if (flac >= 0) { hint = DYE_NAMES[flac]; hintColor = TITLE; }
        else if (draggingRgb >= 0 && part >= 0) { hint = "splash " + partName(part); hintColor = TITLE; }
        else if (part >= 0) { hint = partName(part) + (targetStack(part).method_7960() ? " (empty)" : ""); hintColor = TITLE; }
        else if (overRect(mouseX, mouseY, SWATCH_X, SWATCH_Y, SWATCH_W, SWATCH_H) || overRect(mouseX, mouseY, PREV_X, PREV_Y, FLACON_W, FLACON_H + 1)) { hint = "drag this onto a part"; hintColor = TITLE; }
        else hint = "drag a color onto a piece to dye it";
        int hlw = field_22793.method_1727(hint);
        ctx.method_51439(field_22793, class_2561.method_43470(hint), field_2792 - 8 - hlw, 6, hintColor, false);
        // player inventory label right-aligned to the inventory wells' right edge
        int invLw = field_22793.method_27525(field_29347);
        // 249 = 87 + 9*18, the right edge of the inventory wells.
        ctx.method_51439(field_22793, field_29347, 249 - invLw, field_25270, MUTED, false);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Every hit test and the super call below use these scaled coordinates, so vanilla slot
        // clicks line up with the scaled drawing.
        double lx = mouseX / uiScale, ly = mouseY / uiScale; // panel-local coords
        if (button == 0) {
            // The picker is tested first, so its area takes the click before anything else.
            if (picker.mouseDown(lx, ly, field_2776 + PICK_CX, field_2800 + PICK_CY)) {
                // drive the hex readout live, but do not send
                select(picker.rgb(), -1);
                return true;
            }
            if (overButton(lx, ly, DYE_ALL_X, DYE_ALL_Y)) { splashAll(selected); return true; }
            // -1 is the reset color for every part.
            if (overButton(lx, ly, RESET_X, RESET_Y)) { splashAll(SplashColorPayload.CLEAR); return true; }
            int flac = overFlacon(lx, ly);
            if (flac >= 0) {
                // A flacon click both selects the dye and arms a drag. Releasing away from any
                // part keeps the selection and sends nothing.
                select(DYE_COLORS[flac], flac); // select it and start dragging it
                draggingRgb = DYE_COLORS[flac];
                LOG.info("[vf-station] drag armed rgb={} from flacon {} at ({},{})", Integer.toHexString(draggingRgb), flac, lx, ly);
                return true;
            }
            if (overRect(lx, ly, SWATCH_X, SWATCH_Y, SWATCH_W, SWATCH_H)) {
                draggingRgb = selected; // drag this big well onto a part to splash it
                LOG.info("[vf-station] drag armed rgb={} from readout swatch at ({},{})", Integer.toHexString(draggingRgb), lx, ly);
                return true;
            }
            if (overRect(lx, ly, PREV_X, PREV_Y, FLACON_W, FLACON_H + 1)) {
                draggingRgb = selected; // drag the flacon preview too
                LOG.info("[vf-station] drag armed rgb={} from preview flacon at ({},{})", Integer.toHexString(draggingRgb), lx, ly);
                return true;
            }
        }
        // unfocus the hex field on an outside click
        if (hexField != null && !overRect(lx, ly, HEX_X, HEX_Y, HEX_W, HEX_H)) {
            hexField.method_25365(false);
        }
        return super.method_25402(lx, ly, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        double lx = mouseX / uiScale, ly = mouseY / uiScale;
        if (picker.isGrabbing()) {
            picker.dragTo(lx, ly, field_2776 + PICK_CX, field_2800 + PICK_CY);
            select(picker.rgb(), -1); // live follow, no splash (see mouseClicked)
            return true;
        }
        // While a color is held, drags never reach the slots underneath.
        if (draggingRgb >= 0) return true; // swallow any other drag while a color is held
        // The drag deltas are scaled like the position.
        return super.method_25403(lx, ly, button, deltaX / uiScale, deltaY / uiScale);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        double lx = mouseX / uiScale, ly = mouseY / uiScale;
        // Ending a picker grab consumes the release for any button.
        if (picker.isGrabbing()) {
            picker.release();
            return true;
        }
        if (button == 0 && draggingRgb >= 0) {
            int rgb = draggingRgb;
            // Cleared first, so the drag ends whatever the drop lands on.
            draggingRgb = -1;
            int part = overPartSlot(lx, ly);
            LOG.info("[vf-station] drop rgb={} raw=({},{}) panel=({},{}) -> part={}", Integer.toHexString(rgb), mouseX, mouseY, lx, ly, part);
            if (part >= 0) splashPart(part, rgb);
            // dropped anywhere else: cancel
            return true;
        }
        return super.method_25406(lx, ly, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // while the hex field is focused it takes the keyboard: the inventory key is
        // swallowed so the panel stays open, Enter applies the color to all parts,
        // Esc unfocuses the field
        if (hexField != null && hexField.method_25370()) {
            // Swallowing the inventory key keeps a typed "e" from closing the screen.
            if (field_22787 != null && field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) return true; // swallow, keep focus
            // GLFW key codes: 257 Enter, 335 keypad Enter, 256 Escape.
            if (keyCode == 257 || keyCode == 335) { // Enter / keypad Enter
                int rgb = ColorPicker.parse(hexField.method_1882());
                // Enter with unparseable text does nothing but is still consumed.
                if (rgb >= 0) { select(rgb, indexOfPreset(rgb)); splashAll(rgb); }
                return true;
            }
            if (keyCode == 256) { hexField.method_25365(false); return true; }
            // Keys the field does not use are swallowed too, so digits never reach the hotbar keys.
            hexField.method_25404(keyCode, scanCode, modifiers);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (hexField != null && hexField.method_25370() && hexField.method_25400(chr, modifiers)) return true;
        return super.method_25400(chr, modifiers);
    }

    // --- scale plumbing for the overridden render hooks ---

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The mouse is converted once into the scaled frame and reused for the base draw, tooltips
        // and the drag ghost.
        int lmx = Math.round(mouseX / uiScale), lmy = Math.round(mouseY / uiScale); // panel-local mouse
        // Pushed here and popped at the end of the method. Every draw in between is scaled by
        // uiScale.
        ctx.method_51448().method_22903();
        ctx.method_51448().method_22905(uiScale, uiScale, 1f);
        method_25420(ctx); // the veil: the base render draws no background
        super.method_25394(ctx, lmx, lmy, delta); // base draws + our bg/fg, scaled
        method_2380(ctx, lmx, lmy); // tooltips

        // dragged color travels as a floating flacon under the cursor (in the scaled frame)
        if (draggingRgb >= 0) {
            // At twice the flacon size the ghost is 20 wide by 27 tall and centered on the cursor.
            int gs = 2; // ghost scale
            int gw = FLACON_W * gs, gh = FLACON_H * gs + 1;
            int gx = lmx - gw / 2, gy = lmy - gh / 2; // center on the cursor
            int fill = 0xFF000000 | (draggingRgb & 0xFFFFFF);
            ctx.method_25294(gx, gy + 3 * gs, gx + gw, gy + gh, OUTLINE);              // body outline
            ctx.method_25294(gx + gs, gy + 5 * gs, gx + gw - gs, gy + gh - 1, fill);   // main fill
            ctx.method_25294(gx + 2 * gs, gy + 4 * gs, gx + gw - 2 * gs, gy + 5 * gs, fill); // shoulder
            ctx.method_25294(gx + gw / 2 - gs, gy + gs, gx + gw / 2 + gs, gy + 4 * gs, fill); // neck
            ctx.method_25294(gx + gw / 2 - gs, gy, gx + gw / 2 + gs, gy + gs, 0xFFCBB08A);     // lip
            ctx.method_25294(gx + 2 * gs, gy + 6 * gs, gx + 3 * gs, gy + gh - 2, 0x55FFFFFF); // glint
        }
        // floating dye-name tooltip
        int flac = overFlacon(lmx, lmy);
        // Dye names are hidden while a color is being dragged.
        if (flac >= 0 && draggingRgb < 0) {
            ctx.method_51438(field_22793, class_2561.method_43470(DYE_NAMES[flac]), lmx, lmy);
        }

        ctx.method_51448().method_22909();
    }

}
