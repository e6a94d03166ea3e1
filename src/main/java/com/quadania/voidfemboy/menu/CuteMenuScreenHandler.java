package com.quadania.voidfemboy.menu;

import com.quadania.voidfemboy.ModItems;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The cute menu: six cosmetic slots backed by a {@link CosmeticsStore} inventory (see that class
 * for the client/server split), plus the player's normal 27-slot inventory and hotbar.
 *
 * Slot ordering is load-bearing:
 *   [0 .. 5]            the six cosmetic slots (SLOT_EARS .. SLOT_BOWS)
 *   [6 .. 32]           player main inventory (3 rows)
 *   [33 .. 41]          player hotbar
 */
public class CuteMenuScreenHandler extends class_1703 {

    // Cosmetic slot indices.
    public static final int COSMETIC_SLOTS = 6;
    /**
     * These are also handler slot indices, because the cosmetic slots are added first. They must
     * stay within 0..5 and in the same order as LABELS.
     */
    public static final int SLOT_EARS      = 0;
    public static final int SLOT_CHOKER    = 1;
    public static final int SLOT_SCARF     = 2;
    public static final int SLOT_WARMERS   = 3;
    public static final int SLOT_TAIL      = 4;
    public static final int SLOT_BOWS      = 5;
    /** Human-readable labels parallel to the SLOT_* indices. */
    public static final String[] LABELS = {"Ears", "Choker", "Scarf", "Arm Warmers", "Tail", "Thigh Bows"};

    public static final int GUI_W = 176;
    public static final int GUI_H = 168;

    /**
     * Cosmetic slot i sits at x = 34 + 18 * i, so slot 5 is at x = 124. Every cosmetic slot is at
     * y = 26.
     */
    public static final int SLOT_X      = 34;
    public static final int SLOT_Y0     = 26;
    public static final int SLOT_PITCH  = 18;
    public static final int INV_X      = 8;
    /**
     * The hotbar sits 4 px below the main rows: 84 + 3 * 18 + 4 = 142.
     */
    public static final int INV_Y      = 84;

    private final class_1263 cosmetics;

    // Constructor used by the screen handler type's factory.
    public CuteMenuScreenHandler(int syncId, class_1661 playerInventory) {
        // On the factory path the backing inventory is built from the player alone: cache
        // clientside, stored data serverside.
        this(syncId, playerInventory, CosmeticsStore.inventoryFor(playerInventory.field_7546));
    }

    public CuteMenuScreenHandler(int syncId, class_1661 playerInventory, class_1263 cosmetics) {
        super(ModMenus.CUTE_MENU, syncId);
        method_17359(cosmetics, COSMETIC_SLOTS);
        this.cosmetics = cosmetics;
        cosmetics.method_5435(playerInventory.field_7546);

        // --- Six cosmetic slots, restricted to the items that belong there. -----------------
        for (int i = 0; i < COSMETIC_SLOTS; i++) {
            final int index = i;
            // Each slot holds one item at most and only what accepts() allows for its index.
            method_7621(new class_1735(cosmetics, i, SLOT_X + i * SLOT_PITCH, SLOT_Y0) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return accepts(index, stack);
                }
                @Override
                public int method_7675() { return 1; }
            });
        }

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
     * Which cosmetic slot accepts what (empty always accepted so items can be removed); slots
     * without a rule here accept nothing else.
     */
    public static boolean accepts(int slot, class_1799 stack) {
        // Checked first, so clearing a slot, even one with no rule, always succeeds.
        if (stack.method_7960()) return true;
        if (slot == SLOT_WARMERS) return stack.method_31574(ModItems.ARM_WARMERS);
        if (slot == SLOT_TAIL)    return stack.method_31574(ModItems.TAIL);
        if (slot == SLOT_EARS)    return stack.method_31574(ModItems.CAT_EAR_HEADPHONES);
        // SLOT_CHOKER, SLOT_SCARF and SLOT_BOWS reach this line, so no item can be placed in them.
        return false;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return cosmetics.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        cosmetics.method_5432(player);
        // Save explicitly on close; a no-op client-side.
        if (cosmetics instanceof class_1277 simple) CosmeticsStore.save(player, simple);
    }

    /** Shift-click routing between the cosmetic slots and the player's inventory / hotbar. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 result = class_1799.field_8037;
        class_1735 slot = field_7761.get(index);
        if (slot == null || !slot.method_7681()) return result;

        class_1799 stack = slot.method_7677();
        result = stack.method_7972();

        // Indices 0..5 are cosmetic. Everything from 6 up is the player's inventory or hotbar.
        if (index >= COSMETIC_SLOTS) {
            // From the player's own inventory -> the first empty, accepting cosmetic slot.
            int target = -1;
            for (int i = 0; i < COSMETIC_SLOTS; i++) {
                // Only an empty slot is chosen, so a shift-click never merges into or displaces a
                // worn item.
                if (accepts(i, stack) && !field_7761.get(i).method_7681()) { target = i; break; }
            }
            if (target < 0) return class_1799.field_8037;
            // The range target..target+1 limits the merge to that one slot.
            if (!method_7616(stack, target, target + 1, false)) return class_1799.field_8037;
        } else {
            // From a cosmetic slot back into the player's inventory / hotbar.
            if (!method_7616(stack, COSMETIC_SLOTS, field_7761.size(), true)) return class_1799.field_8037;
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
