/*
 * Boots the host through HostRun and checks the client side by console lines: registries and
 * ore-feature data, the codex, the title screen, other screens, the stare picture, /vf_diag, the
 * JEI pages and the dress detail config. HostRun keeps one host per JVM, so whatever one test
 * leaves open or worn reaches the next; the title and /vf_diag tests put back the screen and
 * client player they change. Checks read the host's printed lines, Frames pixels or resource
 * files.
 */
package com.quadania.voidfemboy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadania.voidfemboy.client.DressDetail;
import host.Frames;
import host.Host;
import host.Loader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_429;
import net.minecraft.class_442;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

/** The client-side jobs from the start: boot, codex, title, galaxy, stare egg, /vf_diag, JEI, detail config. */
class ClientJobsTest {
    /**
     * Lists the registry's ids in iteration order, keeping only the voidfemboy namespace with its
     * 11-character prefix cut off, so voidfemboy:blahaj becomes blahaj; order counts because
     * callers compare whole lists.
     */
    private static List<String> ids(class_2378<?> registry) {
        List<String> out = new ArrayList<>();
        for (Object v : registry) {
            String id = ((class_2378<Object>) registry).method_10221(v).toString();
            if (id.startsWith("voidfemboy:")) out.add(id.substring(11));
        }
        return out;
    }

    /**
     * Parses a classpath resource as a JSON object; a missing resource fails the test with the
     * path as its message before any parsing.
     */
    private static JsonObject json(String path) {
        var in = ClassLoader.getSystemResourceAsStream(path);
        assertNotNull(in, path);
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    void bootRegistersEverythingAndTheOreFeaturesHaveTheirData() throws Exception {
        // Boots the host only on first use; later it just ensures the boot happened.
        HostRun.run();
        List<String> blocks = List.of("void_ore", "prism_ore", "void_deepslate_ore", "prism_deepslate_ore", "cute_station", "blahaj");
        // The exact list pins both which blocks exist and their registration order.
        assertEquals(blocks, ids(class_7923.field_41175));
        assertEquals(22, ids(class_7923.field_41178).size());
        assertTrue(ids(class_7923.field_41178).containsAll(blocks));
        assertEquals(List.of("confidence"), ids(class_7923.field_41174));
        assertEquals(List.of("blahaj_squeak"), ids(class_7923.field_41172));
        assertEquals(List.of("femboi", "void"), ids(class_7923.field_44687));
        assertEquals(List.of("cute_menu", "pocket", "cute_station"), ids(class_7923.field_41187));
        assertEquals(List.of("blahaj", "cute_station"), ids(class_7923.field_41181));
        assertEquals(4, BiomeModifications.ADDED.size());
        // Each of the four additions must select plains and reject the nether, run at the asserted
        // step, and lead through its data files to a real block.
        for (BiomeModifications.Addition a : BiomeModifications.ADDED) {
            assertTrue(a.selector().test(new BiomeSelectionContext("minecraft:plains", true)));
            assertFalse(a.selector().test(new BiomeSelectionContext("minecraft:nether_wastes", false)));
            assertEquals(class_2893.class_2895.field_13176, a.step());
            class_2960 id = a.feature().method_29177();
            // An addition whose id path is p reads data/voidfemboy/worldgen/placed_feature/p.json;
            // its feature field names the configured feature file, whose first target's state Name
            // must resolve in the block registry.
            String feature = json("data/voidfemboy/worldgen/placed_feature/" + id.method_12832() + ".json").get("feature").getAsString();
            String block = json("data/voidfemboy/worldgen/configured_feature/" + new class_2960(feature).method_12832() + ".json")
                    .getAsJsonObject("config").getAsJsonArray("targets").get(0).getAsJsonObject()
                    .getAsJsonObject("state").get("Name").getAsString();
            assertNotNull(class_7923.field_41175.method_10223(new class_2960(block)), block);
        }
    }

    @Test
    void codexOpensFiltersScrollsAndCloses() throws Exception {
        // Key C opens the codex; after the click at (160, 48) the list shows Void Ingot but not
        // Femboi Headband.
        String out = HostRun.joined(HostRun.run("key C", "click 160 48", "screen"));
        assertTrue(out.contains("[key] VoidFemboy: Open Void Codex\n[screen] open CodexScreen"), out);
        assertTrue(out.contains("text Void Ingot") && !out.contains("text Femboi Headband"), out);
        assertTrue(Frames.frame().image.getRGB(2, 2) != 0xFF000000, "drawn over the galaxy");
        // After another click and a scroll Void Ingot is gone, and Escape must close the screen as
        // the run's last output.
        out = HostRun.joined(HostRun.run("click 110 48", "scroll 200 150 -3", "screen", "key ESC"));
        assertFalse(out.contains("text Void Ingot"), out);
        assertTrue(out.endsWith("[screen] close"), out);
    }

    @Test
    void titleScreenIsSwappedAndItsHajAndButtonsWork() throws Exception {
        Host.client.method_1507(new class_442());
        String out = HostRun.joined(HostRun.run("tick", "click 200 50", "screen", "click 200 110", "key ESC",
                "click 200 135", "key ESC", "click 170 160", "key ESC", "click 200 185"));
        assertTrue(out.contains("[screen] open FemboiTitleScreen"), out);
        // One click squeaks the blahaj at pitch 0.98 and shows its text; later clicks open world
        // select, multiplayer and options, each closed with Escape, and the last one quits.
        assertTrue(out.contains("[sound] voidfemboy:blahaj_squeak at ui pitch 0.98") && out.contains("text squeak!"), out);
        assertTrue(out.contains("open class_526 \"Select World\"") && out.contains("open class_500 \"Play Multiplayer\"")
                && out.contains("open class_429 \"Options\"") && out.endsWith("[host] quit"), out);
        // The quit click left the client stopping; clearing the flag lets the shared host keep
        // running for later lines.
        Host.client.stopping = false;
        out = HostRun.joined(HostRun.run("click 250 160", "tick 3", "screen"));
        // Three ticks after the click at (250, 160) the host reports the vanilla title screen
        // again.
        assertTrue(out.contains("[screen] class_442 \"Title Screen\""), out);
        // Closing the screen and ticking leaves no screen open for the next test.
        Host.client.method_1507(null);
        HostRun.run("tick");
    }

    @Test
    void otherScreensGetGalaxyTipAndPinkWidgets() throws Exception {
        Host.client.method_1507(new class_429(null, Host.client.field_1690));
        var image = Frames.frame().image;
        String out = HostRun.joined(HostRun.run("screen", "key ESC"));
        assertTrue(out.contains("text tip: "), out);
        assertEquals(0xFF6E2E52, image.getRGB(113, 160)); // Done button outline
        assertEquals(0xFFFF5FB0, image.getRGB(131, 79)); // FOV slider knob at 0.5
        assertTrue(image.getRGB(2, 2) != 0xFF0C0C0C, "galaxy, not the vanilla dim background");
    }

    @Test
    void stareAtTheHipsFor100TicksShowsThePictureFor60() throws Exception {
        // Bea wears the hoodie dress at (100.5, 64, 102.5) facing yaw 0 while the local player
        // stands 2.5 blocks away at pitch 20; 98 ticks are not enough for the picture.
        String out = HostRun.joined(HostRun.run("player Bea", "as Bea wear chest voidfemboy:femboi_hoodie_dress",
                "as Bea tp 100.5 64 102.5", "as Bea look 0 0", "tp 100.5 64 100", "look 0 20", "tick 98", "screen"));
        assertFalse(out.contains("secret_gorilla"), out);
        out = HostRun.joined(HostRun.run("screen", "tick 58", "screen"));
        // In the next run both screen dumps, 58 ticks apart, list the picture, so it appears and
        // is still showing near the end of its time.
        assertEquals(2, out.lines().filter(l -> l.contains("texture voidfemboy:textures/gui/secret_gorilla.png")).count(), out);
        out = HostRun.joined(HostRun.run("screen", "as Bea wear chest empty", "tp 0.5 64 0.5", "look 0 0"));
        assertFalse(out.contains("secret_gorilla"), out);
    }

    @Test
    void diagWritesTheReportCopiesItAndResetKeepsIt() throws Exception {
        // The chat line's count must equal the line count of voidfemboy-diag.txt in the game dir.
        String out = HostRun.joined(HostRun.run("/vf_diag"));
        List<String> file = Files.readAllLines(Host.gameDir().toPath().resolve("voidfemboy-diag.txt"));
        assertTrue(out.contains("[chat] === VoidFemboy diagnostics ===") && out.contains("[chat]   VERDICT: ")
                && out.contains("[chat] wrote " + file.size() + " lines to voidfemboy-diag.txt"), out);
        out = HostRun.joined(HostRun.run("/vf_diag reset", "/vf_diag copy"));
        assertTrue(out.contains("counters reset") && out.contains(file.size() + " lines copied to clipboard"), out);
        // After reset, copy puts the file's lines joined with newlines on the clipboard, so the
        // reset keeps the last report.
        assertEquals(String.join("\n", file), Host.client.field_1774.clipboard);
        out = HostRun.joined(HostRun.run("/vf_diag chat"));
        assertTrue(out.contains("[chat] === VoidFemboy diagnostic report ===") && out.endsWith("[chat] --- end of report ---"), out);
        // A run without a client player records nothing, so copy then asks for a run.
        var player = Host.client.field_1724;
        // With the client player removed a fresh /vf_diag records nothing; the finally block
        // restores the player for later tests.
        Host.client.field_1724 = null;
        try {
            out = HostRun.joined(HostRun.run("/vf_diag", "/vf_diag copy"));
        } finally {
            Host.client.field_1724 = player;
        }
        assertTrue(out.contains("[vf_diag] no client player") && out.contains("[vf_diag] run /vf_diag first"), out);
    }

    @Test
    void jeiPagesUseTheLangFilesWords() throws Exception {
        JsonObject lang = json("assets/voidfemboy/lang/en_us.json");
        List<String> pages = HostRun.run("jei").stream().filter(l -> l.startsWith("[jei] voidfemboy:")).toList();
        assertEquals(8, pages.size(), pages.toString());
        for (String p : pages) {
            // Cutting the 17-character "[jei] voidfemboy:" prefix and splitting once at ": " gives
            // the item path and the page text, which must equal the lang entry
            // jei.voidfemboy.<path>.info.
            String[] item = p.substring(17).split(": ", 2);
            assertEquals(lang.get("jei.voidfemboy." + item[0] + ".info").getAsString(), item[1]);
        }
    }

    @Test
    void dressDetailConfigIsWrittenAndIsWhatTheDressReads() throws Exception {
        String out = HostRun.joined(HostRun.run("wear chest voidfemboy:femboi_dress", "view third", "render", "view first",
                "wear chest empty"));
        assertTrue(out.contains("chest voidfemboy:femboi_dress: voidfemboy:geo/armor/femboi_armor_dress"
                + DressDetail.activeSuffix() + ".geo.json colour #FF96CD"), out);
        // The first trimmed line that is neither blank nor a # comment is the level, and it must
        // be the active level's lower-case name.
        String level = Files.readAllLines(Loader.CONFIG_DIR.resolve("voidfemboy-detail.txt")).stream().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).findFirst().orElseThrow();
        assertEquals(level, DressDetail.active().name().toLowerCase(Locale.ROOT));
    }
}
