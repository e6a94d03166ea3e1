package com.quadania.voidfemboy.client;

import com.quadania.voidfemboy.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * Easter egg: stare from behind at the hips of a player wearing the femboy hoodie dress
 * (or the hoodie plus the dress) for 5 seconds and a gorilla picture flashes across the
 * screen with a pink frame. Purely client-side — scans nearby players for the matching
 * gear and checks where the crosshair points.
 */
public final class StareEasterEgg {
	private StareEasterEgg() {}

	private static final class_2960 GORILLA =
			class_2960.method_43902("voidfemboy", "textures/gui/secret_gorilla.png");
	private static final int TEX_W = 411;
	/**
	 * These dimensions are used only for the aspect ratio on screen.
	 */
	private static final int TEX_H = 512;

	/** Consecutive ticks of staring needed to trigger (5 seconds). */
	private static final int TRIGGER_TICKS = 100;
	/**
	 * 60 ticks is 3 seconds at 20 ticks per second.
	 */
	private static final int SHOW_TICKS = 60; // 3 seconds
	private static final int FADE_TICKS = 8;

	private static final double MAX_DIST = 8.0;
	/** Largest allowed distance, in blocks, between the look ray and the hips. */
	private static final double AIM_RADIUS = 0.55;
	/** Minimum dot of our flat look and their facing: we must be behind them. */
	private static final double BEHIND_DOT = 0.35;

	/** Ticks of stare charge shed per non-staring tick — a glance forgives, gawking doesn't. */
	private static final int DECAY = 4;

	private static int stareTicks;
	private static int showTicks;

	public static void tick(class_310 client) {
		// While the picture shows, staring isn't counted, and the charge stays at 0.
		if (showTicks > 0) {
			showTicks--;
			return;
		}
		if (client.field_1724 == null || client.field_1687 == null) {
			stareTicks = 0;
			return;
		}
		if (isStaring(client)) {
			// The charge resets on trigger, so the next showing needs another full 100 ticks.
			if (++stareTicks >= TRIGGER_TICKS) {
				stareTicks = 0;
				showTicks = SHOW_TICKS;
			}
		} else {
			// Looking away for 25 ticks clears a full charge, and the value never goes below 0.
			stareTicks = Math.max(0, stareTicks - DECAY);
		}
	}

	/** True if the crosshair rests, from behind, on the hips of a player in the matching gear. */
	private static boolean isStaring(class_310 client) {
		var me = client.field_1724;
		class_243 eye = me.method_33571();
		// Normalized so that `along` is the distance in blocks along the look ray.
		class_243 look = me.method_5828(1.0F).method_1029();

		for (var other : client.field_1687.method_18456()) {
			if (other == me || other.method_7325() || other.method_5767()) continue;

			class_1799 equip = other.method_31548().method_7372(2);
			class_1799 legs;
			if (equip.method_31574(ModItems.FEMBOI_HOODIE_DRESS)) {
				legs = class_1799.field_8037; // complete dress: skirt assumed
			} else if (equip.method_31574(ModItems.FEMBOI_HOODIE)) {
				legs = other.method_31548().method_7372(1);
				if (!legs.method_31574(ModItems.FEMBOI_DRESS)) continue; // no skirt, no hips to admire
			} else {
				continue;
			}

			double dist = me.method_19538().method_1022(other.method_19538());
			// Only players 0.6 to 8 blocks away count.
			if (dist > MAX_DIST || dist < 0.6) continue;

			// Aim near the hips.
			class_243 hips = other.method_19538().method_1031(0, other.method_17682() * 0.45, 0);
			class_243 toHips = hips.method_1020(eye);
			double along = toHips.method_1026(look);
			// A non-positive projection puts the hips behind the camera.
			if (along <= 0) continue;
			// This is the perpendicular distance from the ray to the hips.
			double miss = toHips.method_1020(look.method_1021(along)).method_1033();
			if (miss > AIM_RADIUS) continue;

			// Facing check: their front faces away from us, i.e. we're behind them.
			float yaw = other.method_43078() * ((float) Math.PI / 180F);
			class_243 theirFacing = new class_243(-class_3532.method_15374(yaw), 0.0, class_3532.method_15362(yaw));
			class_243 flatLook = new class_243(look.field_1352, 0.0, look.field_1350).method_1029();
			// A dot of 0.35 allows about 69.5° between our flat look and their facing.
			if (flatLook.method_1026(theirFacing) < BEHIND_DOT) continue;

			return true;
		}
		return false;
	}

	public static void render(class_332 ctx, int w, int h) {
		if (showTicks <= 0) return;
		int elapsed = SHOW_TICKS - showTicks;
		float alpha;
		// The picture fades in over the first 8 ticks and out over the last 8. Elapsed 4 gives
		// alpha 0.5.
		if (elapsed < FADE_TICKS) alpha = elapsed / (float) FADE_TICKS;
		else if (showTicks < FADE_TICKS) alpha = showTicks / (float) FADE_TICKS;
		else alpha = 1f;
		alpha = class_3532.method_15363(alpha, 0f, 1f);

		// Dim the game behind the picture.
		ctx.method_25294(0, 0, w, h, ((int) (0xB0 * alpha)) << 24);

		// Preserve the photo's aspect, centered, ~70% of screen height.
		int th = (int) (h * 0.7f);
		// For example, h = 480 gives th = 336 and tw = 336 × 411 / 512 = 269.
		int tw = th * TEX_W / TEX_H;
		int x = (w - tw) / 2;
		int y = (h - th) / 2;

		// The picture fades with the same alpha as its frame.
		ctx.method_51422(1f, 1f, 1f, alpha);
		ctx.method_25290(GORILLA, x, y, 0.0F, 0.0F, tw, th, tw, th);
		ctx.method_51422(1f, 1f, 1f, 1f);

		// Pink frame around the picture.
		int frame = ((int) (255 * alpha)) << 24 | 0xFF5FB0;
		// Four 2px bands sit outside the picture, so none overlap it.
		ctx.method_25294(x - 2, y - 2, x + tw + 2, y, frame);
		ctx.method_25294(x - 2, y + th, x + tw + 2, y + th + 2, frame);
		ctx.method_25294(x - 2, y, x, y + th, frame);
		ctx.method_25294(x + tw, y, x + tw + 2, y + th, frame);
	}
}
