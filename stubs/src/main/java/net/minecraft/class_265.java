// Stand-in for Minecraft's VoxelShape (intermediary class_265): a union of boxes in block units.
package net.minecraft;

import java.util.List;

public class class_265 {
    final List<double[]> boxes;

    class_265(List<double[]> boxes) {
        this.boxes = boxes;
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }

    public class_265 method_1097() {
        return this;
    }

    /** The bounding box {minX, minY, minZ, maxX, maxY, maxZ}. */
    public double[] bounds() {
        double[] b = {1, 1, 1, 0, 0, 0};
        for (double[] x : boxes)
            for (int i = 0; i < 3; i++) {
                b[i] = Math.min(b[i], x[i]);
                b[i + 3] = Math.max(b[i + 3], x[i + 3]);
            }
        return b;
    }
}
