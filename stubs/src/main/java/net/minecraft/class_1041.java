// Stand-in for Minecraft's Window (intermediary class_1041).
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    private final int width, height, scale;
    // GLFW key codes held down (the host presses shift 340 around a shift-click).
    public final Set<Integer> pressedKeys = new HashSet<>();

    public class_1041(int width, int height, int scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public int method_4486() {
        return (width + scale - 1) / scale;
    }

    public int method_4502() {
        return (height + scale - 1) / scale;
    }
}
