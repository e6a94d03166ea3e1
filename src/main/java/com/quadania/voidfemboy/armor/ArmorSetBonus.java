/*
 * Checks a player's worn gear on each tick call and grants bonuses. Chest and legs slots plus the
 * cosmetics warmers slot decide the Confidence badge; all four armor slots decide the void set.
 * The effects carry fixed durations and are re-applied on every call, so they only persist while
 * tick keeps running with the gear still worn.
 */
package com.quadania.voidfemboy.armor;

import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.menu.CosmeticsStore;
import com.quadania.voidfemboy.menu.CuteMenuScreenHandler;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Femboi outfit: HOODIE/DRESS/HOODIE_DRESS + LEGGINGS + ARM_WARMERS (worn-slot read) gives Confidence; full void set gives two effects
 */
public final class ArmorSetBonus {
    /**
     * Duration given to the void-set effects; the badge gets this plus 20, so 60.
     */
    private static final int REFRESH = 40;

    private ArmorSetBonus() {
    }

    public static void tick(class_1657 player) {
        // Nothing is granted while the world's field_9236 flag is set.
        if (player.method_37908().field_9236) return;

        if (isFemboiOutfit(player)) ConfidenceBuff.applyBadge(player, REFRESH + 20);

        if (isFullVoid(player)) {
            // Both void effects use amplifier 1 and the flags true, false, true, matching the
            // badge's flags.
            player.method_6092(new class_1293(class_1294.field_5924, REFRESH, 1, true, false, true));
            player.method_6092(new class_1293(class_1294.field_5910, REFRESH, 1, true, false, true));
        }
    }

    private static final int AMBIENT_FLAGS_DUR = REFRESH + 20;

    private static boolean isFemboiOutfit(class_1657 player) {
        class_1799 chest = player.method_31548().method_7372(2);
        boolean hasTop = chest.method_31574(ModItems.FEMBOI_HOODIE) || chest.method_31574(ModItems.FEMBOI_DRESS) || chest.method_31574(ModItems.FEMBOI_HOODIE_DRESS);
        // Needs one of the three tops and the femboi leggings; only then is the cosmetics store
        // read.
        if (!hasTop || !player.method_31548().method_7372(1).method_31574(ModItems.FEMBOI_LEGGINGS)) return false;
        return wearingWarmers(player);
    }

    /**
     * The warmers come from the worn cosmetic slot, not from an armor slot, so equipping them as
     * armor does not count.
     */
    private static boolean wearingWarmers(class_1657 player) {
        // arm warmers are read from the cosmetics worn slot
        return CosmeticsStore.worn(player, CuteMenuScreenHandler.SLOT_WARMERS).method_31574(ModItems.ARM_WARMERS);
    }

    private static boolean isFullVoid(class_1657 player) {
        return wearing(player, ModItems.VOID_HELMET, ModItems.VOID_CHESTPLATE, ModItems.VOID_LEGGINGS, ModItems.VOID_BOOTS);
    }

    /**
     * Slot indices 3, 2, 1, 0 are checked against head, chest, legs and feet, and all four must
     * match.
     */
    private static boolean wearing(class_1657 player, class_1792 head, class_1792 chest, class_1792 legs, class_1792 feet) {
        return player.method_31548().method_7372(3).method_31574(head)
                && player.method_31548().method_7372(2).method_31574(chest)
                && player.method_31548().method_7372(1).method_31574(legs)
                && player.method_31548().method_7372(0).method_31574(feet);
    }
}
