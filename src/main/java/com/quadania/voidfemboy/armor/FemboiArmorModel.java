package com.quadania.voidfemboy.armor;

import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.VoidFemboy;
import com.quadania.voidfemboy.menu.CosmeticsStore;
import com.quadania.voidfemboy.menu.CuteMenuScreenHandler;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/** one shared model for all four armor slots */
public class FemboiArmorModel extends GeoModel<FemboiArmorItem> {
    private static final class_2960 MODEL = class_2960.method_43902("voidfemboy", "geo/armor/femboi_armor.geo.json");
    private static final class_2960 TEXTURE = class_2960.method_43902("voidfemboy", "textures/armor/femboi_armor.png");
    private static final class_2960 ANIMATION = class_2960.method_43902("voidfemboy", "animations/armor/femboi_armor.animation.json");

    /**
     * Must match the skPanelNN/ptPanelNN bone count. Names are zero-padded to two digits, e.g.
     * index 7 gives "skPanel07".
     */
    private static final int PANELS = 36;
    /**
     * Physics values come in degrees, and the bones are set in radians.
     */
    private static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    private GeoBone[] skPanels;   // skirt cloth panel bones (skPanel00..skPanel35), null until first resolve
    private GeoBone[] ptPanels;   // pant cloth panel bones (ptPanel00..ptPanel35)
    private GeoBone tailBase, tailMid, tailTip;
    private GeoBone[] armBones;  // arm + cuff bones, null until first resolve
    private static final String[] ARM_BONES = {"armorLeftArm", "armorRightArm",
            "cuffLeftFront", "cuffLeftBack", "cuffLeftOut", "cuffRightFront", "cuffRightBack", "cuffRightOut"};
    /**
     * The baked model the cached bones were looked up in, set on the first resolve even if no bone
     * was found, so a model that lacks the bones is never searched again until a resource reload
     * bakes it anew.
     */
    private BakedGeoModel bonesModel;

    @Override public class_2960 getModelResource(FemboiArmorItem animatable) { return MODEL; }
    @Override public class_2960 getTextureResource(FemboiArmorItem animatable) { return TEXTURE; }
    @Override public class_2960 getAnimationResource(FemboiArmorItem animatable) { return ANIMATION; }

    @Override
    public void setCustomAnimations(FemboiArmorItem animatable, long instanceId, AnimationState<FemboiArmorItem> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        Object ent = animationState.getData(DataTickets.ENTITY);
        if (!(ent instanceof class_1309 living)) return;

        resolveBones(getBakedModel(getModelResource(animatable)));
        FemboiPhysics.State cloth = FemboiPhysics.update(living, living.method_37908().method_8510());
        float partial = animationState.getPartialTick();

        // tail folds away while the cosmetics item tail sits in the slot, so theres never two tails at once
        boolean itemTail = CosmeticsStore.worn(living, CuteMenuScreenHandler.SLOT_TAIL).method_31574(ModItems.TAIL);
        // Logs only on a flip. The field starts false, so the first frame with an item tail logs
        // once.
        if (itemTail != lastTailItemWorn) {
            lastTailItemWorn = itemTail;
            VoidFemboy.LOGGER.info("[VoidFemboy] geo tail {} (wearer={}, model={})",
                    itemTail ? "HIDDEN, item tail takes over" : "SHOWN, no item tail",
                    living.method_5477().getString(), getModelResource(animatable));
        }
        // Hidden flags stay on the bones between frames, so each branch sets them explicitly every
        // frame.
        if (itemTail) {
            hideTail();
        } else {
            showTail();
            applyTail(tailBase, cloth, 0, partial);
            applyTail(tailMid, cloth, 1, partial);
            applyTail(tailTip, cloth, 2, partial);
        }

        // the armor's arm bones hide while anything sits in the glove cosmetic slot, and in every
        // pass but the chest piece's own, so pieces sharing the model don't draw the sleeves
        boolean glove = living instanceof class_1657 pe
                && !CosmeticsStore.worn(pe, CuteMenuScreenHandler.SLOT_WARMERS).method_7960();
        setArmsHidden(glove || !living.method_6118(class_1304.field_6174).method_31574(animatable));

        // Null when the model has no skirt panel bones; see resolveBones.
        if (skPanels == null) return;

        class_1799 legs = living.method_6118(class_1304.field_6172);
        class_1799 chest = living.method_6118(class_1304.field_6174);
        // FEMBOI_DRESS counts for both checks. When the chest is a dress, the legs piece never
        // drives the panels.
        boolean dress = chest.method_31574(ModItems.FEMBOI_HOODIE_DRESS) || chest.method_31574(ModItems.FEMBOI_DRESS);
        boolean skirtLegs = legs.method_31574(ModItems.FEMBOI_LEGGINGS) || legs.method_31574(ModItems.FEMBOI_DRESS);

        // every piece shares the panel bones; only the worn piece that owns the skirt or dress shows and swings them
        class_1304 mySlot = null;
        // If no armor slot holds this item, mySlot stays null and the panels end up hidden.
        for (class_1304 s : new class_1304[] {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            if (living.method_6118(s).method_31574(animatable)) { mySlot = s; break; }
        }
        // With leggings and a hoodie, the legs piece animates the panels. With a dress chest, the
        // chest piece animates them and the legs piece hides them.
        boolean active = (mySlot == class_1304.field_6172 && skirtLegs && !dress)
                || (mySlot == class_1304.field_6174 && dress);
        setPanelsHidden(!active);
        if (!active) return;
        // Physics is added to the animated rotation rather than replacing it. Pant panels get 65%
        // of the skirt swing, e.g. 10° of pitch becomes 6.5°.
        for (int i = 0; i < PANELS; i++) {
            float px = cloth.panelPitch(i, partial) * DEG_TO_RAD;
            float rz = cloth.panelRoll(i, partial) * DEG_TO_RAD;
            GeoBone sk = skPanels[i];
            if (sk != null) {
                sk.setRotX(sk.getRotX() + px);
                sk.setRotZ(sk.getRotZ() + rz);
            }
            GeoBone pt = ptPanels[i];
            if (pt != null) {
                pt.setRotX(pt.getRotX() + px * 0.65f);
                pt.setRotZ(pt.getRotZ() + rz * 0.65f);
            }
        }
    }

    // hidden while the cosmetic item tail is worn
    private void hideTail() {
        if (tailBase != null) tailBase.setHidden(true);
        if (tailMid != null) tailMid.setHidden(true);
        if (tailTip != null) tailTip.setHidden(true);
    }

    private void setArmsHidden(boolean hidden) {
        if (armBones == null) return;
        for (GeoBone b : armBones) {
            if (b != null) b.setHidden(hidden);
        }
    }

    // sibling pieces share the model, so hide every skirt/pant panel the worn piece doesn't own
    private void setPanelsHidden(boolean hidden) {
        if (skPanels != null) {
            for (GeoBone b : skPanels) if (b != null) b.setHidden(hidden);
        }
        if (ptPanels != null) {
            for (GeoBone b : ptPanels) if (b != null) b.setHidden(hidden);
        }
    }

    private void showTail() {
        if (tailBase != null) tailBase.setHidden(false);
        if (tailMid != null) tailMid.setHidden(false);
        if (tailTip != null) tailTip.setHidden(false);
    }

    // - adds the physics yaw and pitch on top of the bone's animated rotation
    private static void applyTail(GeoBone bone, FemboiPhysics.State cloth, int i, float partial) {
        // Missing tail bones are skipped. The physics angles are added to the animated rotation,
        // as with the panels.
        if (bone == null) return;
        bone.setRotY(bone.getRotY() + cloth.tailYaw(i, partial) * DEG_TO_RAD);
        bone.setRotX(bone.getRotX() + cloth.tailPitch(i, partial) * DEG_TO_RAD);
    }

    // look the bones up once instead of every frame
    private void resolveBones(BakedGeoModel baked) {
        if (baked == bonesModel) return;
        bonesModel = baked;
        // Both buffers are kept only if at least one skirt panel exists, so ptPanels is null
        // whenever skPanels is, and may still hold nulls.
        GeoBone[] skBuf = new GeoBone[PANELS];
        GeoBone[] ptBuf = new GeoBone[PANELS];
        boolean any = false;
        for (int i = 0; i < PANELS; i++) {
            String num = i < 10 ? "0" + i : Integer.toString(i);
            skBuf[i] = getBone("skPanel" + num).orElse(null);
            ptBuf[i] = getBone("ptPanel" + num).orElse(null);
            any |= skBuf[i] != null;
        }
        // model without panel bones: keep them null so the panel animation is skipped
        if (any) {
            skPanels = skBuf;
            ptPanels = ptBuf;
        }
        tailBase = getBone("tailBase").orElse(null);
        tailMid = getBone("tailMid").orElse(null);
        tailTip = getBone("tailTip").orElse(null);
        GeoBone[] armBuf = new GeoBone[ARM_BONES.length];
        for (int i = 0; i < ARM_BONES.length; i++) {
            armBuf[i] = getBone(ARM_BONES[i]).orElse(null);
        }
        armBones = armBuf;
        // The tail starts visible. From here on, setCustomAnimations decides its state every
        // frame.
        if (tailBase != null) tailBase.setHidden(false);
        if (tailMid != null) tailMid.setHidden(false);
        if (tailTip != null) tailTip.setHidden(false);
    }

    // last seen item-tail state, so the log fires only when it flips
    private boolean lastTailItemWorn;
}
