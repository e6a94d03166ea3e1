/*
 * Wraps a vertex consumer so geometry drawn through it picks up a fixed RGB tint: the constructor
 * turns a packed colour into three scale factors, and the fourteen-argument vertex method
 * multiplies the incoming colour by them before handing the vertex on. The wrapper holds only
 * those final fields and the delegate, and does no buffering of its own.
 */
package com.quadania.voidfemboy.client.render;

import net.minecraft.class_4588;

/**
 * Multiplies every vertex's colour by a fixed tint before forwarding it.
 *
 * <p>Only the full-vertex call is tinted; every other call passes straight
 * through to the delegate.
 */
public final class TintVertexConsumer implements class_4588 {

    private final class_4588 delegate;
    private final float r;
    private final float g;
    private final float b;

    public TintVertexConsumer(class_4588 delegate, int rgb) {
        this.delegate = delegate;
        // Each channel is taken from its 8-bit slot and scaled to 0 to 1; bits above the low 24
        // are ignored. For 0xFF8000 this gives r = 1, g = 128/255, about 0.50, and b = 0.
        this.r = ((rgb >> 16) & 0xFF) / 255f;
        this.g = ((rgb >> 8) & 0xFF) / 255f;
        this.b = (rgb & 0xFF) / 255f;
    }

    @Override
    public void method_23919(float x, float y, float z,
                             float red, float green, float blue, float alpha,
                             float u, float v,
                             int overlay, int light,
                             float normalX, float normalY, float normalZ) {
        // Only red, green and blue are multiplied, so alpha, texture coordinates, light and
        // normals reach the delegate as given; a tint of 0xFFFFFF leaves colours unchanged.
        delegate.method_23919(x, y, z, red * r, green * g, blue * b, alpha,
                u, v, overlay, light, normalX, normalY, normalZ);
    }

    @Override
    public class_4588 method_22912(double x, double y, double z) {
        return delegate.method_22912(x, y, z);
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        // The colour given here is forwarded as it is, without the tint.
        return delegate.method_1336(red, green, blue, alpha);
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        return delegate.method_22913(u, v);
    }

    @Override
    public class_4588 method_22917(int u, int v) {
        return delegate.method_22917(u, v);
    }

    @Override
    public class_4588 method_22921(int u, int v) {
        return delegate.method_22921(u, v);
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        return delegate.method_22914(x, y, z);
    }

    @Override
    public void method_1344() {
        delegate.method_1344();
    }

    @Override
    public void method_22901(int red, int green, int blue, int alpha) {
        delegate.method_22901(red, green, blue, alpha);
    }

    @Override
    public void method_35666() {
        delegate.method_35666();
    }

    @Override
    public class_4588 method_39415(int argb) {
        return delegate.method_39415(argb);
    }

    @Override
    public class_4588 method_22916(int light) {
        return delegate.method_22916(light);
    }

    @Override
    public class_4588 method_22922(int overlay) {
        return delegate.method_22922(overlay);
    }
}
