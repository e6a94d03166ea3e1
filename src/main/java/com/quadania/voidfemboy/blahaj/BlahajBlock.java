/*
 * Defines a placeable block whose hitbox turns with a facing taken from the placer. On placement
 * the server stores a yaw in the BlahajBlockEntity. Both shape overrides read that yaw back, round
 * it to a 5-degree bucket and return a cached union of the BOXES pieces rotated to match.
 * Right-click triggers the entity's "cuddle" animation with particles and a sound; sneaking
 * right-click removes the block and gives the player one item of it.
 */
package com.quadania.voidfemboy.blahaj;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class BlahajBlock extends class_2248 implements class_2343 {

    /** Hitbox pieces in model pixels: {minX, minY, minZ, maxX, maxY, maxZ},
     *  x/z relative to the block centre, y up from the block bottom. They are
     *  rotated by the facing yaw and clamped to the block. */
    private static final double[][] BOXES = {
            {-0.465, 0, -11.062, 0.465, 9.000, -9.300},
            {-0.787, 0, -9.300, 0.788, 6.750, -7.900},
            {-1.088, 1.650, -7.900, 1.087, 4.125, -5.300},
            {-2.063, 0.712, -5.300, 2.062, 5.100, -2.000},
            {-2.587, 0.712, -2.000, 2.588, 8.663, 1.000},
            {-2.775, 0.637, 1.000, 2.775, 7.837, 4.000},
            {-2.512, 0.712, 4.000, 2.513, 5.474, 6.500},
            {-2.025, 0.900, 6.500, 2.025, 4.800, 8.500},
            {-1.425, 1.275, 8.500, 1.425, 4.050, 10.500},
            {2.513, 0.750, 0.862, 6.188, 2.101, 4.950},
            {-6.188, 0.750, 0.862, -2.513, 2.101, 4.950},
    };

    /**
     * 72 buckets of 5 degrees cover a full turn, so each cached shape stands for every yaw within
     * 2.5 degrees of its bucket angle.
     */
    private static final float SHAPE_STEP = 5f; // degrees
    private static final int SHAPE_BUCKETS = 72;
    /**
     * Filled lazily, one slot per bucket, and shared by every placed block.
     */
    private static final class_265[] SHAPE_CACHE = new class_265[SHAPE_BUCKETS];

    public BlahajBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BlahajBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Block entity (GeckoLib) renderer
        return class_2464.field_11456;
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state,
                            @Nullable class_1309 placer, class_1799 stack) {
        // The yaw is stored only when field_9236 is false and a placer exists; otherwise the
        // entity keeps its default yaw of 0.
        super.method_9567(level, pos, state, placer, stack);
        // Store the facing derived from the placer's yaw
        if (!level.field_9236 && placer != null
                && level.method_8321(pos) instanceof BlahajBlockEntity haj) {
            haj.setYaw(yawFacing(placer.method_36454()));
        }
    }

    /** Block entity yaw for a placer looking along {@code placerYaw}. */
    private static float yawFacing(float placerYaw) {
        // Example: a placer yaw of 30 gives 150 before method_15393.
        return class_3532.method_15393(180.0F - placerYaw);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return currentShape(level, pos);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return currentShape(level, pos);
    }

    private static class_265 currentShape(class_1922 level, class_2338 pos) {
        // Uses yaw 0 when the entity at pos is not a BlahajBlockEntity.
        float yaw = level.method_8321(pos) instanceof BlahajBlockEntity haj ? haj.getYaw() : 0.0F;
        return shapeForYaw(yaw);
    }

    static class_265 shapeForYaw(float yawDeg) {
        // Rounding and then floorMod map any yaw, negative or past 360, to 0..71. For example, -7
        // gives round(-1.4) = -1, which is bucket 71 (355 degrees), and 357.6 gives round(71.52) =
        // 72, which is bucket 0.
        int key = Math.floorMod(Math.round(yawDeg / SHAPE_STEP), SHAPE_BUCKETS);
        class_265 cached = SHAPE_CACHE[key];
        if (cached == null) {
            // The shape is built from the bucket's angle, not the exact yaw, so one entry serves
            // the whole bucket.
            cached = buildShape(key * SHAPE_STEP);
            SHAPE_CACHE[key] = cached;
        }
        return cached;
    }

    private static class_265 buildShape(double yawDeg) {
        double radians = Math.toRadians(yawDeg);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        class_265 shape = class_259.method_1073();
        for (double[] box : BOXES) {
            double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
            double minZ = Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
            // Rotating all four x/z corners and keeping their min and max gives the axis-aligned
            // box around the rotated piece. The y values stay as they are because the turn is
            // about the vertical axis.
            for (int xi = 0; xi < 2; xi++) {
                for (int zi = 0; zi < 2; zi++) {
                    double lx = box[xi == 0 ? 0 : 3];
                    double lz = box[zi == 0 ? 2 : 5];
                    double wx = lx * cos + lz * sin;
                    double wz = -lx * sin + lz * cos;
                    minX = Math.min(minX, wx); maxX = Math.max(maxX, wx);
                    minZ = Math.min(minZ, wz); maxZ = Math.max(maxZ, wz);
                }
            }
            // Shifts from centre-relative values to 0..16 block pixels, then clamps. At yaw 0 the
            // first piece spans z -11.062..-9.3, which becomes -3.062..-1.3 after the shift, and
            // both ends clamp to 0.
            double x1 = clampPx(8.0 + minX), x2 = clampPx(8.0 + maxX);
            double z1 = clampPx(8.0 + minZ), z2 = clampPx(8.0 + maxZ);
            // A piece clamped thinner than 0.05 pixel is dropped; the first piece at yaw 0, with
            // depth 0, is skipped here.
            if (x2 - x1 < 0.05 || z2 - z1 < 0.05) continue;
            shape = class_259.method_1084(shape, class_2248.method_9541(x1, clampPx(box[1]), z1, x2, clampPx(box[4]), z2));
        }
        // fall back to a small box when every piece was clamped away
        return shape.method_1110() ? class_2248.method_9541(4, 0, 4, 12, 9, 12) : shape.method_1097();
    }

    private static double clampPx(double v) {
        return Math.max(0.0, Math.min(16.0, v));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
                                  class_1268 hand, class_3965 hit) {
        // Right-click = cuddle. Sneak = pick up into inventory.
        if (player.method_5715()) {
            // Pickup runs only when field_9236 is false, yet both sides return field_5812.
            if (!level.field_9236) {
                pickUp(level, pos, player);
            }
            return class_1269.field_5812;
        }
        // Only a class_3218 level animates, spawns the particles and plays the sound. "main" and
        // "cuddle" must match the controller and trigger registered in BlahajBlockEntity.
        if (level instanceof class_3218 server) {
            if (level.method_8321(pos) instanceof BlahajBlockEntity haj) {
                haj.triggerAnim("main", "cuddle");
            }
            // Sent from the server so nearby clients see the particles.
            server.method_14199(class_2398.field_11201,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5,
                    7, 0.4, 0.3, 0.4, 0.02);
            level.method_8396(null, pos, class_3417.field_14741, class_3419.field_15245, 0.6F, 1.3F);
        }
        return class_1269.field_5812;
    }

    private void pickUp(class_1937 level, class_2338 pos, class_1657 player) {
        // The block is removed before the stack is made. The stack carries no yaw, so a re-placed
        // block takes its facing from its new placer.
        level.method_8650(pos, false);
        class_1799 stack = new class_1799(this);
        // When method_7394 returns false, the stack is passed to method_7328 instead.
        if (!player.method_31548().method_7394(stack)) {
            player.method_7328(stack, false);
        }
        level.method_8396(null, pos, class_3417.field_15226, class_3419.field_15245, 0.7F, 1.1F);
    }
}
