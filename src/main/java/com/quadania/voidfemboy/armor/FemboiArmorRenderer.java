/*
 * GeckoLib armor renderer built on a fresh FemboiArmorModel with a FemboiDetailGeoLayer added. The
 * color for the whole model comes from the current stack's tint.
 */
package com.quadania.voidfemboy.armor;

import com.quadania.voidfemboy.ModComponents;

import net.minecraft.class_1799;

import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class FemboiArmorRenderer extends GeoArmorRenderer<FemboiArmorItem> {

    public FemboiArmorRenderer() {
        super(new FemboiArmorModel());
        addRenderLayer(new FemboiDetailGeoLayer(this));
    }

    @Override
    public Color getRenderColor(FemboiArmorItem animatable, float partialTick, int packedLight) {
        return tintOf(getCurrentStack());
    }

    /**
     * Example: tint 0x7F3A9C gives RGB 127, 58, 156. Bits above the low 24 are dropped, and a null
     * or untinted stack falls back to DEFAULT_TINT.
     */
    static Color tintOf(class_1799 stack) {
        int rgb = ModComponents.DEFAULT_TINT; // default tint when the stack has none
        if (stack != null && ModComponents.hasTint(stack)) rgb = ModComponents.getTint(stack);
        return Color.ofRGB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
    }
}
