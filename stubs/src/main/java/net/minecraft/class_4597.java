// Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    // VertexConsumerProvider.Immediate (intermediary class_4598): one counting buffer per layer.
    class class_4598 implements class_4597 {
        public final Map<class_1921, Counter> buffers = new LinkedHashMap<>();

        @Override
        public Counter getBuffer(class_1921 layer) {
            // Each layer keeps its own counter for the whole frame, and nothing is ever drawn,
            // unlike the game's Immediate, which draws a layer's buffered vertices when a batch
            // ends.
            return buffers.computeIfAbsent(layer, l -> new Counter());
        }

        // Counts the vertices it is sent, keeps the last colour (ARGB) and the positions' bounds.
        public static final class Counter implements class_4588 {
            public int vertices;
            public int color;
            public final float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE}, max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};

            public class_4588 method_22912(double x, double y, double z) {
                float[] p = {(float) x, (float) y, (float) z};
                for (int i = 0; i < 3; i++) {
                    min[i] = Math.min(min[i], p[i]);
                    max[i] = Math.max(max[i], p[i]);
                }
                return this;
            }

            public class_4588 method_1336(int red, int green, int blue, int alpha) {
                color = alpha << 24 | red << 16 | green << 8 | blue;
                return this;
            }

            public class_4588 method_22913(float u, float v) {
                return this;
            }

            public class_4588 method_22917(int u, int v) {
                return this;
            }

            public class_4588 method_22921(int u, int v) {
                return this;
            }

            public class_4588 method_22914(float x, float y, float z) {
                return this;
            }

            public void method_1344() {
                vertices++;
            }

            public void method_22901(int red, int green, int blue, int alpha) {
            }

            public void method_35666() {
            }
        }
    }
}
