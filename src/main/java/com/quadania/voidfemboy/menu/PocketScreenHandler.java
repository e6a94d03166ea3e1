package com.quadania.voidfemboy.menu;

import com.quadania.voidfemboy.ModComponents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The bow pouch: a {@link #POCKET_SLOTS}-slot grid stored on the chest stack via
 * {@link ModComponents}, plus the player's normal inventory and hotbar. Modelled on
 * {@link CuteMenuScreenHandler}'s structure, with a bigger grid in place of the cosmetic slots.
 *
 * Slot ordering is load-bearing:
 *   [0 .. 44]              the pouch slots (row-major, POCKET_COLS columns)
 *   [45 .. 71]             player main inventory (3 rows)
 *   [72 .. 80]             player hotbar
 */
public class PocketScreenHandler extends class_1703 {

    /**
     * Must equal POCKET_COLS * POCKET_ROWS (9 x 5 = 45). The grid loop, inventoryFor and save all
     * rely on it.
     */
    public static final int POCKET_SLOTS = 45;
    public static final int POCKET_COLS  = 9;
    public static final int POCKET_ROWS  = 5;

    public static final int GUI_W = 176;
    /** Tall enough to stack the pouch grid above the usual player inventory + hotbar. */
    public static final int GUI_H = 208;

    /**
     * Pouch slot at (row, col) is placed at x = 7 + 18 * col, y = 18 + 18 * row. For example,
     * index 10 (row 1, col 1) is at (25, 36).
     */
    public static final int SLOT_X    = 7;
    public static final int SLOT_Y0   = 18;
    public static final int SLOT_PITCH = 18;
    public static final int INV_X    = 8;
    /**
     * The grid ends at 18 + 5 * 18 = 108, and the main rows start 16 px below. The hotbar is at
     * 124 + 3 * 18 + 4 = 182.
     */
    public static final int INV_Y    = 124;

    private final class_1799 chest;
    private final class_1263 pocket;

    /** Constructor used by the screen handler type's factory: an empty pouch inventory and the
     *  player's current chest-slot stack. */
    public PocketScreenHandler(int syncId, class_1661 playerInventory) {
        // On this path the pouch starts empty, and the chest stack is taken from index 2 of the
        // player's armor.
        this(syncId, playerInventory, new class_1277(POCKET_SLOTS),
                playerInventory.field_7546.method_31548().method_7372(2));
    }

    public PocketScreenHandler(int syncId, class_1661 playerInventory, class_1263 pocket, class_1799 chest) {
        super(ModMenus.POCKET, syncId);
        method_17359(pocket, POCKET_SLOTS);
        this.pocket = pocket;
        // Kept so that closing writes the pouch back onto the same stack the menu was opened for.
        this.chest = chest;
        pocket.method_5435(playerInventory.field_7546);

        // --- The pouch's own slots. --------------------------------------------------------
        for (int row = 0; row < POCKET_ROWS; row++)
            for (int col = 0; col < POCKET_COLS; col++)
                method_7621(new class_1735(pocket, col + row * POCKET_COLS,
                        SLOT_X + col * SLOT_PITCH, SLOT_Y0 + row * SLOT_PITCH));

        // --- Player main inventory (3 rows x 9). --------------------------------------------
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                method_7621(new class_1735(playerInventory, col + row * 9 + 9,
                        INV_X + col * SLOT_PITCH, INV_Y + row * SLOT_PITCH));

        // --- Player hotbar. ------------------------------------------------------------------
        for (int col = 0; col < 9; col++)
            method_7621(new class_1735(playerInventory, col,
                    INV_X + col * SLOT_PITCH, INV_Y + 3 * SLOT_PITCH + 4));
    }

    /**
     * Builds the pouch inventory for {@code chest}, filled from its stored pouch contents; every
     * change is written back onto the chest and marks the player's inventory dirty.
     */
    public static class_1277 inventoryFor(class_1657 player, class_1799 chest) {
        class_1277 inv = new class_1277(POCKET_SLOTS) {
            @Override
            public void method_5431() {
                super.method_5431();
                PocketScreenHandler.save(chest, this);
                // Marks the player's inventory dirty too, since the chest stack it holds just
                // changed.
                player.method_31548().method_5431();
            }
        };
        // getPouch must return at least 45 entries, because get(i) below has no bounds check.
        List<class_1799> stored = ModComponents.getPouch(chest);
        for (int i = 0; i < POCKET_SLOTS; i++) {
            // Stored stacks are placed without copying. save() copies on the way out instead.
            inv.method_5447(i, stored.get(i));
        }
        return inv;
    }

    /** Writes copies of the inventory's stacks onto the chest's pouch component. */
    public static void save(class_1799 chest, class_1277 inv) {
        List<class_1799> out = new ArrayList<>(POCKET_SLOTS);
        // Copies keep the component from sharing stack instances with the live inventory.
        for (int i = 0; i < POCKET_SLOTS; i++) out.add(inv.method_5438(i).method_7972());
        ModComponents.setPouch(chest, out);
    }

    /** Usable only while the player's chest slot holds a pocketable item. */
    @Override
    public boolean method_7597(class_1657 player) {
        // Reads the chest slot fresh each time and checks only that some pocketable item is worn,
        // not that it is the same stack held in chest.
        return ModComponents.isPocketable(player.method_31548().method_7372(2));
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        pocket.method_5432(player);
        // Server-side, write the pouch back and mark the player's inventory dirty.
        if (!player.method_37908().method_8608() && pocket instanceof class_1277 simple) {
            save(chest, simple);
            player.method_31548().method_5431();
        }
    }

    /** Shift-click routing: pouch -> player inventory/hotbar, and player -> the pouch. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 result = class_1799.field_8037;
        class_1735 slot = field_7761.get(index);
        if (slot == null || !slot.method_7681()) return result;

        class_1799 stack = slot.method_7677();
        result = stack.method_7972();

        // Indices 0..44 are pouch slots. 45 and up are the player's inventory and hotbar.
        if (index < POCKET_SLOTS) {
            // From the pouch back into the player's inventory / hotbar.
            if (!method_7616(stack, POCKET_SLOTS, field_7761.size(), true)) return class_1799.field_8037;
        } else {
            // From the player's own inventory -> anywhere in the pouch.
            if (!method_7616(stack, 0, POCKET_SLOTS, false)) return class_1799.field_8037;
        }

        if (stack.method_7960()) {
            slot.method_48931(class_1799.field_8037);
        } else {
            slot.method_7668();
        }

        // An unchanged count means nothing moved. Returning empty tells the caller to stop.
        if (stack.method_7947() == result.method_7947()) return class_1799.field_8037;
        slot.method_7667(player, stack);
        return result;
    }
}
