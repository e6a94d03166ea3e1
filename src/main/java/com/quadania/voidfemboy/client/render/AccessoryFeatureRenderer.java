package com.quadania.voidfemboy.client.render;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_630;

/**
 * Draws a player's worn cosmetics (arm warmers, tail and headphones) on top of
 * the humanoid model. Non-player wearers draw nothing.
 */
public class AccessoryFeatureRenderer<T extends class_1309, M extends class_572<T>>
        extends class_3887<T, M> {

    /**
     * Each renderer instance builds its own parts because rendering writes their pose every frame;
     * sharing them would let one wearer's pose leak into another's.
     */
    private final class_630 rightWarmer;
    private final class_630 leftWarmer;
    /** Stripe overlays, drawn over each warmer with the warmer's transform. */
    private final class_630 rightStripe;
    private final class_630 leftStripe;

    /** The tail chain, base to tip. See {@link Tail} for the shape. */
    private final class_630 tailBase;
    private final class_630 tailMid;
    private final class_630 tailTip;
    private final class_630 tailTipShell;

    /** Headphones rig; its pose follows the model's head each frame. */
    private final class_630 headphones;

    /**
     * Part names must match the ones the builders define. The tail parts are looked up each on its
     * parent, base to tip, so the chain has to nest in that order.
     */
    public AccessoryFeatureRenderer(class_3883<T, M> parent) {
        super(parent);
        class_630 warmers = ArmWarmers.createRoot();
        this.rightWarmer = warmers.method_32086("right_warmer");
        this.leftWarmer = warmers.method_32086("left_warmer");
        this.rightStripe = warmers.method_32086("right_stripe");
        this.leftStripe = warmers.method_32086("left_stripe");

        class_630 tailRoot = Tail.createRoot();
        this.tailBase = tailRoot.method_32086("tailBase");
        this.tailMid = tailBase.method_32086("tailMid");
        this.tailTip = tailMid.method_32086("tailTip");
        this.tailTipShell = tailTip.method_32086("tailTipShell");

        this.headphones = Headphones.createRoot();
    }

    @Override
    public void method_4199(class_4587 matrices, class_4597 vertices, int light,
                       T entity, float limbAngle, float limbDistance,
                       float tickDelta, float animationProgress, float headYaw, float headPitch) {
        // Checked before the player test, so an invisible non-player is recorded as INVISIBLE, not
        // NO_PLAYER. All outcomes here are recorded as third-person.
        if (entity.method_5767()) {
            ArmWarmerDiag.record(false, ArmWarmerDiag.Outcome.INVISIBLE);
            return; // an invisible wearer wears nothing
        }
        if (!(entity instanceof class_1657 player)) {
            ArmWarmerDiag.record(false, ArmWarmerDiag.Outcome.NO_PLAYER);
            return;
        }
        M model = method_17165();

        // ---------- arm warmers ----------
        class_1799 warmers = ArmWarmers.worn(player);
        if (!warmers.method_7960()) {
            // Same stack, own parts per side; the last flag marks this as the third-person pass
            // for the diagnostics.
            ArmWarmers.render(matrices, vertices, light, player, warmers,
                    rightWarmer, rightStripe, model.field_3401, true, false);
            ArmWarmers.render(matrices, vertices, light, player, warmers,
                    leftWarmer, leftStripe, model.field_27433, false, false);
        }

        // ---------- tail ----------
        class_1799 tail = Tail.worn(player);
        if (!tail.method_7960()) {
            Tail.render(matrices, vertices, light, player, tail,
                    tailBase, tailMid, tailTip, tailTipShell, model.field_3391, tickDelta);
        }

        // ---------- headphones ----------
        class_1799 headphones = Headphones.worn(player);
        // Only the headphones are gated by first person; warmers and tail are drawn either way.
        if (!headphones.method_7960() && !isFirstPerson(player)) {
            Headphones.render(matrices, vertices, light, player, headphones,
                    this.headphones, model.field_3398);
        }
    }

    /**
     * Whether the camera is looking out of this player's eyes in first person.
     * Headgear is skipped then, since it sits around the camera itself.
     */
    private static boolean isFirstPerson(class_1657 player) {
        class_310 mc = class_310.method_1551();
        // True only when this player is the camera entity and the view is first person. Another
        // player seen from our first person still gets headgear.
        return mc.method_1560() == player
                && mc.field_1690.method_31044().method_31034();
    }

}
