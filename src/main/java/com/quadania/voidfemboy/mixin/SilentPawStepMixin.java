/*
 * Cancels method_5712 at its head for any living entity whose equipment slot field_6166 holds
 * FEMBOI_BOOTS, so the method's body never runs for such wearers. All other entities are left
 * alone.
 */
package com.quadania.voidfemboy.mixin;

import com.quadania.voidfemboy.ModItems;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class SilentPawStepMixin {

    @Inject(method = "method_5712", at = @At("HEAD"), cancellable = true)
    private void voidfemboy$silentPaws(class_2338 pos, class_2680 state, CallbackInfo ci) {
        // The pattern match excludes entities that are not class_1309, since only those have the
        // equipment lookup used here.
        if ((Object) this instanceof class_1309 living
                && living.method_6118(class_1304.field_6166).method_31574(ModItems.FEMBOI_BOOTS)) {
            ci.cancel();
        }
    }
}
