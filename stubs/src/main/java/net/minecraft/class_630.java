// Stand-in for Minecraft's ModelPart (intermediary class_630).
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class class_630 {
    public float field_3657, field_3656, field_3655;
    public float field_3654, field_3675, field_3674;
    public float field_37939 = 1.0F;
    public boolean field_3665 = true;
    // Each cuboid: min x y z, max x y z (model pixels), then u v (fractions of the texture).
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<float[]> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void method_17138(class_630 other) {
        field_3657 = other.field_3657;
        field_3656 = other.field_3656;
        field_3655 = other.field_3655;
        field_3654 = other.field_3654;
        field_3675 = other.field_3675;
        field_3674 = other.field_3674;
    }

    public void method_22703(class_4587 matrices) {
        matrices.method_46416(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
        if (field_3654 != 0 || field_3675 != 0 || field_3674 != 0) {
            matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
        if (field_37939 != 1.0F) matrices.method_22905(1.0F, field_37939, 1.0F);
    }

    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        method_22699(matrices, vertices, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay,
                             float red, float green, float blue, float alpha) {
        if (!field_3665) return;
        matrices.method_22903();
        method_22703(matrices);
        Matrix4f pos = matrices.method_23760().method_23761();
        Matrix3f normal = matrices.method_23760().method_23762();
        for (float[] c : cuboids) {
            for (int face = 0; face < 6; face++) {
                int axis = face >> 1, side = face & 1;
                Vector3f n = normal.transform(new Vector3f(axis == 0 ? side * 2 - 1 : 0, axis == 1 ? side * 2 - 1 : 0,
                        axis == 2 ? side * 2 - 1 : 0));
                for (int k = 0; k < 4; k++) {
                    int free = k ^ (k >> 1);
                    int bits = (free >> axis) << (axis + 1) | side << axis | (free & ((1 << axis) - 1));
                    Vector3f p = pos.transformPosition(new Vector3f(c[(bits & 1) * 3], c[1 + (bits >> 1 & 1) * 3],
                            c[2 + (bits >> 2 & 1) * 3]).div(16.0F));
                    // Every corner gets the cuboid's texture offset as its UV, while the game's
                    // cuboids give each face corner its own UV from the texture layout.
                    vertices.method_23919(p.x, p.y, p.z, red, green, blue, alpha, c[6], c[7], overlay, light, n.x, n.y, n.z);
                }
            }
        }
        for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        matrices.method_22909();
    }
}
