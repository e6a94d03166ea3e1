/*
 * Tests the cute station against the host: CuteStationScreenHandler's slot filters and quick-move
 * routing on the local player's live inventory, the receiver for SplashColorPayload buffers sent
 * from the client, and ColorPicker's colour parsing and formatting. The first two tests drive the
 * host through HostRun.run and Host.local(), so they share one local player. The receiver test
 * first places and uses a station while the player wears a hoodie, then checks the hoodie's tint
 * after each batch of buffers and a tick.
 */
package com.quadania.voidfemboy.station;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadania.voidfemboy.HostRun;
import com.quadania.voidfemboy.ModComponents;
import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.client.ColorPicker;
import com.quadania.voidfemboy.net.SplashColorPayload;
import host.Host;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import org.junit.jupiter.api.Test;

/** The rules the station rests on: its slots, shift-click routing, the splash receiver and the hex parser. */
class StationRulesTest {
    private static class_1799 of(class_1792 item) {
        return new class_1799(item);
    }

    @Test
    void slotsTakeOnlyTheirPieceAndShiftClickRoutesThem() throws Exception {
        HostRun.run();
        // The local player is shared with other tests, so slots 0 to 39, covering main, hotbar and
        // armour, are emptied both before and after.
        class_1661 inv = Host.local().method_31548();
        for (int i = 0; i < 40; i++) inv.method_5447(i, class_1799.field_8037);
        class_1277 cosmetics = new class_1277(6);
        CuteStationScreenHandler h = new CuteStationScreenHandler(0, inv, cosmetics);
        // Handler slot 1 is backed by inventory slot 38, the chest armour slot, as the moves below
        // show; it takes the dress but not the void chestplate.
        assertTrue(h.method_7611(1).method_7680(of(ModItems.FEMBOI_DRESS)));
        assertFalse(h.method_7611(1).method_7680(of(ModItems.VOID_CHESTPLATE)));
        // Handler slot 3 takes leggings and rejects the dress.
        assertTrue(h.method_7611(3).method_7680(of(ModItems.FEMBOI_LEGGINGS)));
        assertFalse(h.method_7611(3).method_7680(of(ModItems.FEMBOI_DRESS)));
        // Handler slot 5 rejects arm warmers.
        assertFalse(h.method_7611(5).method_7680(of(ModItems.ARM_WARMERS)));
        // Menu index 7 is player slot 9: into the first free slot that takes it, one at a time.
        inv.method_5447(9, of(ModItems.FEMBOI_HOODIE_DRESS));
        // field_7794 is the quick-move action, the same as a shift-click.
        h.method_7593(7, 0, class_1713.field_7794, Host.local());
        // The hoodie dress ends up worn in chest slot 38, leaving slot 9 empty.
        assertTrue(inv.method_5438(38).method_31574(ModItems.FEMBOI_HOODIE_DRESS) && inv.method_5438(9).method_7960());
        inv.method_5447(9, new class_1799(ModItems.ARM_WARMERS, 2));
        h.method_7593(7, 0, class_1713.field_7794, Host.local());
        // Of the two arm warmers, one goes to cosmetics slot 3 and one stays in slot 9.
        assertEquals(1, cosmetics.method_5438(3).method_7947());
        assertEquals(1, inv.method_5438(9).method_7947());
        inv.method_5447(10, of(ModItems.VOID_CHESTPLATE));
        h.method_7593(8, 0, class_1713.field_7794, Host.local());
        // No station slot takes the void chestplate, so it stays in slot 10.
        assertTrue(inv.method_5438(10).method_31574(ModItems.VOID_CHESTPLATE));
        // Out of the station: the hotbar's last slot first.
        h.method_7593(1, 0, class_1713.field_7794, Host.local());
        // Handler slot 1 empties chest slot 38 into hotbar slot 8.
        assertTrue(inv.method_5438(8).method_31574(ModItems.FEMBOI_HOODIE_DRESS) && inv.method_5438(38).method_7960());
        for (int i = 0; i < 40; i++) inv.method_5447(i, class_1799.field_8037);
    }

    private static void send(int... ints) {
        // The ints are written in order, four bytes each, and sent from the client as one buffer
        // under SplashColorPayload.ID.
        class_2540 buf = PacketByteBufs.create();
        for (int i : ints) buf.writeInt(i);
        ClientPlayNetworking.send(SplashColorPayload.ID, buf);
    }

    @Test
    void splashReceiverDropsShortOrOutOfScopeBuffers() throws Exception {
        HostRun.run("wear chest voidfemboy:femboi_hoodie", "hold voidfemboy:cute_station", "place 48 64 2", "use 48 64 2");
        // Only two ints, fewer than the three the accepted message below carries.
        send(1, -1);
        // Three ints, but the first is 2 and the slot is -1, where the accepted message has 0 and
        // SLOT_HOODIE.
        send(2, -1, 0x3C44AA);
        HostRun.run("tick");
        // Slot 38 holds the worn hoodie, and neither rejected buffer gave it a tint.
        assertFalse(ModComponents.hasTint(Host.local().method_31548().method_5438(38)));
        send(0, CuteStationScreenHandler.SLOT_HOODIE, 0x3C44AA);
        HostRun.run("tick", "key ESC", "key ESC");
        assertTrue(ModComponents.hasTint(Host.local().method_31548().method_5438(38)));
    }

    @Test
    void pickerParsesHexAndRgbAndFormatsHex() {
        // Surrounding spaces are trimmed, and hex digits may be lower case.
        assertEquals(0x3C44AA, ColorPicker.parse(" #3c44aa "));
        // Decimal r,g,b: 255, 150 and 205 pack to 0xFF96CD.
        assertEquals(0xFF96CD, ColorPicker.parse("255,150,205"));
        // Each input returns -1: not hex, five or seven digits, no '#', a component over 255, or
        // two or four components.
        for (String bad : new String[] {"zz", "#3C44A", "#3C44AAB", "3C44AA", "256,0,0", "1,2", "1,2,3,4"})
            assertEquals(-1, ColorPicker.parse(bad), bad);
        // The alpha byte is dropped, and each channel is written as two upper-case hex digits.
        assertEquals("#0A0B0C", ColorPicker.format(0xFF0A0B0C));
    }
}
