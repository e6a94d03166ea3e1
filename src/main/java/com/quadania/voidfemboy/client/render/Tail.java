package com.quadania.voidfemboy.client.render;

import com.quadania.voidfemboy.ModComponents;
import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.armor.FemboiPhysics;
import com.quadania.voidfemboy.menu.CosmeticsStore;
import com.quadania.voidfemboy.menu.CuteMenuScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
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

/**
 * The femboy tail - a pure cosmetic. Built in code as a base, a middle and a tip
 * segment chained onto one root, with a white shell over the tip.
 *
 * <p>{@link #render} poses the chain each frame with physics taken from
 * {@link FemboiPhysics} and draws it.
 */
public final class Tail {

    /** Recolourable texture - the worn item's tint is multiplied onto it. */
    private static final class_2960 TEX_TINT  = class_2960.method_43902("voidfemboy",
            "textures/entity/accessories_tint.png");
    /** Already-final white tip, dye-proof. */
    private static final class_2960 TEX_WHITE = class_2960.method_43902("voidfemboy",
            "textures/entity/accessories_white.png");

    /** Number of segments in the chain. */
    public static final int SEGMENTS = 3;

    // --- Segment geometry, drawn at the segment pivot
    private static final float BASE_W = 2, BASE_H = 2, BASE_D = 4;
    private static final float MID_W  = 1.5f, MID_H = 1.5f, MID_D = 4;
    private static final float TIP_W  = 1.5f, TIP_H = 1.5f, TIP_D = 3;

    /** Box dilation for the segments. */
    private static final float BASE_DILATION = 0.25f;
    /**
     * The shell is a copy of the tip box grown by 0.01 more per side than the tip itself, so it
     * stays just outside it. Keep this above BASE_DILATION.
     */
    private static final float TIP_DILATION  = 0.26f; // > BASE_DILATION, no z-fight

    // --- Rest pitches in degrees, added to the physics pitch every frame.
    private static final float BASE_PITCH = -6f;
    private static final float MID_PITCH  = 44f;
    private static final float TIP_PITCH  = 38f;

    /**
     * Each child's pivot is the difference of these Z values. MID_Z - BASE_Z = 4 = BASE_D and
     * TIP_Z - MID_Z = 4 = MID_D, so each segment begins where the one before ends.
     */
    private static final float PIVOT_Y = 11.5f;
    private static final float BASE_Z = 2.5f;
    private static final float MID_Z  = 6.5f;
    private static final float TIP_Z  = 10.5f;

    private Tail() {
    }

    /** The tail baked into a root part. */
    public static class_630 createRoot() {
        // Each call bakes a fresh part tree from buildTail().
        return buildTail().method_32109();
    }

    /**
     * The tail model: a root holding {@code tailBase -> tailMid -> tailTip}, with
     * {@code tailTipShell} on the tip. The segments are children of each other,
     * so each one's rotation is relative to the one before it.
     */
    public static class_5607 buildTail() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();

        // UV origins 0, 14, 28 and 40 all sit on row 44 of the 64x64 texture declared at the end.
        class_5610 tailBase = root.method_32117("tailBase",
                class_5606.method_32108().method_32101(0, 44)
                        .method_32098(-1f, -1f, 0.0F, BASE_W, BASE_H, BASE_D,
                                new class_5605(BASE_DILATION)),
                class_5603.method_32090(0f, PIVOT_Y, BASE_Z));

        class_5610 tailMid = tailBase.method_32117("tailMid",
                class_5606.method_32108().method_32101(14, 44)
                        .method_32098(-MID_W / 2, -MID_H / 2, 0.0F, MID_W, MID_H, MID_D,
                                new class_5605(BASE_DILATION)),
                class_5603.method_32090(0f, 0f, MID_Z - BASE_Z));

        class_5610 tailTip = tailMid.method_32117("tailTip",
                class_5606.method_32108().method_32101(28, 44)
                        .method_32098(-TIP_W / 2, -TIP_H / 2, 0.0F, TIP_W, TIP_H, TIP_D,
                                new class_5605(BASE_DILATION)),
                class_5603.method_32090(0f, 0f, TIP_Z - MID_Z));

        // Dye-proof white shell on the tip only.
        tailTip.method_32117("tailTipShell",
                class_5606.method_32108().method_32101(40, 44)
                        .method_32098(-TIP_W / 2, -TIP_H / 2, 0.0F, TIP_W, TIP_H, TIP_D,
                                new class_5605(TIP_DILATION)),
                class_5603.method_32090(0f, 0f, 0f));

        // These texture dimensions must match the PNGs, or every UV origin above maps to the wrong
        // texels.
        return class_5607.method_32110(data, 64, 64);
    }

    /** The item in the tail slot if it is a tail, else empty. */
    public static class_1799 worn(class_1657 p) {
        // The item in slot 4 is returned only when it is a TAIL. Anything else becomes the empty
        // stack, which render() then rejects through its isEmpty check.
        class_1799 tail = CosmeticsStore.worn(p, CuteMenuScreenHandler.SLOT_TAIL);
        return tail.method_31574(ModItems.TAIL) ? tail : class_1799.field_8037;
    }

    /**
     * Chains the three segments and draws them, driven by {@link FemboiPhysics}.
     * Returns false, drawing nothing, when a part or the stack is missing.
     */
    public static boolean render(class_4587 matrices, class_4597 vertices, int light,
                                 class_1657 player, class_1799 stack, class_630 base, class_630 mid,
                                 class_630 tip, class_630 tipShell, class_630 body, float tickDelta) {
        // tipShell is left out of this check on purpose: it is optional and skipped further down
        // when null.
        if (base == null || mid == null || tip == null || body == null
                || stack == null || stack.method_7960()) return false;

        class_1937 world = player.method_37908();
        // The physics state is advanced on every render call, keyed to the world's time.
        FemboiPhysics.State s = FemboiPhysics.update(player, world.method_8510());

        // Each segment rotates relative to its parent. Yaw goes on the Y axis,
        // physics pitch plus the rest pitch on X.
        float dt = tickDelta;
        // The middle and tip are posed first, as the base pass draws them with it.
        setChainedRotation(mid,  s.tailYaw(1, dt), s.tailPitch(1, dt), MID_PITCH);
        setChainedRotation(tip,  s.tailYaw(2, dt), s.tailPitch(2, dt), TIP_PITCH);
        // The shell stays out of the tinted base pass; it is drawn on its own below.
        if (tipShell != null) tipShell.field_3665 = false;
        // The base starts from the body part's rotation, so the tail follows the body's pose
        // before its own swing is added.
        drawSegment(matrices, vertices, light, stack, base, body,
                s.tailYaw(0, dt), s.tailPitch(0, dt), BASE_PITCH);

        if (tipShell != null) {
            tipShell.field_3665 = true;
            // The shell is drawn without TintVertexConsumer, so the dye never reaches the white
            // tip, under the base, middle and tip transforms it hangs from.
            matrices.method_22903();
            base.method_22703(matrices);
            mid.method_22703(matrices);
            tip.method_22703(matrices);
            tipShell.method_22698(matrices, vertices.getBuffer(tipLayer()), light, class_4608.field_21444);
            matrices.method_22909();
        }
        return true;
    }

    /**
     * Draws the base segment, and with it its children, through the recolourable
     * texture; the recolour comes from {@link TintVertexConsumer}.
     */
    private static void drawSegment(class_4587 matrices, class_4597 vertices, int light,
                                    class_1799 stack, class_630 seg, class_630 parent, float yawDeg,
                                    float pitchDeg, float restPitchDeg) {
        // Start from the parent's rotation, then add this segment's own yaw and pitch.
        seg.field_3654 = parent.field_3654;
        seg.field_3675 = parent.field_3675;
        seg.field_3674 = parent.field_3674;

        seg.field_3665 = true;
        // 0.017453292 is π/180, converting degrees to radians. For example, a 44° rest pitch gives
        // about 0.768 rad.
        seg.field_3675 += yawDeg * 0.017453292F;
        seg.field_3654 += (pitchDeg + restPitchDeg) * 0.017453292F;
        // The tint is read from the worn stack each frame, so a re-dye shows at once.
        int tint = ModComponents.getTint(stack);
        seg.method_22698(matrices,
                new TintVertexConsumer(vertices.getBuffer(class_1921.method_23578(TEX_TINT)), tint),
                light, class_4608.field_21444);
    }

    /**
     * Sets a chained segment's rotation. The middle and tip are children of
     * {@code tailBase}, so their pivots come from the model; only their rotation
     * is set here. Yaw is the model's Y rotation, pitch the X.
     */
    private static void setChainedRotation(class_630 seg, float yawDeg, float pitchDeg, float restPitchDeg) {
        if (seg == null) return;
        seg.field_3665 = true;
        // The rotation is assigned, not added: the parent's rotation already reaches this segment
        // through the part hierarchy.
        seg.field_3675 = yawDeg * 0.017453292F;
        seg.field_3654 = (pitchDeg + restPitchDeg) * 0.017453292F;
    }

    /** Cutout layer for the dye-proof white tip. */
    private static class_1921 tipLayer() {
        return class_1921.method_23578(TEX_WHITE);
    }

}
