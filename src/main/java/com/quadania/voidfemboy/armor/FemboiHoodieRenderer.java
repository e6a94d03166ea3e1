/*
 * Draws the hoodie model through GeckoLib, coloured by FemboiArmorRenderer.tintOf for the stack
 * being rendered. Unlike the dress renderer, it adds no detail layer.
 */
package com.quadania.voidfemboy.armor;

import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class FemboiHoodieRenderer extends GeoArmorRenderer<FemboiArmorItem> {
    public FemboiHoodieRenderer() {
        super(new FemboiHoodieModel());
    }

    @Override
    public Color getRenderColor(FemboiArmorItem animatable, float partialTick, int packedLight) {
        return FemboiArmorRenderer.tintOf(getCurrentStack());
    }
}
