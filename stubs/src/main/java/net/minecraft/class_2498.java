// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498).
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11543 = new class_2498("wool");
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_29033 = new class_2498("deepslate");
    public static final class_2498 field_11535 = new class_2498("grass");
    /**
     * Holds only the step sound; the game adds break, place, hit and fall sounds.
     */
    private final class_3414 stepSound;

    private class_2498(String name) {
        this.stepSound = class_3414.method_47908(new class_2960("block." + name + ".step"));
    }

    public class_3414 method_10594() {
        return stepSound;
    }
}
