/*
 * Armor item on the FEMBOI_SILK material that GeckoLib animates and draws. One "movement"
 * controller picks a run, walk or idle loop from limb swing each frame. The tooltip adds the dye
 * lines and, for pocketable stacks, a pocket line. Rendering goes through one render provider per
 * item, created lazily, which in turn lazily creates a single FemboiArmorRenderer. That renderer
 * is shared by every entity and slot and is re-prepared before each hand-out.
 */
package com.quadania.voidfemboy.armor;

import com.quadania.voidfemboy.ModArmorMaterials;
import com.quadania.voidfemboy.ModComponents;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3879;
import net.minecraft.class_572;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FemboiArmorItem extends class_1738 implements GeoItem {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation RUN = RawAnimation.begin().thenLoop("run");

    /**
     * The instance cache is built per item object, so each registered armor piece keeps its own
     * animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Null until getProvider first runs.
     */
    private RenderProvider renderProvider;

    public FemboiArmorItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(ModArmorMaterials.FEMBOI_SILK, type, settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Super runs first so the dye lines and pocket line come after the standard tooltip lines.
        super.method_7851(stack, world, tooltip, context);
        DyeableTooltip.append(stack, tooltip);
        if (ModComponents.isPocketable(stack)) {
            tooltip.add(class_2561.method_43471("tooltip.voidfemboy.pocket").method_27692(class_124.field_1080));
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        AnimationController<FemboiArmorItem> movement = new AnimationController<>(this, "movement", state -> {
            // Both comparisons are strict: a moving wearer with swing 0.6 gets RUN, 0.3 gets WALK,
            // and exactly 0.05 or a wearer standing still gets IDLE.
            float spd = state.getLimbSwingAmount();
            if (state.isMoving() && spd > 0.55f) return state.setAndContinue(RUN);
            if (state.isMoving() && spd > 0.05f) return state.setAndContinue(WALK);
            return state.setAndContinue(IDLE);
        });
        // Blends between loops over 4 units instead of snapping when the speed band changes.
        movement.setTransitionLength(4);
        controllers.add(movement);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    private RenderProvider getProvider() {
        if (renderProvider == null) {
            renderProvider = new RenderProvider() {
                private FemboiArmorRenderer renderer;

                private FemboiArmorRenderer getRenderer() {
                    // Created on first use, then reused for every call on this provider.
                    if (this.renderer == null) {
                        this.renderer = new FemboiArmorRenderer();
                    }
                    return this.renderer;
                }

                @Override
                public class_3879 getGenericArmorModel(
                        class_1309 entity, class_1799 stack, class_1304 slot,
                        class_572<class_1309> original) {
                    FemboiArmorRenderer r = getRenderer();
                    // The renderer is shared, so it must be set to this entity, stack and slot
                    // before it is returned, or it would still hold the previous caller's values.
                    r.prepForRender(entity, stack, slot, original);
                    return r;
                }

                @Override
                public class_572<class_1309> getHumanoidArmorModel(
                        class_1309 entity, class_1799 stack, class_1304 slot,
                        class_572<class_1309> original) {
                    FemboiArmorRenderer r = getRenderer();
                    r.prepForRender(entity, stack, slot, original);
                    return r;
                }
            };
        }
        return renderProvider;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        // Hands GeckoLib the same cached provider that getRenderProvider supplies.
        consumer.accept(getProvider());
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return this::getProvider;
    }
}
