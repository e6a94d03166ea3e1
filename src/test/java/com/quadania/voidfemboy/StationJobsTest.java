/*
 * Places Cute Stations and a blahaj in the shared HostRun world and checks tooltips, dyeing,
 * per-player station contents, drops, dyed drawing and blahaj use. Tests read the last matching
 * [state] line, count matching lines and sample framebuffer pixels, each placing its block at its
 * own position.
 */
package com.quadania.voidfemboy;

import static com.quadania.voidfemboy.HostRun.joined;
import static com.quadania.voidfemboy.HostRun.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadania.voidfemboy.blahaj.BlahajBlockEntity;
import com.quadania.voidfemboy.station.CuteStationBlockEntity;
import host.Frames;
import host.Host;
import java.util.Collections;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

/** Jobs 2, 6, 7 and 8: tooltips, the Cute Station, item colours and the blahaj. */
class StationJobsTest {
    /**
     * The tint tag a Blue-dyed item prints; 3949738 is 0x3C44AA, the colour typed as #3C44AA
     * below.
     */
    private static final String BLUE = "{voidfemboy:{tint:3949738}}";

    /**
     * Last line starting with the prefix, or empty when none.
     */
    private static String line(String out, String prefix) {
        return out.lines().filter(l -> l.startsWith(prefix)).reduce((a, b) -> b).orElse("");
    }

    private static long count(String out, String s) {
        return out.lines().filter(l -> l.contains(s)).count();
    }

    @Test
    void tooltipsShowDyeLinesPocketAndArmour() throws Exception {
        String out = joined(run("hold voidfemboy:femboi_hoodie", "tooltip", "hold voidfemboy:femboi_hoodie_dress", "tooltip",
                "hold voidfemboy:femboi_dress", "tooltip", "hold voidfemboy:arm_warmers", "tooltip", "hold voidfemboy:tail",
                "tooltip", "hold voidfemboy:cat_ear_headphones", "tooltip", "hold empty"));
        // All six dyeable pieces show the default dye line and hint; only the two hoodies have
        // pockets, and only the three chest pieces list armour and durability.
        assertEquals(6, count(out, "[tooltip] ■ Default #FF96CD"), out);
        assertEquals(6, count(out, "[tooltip] Recolor at the Cute Station"), out);
        assertEquals(2, count(out, "[tooltip] Has a pocket!"), out);
        assertEquals(3, count(out, "[tooltip]  +5 Armor"), out);
        assertEquals(3, count(out, "[tooltip] Durability: 144 / 144"), out);
    }

    @Test
    void stationDyesResetsAndTakesHexColours() throws Exception {
        // Four femboi pieces are worn, then the station is placed and used; each click at (141,
        // 223) shift-moves the held cosmetic into the station.
        String open = joined(run("wear head voidfemboy:femboi_helmet", "wear chest voidfemboy:femboi_hoodie",
                "wear legs voidfemboy:femboi_leggings", "wear feet voidfemboy:femboi_boots", "hold voidfemboy:cute_station",
                "place 40 64 2", "use 40 64 2", "hold voidfemboy:arm_warmers", "click 141 223 shift", "hold voidfemboy:tail",
                "click 141 223 shift", "hold voidfemboy:cat_ear_headphones", "click 141 223 shift", "hold empty"));
        assertTrue(open.contains("[screen] open CuteStationScreen \"Cute Station\""), open);
        // The Blue flacon dragged onto the hoodie's slot dyes the hoodie alone.
        String drag = joined(run("press 237 66", "drag 120 60", "release 78 63", "state"));
        // The dye squeaks and emits dust at about 60/255, 68/255 and 170/255, the same colour as
        // the tag.
        assertTrue(drag.contains("[sound] voidfemboy:blahaj_squeak") && drag.contains("[particles] minecraft:dust 0.24 0.27 0.67"), drag);
        // Only the hoodie gains the tag; the leggings printed after it stay plain.
        assertTrue(line(drag, "[state] armor:").contains("femboi_hoodie" + BLUE + " legs=1 voidfemboy:femboi_leggings feet"), drag);
        String all = joined(run("click 209 132", "state"));
        // Splitting on the tag and subtracting one counts it: four means all four worn pieces are
        // dyed.
        assertEquals(4, line(all, "[state] armor:").split("tint:3949738").length - 1, all);
        String reset = joined(run("click 209 150", "state"));
        // Reset squeaks and leaves no tint tag on any armour.
        assertTrue(reset.contains("[sound] voidfemboy:blahaj_squeak") && !line(reset, "[state] armor:").contains("tint"), reset);
        // Bad hex text turns the frame red and sends nothing.
        String bad = joined(run("click 318 128", "type zz", "key ENTER", "state"));
        assertFalse(bad.contains("[sound]") || line(bad, "[state] armor:").contains("tint"), bad);
        assertEquals(0xFFFF6B6B, Frames.frame().image.getRGB(283, 128));
        // Nine backspaces empty the field before the new hex is typed.
        run(Collections.nCopies(9, "key BACKSPACE").toArray(String[]::new));
        String hex = joined(run("type #3C44AA", "key ENTER", "state"));
        assertEquals(4, line(hex, "[state] armor:").split("tint:3949738").length - 1, hex);
        String worn = line(hex, "[state] worn:");
        // The typed colour reaches all four armour pieces and the three cosmetics in the station.
        assertTrue(worn.contains("cat_ear_headphones" + BLUE) && worn.contains("arm_warmers" + BLUE) && worn.contains("tail" + BLUE), hex);
        // The recoloured arm warmers, taken into the hand, show the dye in their tooltip.
        String tip = joined(run("click 78 85", "click 141 223", "tooltip", "key ESC"));
        assertTrue(tip.contains("[tooltip] ■ #3C44AA") && tip.contains("[screen] close"), tip);
        run("hold empty");
    }

    @Test
    void stationOpensEachPlayersOwnCosmeticsAndDropsItsInventory() throws Exception {
        run("wear chest voidfemboy:femboi_hoodie", "hold voidfemboy:cute_station", "place 40 64 6", "use 40 64 6",
                "hold voidfemboy:tail", "click 141 223 shift", "hold empty");
        // Kit's use opens his own handler on the same block.
        String kit = joined(run("player Kit", "as Kit wear chest voidfemboy:femboi_dress", "as Kit use 40 64 6"));
        assertTrue(kit.contains("[screen] Kit opened CuteStationScreenHandler \"Cute Station\""), kit);
        var mine = Host.local().field_7512;
        var theirs = Host.players.get("Kit").field_7512;
        // Slot 1 holds each player's own chest piece, and slot 5 holds an item only for the local
        // player, who put the tail in.
        assertTrue(mine.method_7611(1).method_7677().method_31574(ModItems.FEMBOI_HOODIE));
        assertTrue(theirs.method_7611(1).method_7677().method_31574(ModItems.FEMBOI_DRESS));
        assertTrue(mine.method_7611(5).method_7681() && !theirs.method_7611(5).method_7681());
        // The tail goes straight into the server block entity's tail slot, so breaking must drop
        // it exactly once.
        class_2338 pos = new class_2338(40, 64, 6);
        ((CuteStationBlockEntity) Host.server.worlds.get("overworld").method_8321(pos)).getInv()
                .method_5447(CuteStationBlockEntity.SLOT_TAIL, new class_1799(ModItems.TAIL));
        String broken = joined(run("break 40 64 6", "key ESC"));
        assertEquals(1, count(broken, "[drop] voidfemboy:tail x1"), broken);
    }

    @Test
    void dyedPiecesDrawInTheirDye() throws Exception {
        run("hold voidfemboy:cute_station", "place 44 64 2", "use 44 64 2", "hold voidfemboy:arm_warmers",
                "click 141 223 shift", "hold empty", "click 209 150");
        // After reset the warmers' slot draws the default pink.
        assertEquals(0xFFFF96CD, Frames.frame().image.getRGB(78, 85));
        // Dragging the flacon at (237, 66) onto it redraws it in the dye.
        run("press 237 66", "release 78 85");
        assertEquals(0xFF3C44AA, Frames.frame().image.getRGB(78, 85));
        run("key ESC");
    }

    @Test
    void blahajFacesPlacerCuddlesAndIsPickedUp() throws Exception {
        // Placed while looking at yaw 90, the blahaj stores Yaw 90 and takes a z extent of 0.11 to
        // 0.89.
        String placed = joined(run("hold voidfemboy:blahaj", "look 90 0", "place 43 64 3", "render"));
        assertTrue(placed.contains("BlahajBlockEntity at 43, 64, 3 {Yaw:90.0} shape x 0.00..1.00 z 0.11..0.89 animation [idle]"), placed);
        assertTrue(placed.contains("blahaj.png] 24 vertices colour #FFFFFF size 1.38 x 0.56 x 0.38"), placed);
        class_2338 pos = new class_2338(43, 64, 3);
        float server = ((BlahajBlockEntity) Host.server.worlds.get("overworld").method_8321(pos)).getYaw();
        assertEquals(90f, server);
        // The client block entity must hold the same yaw as the server one.
        assertEquals(server, ((BlahajBlockEntity) Host.client.field_1687.method_8321(pos)).getYaw());
        String cuddle = joined(run("use 43 64 3", "render"));
        // Using it gives seven hearts, a purr and the cuddle animation ahead of idle.
        assertTrue(cuddle.contains("[particles] minecraft:heart x7") && cuddle.contains("[sound] minecraft:entity.cat.purr"), cuddle);
        assertTrue(cuddle.contains("at 43, 64, 3 {Yaw:90.0} shape x 0.00..1.00 z 0.11..0.89 animation [cuddle, idle]"), cuddle);
        // Sneak-using picks it up into the inventory and removes its block entity.
        String picked = joined(run("sneak on", "use 43 64 3", "sneak off", "look 0 0", "state"));
        assertTrue(picked.contains("[sound] minecraft:entity.item.pickup") && line(picked, "[state] inventory:").contains("voidfemboy:blahaj"), picked);
        assertEquals(null, Host.server.worlds.get("overworld").method_8321(pos));
    }
}
