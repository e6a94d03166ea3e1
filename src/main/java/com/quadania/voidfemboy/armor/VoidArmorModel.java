package com.quadania.voidfemboy.armor;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Void armor model, texture and animation locations. They do not depend on the
 * item instance, so one model serves every armor piece.
 */
public class VoidArmorModel extends GeoModel<VoidArmorItem> {

    /**
     * Built once; the getters ignore the item instance, so every armor piece shares these three
     * locations.
     */
    private static final class_2960 MODEL =
            class_2960.method_43902("voidfemboy", "geo/armor/void_armor.geo.json");
    private static final class_2960 TEXTURE =
            class_2960.method_43902("voidfemboy", "textures/armor/void_armor.png");
    private static final class_2960 ANIMATION =
            class_2960.method_43902("voidfemboy", "animations/armor/void_armor.animation.json");

    @Override
    public class_2960 getModelResource(VoidArmorItem animatable) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(VoidArmorItem animatable) {
        return TEXTURE;
    }

    @Override
    public class_2960 getAnimationResource(VoidArmorItem animatable) {
        return ANIMATION;
    }
}
