// Stand-in for Minecraft's DustParticleEffect (intermediary class_2390).
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    public class_2390(Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }

    @Override
    public String method_10293() {
        // Formats in the default locale, where the game uses the root locale.
        return String.format("minecraft:dust %.2f %.2f %.2f %.1f", color.x, color.y, color.z, scale);
    }
}
