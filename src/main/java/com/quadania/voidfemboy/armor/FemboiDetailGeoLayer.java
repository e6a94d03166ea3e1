package com.quadania.voidfemboy.armor;

import com.quadania.voidfemboy.client.render.DetailLayerDiag;
import com.quadania.voidfemboy.client.render.RenderTiming;

import net.minecraft.class_1304;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Re-renders the model geometry in a second pass over the base skin, using the decal texture
 * (assets/voidfemboy/textures/armor/femboi_armor_detail.png) in the same UV layout as the skin.
 * The pass uses the armor cutout no-cull render type, the same one the base pass draws with.
 */
public class FemboiDetailGeoLayer extends GeoRenderLayer<FemboiArmorItem> {
    /**
     * DETAIL must stay declared above DETAIL_TYPE, because resolveDetailType reads it during
     * static initialisation and would see null if the order were swapped.
     */
    private static final class_2960 DETAIL =
            class_2960.method_43902("voidfemboy", "textures/armor/femboi_armor_detail.png");

    private static final float DETAIL_OUTSET = 1;
    /**
     * Returns the fixed outset of 1; render in this class does not read it.
     */
    public static float detailOutset() {
        return DETAIL_OUTSET;
    }

    /**
     * Resolved once at class load, so the diagnostic fields below are set as soon as this class is
     * first used.
     */
    private static final class_1921 DETAIL_TYPE = resolveDetailType();

    private static class_1921 resolveDetailType() {
        DetailLayerDiag.zOffsetAvailable = true;
        DetailLayerDiag.renderTypeName = "armor_cutout_no_cull - MATCHES the base pass's VIEW_OFFSET_Z_LAYERING, so differential pull is 0 at any distance; depth via per-cube inflate";
        // The decal pass uses the same armor cutout no-cull render type as the base pass,
        // so both passes share the same layering.
        return class_1921.method_25448(DETAIL);
    }

    public FemboiDetailGeoLayer(GeoRenderer<FemboiArmorItem> renderer) {
        super(renderer);
    }

    @Override
    public void render(class_4587 poseStack, FemboiArmorItem animatable, BakedGeoModel bakedModel,
                       class_1921 renderType, class_4597 bufferSource, class_4588 buffer,
                       float partialTick, int packedLight, int packedOverlay) {
        // Stays null when the owning renderer is not an armor renderer, and recordPass then
        // receives null.
        class_1304 slot = null;
        if (getRenderer() instanceof GeoArmorRenderer<?> armor) {
            slot = armor.getCurrentSlot();
        }
        DetailLayerDiag.recordPass(slot);
        RenderTiming.census(bakedModel);

        // The buffer is fetched before timing starts, so only the re-render is measured.
        class_4588 detailBuf = bufferSource.getBuffer(DETAIL_TYPE);
        long t0 = RenderTiming.begin();
        // Explicit white, opaque colour arguments are passed rather than the renderer's tint.
        getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, DETAIL_TYPE, detailBuf,
                partialTick, packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
        RenderTiming.end(t0);
    }
}
