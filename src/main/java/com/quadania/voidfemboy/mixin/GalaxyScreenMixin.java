/*
 * Replaces the default background of most screens with a galaxy drawn by GalaxyScreens, and draws
 * a tip over them after their normal rendering. The same check exempts screens of class_465,
 * class_408, FemboiTitleScreen and CodexScreen from both hooks.
 */
package com.quadania.voidfemboy.mixin;

import com.quadania.voidfemboy.client.FemboiTitleScreen;
import com.quadania.voidfemboy.client.GalaxyScreens;
import com.quadania.voidfemboy.client.codex.CodexScreen;

import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public abstract class GalaxyScreenMixin {

    private static boolean voidfemboy$skip(class_437 s) {
        return s instanceof class_465 || s instanceof class_408 || s instanceof FemboiTitleScreen
                || s instanceof CodexScreen;
    }

    @Inject(method = "method_25420", at = @At("HEAD"), cancellable = true)
    private void voidfemboy$galaxy(class_332 ctx, CallbackInfo ci) {
        class_437 self = (class_437) (Object) this;
        // Exempt screens return early without cancelling, so their own background still draws.
        if (voidfemboy$skip(self)) return;
        GalaxyScreens.drawGalaxy(ctx, self);
        // Cancelling at the head stops the original background from drawing underneath the galaxy.
        ci.cancel();
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void voidfemboy$tip(class_332 ctx, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_437 self = (class_437) (Object) this;
        if (voidfemboy$skip(self)) return;
        // Injected at the tail, so the tip lands on top of everything the screen rendered.
        GalaxyScreens.drawTip(ctx, self);
    }
}
