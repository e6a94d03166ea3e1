/*
 * Returns fixed locations for the blahaj geo model, texture and animation and ignores the block
 * entity passed in, so every placed blahaj shares one set.
 */
package com.quadania.voidfemboy.blahaj;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Blahaj model, texture and animation locations, mirroring VoidArmorModel.
 */
public class BlahajModel extends GeoModel<BlahajBlockEntity> {

    private static final class_2960 MODEL =
            class_2960.method_43902("voidfemboy", "geo/blahaj.geo.json");
    private static final class_2960 TEXTURE =
            class_2960.method_43902("voidfemboy", "textures/block/blahaj.png");
    /**
     * This animation file must hold the "idle" and "cuddle" animations named in BlahajBlockEntity.
     */
    private static final class_2960 ANIMATION =
            class_2960.method_43902("voidfemboy", "animations/block/blahaj.animation.json");

    @Override
    public class_2960 getModelResource(BlahajBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(BlahajBlockEntity animatable) {
        return TEXTURE;
    }

    @Override
    public class_2960 getAnimationResource(BlahajBlockEntity animatable) {
        return ANIMATION;
    }
}
