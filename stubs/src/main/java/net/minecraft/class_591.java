// Stand-in for Minecraft's PlayerEntityModel (intermediary class_591).
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    public class_591(class_630 root) {
        super(root);
    }

    public static class_5609 method_32039(class_5605 dilation, boolean slim) {
        class_5609 data = class_572.method_32011(dilation, 0);
        // Only the slim arms are swapped in, while the game also adds the outer-layer and extra
        // parts.
        if (slim) {
            class_5610 root = data.method_32111();
            root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16).method_32098(-2, -2, -2, 3, 12, 4, dilation),
                    class_5603.method_32090(-5, 2.5F, 0));
            root.method_32117("left_arm", class_5606.method_32108().method_32101(32, 48).method_32098(-1, -2, -2, 3, 12, 4, dilation),
                    class_5603.method_32090(5, 2.5F, 0));
        }
        return data;
    }
}
