package com.quadania.voidfemboy.client.render;

import com.quadania.voidfemboy.ModComponents;
import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.menu.CosmeticsStore;
import com.quadania.voidfemboy.menu.CuteMenuScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;
import net.minecraft.class_742;

/**
 * Arm warmers: a tinted sleeve on each arm with a white stripe overlay drawn
 * over it, both following the arm's pose.
 */
public final class ArmWarmers {

    private static final class_2960 TEX_TINT =
            class_2960.method_43902("voidfemboy", "textures/entity/accessories_tint.png");
    private static final class_2960 TEX_WHITE =
            class_2960.method_43902("voidfemboy", "textures/entity/accessories_white.png");

    /**
     * The stripe's 0.51 puts it 0.01 outside the sleeve's 0.5 on every face, enough to draw over
     * it instead of fighting it.
     */
    private static final float BASE_DILATION = 0.5F;
    /** Slightly larger than the sleeve so the stripe sits just outside it. */
    private static final float STRIPE_DILATION = 0.51F;
    /** Sleeve box height in texels, squashed by {@link #SLEEVE_Y_SCALE} when drawn. */
    private static final float SLEEVE_TEXEL_HEIGHT = 40.0F;
    /**
     * 40 texels at a quarter scale give a sleeve 10 units tall.
     */
    private static final float SLEEVE_Y_SCALE = 0.25F;
    /** A pivot z beyond this is treated as a hiding sentinel rather than a real pose. */
    private static final float HIDDEN_PIVOT_SENTINEL = 1000.0F;
    private static final float ARM_PIVOT_Z = 0.0F;

    private static final class_1921 STRIPE_TYPE = class_1921.method_23578(TEX_WHITE);

    private ArmWarmers() {}

    /**
     * Right boxes span x -3..1, left ones -1..3, each 4 wide, on a 64 by 64 texture. Stripes
     * repeat the sleeve boxes with the larger dilation.
     */
    public static class_5607 buildWarmers() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        root.method_32117("right_warmer", class_5606.method_32108().method_32101(0, 0)
                .method_32098(-3.0F, 0.0F, -2.0F, 4.0F, SLEEVE_TEXEL_HEIGHT, 4.0F, new class_5605(BASE_DILATION)),
                class_5603.field_27701);
        root.method_32117("left_warmer", class_5606.method_32108().method_32101(0, 0).method_32096()
                .method_32098(-1.0F, 0.0F, -2.0F, 4.0F, SLEEVE_TEXEL_HEIGHT, 4.0F, new class_5605(BASE_DILATION)),
                class_5603.field_27701);
        root.method_32117("right_stripe", class_5606.method_32108().method_32101(0, 0)
                .method_32098(-3.0F, 0.0F, -2.0F, 4.0F, SLEEVE_TEXEL_HEIGHT, 4.0F, new class_5605(STRIPE_DILATION)),
                class_5603.field_27701);
        root.method_32117("left_stripe", class_5606.method_32108().method_32101(0, 0).method_32096()
                .method_32098(-1.0F, 0.0F, -2.0F, 4.0F, SLEEVE_TEXEL_HEIGHT, 4.0F, new class_5605(STRIPE_DILATION)),
                class_5603.field_27701);
        return class_5607.method_32110(data, 64, 64);
    }

    public static class_630 createRoot() {
        return buildWarmers().method_32109();
    }

    /** The arm warmers in the wearer's cosmetic slot 3, or an empty stack. */
    public static class_1799 worn(class_1657 player) {
        class_1799 warmers = CosmeticsStore.worn(player, CuteMenuScreenHandler.SLOT_WARMERS);
        // Anything else in slot 3 counts as not worn.
        return warmers.method_31574(ModItems.ARM_WARMERS) ? warmers : class_1799.field_8037;
    }

    /**
     * Draws one arm's warmer and stripe on the given arm. Returns whether anything
     * was drawn; every exit is recorded in {@link ArmWarmerDiag}.
     */
    public static boolean render(class_4587 matrices, class_4597 vertices, int light, class_1657 player,
            class_1799 stack, class_630 warmer, class_630 stripe, class_630 arm, boolean right, boolean firstPerson) {
        // Every early exit is recorded, so the diagnostic counts match the calls.
        if (warmer == null || arm == null || stack == null || stack.method_7960()) {
            ArmWarmerDiag.record(firstPerson, ArmWarmerDiag.Outcome.NOT_WORN);
            return false;
        }
        ArmWarmerDiag.snapshotArm(arm, warmer);
        boolean recovered = false;
        // The sleeve takes the arm's pose, so it moves with the arm.
        warmer.method_17138(arm);
        // a hiding sentinel or broken pivot z is re-anchored to the arm's normal pivot
        if (!Float.isFinite(warmer.field_3655) || Math.abs(warmer.field_3655) > HIDDEN_PIVOT_SENTINEL) {
            warmer.field_3655 = ARM_PIVOT_Z;
            recovered = true;
        }
        // Runs after the z recovery, so only the other values or an already reset z can trip it.
        if (!Float.isFinite(warmer.field_3657) || !Float.isFinite(warmer.field_3656)
                || !Float.isFinite(warmer.field_3654) || !Float.isFinite(warmer.field_3675)
                || !Float.isFinite(warmer.field_3674)) {
            ArmWarmerDiag.record(firstPerson, ArmWarmerDiag.Outcome.NON_FINITE_TRANSFORM);
            return false;
        }
        warmer.field_37939 = SLEEVE_Y_SCALE;
        // Forced on, so the sleeve is drawn even if the arm it copied was hidden.
        warmer.field_3665 = true;
        // slim arms are narrower: center the sleeve on them
        if (player instanceof class_742 clientPlayer && "slim".equals(clientPlayer.method_3121())) {
            // Shifts half a unit outward from the body: plus for the right arm, minus for the
            // left.
            warmer.field_3657 += right ? 0.5F : -0.5F;
        }
        int overlay = class_4608.field_21444;
        int tint = ModComponents.getTint(stack);
        warmer.method_22698(matrices,
                new TintVertexConsumer(vertices.getBuffer(class_1921.method_23578(TEX_TINT)), tint),
                light, overlay);
        if (stripe != null) {
            // Copied after the recovery and slim shift, so the stripe lands exactly on the sleeve
            // as drawn.
            stripe.method_17138(warmer);
            stripe.field_37939 = warmer.field_37939;
            stripe.field_3665 = true;
            stripe.method_22698(matrices, vertices.getBuffer(stripeLayer()), light, overlay);
        }
        // A missing stripe still returns true: the sleeve alone was drawn.
        ArmWarmerDiag.record(firstPerson,
                recovered ? ArmWarmerDiag.Outcome.SENTINEL_RECOVERED : ArmWarmerDiag.Outcome.DREW);
        // Overwrites the pre-draw snapshot with the pivot z actually used.
        ArmWarmerDiag.lastWarmerPivotZ = warmer.field_3655;
        return true;
    }

    private static class_1921 stripeLayer() {
        return STRIPE_TYPE;
    }
}
