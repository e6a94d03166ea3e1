/*
 * Draws the dress model through GeckoLib, tinted per item stack, with FemboiDetailGeoLayer adding
 * the decal pass on top of the base pass.
 */
package com.quadania.voidfemboy.armor;

import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class FemboiDressRenderer extends GeoArmorRenderer<FemboiArmorItem> {
    public FemboiDressRenderer() {
        super(new FemboiDressModel());
        addRenderLayer(new FemboiDetailGeoLayer(this));
    }

    @Override
    public Color getRenderColor(FemboiArmorItem animatable, float partialTick, int packedLight) {
        // getCurrentStack is the stack last passed to prepForRender.
        return FemboiArmorRenderer.tintOf(getCurrentStack());
    }
}
