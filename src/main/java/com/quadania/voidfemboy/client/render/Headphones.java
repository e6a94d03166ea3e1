package com.quadania.voidfemboy.client.render;

import com.quadania.voidfemboy.ModComponents;
import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.menu.CosmeticsStore;
import com.quadania.voidfemboy.menu.CuteMenuScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

/**
 * Cat-ear headphones — the model and renderer for {@link ModItems#CAT_EAR_HEADPHONES}.
 *
 * <p>The rig takes the head's pose each frame, so it turns and bobs with the head.
 * It is drawn twice: once tinted with the stack's colour, then once untinted with
 * the white detail texture.
 */
public final class Headphones {
    private Headphones() {}

    private static final class_2960 TEX_TINT =
            class_2960.method_43902("voidfemboy", "textures/entity/accessories_tint.png");
    private static final class_2960 TEX_WHITE =
            class_2960.method_43902("voidfemboy", "textures/entity/accessories_white.png");

    /**
     * The band sits 0.1 further out than the cups.
     */
    private static final float BAND_DILATION = 0.35F;
    private static final float CUP_DILATION = 0.25F;

    /** Outward lean of the cat ears, in radians. */
    private static final float EAR_LEAN = (float) Math.toRadians(10.0);

    /** Headband, ear cups and cat ears, in head space. */
    public static class_5607 build() {
        // Band parts pivot at the origin and carry their offsets in the boxes; cups and ears carry
        // theirs in the pivot.
        class_5609 data = new class_5609();
        class_5610 root = data.method_32111();
        // headband: the top piece and the two side drops
        root.method_32117("bandTop", class_5606.method_32108().method_32101(0, 52)
                .method_32098(-2.5F, -9.5F, -1.75F, 5.0F, 1.5F, 3.5F, new class_5605(BAND_DILATION)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        root.method_32117("bandL", class_5606.method_32108().method_32101(20, 52)
                .method_32098(-4.75F, -8.75F, -1.75F, 2.25F, 2.0F, 3.5F, new class_5605(BAND_DILATION)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        root.method_32117("bandR", class_5606.method_32108().method_32101(36, 52)
                .method_32098(2.5F, -8.75F, -1.75F, 2.25F, 2.0F, 3.5F, new class_5605(BAND_DILATION)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));
        // ear cups
        root.method_32117("cupL", class_5606.method_32108().method_32101(16, 20)
                .method_32098(-2.5F, -2.5F, -2.25F, 2.5F, 5.0F, 4.5F, new class_5605(CUP_DILATION)),
                class_5603.method_32090(-4.35F, -4.25F, 0.0F));
        root.method_32117("cupR", class_5606.method_32108().method_32101(33, 20)
                .method_32098(0.0F, -2.5F, -2.25F, 2.5F, 5.0F, 4.5F, new class_5605(CUP_DILATION)),
                class_5603.method_32090(4.35F, -4.25F, 0.0F));
        // cat ears — a base box and its tip, both leaned outward
        root.method_32117("earL", class_5606.method_32108().method_32101(30, 8)
                .method_32097(-1.5F, -2.0F, -0.75F, 3.0F, 2.0F, 1.5F),
                class_5603.method_32091(-5.45F, -6.85F, 0.0F, 0.0F, 0.0F, -EAR_LEAN));
        // The tip pivot sits 1.8 above its base's, so the 2-tall tip overlaps the base by 0.2.
        root.method_32117("earLTip", class_5606.method_32108().method_32101(30, 12)
                .method_32097(-0.75F, -2.0F, -0.5F, 1.5F, 2.0F, 1.0F),
                class_5603.method_32091(-5.45F, -8.65F, 0.0F, 0.0F, 0.0F, -EAR_LEAN));
        root.method_32117("earR", class_5606.method_32108().method_32101(42, 8)
                .method_32097(-1.5F, -2.0F, -0.75F, 3.0F, 2.0F, 1.5F),
                class_5603.method_32091(5.45F, -6.85F, 0.0F, 0.0F, 0.0F, EAR_LEAN));
        root.method_32117("earRTip", class_5606.method_32108().method_32101(42, 12)
                .method_32097(-0.75F, -2.0F, -0.5F, 1.5F, 2.0F, 1.0F),
                class_5603.method_32091(5.45F, -8.65F, 0.0F, 0.0F, 0.0F, EAR_LEAN));
        return class_5607.method_32110(data, 64, 64);
    }

    /** A fresh rig, owned by one caller. */
    public static class_630 createRoot() {
        return build().method_32109();
    }

    /**
     * The headphones in the wearer's cosmetic head slot this frame, or an empty stack.
     */
    public static class_1799 worn(class_1657 wearer) {
        // Only the headphones item in slot 0 counts; anything else there gives an empty stack.
        class_1799 stack = CosmeticsStore.worn(wearer, CuteMenuScreenHandler.SLOT_EARS);
        return stack.method_31574(ModItems.CAT_EAR_HEADPHONES) ? stack : class_1799.field_8037;
    }

    /**
     * Draws the headphones, following the given head part.
     * @param root the headphones rig from {@link #createRoot()}
     * @return whether anything was drawn
     */
    public static boolean render(class_4587 matrices, class_4597 vertices,
                              int light, class_1657 wearer, class_1799 stack, class_630 root,
                              class_630 head) {
        // Nothing drawn and nothing recorded when a part or the stack is missing.
        if (root == null || head == null || stack == null || stack.method_7960()) {
            return false;
        }

        // take the head's pose
        root.field_3654 = head.field_3654;
        root.field_3675 = head.field_3675;
        root.field_3674 = head.field_3674;
        root.field_3657 = head.field_3657;
        root.field_3656 = head.field_3656;
        root.field_3655 = head.field_3655;
        root.field_3665 = true;
        // tinted pass first, then the white detail pass over it
        int overlay = class_4608.field_21444;
        int tint = ModComponents.getTint(stack);
        // Same geometry drawn twice; the white pass must come second to land over the tint.
        root.method_22698(matrices,
                new TintVertexConsumer(vertices.getBuffer(class_1921.method_23578(TEX_TINT)), tint),
                light, overlay);
        root.method_22698(matrices, vertices.getBuffer(class_1921.method_23578(TEX_WHITE)), light, overlay);
        return true;
    }

}
