// Stand-in for Minecraft's GameOptions (intermediary class_315).
package net.minecraft;

/**
 * Unlike Minecraft's GameOptions, this never loads or saves the options file.
 */
public class class_315 {
    public final class_304 field_1822 = new class_304("key.inventory", class_3675.class_307.field_1668, 69, "key.categories.inventory");
    private final class_7172<class_4063> graphicsMode = new class_7172<>(class_4063.field_18145);
    private class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }

    public class_7172<class_4063> method_42534() {
        return graphicsMode;
    }
}
