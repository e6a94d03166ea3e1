// Stand-in for Minecraft's Formatting (intermediary class_124).
package net.minecraft;

/**
 * Only nine of Minecraft's Formatting values.
 */
public enum class_124 {
    field_1063(0x555555), field_1080(0xAAAAAA), field_1060(0x55FF55), field_1075(0x55FFFF), field_1061(0xFF5555),
    field_1076(0xFF55FF), field_1054(0xFFFF55), field_1068(0xFFFFFF), field_1056(null);

    public final Integer color;

    class_124(Integer color) {
        this.color = color;
    }
}
