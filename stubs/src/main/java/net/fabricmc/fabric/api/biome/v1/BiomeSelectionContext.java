// Stand-in for Fabric API's BiomeSelectionContext: which dimension a biome belongs to.
package net.fabricmc.fabric.api.biome.v1;

public record BiomeSelectionContext(String biome, boolean overworld) {
}
