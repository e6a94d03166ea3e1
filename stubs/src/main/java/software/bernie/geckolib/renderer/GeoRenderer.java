// Stand-in for GeckoLib's GeoRenderer.
package software.bernie.geckolib.renderer;

import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public interface GeoRenderer<T extends GeoAnimatable> {
    GeoModel<T> getGeoModel();

    List<GeoRenderLayer<T>> getRenderLayers();

    default class_2960 getTextureLocation(T animatable) {
        return getGeoModel().getTextureResource(animatable);
    }

    default class_1921 getRenderType(T animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        return class_1921.method_23578(texture);
    }

    default Color getRenderColor(T animatable, float partialTick, int packedLight) {
        return Color.WHITE;
    }

    /** The whole pass: preRender, actuallyRender (animations, bones), then each layer. */
    default void defaultRender(class_4587 poseStack, T animatable, class_4597 bufferSource, class_1921 renderType,
                               class_4588 buffer, float yaw, float partialTick, int packedLight) {
        poseStack.method_22903();
        Color color = getRenderColor(animatable, partialTick, packedLight);
        float red = color.getRedFloat(), green = color.getGreenFloat(), blue = color.getBlueFloat(), alpha = color.getAlphaFloat();
        int packedOverlay = class_4608.field_21444;
        BakedGeoModel model = getGeoModel().getBakedModel(getGeoModel().getModelResource(animatable));
        // Without keyframes, each frame's pose starts from the geo file's rest pose (and stays until the next frame).
        model.topLevelBones().forEach(GeoBone::resetRotation);
        if (renderType == null) renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
        if (buffer == null) buffer = bufferSource.getBuffer(renderType);
        preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        // After the layers nothing else runs, where GeckoLib also calls postRender and renderFinal
        // and fires its render events.
        for (GeoRenderLayer<T> layer : getRenderLayers()) {
            layer.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        }
        poseStack.method_22909();
    }

    default void reRender(BakedGeoModel model, class_4587 poseStack, class_4597 bufferSource, T animatable, class_1921 renderType,
                          class_4588 buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.method_22903();
        preRender(poseStack, animatable, model, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, true, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.method_22909();
    }

    default void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer,
                           boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    default void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource,
                                class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                                float red, float green, float blue, float alpha) {
        for (GeoBone bone : model.topLevelBones()) {
            renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    default void renderRecursively(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource,
                                   class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                                   float red, float green, float blue, float alpha) {
        // A hidden bone here skips its children too, where GeckoLib hides only that bone's cubes
        // and skips children only when the bone hides them.
        if (bone.isHidden()) return;
        poseStack.method_22903();
        // Only rotation about the pivot is applied, so bone position offsets and scale, which
        // GeckoLib applies as well, have no effect here.
        rotateAround(poseStack, new float[] {bone.getPivotX(), bone.getPivotY(), bone.getPivotZ()},
                new float[] {bone.getRotX(), bone.getRotY(), bone.getRotZ()});
        for (GeoCube cube : bone.getCubes()) {
            poseStack.method_22903();
            rotateAround(poseStack, cube.pivot(), cube.rotation());
            renderCube(poseStack, cube, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            poseStack.method_22909();
        }
        // No per-bone layer hook runs before the children, unlike GeckoLib's renderForBone.
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.method_22909();
    }

    private static void rotateAround(class_4587 poseStack, float[] pivot, float[] rotation) {
        poseStack.method_22904(pivot[0] / 16f, pivot[1] / 16f, pivot[2] / 16f);
        poseStack.method_22907(new Quaternionf().rotationZYX(rotation[2], rotation[1], rotation[0]));
        poseStack.method_22904(-pivot[0] / 16f, -pivot[1] / 16f, -pivot[2] / 16f);
    }

    /** Six quads, four vertices each, through the pose and normal matrices. */
    private static void renderCube(class_4587 poseStack, GeoCube cube, class_4588 buffer, int packedLight, int packedOverlay,
                                   float red, float green, float blue, float alpha) {
        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix4f pose = entry.method_23761();
        for (int axis = 0; axis < 3; axis++) {
            for (int side = 0; side < 2; side++) {
                Vector3f normal = entry.method_23762().transform(new Vector3f().setComponent(axis, side * 2 - 1));
                for (int k = 0; k < 4; k++) {
                    // Every face maps the whole texture, 0 to 1 in u and v, where GeckoLib uses
                    // each face's own UV box from the geo file.
                    int u = k == 1 || k == 2 ? 1 : 0, v = k >> 1;
                    int corner = side << axis | u << (axis + 1) % 3 | v << (axis + 2) % 3;
                    Vector4f p = pose.transform(new Vector4f(
                            ((corner & 1) == 0 ? cube.from() : cube.to())[0] / 16f,
                            ((corner & 2) == 0 ? cube.from() : cube.to())[1] / 16f,
                            ((corner & 4) == 0 ? cube.from() : cube.to())[2] / 16f, 1f));
                    buffer.method_23919(p.x, p.y, p.z, red, green, blue, alpha, u, v, packedOverlay, packedLight,
                            normal.x, normal.y, normal.z);
                }
            }
        }
    }
}
