// Stand-in for Minecraft's BufferBuilderStorage (intermediary class_4599).
package net.minecraft;

public class class_4599 {
    private class_4597.class_4598 entityVertexConsumers = new class_4597.class_4598();

    public class_4597.class_4598 method_23000() {
        return entityVertexConsumers;
    }

    /** A new frame starts with empty buffers. */
    public void reset() {
        entityVertexConsumers = new class_4597.class_4598();
    }
}
