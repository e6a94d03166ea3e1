// Stand-in for GeckoLib's GeoArmorRenderer.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_630;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoArmorRenderer<T extends class_1792 & GeoItem> extends class_572<class_1309> implements GeoRenderer<T> {
    private static final String[] BONES = {"armorHead", "armorBody", "armorRightArm", "armorLeftArm",
            "armorRightLeg", "armorLeftLeg", "armorRightBoot", "armorLeftBoot"};
    private static final class_1304[] BONE_SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6174,
            class_1304.field_6174, class_1304.field_6172, class_1304.field_6172, class_1304.field_6166, class_1304.field_6166};

    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected T animatable;
    protected class_572<?> baseModel;
    protected class_1297 currentEntity;
    protected class_1799 currentStack;
    protected class_1304 currentSlot;

    public GeoArmorRenderer(GeoModel<T> model) {
        // The parts are empty cubes at the origin; GeckoLib bakes the game's inner-armour model
        // layer here instead.
        super(emptyBipedRoot());
        this.model = model;
    }

    private static class_630 emptyBipedRoot() {
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        for (String part : new String[] {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"}) {
            root.method_32117(part, class_5606.method_32108(), class_5603.method_32090(0, 0, 0));
        }
        return class_5607.method_32110(data, 64, 32).method_32109();
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return renderLayers;
    }

    public GeoArmorRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        renderLayers.add(layer);
        return this;
    }

    public class_1799 getCurrentStack() {
        return currentStack;
    }

    public class_1304 getCurrentSlot() {
        return currentSlot;
    }

    @SuppressWarnings("unchecked")
    public void prepForRender(class_1297 entity, class_1799 stack, class_1304 slot, class_572<?> baseModel) {
        this.baseModel = baseModel;
        this.currentEntity = entity;
        this.currentStack = stack;
        this.animatable = (T) stack.method_7909();
        this.currentSlot = slot;
    }

    @Override
    public class_1921 getRenderType(T animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        return class_1921.method_25448(texture);
    }

    /** Entry from the armour feature, as GeckoLib's hook calls it after prepForRender; the buffer comes from the client. */
    @Override
    public void method_2828(class_4587 poseStack, class_4588 buffer, int packedLight, int packedOverlay,
                            float red, float green, float blue, float alpha) {
        class_310 client = class_310.method_1551();
        // Passes no buffer, so no glint; GeckoLib wraps the render type in the armour foil buffer
        // for enchanted stacks and switches to the outline buffers for glowing entities.
        defaultRender(poseStack, animatable, client.method_22940().method_23000(), null, null, 0, client.method_1488(), packedLight);
    }

    /** Armour bones take the base model's part rotations; only the bones of the rendered slot stay visible. */
    @Override
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (isReRender) return;
        class_630[] parts = baseModel == null ? null : new class_630[] {baseModel.field_3398, baseModel.field_3391,
                baseModel.field_3401, baseModel.field_27433, baseModel.field_3392, baseModel.field_3397, baseModel.field_3392, baseModel.field_3397};
        for (int i = 0; i < BONES.length; i++) {
            GeoBone bone = getGeoModel().getBone(BONES[i]).orElse(null);
            if (bone == null) continue;
            if (parts != null) {
                // Rotations only; GeckoLib also moves each bone to its part's position.
                bone.setRotX(-parts[i].field_3654);
                bone.setRotY(-parts[i].field_3675);
                bone.setRotZ(parts[i].field_3674);
            }
            bone.setHidden(BONE_SLOTS[i] != currentSlot);
        }
    }

    @Override
    public void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource,
                               class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        poseStack.method_22903();
        poseStack.method_22904(0, 24 / 16f, 0);
        poseStack.method_22905(-1, -1, 1);
        if (!isReRender) {
            AnimationState<T> state = new AnimationState<>(animatable, 0, 0, partialTick, false);
            // Only the entity ticket is set; GeckoLib also supplies tick, item stack and slot, and
            // keys the instance by stack id plus entity id rather than the entity's hash.
            state.setData(DataTickets.ENTITY, currentEntity);
            getGeoModel().handleAnimations(animatable, Objects.hashCode(currentEntity), state);
        }
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick,
                packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.method_22909();
    }
}
