/*
 * Draws arm warmers over the first-person arms after each of the two arm methods finishes, using a
 * shared helper that takes a side flag. The helper runs a fixed sequence of checks and records one
 * ArmWarmerDiag outcome per early exit. It then lazily builds the warmer and stripe parts from
 * ArmWarmers.createRoot once per renderer instance and hands them, with the matching model arm, to
 * ArmWarmers.render.
 */
package com.quadania.voidfemboy.mixin;

import com.quadania.voidfemboy.VoidFemboy;
import com.quadania.voidfemboy.client.render.ArmWarmerDiag;
import com.quadania.voidfemboy.client.render.ArmWarmers;
import com.quadania.voidfemboy.compat.FirstPersonCompat;

import net.minecraft.class_1007;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the arm warmers on the player's own arms in first person, appended at
 * the tail of the arm methods. Skipped while FirstPersonCompat reports that the
 * player body is being rendered.
 */
@Mixin(class_1007.class)
public abstract class FirstPersonArmMixin {

    /**
     * All four parts come from the same root, are built together on first use and are reused for
     * every later frame.
     */
    @Unique private class_630 voidfemboy$rightWarmer;
    @Unique private class_630 voidfemboy$leftWarmer;
    @Unique private class_630 voidfemboy$rightStripe;
    @Unique private class_630 voidfemboy$leftStripe;
    /**
     * Latched after the first failure, so the warning with its stack trace is logged at most once
     * per renderer instance.
     */
    @Unique private boolean voidfemboy$warned;

    @Inject(method = "method_4220", at = @At("TAIL"))
    private void voidfemboy$rightArmWarmer(class_4587 matrices, class_4597 vertices, int light,
                                           class_742 player, CallbackInfo ci) {
        voidfemboy$drawWarmer(matrices, vertices, light, player, true);
    }

    @Inject(method = "method_4221", at = @At("TAIL"))
    private void voidfemboy$leftArmWarmer(class_4587 matrices, class_4597 vertices, int light,
                                          class_742 player, CallbackInfo ci) {
        voidfemboy$drawWarmer(matrices, vertices, light, player, false);
    }

    @Unique
    private void voidfemboy$drawWarmer(class_4587 matrices, class_4597 vertices, int light,
                                       class_742 player, boolean right) {
        try {
            // A null or invisible player stops here before any other work, and both cases are
            // recorded as INVISIBLE.
            if (player == null || player.method_5767()) {
                ArmWarmerDiag.record(true, ArmWarmerDiag.Outcome.INVISIBLE);
                return;
            }
            if (FirstPersonCompat.isRenderingPlayerBody()) {
                ArmWarmerDiag.record(true, ArmWarmerDiag.Outcome.GATED_BY_FIRSTPERSON);
                return;
            }
            class_1799 warmers = ArmWarmers.worn(player);
            // An empty stack from ArmWarmers.worn means nothing is drawn and the exit is recorded
            // as NOT_WORN.
            if (warmers.method_7960()) {
                ArmWarmerDiag.record(true, ArmWarmerDiag.Outcome.NOT_WORN);
                return;
            }
            // Only the two warmer fields are checked, but the stripes are assigned in the same
            // block, so all four are set whenever the warmers are.
            if (voidfemboy$rightWarmer == null || voidfemboy$leftWarmer == null) {
                class_630 root = ArmWarmers.createRoot();
                voidfemboy$rightWarmer = root.method_32086("right_warmer");
                voidfemboy$leftWarmer = root.method_32086("left_warmer");
                voidfemboy$rightStripe = root.method_32086("right_stripe");
                voidfemboy$leftStripe = root.method_32086("left_stripe");
            }
            class_1007 self = (class_1007) (Object) this;
            class_591<class_742> model = self.method_4038();
            // method_4038 may yield null, which is reported as NO_MODEL instead of reaching
            // render.
            if (model == null) {
                ArmWarmerDiag.record(true, ArmWarmerDiag.Outcome.NO_MODEL);
                return;
            }
            // The side flag picks the matching model arm and the cached parts for that side.
            class_630 arm = right ? model.field_3401 : model.field_27433;
            class_630 warmer = right ? voidfemboy$rightWarmer : voidfemboy$leftWarmer;
            class_630 stripe = right ? voidfemboy$rightStripe : voidfemboy$leftStripe;
            ArmWarmers.render(matrices, vertices, light, player, warmers,
                    warmer, stripe, arm, right, true);
        } catch (Throwable t) {
            ArmWarmerDiag.record(true, ArmWarmerDiag.Outcome.THREW);
            if (!voidfemboy$warned) {
                voidfemboy$warned = true;
                VoidFemboy.LOGGER.warn("[VoidFemboy] first-person arm-warmer render failed, not retrying loudly", t);
            }
        }
    }
}
