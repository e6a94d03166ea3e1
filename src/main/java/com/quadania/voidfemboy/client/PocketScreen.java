package com.quadania.voidfemboy.client;

import com.quadania.voidfemboy.menu.PocketScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The Femboy Pocket screen — a cute chest-style container screen with a 45-slot backpack
 * top section and the player's inventory below: pink border, dark fill, dashed "stitching"
 * around the pouch, and a little paw-paws counter that bounces when you stow a treat.
 */
public class PocketScreen extends class_465<PocketScreenHandler> {

	private static final int PANEL = 0xFF15121C;
	private static final int POUCH = 0xFF241C33;
	private static final int WELL = 0xFF0E0B15;
	private static final int PINK = 0xFFFF96CD;
	private static final int PINK_DIM = 0xFF8A4A6E;
	private static final int PINK_HI = 0xFFFFC6E2;
	private static final int INK = 0xFFC9B4DD;
	private static final int DIM = 0xC8000000;

	/**
	 * The pouch spans x 3 to 173 and y 14 to 112 inside the panel. That encloses every slot well
	 * (x 6 to 168, y 17 to 107) and its corner ticks (x 5 to 169, y 16 to 108).
	 */
	private static final int POUCH_X0 = 3, POUCH_Y0 = 14, POUCH_X1 = 173, POUCH_Y1 = 112;
	/**
	 * FOOT_Y sits 3px below the pouch's bottom edge at 112.
	 */
	private static final int FOOT_Y = 115, PAW_X = 14;

	private static final int TITLE_TICKS = 12;
	private static final int PAW_TICKS = 8;
	/** Length of one stitch dash cycle, in pixels. */
	private static final int ANT_PERIOD = 6;

	private int ticksOpen;
	private int pawBounce;
	/**
	 * -1 means no count has been seen yet, so the first frame doesn't trigger a bounce.
	 */
	private int lastCount = -1;

	public PocketScreen(PocketScreenHandler handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		// 176 = 7px margin + 9 columns × 18px + 7px margin. This must stay in step with the slot
		// math in both draw passes and hoveredPocket.
		this.field_2792 = PocketScreenHandler.GUI_W;
		this.field_2779 = PocketScreenHandler.GUI_H; // 45 slots (top) + player inv+hotbar (bottom)
		this.field_25270 = -1000; // we draw our own labels
	}

	/** Lets the Pocket keybind close the screen again (toggle). */
	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// The binding stays null until VoidKeybinds.register() has run.
		if (VoidKeybinds.OPEN_POCKET != null && VoidKeybinds.OPEN_POCKET.method_1417(keyCode, scanCode)) {
			this.method_25419();
			return true;
		}
		return super.method_25404(keyCode, scanCode, modifiers);
	}

	/** Dims the whole screen, then draws the panel. */
	public void method_25420(class_332 context) {
		context.method_25294(0, 0, this.field_22789, this.field_22790, DIM);
		// This passes mouse (0, 0), so the only hover highlight on this path is whatever slot sits
		// at that point.
		this.method_2389(context, 0.0F, 0, 0);
	}

	@Override
	protected void method_2389(class_332 ctx, float delta, int mouseX, int mouseY) {
		// The integer division rounds down. hoveredPocket reads the screen's stored origin
		// instead, so the two must agree for the highlight to line up with the wells.
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;
		// This advances once per call of this method, so the stitch march follows how often the
		// panel is drawn.
		this.ticksOpen++;

		// Panel: dark fill, pink top edge, dim pink bottom edge.
		ctx.method_25294(x, y, x + this.field_2792, y + this.field_2779, PANEL);
		ctx.method_25294(x, y, x + this.field_2792, y + 2, PINK);
		ctx.method_25294(x, y + this.field_2779 - 1, x + this.field_2792, y + this.field_2779, PINK_DIM);

		// Pouch fill for the 5x9 backpack block.
		ctx.method_25294(x + POUCH_X0, y + POUCH_Y0, x + POUCH_X1, y + POUCH_Y1, POUCH);
		// Dashed stitching that marches as the screen stays open.
		stitchRect(ctx, x + POUCH_X0, y + POUCH_Y0, x + POUCH_X1, y + POUCH_Y1, (this.ticksOpen / 2) % ANT_PERIOD);

		// Slot wells + pink corner-ticks (hovered slot lands brighter).
		int hovSlot = hoveredPocket(mouseX, mouseY);
		for (int i = 0; i < PocketScreenHandler.POCKET_SLOTS; i++) {
			// Slot i sits at column i % 9 and row i / 9. For example, i = 10 lands at (x + 25, y +
			// 36).
			int sx = x + PocketScreenHandler.SLOT_X + (i % PocketScreenHandler.POCKET_COLS) * PocketScreenHandler.SLOT_PITCH;
			int sy = y + PocketScreenHandler.SLOT_Y0 + (i / PocketScreenHandler.POCKET_COLS) * PocketScreenHandler.SLOT_PITCH;
			boolean hov = (i == hovSlot);
			int edge = hov ? PINK_HI : PINK_DIM;

			// Each well is 18x18, from sx - 1 to sx + 17.
			ctx.method_25294(sx - 1, sy - 1, sx + 17, sy + 17, WELL);
			cornerTicks(ctx, sx, sy, edge);
		}
	}

	@Override
	protected void method_2388(class_332 ctx, int mouseX, int mouseY) {
		// Intro: the title floats down from above and settles, easing out over TITLE_TICKS.
		int drop = 0;
		if (this.ticksOpen < TITLE_TICKS) {
			float t = this.ticksOpen / (float) TITLE_TICKS;
			// The drop runs from -10 to 0. At t = 0.5, easeOut gives 0.75, and the cast truncates
			// -2.5 to -2.
			drop = (int) ((1f - easeOut(t)) * -10f);
		}
		String title = "\u2665 " + this.field_22785.getString() + " \u2665";
		int tw = this.field_22793.method_1727(title);
		// This pass uses panel-relative coordinates, so no x/y origin is added, unlike the
		// background pass.
		ctx.method_51439(this.field_22793, class_2561.method_43470(title), (this.field_2792 - tw) / 2, 6 + drop, PINK, false);

		// paw-paws stowed counter + bouncing paw
		int full = 0;
		for (int i = 0; i < PocketScreenHandler.POCKET_SLOTS; i++) {
			// This counts only the first 45 handler slots, which are taken to be the pocket ahead
			// of the player inventory.
			if (!this.field_2797.field_7761.get(i).method_7677().method_7960()) full++;
		}
		// Stow anims: whenever the stored count ticks up, bounce the paw.
		if (this.lastCount >= 0 && full > this.lastCount) this.pawBounce = PAW_TICKS;
		this.lastCount = full;
		if (this.pawBounce > 0) this.pawBounce--;
		// After the decrement, pawBounce runs 7 down to 1. The hop peaks at -4 when PAW_TICKS -
		// pawBounce = 4, because sin(π/2) = 1.
		int hop = pawBounce > 0 ? (int) (-4 * Math.sin(Math.PI * (PAW_TICKS - pawBounce) / PAW_TICKS)) : 0;
		boolean isFull = full >= PocketScreenHandler.POCKET_SLOTS;
		drawPaw(ctx, PAW_X, FOOT_Y + hop, isFull ? PINK : INK);
		String count = full + "/45" + (isFull ? " full!" : "");
		ctx.method_51439(this.field_22793, class_2561.method_43470(count), PAW_X + 16, FOOT_Y + 2, isFull ? PINK : INK, false);

		// labels
		String inv = "Inventory";
		// The label is right-aligned with an 8px margin.
		ctx.method_51439(this.field_22793, class_2561.method_43470(inv), this.field_2792 - 8 - this.field_22793.method_1727(inv), FOOT_Y + 2, INK, false);

		// Empty-pouch wink: one little pink line while nothing is stowed yet.
		if (full == 0) {
			String wink = "stow treats here \u2665";
			int ww = this.field_22793.method_1727(wink);
			// y = 60 falls within the pouch, between its rows of wells.
			ctx.method_51439(this.field_22793, class_2561.method_43470(wink), (this.field_2792 - ww) / 2, 60, PINK_DIM, false);
		}

		// Hovered pocket slot gets bright corner-ticks before the item tooltip.
		int hov = hoveredPocket(mouseX, mouseY);
		if (hov >= 0) {
			// Panel-relative, matching the wells drawn in the background pass.
			int sx = PocketScreenHandler.SLOT_X + (hov % PocketScreenHandler.POCKET_COLS) * PocketScreenHandler.SLOT_PITCH;
			int sy = PocketScreenHandler.SLOT_Y0 + (hov / PocketScreenHandler.POCKET_COLS) * PocketScreenHandler.SLOT_PITCH;
			cornerTicks(ctx, sx, sy, PINK_HI);
		}
	}

	@Override
	public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
		this.method_25420(ctx); // the base render draws no background
		super.method_25394(ctx, mouseX, mouseY, delta); // slot contents, hover highlights
		// This runs after super so it draws on top of everything super has drawn.
		this.method_2380(ctx, mouseX, mouseY);
	}

	/** 0-44 if the cursor is over a pocket slot, else -1. */
	private int hoveredPocket(double mx, double my) {
		for (int i = 0; i < PocketScreenHandler.POCKET_SLOTS; i++) {
			int sx = this.field_2776 + PocketScreenHandler.SLOT_X + (i % PocketScreenHandler.POCKET_COLS) * PocketScreenHandler.SLOT_PITCH;
			int sy = this.field_2800 + PocketScreenHandler.SLOT_Y0 + (i / PocketScreenHandler.POCKET_COLS) * PocketScreenHandler.SLOT_PITCH;
			// The hit box is the 18x18 well, half-open so that a point on a shared edge matches
			// only one cell.
			if (mx >= sx - 1 && mx < sx + 17 && my >= sy - 1 && my < sy + 17) return i;
		}
		return -1;
	}

	// ---- stitchery -----------------------------------------------------------

	private static float easeOut(float t) { return 1f - (1f - t) * (1f - t); }

	/** The four edges of the pouch, dashed on a 6px cycle scrolled by {@code off}. */
	private static void stitchRect(class_332 ctx, int x0, int y0, int x1, int y1, int off) {
		dashH(ctx, x0, y0, x1, off, PINK_DIM);
		// Each edge gets its own phase, and every phase is kept within 0 to 5 by % 6.
		dashH(ctx, x0, y1 - 1, x1, (off + 3) % ANT_PERIOD, PINK_DIM);
		dashV(ctx, x0, y0, y1, (off + 1) % ANT_PERIOD, PINK_DIM);
		dashV(ctx, x1 - 1, y0, y1, (off + 4) % ANT_PERIOD, PINK_DIM);
	}

	/** Horizontal dashes: ~3px on, 3px off, walking east from x0, clipped to [x0, x1). */
	private static void dashH(class_332 ctx, int x0, int y, int x1, int off, int color) {
		// This finds the first dash start at or after x0. For example, off = 2 puts the first dash
		// at x0 + 4.
		int x = x0 - off;
		while (x < x0) x += ANT_PERIOD;
		while (x < x1) {
			int xa = Math.max(x, x0), xb = Math.min(x + 3, x1);
			// A dash clipped to zero width at x1 is skipped.
			if (xb > xa) ctx.method_25294(xa, y, xb, y + 1, color);
			x += ANT_PERIOD;
		}
	}

	/** Vertical dashes, walking south from y0, clipped to [y0, y1). */
	private static void dashV(class_332 ctx, int x, int y0, int y1, int off, int color) {
		int y = y0 - off;
		while (y < y0) y += ANT_PERIOD;
		while (y < y1) {
			int ya = Math.max(y, y0), yb = Math.min(y + 3, y1);
			if (yb > ya) ctx.method_25294(x, ya, x + 1, yb, color);
			y += ANT_PERIOD;
		}
	}

	/** L-shaped corners for the 18x18 slot cell whose wall top-left is ({@code sx - 1}, {@code sy - 1}). */
	private static void cornerTicks(class_332 ctx, int sx, int sy, int edge) {
		// top-left
		ctx.method_25294(sx - 2, sy - 2, sx + 2, sy - 1, edge);
		// Each corner is a 4px horizontal line and a 4px vertical line, 1px outside the well's
		// edge.
		ctx.method_25294(sx - 2, sy - 2, sx - 1, sy + 2, edge);
		// top-right
		ctx.method_25294(sx + 14, sy - 2, sx + 18, sy - 1, edge);
		ctx.method_25294(sx + 17, sy - 2, sx + 18, sy + 2, edge);
		// bottom-left
		ctx.method_25294(sx - 2, sy + 17, sx + 2, sy + 18, edge);
		ctx.method_25294(sx - 2, sy + 14, sx - 1, sy + 18, edge);
		// bottom-right
		ctx.method_25294(sx + 14, sy + 17, sx + 18, sy + 18, edge);
		ctx.method_25294(sx + 17, sy + 14, sx + 18, sy + 18, edge);
	}

	/** A tiny paw: pad plus three toes, anchored at {@code (x, y)} (the pad's top is at {@code y}). */
	private static void drawPaw(class_332 ctx, int x, int y, int color) {
		// The pad spans y to y + 4, and the toes rise up to 4px above y.
		ctx.method_25294(x + 3, y, x + 8, y + 4, color);     // pad
		ctx.method_25294(x, y - 3, x + 2, y - 1, color);     // toe
		ctx.method_25294(x + 4, y - 4, x + 6, y - 2, color); // toe
		ctx.method_25294(x + 8, y - 3, x + 10, y - 1, color); // toe
	}
}
