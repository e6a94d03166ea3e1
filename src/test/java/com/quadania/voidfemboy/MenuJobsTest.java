/*
 * Drives the Cute Menu, set bonuses, the hoodie pocket and the boots through HostRun's shared
 * host, reading its [state] lines. State carries over between tests, so each test first calls
 * reset to strip armour and cosmetic slots 0, 3 and 4 and set the held item.
 */
package com.quadania.voidfemboy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

/** Jobs 3, 4, 5 and 9 through the console. Cute Menu at (125, 36): cosmetic i at x 159 + 18i, y 62; hotbar 0 at (133, 178). */
class MenuJobsTest {
    /**
     * An empty slot as the state lines print it.
     */
    private static final String EMPTY = "0 minecraft:air";

    /** Empties the worn store (slots 0, 3, 4 back to the inventory), wears nothing, holds `held`. */
    private static void reset(String held) throws Exception {
        // x 167, 221 and 239 are the class comment's cosmetic x 159 + 18i for i = 0, 3 and 4, plus
        // 8; each shift-click moves a piece out.
        HostRun.run("wear head empty", "wear chest empty", "wear legs empty", "wear feet empty",
                "key X", "click 167 70 shift", "click 221 70 shift", "click 239 70 shift", "key ESC", "hold " + held);
    }

    /**
     * Last output line with the prefix, or an empty string when none, so a missing line compares
     * as empty.
     */
    private static String line(List<String> out, String prefix) {
        return out.stream().filter(l -> l.startsWith(prefix)).reduce((a, b) -> b).orElse("");
    }

    @Test
    void setBonusesComeAndLapse() throws Exception {
        reset("voidfemboy:arm_warmers");
        HostRun.run("tick 125"); // effects left by other tests lapse
        // The full void set gives regeneration and strength after two ticks.
        String full = line(HostRun.run("wear head voidfemboy:void_helmet", "wear chest voidfemboy:void_chestplate",
                "wear legs voidfemboy:void_leggings", "wear feet voidfemboy:void_boots", "tick 2", "state"), "[state] effects");
        assertTrue(full.contains("minecraft:regeneration x2") && full.contains("minecraft:strength x2"), full);
        // Without the helmet both effects are gone within 45 ticks.
        assertEquals("[state] effects: []", line(HostRun.run("wear head empty", "tick 45", "state"), "[state] effects"));
        // The click at (141, 186), hotbar 0 plus 8, shift-moves the arm warmers held since reset
        // into the Cute Menu; with hoodie and leggings this yields confidence and speed.
        String outfit = line(HostRun.run("wear head empty", "wear feet empty", "wear chest voidfemboy:femboi_hoodie",
                "wear legs voidfemboy:femboi_leggings", "key X", "click 141 186 shift", "key ESC", "tick 2", "state"), "[state] effects");
        assertTrue(outfit.contains("voidfemboy:confidence x1") && outfit.contains("minecraft:speed x2"), outfit);
        assertEquals("[state] effects: []", line(HostRun.run("wear chest empty", "tick 125", "state"), "[state] effects"));
    }

    @Test
    void cuteMenuKeepsWornThroughRelogAndRespawn() throws Exception {
        reset("voidfemboy:tail");
        // The tail goes in; the hoodie, shift-clicked the same way, must stay in hotbar 0.
        List<String> out = HostRun.run("key X", "screen", "click 141 186 shift", "hold voidfemboy:femboi_hoodie",
                "click 141 186 shift", "key ESC", "relog", "respawn", "state");
        assertTrue(out.contains("[screen] CuteMenuScreen \"Cute Menu\""), String.join("\n", out));
        // Six worn slots with the tail alone at index 4, the same on server and client after relog
        // and respawn.
        String worn = String.join(", ", EMPTY, EMPTY, EMPTY, EMPTY, "1 voidfemboy:tail", EMPTY);
        assertEquals("[state] worn: [" + worn + "]", line(out, "[state] worn"));
        assertEquals("[state] client worn: [" + worn + "]", line(out, "[state] client worn"));
        assertTrue(line(out, "[state] inventory").contains(" 0=1 voidfemboy:femboi_hoodie"), "hoodie refused");
    }

    @Test
    void pocketOpensOnlyOnHoodieAndKeepsItems() throws Exception {
        reset("voidfemboy:void_ingot");
        // Without a hoodie key N opens nothing.
        assertFalse(HostRun.joined(HostRun.run("key N", "tick")).contains("open"));
        // Pocket at (125, 16): pouch slot 0 at (132, 34), hotbar 0 at (133, 198). Key N closes it with the cursor put back.
        List<String> out = HostRun.run("wear chest voidfemboy:femboi_hoodie", "key N", "click 141 206", "key N", "state");
        // Clicking hotbar 0 puts the ingot on the cursor; closing with key N must return it to
        // slot 0 and leave no screen.
        assertTrue(line(out, "[state] inventory").contains(" 0=1 voidfemboy:void_ingot") && line(out, "[state] screen").isEmpty());
        // A shift-click moves it into the pouch, and reopening shows 1/45 with the ingot in the
        // chest item's pouch data.
        out = HostRun.run("key N", "click 141 206 shift", "key N", "key N", "screen", "state");
        assertTrue(out.contains("[screen] open PocketScreen \"Pocket\"") && out.contains("[screen]   text 1/45"), HostRun.joined(out));
        assertTrue(line(out, "[state] armor").contains("pouch:[{id:voidfemboy:void_ingot,Count:1}"), line(out, "[state] armor"));
        // Without a pocketable chest the open pouch closes and key N opens nothing.
        out = HostRun.run("wear chest voidfemboy:femboi_dress", "key N", "state");
        assertTrue(out.contains("[screen] close") && !HostRun.joined(out).contains("open") && line(out, "[state] screen").isEmpty());
    }

    @Test
    void femboiBootsWalkSilently() throws Exception {
        reset("empty");
        HostRun.run("tp 0.5 64 0.5", "look 0 0", "wear feet voidfemboy:femboi_boots");
        // Three blocks walked in the boots give no step sounds; two without them give two.
        assertEquals(0, HostRun.run("walk 3").stream().filter(l -> l.contains(".step")).count());
        assertEquals(2, HostRun.run("wear feet empty", "walk 2").stream().filter(l -> l.contains(".step")).count());
    }
}
