// Stand-in for GeckoLib's GeoCube.
package software.bernie.geckolib.cache.object;

/** Corners (inflated), pivot in model pixels with x mirrored as GeckoLib bakes it; rotation in radians. */
public record GeoCube(float[] from, float[] to, float[] pivot, float[] rotation) {
}
