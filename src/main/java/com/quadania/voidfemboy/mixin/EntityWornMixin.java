/*
 * Gives every entity a cosmetics Data slot reachable through WornDuck, and stores it with the
 * entity's NBT only for class_1657 instances. Writing happens at the end of method_5647 and
 * reading at the end of method_5651, both under the key voidfemboy_worn.
 */
package com.quadania.voidfemboy.mixin;

import com.quadania.voidfemboy.menu.CosmeticsStore;
import com.quadania.voidfemboy.menu.WornDuck;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityWornMixin implements WornDuck {

    /**
     * Starts empty, and the setter swaps null for an empty Data, so the getter never returns null.
     */
    @Unique
    private CosmeticsStore.Data voidfemboy$worn = CosmeticsStore.Data.empty();

    @Override
    public CosmeticsStore.Data voidfemboy$getWorn() {
        return voidfemboy$worn;
    }

    @Override
    public void voidfemboy$setWorn(CosmeticsStore.Data data) {
        voidfemboy$worn = data != null ? data : CosmeticsStore.Data.empty();
    }

    @Inject(method = "method_5647", at = @At("TAIL"))
    private void voidfemboy$writeWorn(class_2487 nbt, CallbackInfoReturnable<class_2487> cir) {
        if ((Object) this instanceof class_1657) {
            nbt.method_10566("voidfemboy_worn", voidfemboy$worn.writeNbt());
        }
    }

    @Inject(method = "method_5651", at = @At("TAIL"))
    private void voidfemboy$readWorn(class_2487 nbt, CallbackInfo ci) {
        // NBT without the key leaves the current value, initially empty, untouched rather than
        // resetting it.
        if ((Object) this instanceof class_1657 && nbt.method_10545("voidfemboy_worn")) {
            voidfemboy$setWorn(CosmeticsStore.Data.readNbt(nbt.method_10562("voidfemboy_worn")));
        }
    }
}
