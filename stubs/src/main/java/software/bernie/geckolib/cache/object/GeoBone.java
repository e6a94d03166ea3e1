// Stand-in for GeckoLib's GeoBone.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only rotation and pivot, without the position offset and scale that GeckoLib's GeoBone
 * also carries.
 */
public class GeoBone {
    private final GeoBone parent;
    private final String name;
    private final float[] pivot;
    private final float[] initialRotation;
    private final List<GeoBone> children = new ArrayList<>();
    private final List<GeoCube> cubes = new ArrayList<>();
    private float rotX, rotY, rotZ;
    private boolean hidden;

    public GeoBone(GeoBone parent, String name, float[] pivot, float[] rotation) {
        this.parent = parent;
        this.name = name;
        this.pivot = pivot;
        this.initialRotation = rotation;
        resetRotation();
    }

    public GeoBone getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

    public List<GeoBone> getChildBones() {
        return children;
    }

    public List<GeoCube> getCubes() {
        return cubes;
    }

    public float getPivotX() {
        return pivot[0];
    }

    public float getPivotY() {
        return pivot[1];
    }

    public float getPivotZ() {
        return pivot[2];
    }

    public float getRotX() {
        return rotX;
    }

    public float getRotY() {
        return rotY;
    }

    public float getRotZ() {
        return rotZ;
    }

    public void setRotX(float value) {
        rotX = value;
    }

    public void setRotY(float value) {
        rotY = value;
    }

    public void setRotZ(float value) {
        rotZ = value;
    }

    /** Hides the bone's cubes and its children. */
    public void setHidden(boolean hidden) {
        // Only this flag is set here, while GeckoLib's setHidden also sets a separate
        // children-hidden flag.
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    /** Whether this frame turned the bone away from the geo file's rotation. */
    public boolean isPosed() {
        return rotX != initialRotation[0] || rotY != initialRotation[1] || rotZ != initialRotation[2];
    }

    /** Back to the geo file's rotation, with the children (the pose animations start from). */
    public void resetRotation() {
        rotX = initialRotation[0];
        rotY = initialRotation[1];
        rotZ = initialRotation[2];
        children.forEach(GeoBone::resetRotation);
    }
}
