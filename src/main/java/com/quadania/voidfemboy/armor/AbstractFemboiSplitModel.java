/*
 * Builds the model and animation resource ids from one base name in the "voidfemboy" namespace, so
 * "hoodie" gives "geo/armor/hoodie.geo.json" and "animations/armor/hoodie.animation.json", while
 * the texture still comes from FemboiArmorModel. After the parent's custom animation pass, the
 * skYaw00 bone's rotation is forced back to zero.
 */
package com.quadania.voidfemboy.armor;

import net.minecraft.class_2960;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

/**
 * Armor model whose geo and animation files are picked by a base name.
 */
public abstract class AbstractFemboiSplitModel extends FemboiArmorModel {
    private final class_2960 model;
    private final class_2960 animation;

    protected AbstractFemboiSplitModel(String base) {
        this.model = class_2960.method_43902("voidfemboy", "geo/armor/" + base + ".geo.json");
        this.animation = class_2960.method_43902("voidfemboy", "animations/armor/" + base + ".animation.json");
    }

    @Override public class_2960 getModelResource(FemboiArmorItem animatable) { return model; }
    @Override public class_2960 getAnimationResource(FemboiArmorItem animatable) { return animation; }

    // - keep the skirt yaw bone locked at rest
    @Override
    public void setCustomAnimations(FemboiArmorItem animatable, long instanceId, AnimationState<FemboiArmorItem> state) {
        // The parent's tail, arm and panel handling runs first, so zeroing skYaw00 is the last
        // write this method makes to that bone.
        super.setCustomAnimations(animatable, instanceId, state);
        // A model without skYaw00 is left untouched.
        GeoBone skYaw = getBone("skYaw00").orElse(null);
        if (skYaw != null) {
            skYaw.setRotX(0f);
            skYaw.setRotY(0f);
            skYaw.setRotZ(0f);
        }
    }
}
