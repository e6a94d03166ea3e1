// Stand-in for Minecraft's MapColor (intermediary class_3620).
package net.minecraft;

/**
 * These carry no color value.
 */
public class class_3620 {
    public static final class_3620 field_16014 = new class_3620();
    public static final class_3620 field_15983 = new class_3620();
    public static final class_3620 field_16024 = new class_3620();
    public static final class_3620 field_16030 = new class_3620();
}
