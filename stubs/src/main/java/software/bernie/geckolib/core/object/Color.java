// Stand-in for GeckoLib's Color.
package software.bernie.geckolib.core.object;

public final class Color {
    public static final Color WHITE = ofRGB(255, 255, 255);

    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    public static Color ofRGB(int red, int green, int blue) {
        // Unmasked, unlike GeckoLib: green 256 sets red's lowest bit.
        return new Color(0xFF000000 | red << 16 | green << 8 | blue);
    }

    public int getColor() {
        return argb;
    }

    public float getAlphaFloat() {
        return (argb >>> 24) / 255f;
    }

    public float getRedFloat() {
        return (argb >> 16 & 0xFF) / 255f;
    }

    public float getGreenFloat() {
        return (argb >> 8 & 0xFF) / 255f;
    }

    public float getBlueFloat() {
        return (argb & 0xFF) / 255f;
    }
}
