/*
 * Defines the void armor as a GeckoLib-animated armor item built on the VOID material. A single
 * controller keeps the idle animation looping, and the per-item instance cache holds GeckoLib's
 * animation state. A RenderProvider, created on first use, hands out one shared VoidArmorRenderer.
 * That renderer is prepared with the wearer, stack, slot and base model each time a model is
 * requested.
 */
package com.quadania.voidfemboy.armor;

import com.quadania.voidfemboy.ModArmorMaterials;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3879;
import net.minecraft.class_572;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class VoidArmorItem extends class_1738 implements GeoItem {
    /**
     * Built once and shared by all instances; thenLoop makes the idle clip restart when it ends
     * instead of stopping.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    /**
     * GeckoLib keeps this item's animation state in this cache, which getAnimatableInstanceCache
     * returns.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private RenderProvider renderProvider;

    public VoidArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(ModArmorMaterials.VOID, type, settings);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Each time the controller is evaluated, the predicate picks IDLE and returns CONTINUE, so
        // the armor never leaves its idle loop.
        controllers.add(new AnimationController<>(this, "idle", state -> {
            state.setAnimation(IDLE);
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    private RenderProvider getProvider() {
        if (renderProvider == null) {
            renderProvider = new RenderProvider() {
                private VoidArmorRenderer renderer;

                private VoidArmorRenderer getRenderer() {
                    // Created on the first model request and then reused for every wearer; the
                    // prepForRender calls below rebind it before each return.
                    if (renderer == null) renderer = new VoidArmorRenderer();
                    return renderer;
                }

                @Override
                public class_3879 getGenericArmorModel(class_1309 entity, class_1799 stack, class_1304 slot, class_572<class_1309> original) {
                    VoidArmorRenderer r = getRenderer();
                    r.prepForRender(entity, stack, slot, original);
                    return r;
                }

                @Override
                public class_572<class_1309> getHumanoidArmorModel(class_1309 entity, class_1799 stack, class_1304 slot, class_572<class_1309> original) {
                    VoidArmorRenderer r = getRenderer();
                    r.prepForRender(entity, stack, slot, original);
                    return r;
                }
            };
        }
        return renderProvider;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(getProvider());
    }

    /**
     * Returns a supplier rather than the provider itself, so the provider is built only when the
     * supplier is called.
     */
    @Override
    public Supplier<Object> getRenderProvider() {
        return this::getProvider;
    }
}
