package com.quadania.voidfemboy.client.render;

import com.quadania.voidfemboy.blahaj.BlahajBlockEntity;
import com.quadania.voidfemboy.blahaj.BlahajModel;

import net.minecraft.class_2350;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_7833;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Renders the Blahaj block entity using GeckoLib.
 */
public class BlahajRenderer extends GeoBlockRenderer<BlahajBlockEntity> {

    public BlahajRenderer(class_5614.class_5615 ctx) {
        super(new BlahajModel());
    }

    /**
     * Rotates the model about the vertical axis by the block entity's stored yaw;
     * the block facing is not used.
     */
    @Override
    protected void rotateBlock(class_2350 facing, class_4587 poseStack) {
        // With no block entity bound the yaw is 0 and no rotation is applied. Yaw is taken in
        // degrees.
        float yaw = animatable != null ? animatable.getYaw() : 0f;
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(yaw));
    }
}
