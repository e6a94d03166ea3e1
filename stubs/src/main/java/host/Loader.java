// The host's loader: reads fabric.mod.json, runs the mod's entrypoints and keeps what JEI plugins register.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.registration.IRecipeRegistration;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public final class Loader {
    private static final JsonObject MOD = read();
    public static final String ID = MOD.get("id").getAsString();
    public static final String VERSION = MOD.get("version").getAsString();
    /** Mod id to version for every mod the host provides. */
    public static final Map<String, String> MODS = Map.of(ID, VERSION, "minecraft", "1.20.1",
            "fabricloader", "0.14.22", "fabric-api", "0.86.1+1.20.1", "geckolib", "4.2.1", "jei", "15.2.0.27");
    public static final Path GAME_DIR = Path.of(System.getProperty("host.gameDir", "run")).toAbsolutePath();
    public static final Path CONFIG_DIR = GAME_DIR.resolve("config");
    /** The info pages JEI plugins registered, in order. */
    public static final List<JeiInfo> JEI_INFO = new ArrayList<>();

    public record JeiInfo(class_1799 stack, List<class_2561> lines) {
    }

    private Loader() {
    }

    private static JsonObject read() {
        try (Reader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            array.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    static List<String> mixinConfigs() {
        return strings(MOD.get("mixins"));
    }

    private static List<Object> entrypoints(String key) throws ReflectiveOperationException {
        List<Object> out = new ArrayList<>();
        // Each entry must be a plain class name with a no-argument constructor; Fabric also
        // accepts object entries and member references.
        for (String name : strings(MOD.getAsJsonObject("entrypoints").get(key))) {
            out.add(Class.forName(name).getDeclaredConstructor().newInstance());
        }
        return out;
    }

    /** Creates the game and config directories and calls the entrypoints as Fabric and JEI do. */
    public static void boot() throws ReflectiveOperationException, IOException {
        Files.createDirectories(CONFIG_DIR);
        for (Object main : entrypoints("main")) {
            ((ModInitializer) main).onInitialize();
        }
        for (Object client : entrypoints("client")) {
            ((ClientModInitializer) client).onInitializeClient();
        }
        IRecipeRegistration registration = (stack, lines) -> JEI_INFO.add(new JeiInfo(stack, List.of(lines)));
        // Only registerRecipes runs, and only info pages are kept; JEI also calls its plugins'
        // other registration stages.
        for (Object plugin : entrypoints("jei_mod_plugin")) {
            ((IModPlugin) plugin).registerRecipes(registration);
        }
    }
}
