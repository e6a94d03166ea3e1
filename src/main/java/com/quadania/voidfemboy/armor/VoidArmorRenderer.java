package com.quadania.voidfemboy.armor;

import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * Void armor renderer; GeckoLib's auto-glowing layer draws the armor's glowing
 * parts fullbright.
 */
public class VoidArmorRenderer extends GeoArmorRenderer<VoidArmorItem> {

    /**
     * The model goes to super first, so the glowing layer added next renders with this renderer's
     * model.
     */
    public VoidArmorRenderer() {
        super(new VoidArmorModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
