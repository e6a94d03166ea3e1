// Stand-in for Minecraft's ArmorStandEntityRenderer (intermediary class_877).
package net.minecraft;

public class class_877 extends class_922<class_1531, class_572<class_1531>> {
    private static final class_2960 TEXTURE = class_2960.method_43902("minecraft", "textures/entity/armorstand/wood.png");

    public class_877() {
        // Plain biped model and no feature layers, unlike the game's armour-stand renderer.
        super(new class_572<>(class_5607.method_32110(class_572.method_32011(class_5605.field_27715, 0), 64, 64).method_32109()));
    }

    @Override
    public class_2960 method_3931(class_1531 entity) {
        return TEXTURE;
    }
}
