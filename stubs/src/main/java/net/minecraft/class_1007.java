// Stand-in for Minecraft's PlayerEntityRenderer (intermediary class_1007).
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    private final class_2960 skin;

    public class_1007(boolean slim) {
        super(new class_591<>(class_5607.method_32110(class_591.method_32039(class_5605.field_27715, slim), 64, 64).method_32109()));
        skin = class_2960.method_43902("minecraft", slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
    }

    /**
     * Always the default Alex or Steve texture by the slim flag, not the player's skin as in
     * Minecraft.
     */
    @Override
    public class_2960 method_3931(class_742 player) {
        return skin;
    }

    public void method_4220(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player) {
        renderArm(matrices, vertexConsumers, light, player, field_4737.field_3401);
    }

    public void method_4221(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player) {
        renderArm(matrices, vertexConsumers, light, player, field_4737.field_27433);
    }

    private void renderArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player, class_630 arm) {
        field_4737.method_2819(player, 0, 0, 0, 0, 0);
        arm.field_3654 = 0.0F;
        arm.method_22698(matrices, vertexConsumers.getBuffer(class_1921.method_23578(skin)), light, class_4608.field_21444);
    }
}
