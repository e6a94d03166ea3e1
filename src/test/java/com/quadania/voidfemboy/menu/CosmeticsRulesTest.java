/*
 * Exercises the cosmetics rules on item stacks and handlers with no screen open:
 * CosmeticsStore.Data writing and reading the six worn slots as NBT, ModComponents storing a tint
 * and a 45-slot pouch under the stack's "voidfemboy" compound, which items count as pocketable,
 * and which item each Cute Menu slot accepts. The last two tests drive quick-move (method_7601) on
 * CuteMenuScreenHandler and PocketScreenHandler, checking both where a stack lands and what the
 * call returns. HostRun.run() is called once before all tests, ahead of any use of ModItems or
 * Host.server. Expected stacks are compared through their text form, count then id.
 */
package com.quadania.voidfemboy.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadania.voidfemboy.HostRun;
import com.quadania.voidfemboy.ModComponents;
import com.quadania.voidfemboy.ModItems;
import host.Host;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules under the Cute Menu and the Pocket: worn data NBT, tint and pouch NBT, slot rules, shift-click routing. */
class CosmeticsRulesTest {
    /**
     * An empty stack prints as a zero count and the air id, so expected empty slots are matched by
     * this text.
     */
    private static final String AIR = "0 minecraft:air";

    @BeforeAll
    static void boot() throws Exception {
        HostRun.run();
    }

    private static class_1799 stack(class_1792 item, int count) {
        return new class_1799(item, count);
    }

    /** A player of its own, outside the shared world, so its inventory starts empty. */
    private static class_3222 player() {
        // A random UUID keeps each call's player distinct, and the world is looked up by name in
        // the host server's world map.
        return new class_3222(Host.server, Host.server.worlds.get("overworld"), UUID.randomUUID(), "Rules");
    }

    private static String slots(List<class_1799> stacks, int n) {
        // Renders the first n stacks as one list string, e.g. "[1 voidfemboy:arm_warmers, 0
        // minecraft:air]" for n = 2; it throws if the list has fewer than n entries.
        return stacks.subList(0, n).toString();
    }

    @Test
    void wornDataRoundTripsAndWritesSixSlots() {
        class_1799 tail = stack(ModItems.TAIL, 1);
        ModComponents.setTint(tail, 0x123456);
        // Only five entries go in, three of them null, yet the writer must still produce six slot
        // compounds.
        class_2487 nbt = new CosmeticsStore.Data(Arrays.asList(stack(ModItems.CAT_EAR_HEADPHONES, 1), null, null, null, tail)).writeNbt();
        // Type 10 requests the list of compound tags, the form each written stack takes.
        assertEquals(6, nbt.method_10554("slots", 10).size());
        List<class_1799> back = CosmeticsStore.Data.readNbt(nbt).stacks();
        assertEquals(6, back.size());
        assertEquals("1 voidfemboy:cat_ear_headphones", back.get(0).toString());
        // The tint is kept in the tail's own NBT, so it survives the write and the read.
        assertEquals(0x123456, ModComponents.getTint(back.get(4)));
        // Slot 5 was never given, so it reads back as an empty stack.
        assertEquals(AIR, back.get(5).toString());
    }

    @Test
    void wornDataReadPadsMissingShortAndUnreadableLists() {
        // A null compound yields six empty stacks rather than an exception.
        assertEquals(Collections.nCopies(6, AIR).toString(), CosmeticsStore.Data.readNbt(null).stacks().toString());
        class_2487 wrongType = new class_2487();
        // A string under "slots" means no list of compounds is found, which must read the same as
        // no data at all.
        wrongType.method_10582("slots", "tail");
        assertEquals(Collections.nCopies(6, AIR).toString(), CosmeticsStore.Data.readNbt(wrongType).stacks().toString());
        class_2499 list = new class_2499();
        for (int i = 0; i < 8; i++) list.add(stack(ModItems.ARM_WARMERS, 1).method_7953(new class_2487()));
        class_2487 longList = new class_2487();
        longList.method_10566("slots", list);
        // Eight entries are cut down to the six slots.
        assertEquals(6, CosmeticsStore.Data.readNbt(longList).stacks().size());
        // This shrinks the very list longList holds to two entries, which the next read relies on.
        list.subList(2, 8).clear();
        List<class_1799> padded = CosmeticsStore.Data.readNbt(longList).stacks();
        // Two real stacks, then padding: slot 2 onward is empty.
        assertEquals("[1 voidfemboy:arm_warmers, 1 voidfemboy:arm_warmers, " + AIR + "]", slots(padded, 3));
        assertEquals(6, padded.size());
    }

    @Test
    void tintDefaultsMasksAndClearsWithoutDroppingThePouch() {
        class_1799 hoodie = stack(ModItems.FEMBOI_HOODIE, 1);
        // A stack with no tint reads as DEFAULT_TINT.
        assertEquals(ModComponents.DEFAULT_TINT, ModComponents.getTint(hoodie));
        // A string stored under "tint" is not an int, so it counts as no tint at all.
        hoodie.method_7911("voidfemboy").method_10582("tint", "pink");
        assertFalse(ModComponents.hasTint(hoodie));
        assertEquals(ModComponents.DEFAULT_TINT, ModComponents.getTint(hoodie));
        // The alpha byte is dropped, so 0xFF112233 reads back as 0x112233.
        ModComponents.setTint(hoodie, 0xFF112233);
        assertEquals(0x112233, ModComponents.getTint(hoodie));
        ModComponents.setPouch(hoodie, List.of(stack(ModItems.VOID_INGOT, 2)));
        // Clearing the tint must leave the pouch stored beside it in the same "voidfemboy"
        // compound.
        ModComponents.clearTint(hoodie);
        assertFalse(ModComponents.hasTint(hoodie));
        assertEquals("2 voidfemboy:void_ingot", ModComponents.getPouch(hoodie).get(0).toString());
        class_1799 tail = stack(ModItems.TAIL, 1);
        ModComponents.setTint(tail, 1);
        ModComponents.clearTint(tail);
        // With nothing else stored, clearing the tint leaves the stack with no NBT at all, not an
        // empty compound.
        assertNull(tail.method_7969());
    }

    @Test
    void pouchAlwaysHoldsFortyFiveIndependentSlots() {
        class_1799 hoodie = stack(ModItems.FEMBOI_HOODIE, 1);
        // A hoodie with no stored pouch still reports all 45 slots.
        assertEquals(45, ModComponents.getPouch(hoodie).size());
        ModComponents.setPouch(hoodie, null);
        // Storing null writes 45 compounds, one per slot, rather than nothing.
        assertEquals(45, hoodie.method_7941("voidfemboy").method_10554("pouch", 10).size());
        // Two entries, the first null, read back padded to 45: slot 0 empty, slot 1 the ingots,
        // the rest empty.
        ModComponents.setPouch(hoodie, Arrays.asList(null, stack(ModItems.VOID_INGOT, 3)));
        List<class_1799> pouch = ModComponents.getPouch(hoodie);
        assertEquals(45, pouch.size());
        assertEquals("[" + AIR + ", 3 voidfemboy:void_ingot, " + AIR + "]", slots(pouch, 3));
        // Changing the returned stack's count must not reach the stored pouch: the next read still
        // gives 3.
        pouch.get(1).method_7939(1);
        assertEquals(3, ModComponents.getPouch(hoodie).get(1).method_7947());
        // Only the two hoodie items open a pocket; the plain dress and the empty stack do not.
        assertTrue(ModComponents.isPocketable(hoodie) && ModComponents.isPocketable(stack(ModItems.FEMBOI_HOODIE_DRESS, 1)));
        assertFalse(ModComponents.isPocketable(stack(ModItems.FEMBOI_DRESS, 1)) || ModComponents.isPocketable(class_1799.field_8037));
    }

    @Test
    void cosmeticSlotsTakeOnlyTheirAccessory() {
        // For each slot, the one tested item it accepts; null means it accepts none of the four
        // tested items, as for slots 1, 2 and 5.
        class_1792[] only = {ModItems.CAT_EAR_HEADPHONES, null, null, ModItems.ARM_WARMERS, ModItems.TAIL, null};
        class_1792[] items = {ModItems.CAT_EAR_HEADPHONES, ModItems.ARM_WARMERS, ModItems.TAIL, ModItems.FEMBOI_HOODIE};
        for (int slot = 0; slot < 6; slot++) {
            // Every slot takes the empty stack, so any slot can always be cleared.
            assertTrue(CuteMenuScreenHandler.accepts(slot, class_1799.field_8037));
            for (class_1792 item : items)
                assertEquals(item == only[slot], CuteMenuScreenHandler.accepts(slot, stack(item, 1)), slot + " " + item);
        }
    }

    @Test
    void cuteMenuShiftClickFillsOnlyAnEmptyAcceptingSlotAndReturnsToTheHotbarEnd() {
        class_3222 p = player();
        class_1277 worn = new class_1277(6);
        // Handler index 33 is hotbar slot 0, as the first move shows, with the six worn slots at
        // indices 0 to 5.
        CuteMenuScreenHandler h = new CuteMenuScreenHandler(1, p.method_31548(), worn);
        p.method_31548().method_5447(0, stack(ModItems.TAIL, 1));
        p.method_31548().method_5447(1, stack(ModItems.TAIL, 1));
        p.method_31548().method_5447(2, stack(ModItems.FEMBOI_HOODIE, 1));
        // The tail goes into worn slot 4, the only slot that accepts it, and the moved stack comes
        // back.
        assertEquals("1 voidfemboy:tail", h.method_7601(p, 33).toString());
        // A second tail finds slot 4 full and no other slot taking it, so the move returns empty
        // and the tail stays where it was.
        assertTrue(h.method_7601(p, 34).method_7960());
        // No worn slot accepts the hoodie, so it stays in hotbar slot 2.
        assertTrue(h.method_7601(p, 35).method_7960());
        assertEquals("[1 voidfemboy:tail, 1 voidfemboy:femboi_hoodie]", List.of(worn.method_5438(4), p.method_31548().method_5438(2)).toString());
        // Quick-moving worn slot 4 sends the tail back into the player's inventory.
        h.method_7601(p, 4);
        assertTrue(worn.method_5438(4).method_7960());
        // It lands in slot 8, the hotbar's last, not in the empty slot 0.
        assertEquals("1 voidfemboy:tail", p.method_31548().method_5438(8).toString());
    }

    @Test
    void pocketShiftClickMovesBothWays() {
        class_3222 p = player();
        class_1277 pouch = new class_1277(45);
        // The 45 pouch slots come first, and index 80 is hotbar slot 8, as the moves below show:
        // 45 pouch slots plus 27 main slots put the hotbar at 72 to 80.
        PocketScreenHandler h = new PocketScreenHandler(1, p.method_31548(), pouch, stack(ModItems.FEMBOI_HOODIE, 1));
        pouch.method_5447(0, stack(ModItems.VOID_INGOT, 10));
        pouch.method_5447(3, stack(ModItems.VOID_INGOT, 5));
        // Pouch slot 0's ten ingots leave the pouch and land at the hotbar's end, slot 8.
        h.method_7601(p, 0);
        assertEquals("10 voidfemboy:void_ingot", p.method_31548().method_5438(8).toString());
        // Moving them back merges all ten into pouch slot 3's five, giving 15, instead of filling
        // the empty pouch slot 0.
        assertEquals("10 voidfemboy:void_ingot", h.method_7601(p, 80).toString());
        assertEquals("[" + AIR + ", 15 voidfemboy:void_ingot]", List.of(pouch.method_5438(0), pouch.method_5438(3)).toString());
        assertTrue(p.method_31548().method_5438(8).method_7960());
    }
}
