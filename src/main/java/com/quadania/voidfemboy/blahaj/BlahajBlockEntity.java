/*
 * Keeps the facing yaw and the GeckoLib animation state for one placed blahaj. BlahajBlock writes
 * the yaw on placement, and the block's shape lookup reads it back. The yaw is saved and loaded
 * under "Yaw", and setting it on the server sends a block update so clients pick it up. One
 * controller, "main", loops "idle" and can be triggered to play "cuddle" once.
 */
package com.quadania.voidfemboy.blahaj;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/** The ground block entity: animation state + facing yaw. */
public class BlahajBlockEntity extends class_2586 implements GeoBlockEntity {

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    /**
     * Plays "cuddle" once, then falls back to looping "idle".
     */
    private static final RawAnimation CUDDLE = RawAnimation.begin()
            .thenPlay("cuddle")
            .thenLoop("idle");

    /**
     * One animation cache per block entity, so each placed block animates on its own.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /** Facing yaw in degrees, saved as "Yaw". */
    private float yaw;

    public BlahajBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlahaj.BLAHAJ_BE, pos, state);
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
        method_5431();
        // Skipped when field_11863 is null or field_9236 is true; the new yaw is still stored and
        // method_5431 still runs.
        if (field_11863 != null && !field_11863.field_9236) {
            // push the new yaw to clients immediately (shapes + renderer)
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // BlahajBlock.method_9534 passes the controller name "main" and the trigger "cuddle" to
        // triggerAnim, so renaming either one here stops the cuddle from playing.
        AnimationController<BlahajBlockEntity> main = new AnimationController<>(this, "main", this::idle);
        main.setTransitionLength(5); // smooth into/out of the cuddle animation
        main.triggerableAnim("cuddle", CUDDLE);
        controllers.add(main);
    }

    private <T extends GeoAnimatable> PlayState idle(AnimationState<T> state) {
        return state.setAndContinue(IDLE);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Read back under the same key in method_11014.
        nbt.method_10548("Yaw", yaw);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        yaw = nbt.method_10583("Yaw");
    }

    @Override
    public class_2487 method_16887() {
        return method_38244();
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
