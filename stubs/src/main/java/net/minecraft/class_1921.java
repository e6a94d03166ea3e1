// Stand-in for Minecraft's RenderLayer (intermediary class_1921).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Layers here hold only a name and a texture, without the vertex format or render state of
 * Minecraft's RenderLayer.
 */
public class class_1921 {
    private static final Map<String, class_1921> LAYERS = new HashMap<>();
    public final String name;
    public final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    private static class_1921 of(String name, class_2960 texture) {
        return LAYERS.computeIfAbsent(name + " " + texture, k -> new class_1921(name, texture));
    }

    public static class_1921 method_23578(class_2960 texture) {
        return of("entity_cutout_no_cull", texture);
    }

    public static class_1921 method_25448(class_2960 texture) {
        return of("armor_cutout_no_cull", texture);
    }

    public static class_1921 method_23026(class_2960 texture) {
        return of("eyes", texture);
    }

    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
