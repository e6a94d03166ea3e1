// Stand-in for Minecraft's EntityRenderer (intermediary class_897).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    public abstract class_2960 method_3931(T entity);

    /**
     * This is abstract here, while Minecraft's version has a body that draws the name label.
     */
    public abstract void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices,
                                     class_4597 vertexConsumers, int light);
}
