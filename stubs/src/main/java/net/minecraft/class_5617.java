// Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617).
package net.minecraft;

public interface class_5617<T extends class_1297> {
    // EntityRendererFactory.Context (intermediary class_5618).
    public static class class_5618 {
    }
}
