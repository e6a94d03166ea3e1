// Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8276 = register("string");
    public static final class_1792 field_19044 = register("pink_wool");
    public static final class_1792 field_19047 = register("light_blue_wool");
    public static final class_1792 field_19050 = register("pink_terracotta");
    public static final class_1792 field_8330 = register("pink_dye");
    public static final class_1792 field_8465 = register("crafting_table");
    public static final class_1792 field_8141 = register("iron_ingot");
    public static final class_1792 field_8725 = register("redstone");

    private static class_1792 register(String name) {
        // Each item here is a plain Item with default settings; in Minecraft the wools, terracotta
        // and crafting table are block items.
        return class_2378.method_10230(class_7923.field_41178, new class_2960(name), new class_1792(new class_1792.class_1793()));
    }
}
