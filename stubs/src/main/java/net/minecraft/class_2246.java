// Stand-in for Minecraft's Blocks (intermediary class_2246): air and the host world's ground.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", class_2498.field_11544);
    public static final class_2248 field_10219 = register("grass_block", class_2498.field_11535);

    private static class_2248 register(String name, class_2498 sounds) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(name),
                new class_2248(class_4970.class_2251.method_9637().method_9626(sounds)));
    }
}
