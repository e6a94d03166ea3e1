// Stand-in for Minecraft's StatusEffects (intermediary class_1294): the vanilla effects the mod gives.
package net.minecraft;

/**
 * Registers only five vanilla effects; Minecraft's class registers every one.
 */
public class class_1294 {
    public static final class_1291 field_5904 = register("speed", class_4081.field_18271, 3402751);
    public static final class_1291 field_5917 = register("haste", class_4081.field_18271, 14270531);
    public static final class_1291 field_5910 = register("strength", class_4081.field_18271, 16762624);
    public static final class_1291 field_5924 = register("regeneration", class_4081.field_18271, 13458603);
    public static final class_1291 field_5914 = register("health_boost", class_4081.field_18271, 16284963);

    private static class_1291 register(String name, class_4081 category, int color) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960(name), new class_1291(category, color));
    }
}
