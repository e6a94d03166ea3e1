/*
 * Renders players through HostRun's shared host and checks render lines, vertex buffers and
 * diagnostics for worn cosmetics and the Gecko armour. Cosmetics are put on through the Cute Menu
 * as a player would, so each test depends on what the inventory and worn slots already hold.
 */
package com.quadania.voidfemboy;

import static com.quadania.voidfemboy.HostRun.joined;
import static com.quadania.voidfemboy.HostRun.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadania.voidfemboy.client.render.ArmWarmerDiag;
import com.quadania.voidfemboy.client.render.ArmWarmers;
import com.quadania.voidfemboy.compat.FirstPersonCompat;
import host.Host;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Jobs 14, 15, 19, the dress model of 18 and the blahaj model of 8, through `render`. */
class RenderJobsTest {
    /**
     * Middle of a femboi render line: model and tint, followed by the bone counts each check
     * appends.
     */
    private static final String FEMBOI = ": voidfemboy:geo/armor/femboi_armor.geo.json colour #FF96CD, ";

    /** Dev wears arm warmers in cosmetic slot 3: shift-clicked in from the held hotbar slot in the Cute Menu. */
    private static void wearWarmers() throws Exception {
        run("hold voidfemboy:arm_warmers");
        // x = 141 + 18 times the selected hotbar slot aims at that slot; with slot 2 selected the
        // click lands at 177.
        run("key X", "click " + (141 + 18 * Host.local().method_31548().field_7545) + " 186 shift", "key ESC", "hold empty");
    }

    @Test
    void accessoriesOnPlayersAndWarmersOnFirstPersonArms() throws Exception {
        wearWarmers();
        // The expected colour is the tint stored on the worn warmers, formatted as the render line
        // prints it.
        String tint = String.format("] 48 vertices colour #%06X", ModComponents.getTint(ArmWarmers.worn(Host.client.field_1724)));
        List<String> out = run("/vf_diag reset", "view third", "render", "view first", "render", "/vf_diag chat");
        List<String> tints = out.stream().filter(l -> l.contains("accessories_tint.png]")).toList();
        // One tinted draw per view; the second, from first person, must carry the warmers' tint.
        assertEquals(2, tints.size(), joined(out));
        assertTrue(tints.get(1).contains(tint), tints.get(1));
        assertTrue(out.contains("[chat]   VERDICT: sleeve submitted 4x. If still invisible, it is geometry/depth, not this logic."), joined(out));
    }

    /** The tail alone: its three segments take the tint, the white shell is drawn once and sits on the tip. */
    @Test
    void tailShellIsDrawnWhiteOnceOnTheTip() throws Exception {
        // Empties cosmetic slots 0, 3 and 4 so the tail is the only accessory drawn.
        run("key X", "click 167 70 shift", "click 221 70 shift", "click 239 70 shift", "key ESC", "hold voidfemboy:tail");
        run("key X", "click " + (141 + 18 * Host.local().method_31548().field_7545) + " 186 shift", "key ESC", "hold empty",
                "view third", "render", "view first");
        var buffers = Host.client.method_22940().method_23000().buffers;
        var tint = buffers.entrySet().stream().filter(e -> e.getKey().toString().contains("accessories_tint.png]")).findFirst().orElseThrow().getValue();
        var white = buffers.entrySet().stream().filter(e -> e.getKey().toString().contains("accessories_white.png]")).findFirst().orElseThrow().getValue();
        // 72 tinted vertices are three times the 24 white ones, matching three tinted segments and
        // one shell.
        assertEquals(72, tint.vertices);
        assertEquals(24, white.vertices);
        // The shell's box must lie within the tinted box on all three axes, with 0.01 slack.
        for (int i = 0; i < 3; i++) {
            assertTrue(white.min[i] > tint.min[i] - 0.01f && white.max[i] < tint.max[i] + 0.01f, "shell off the tail on axis " + i);
        }
    }

    @Test
    void firstPersonModelAbsentLeavesOurArmPathUngated() throws Exception {
        wearWarmers();
        ArmWarmerDiag.reset();
        // With no first-person model mod installed, the last first-person arm draw must be DREW
        // and none counted as gated.
        run("view first", "render");
        assertFalse(FirstPersonCompat.isInstalled());
        assertEquals(ArmWarmerDiag.Outcome.DREW, ArmWarmerDiag.firstPersonLast);
        assertEquals(0, ArmWarmerDiag.FIRST_PERSON_OUTCOMES[ArmWarmerDiag.Outcome.GATED_BY_FIRSTPERSON.ordinal()]);
    }

    /** The chest dress owns and swings the skirt; with a hoodie the leggings do; sleeves only in the chest pass. */
    @Test
    void geckoArmourTintPanelsTailDetailAndGlow() throws Exception {
        List<String> out = run("player Rin", "as Rin wear chest voidfemboy:femboi_hoodie_dress", "as Rin wear legs voidfemboy:femboi_leggings",
                "player Kit", "as Kit wear chest voidfemboy:femboi_hoodie", "as Kit wear legs voidfemboy:femboi_leggings",
                "player Vex", "as Vex wear chest voidfemboy:void_chestplate", "view third", "render", "as Rin walk 3", "render", "view first");
        // Under the hoodie dress Rin's leggings draw 2 of 89 bones; under Kit's plain hoodie they
        // draw 74 with 72 posed.
        assertTrue(out.contains("[render] Rin chest voidfemboy:femboi_hoodie_dress" + FEMBOI + "84 of 89 bones shown, 72 posed"), joined(out));
        assertTrue(out.contains("[render] Rin legs voidfemboy:femboi_leggings" + FEMBOI + "2 of 89 bones shown, 0 posed"), joined(out));
        assertTrue(out.contains("[render] Kit legs voidfemboy:femboi_leggings" + FEMBOI + "74 of 89 bones shown, 72 posed"), joined(out));
        // After Rin walks, 75 bones are posed instead of 72.
        assertTrue(out.contains("[render] Rin chest voidfemboy:femboi_hoodie_dress" + FEMBOI + "84 of 89 bones shown, 75 posed"), "tail still");
        String all = joined(out);
        // Both the detail texture and the void glowmask must appear as render layers.
        assertTrue(all.contains("armor_cutout_no_cull[voidfemboy:textures/armor/femboi_armor_detail.png]")
                && all.contains("eyes[voidfemboy:textures/armor/void_armor_glowmask.png]"), all);
    }
}
