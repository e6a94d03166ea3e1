// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;

import host.Loader;
import net.fabricmc.loader.api.metadata.ModMetadata;

/**
 * Fabric Loader's containers carry full metadata; these carry only the version from Loader.MODS.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return Loader.MODS.containsKey(id);
    }

    public Optional<ModContainer> getModContainer(String id) {
        String version = Loader.MODS.get(id);
        if (version == null) {
            return Optional.empty();
        }
        Version v = () -> version;
        ModMetadata metadata = () -> v;
        return Optional.of(() -> metadata);
    }

    public Path getGameDir() {
        return Loader.GAME_DIR;
    }

    public Path getConfigDir() {
        return Loader.CONFIG_DIR;
    }
}
