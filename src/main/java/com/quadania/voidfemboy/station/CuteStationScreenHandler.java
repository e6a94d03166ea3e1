package com.quadania.voidfemboy.station;

import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.menu.CosmeticsStore;
import com.quadania.voidfemboy.menu.CuteMenuScreenHandler;
import com.quadania.voidfemboy.net.SplashColorPayload;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The Cosmetics Station container.
 *
 * <p>Holds seven cosmetic slots. Four of them are the player's real armour
 * slots:
 *
 * <ul>
 *   <li><b>Headband</b> → helmet slot</li>
 *   <li><b>Hoodie</b>   → chestplate slot</li>
 *   <li><b>Skirt</b>    → leggings slot</li>
 *   <li><b>Thigh-Highs</b> → boots slot</li>
 * </ul>
 *
 * <p>The other three (arm warmers, tail, ears) are backed by the player's
 * cosmetics inventory from {@link CosmeticsStore}.</p>
 */
public class CuteStationScreenHandler extends class_1703 {
    /**
     * These values must match CuteStationBlockEntity's slot constants, since itemForSlot and
     * splashWorn take the same indexes.
     */
    public static final int SLOTS = 7;

    public static final int SLOT_HEADBAND = 0;
    public static final int SLOT_HOODIE = 1;
    public static final int SLOT_ARM_WARMERS = 2;
    public static final int SLOT_SKIRT = 3;
    public static final int SLOT_THIGH_HIGHS = 4;
    public static final int SLOT_TAIL = 5;
    public static final int SLOT_EARS = 6;

    /** Equipment slot each station slot mirrors, or null if cosmetic-only. */
    private static final class_1304[] EQUIPMENT = new class_1304[] {
            class_1304.field_6169,   // 0 headband → helmet slot
            class_1304.field_6174,   // 1 hoodie   → chestplate slot
            null,                    // 2 warmers  → no armour slot
            class_1304.field_6172,   // 3 skirt    → leggings slot
            class_1304.field_6166,   // 4 thigh-hi → boots slot
            null,                    // 5 tail     → cosmetic-only
            null                     // 6 ears     → cosmetic-only
    };

    /** X positions for station slots (custom 2-column layout). */
    public static final int[] SLOT_X = {96, 24, 24, 96, 96, 24, 96};
    /**
     * SLOT_X and SLOT_Y are indexed by station slot, so both need SLOTS entries.
     */
    public static final int[] SLOT_Y = {26, 46, 68, 78, 104, 92, 48};

    /** Centre X of the doll preview. */
    public static final int DOLL_CX = 60;
    /** Player inventory offset. */
    public static final int INV_X = 87;
    public static final int INV_Y = 148;

    private final class_1263 cosmetics;
    private final class_1661 playerInv;

    /** Cosmetics inventory slot that holds a cosmetic-only part. */
    public static int menuSlotForPart(int part) {
        // Must match the store indexes target() reads: tail 4, ears 0, and arm warmers 3, which is
        // also what any other part gets.
        if (part == SLOT_TAIL) return CuteMenuScreenHandler.SLOT_TAIL;
        if (part == SLOT_EARS) return CuteMenuScreenHandler.SLOT_EARS;
        return CuteMenuScreenHandler.SLOT_WARMERS;
    }

    /** Client constructor. */
    public CuteStationScreenHandler(int syncId, class_1661 playerInv) {
        // The client builds over its own player's cosmetics; the server passes the inventory in
        // from createMenu.
        this(syncId, playerInv, CosmeticsStore.inventoryFor(playerInv.field_7546));
    }

    /**
     * Build the menu over a specific stack-backed cosmetic inventory.
     */
    public CuteStationScreenHandler(int syncId, class_1661 playerInv, class_1263 cosmetics) {
        super(ModStation.CUTE_STATION_SH, syncId);
        this.cosmetics = cosmetics;
        this.playerInv = playerInv;

        // Station slots first so the layout reads top-to-bottom.
        for (int i = 0; i < SLOTS; ++i) {
            final int index = i;
            // Menu indexes 0..6 must be the station slots; method_7601 relies on that split.
            final class_1304 eq = EQUIPMENT[i];
            if (eq != null) {
                // Real armour slot — backed by the player's actual inventory.
                this.method_7621(armorSlot(playerInv, i, eq, SLOT_X[i], SLOT_Y[i]));
            } else {
                // Cosmetic-only slot — backed by the cosmetics inventory.
                this.method_7621(new class_1735(cosmetics, menuSlotForPart(i),
                        SLOT_X[i], SLOT_Y[i]) {
                    @Override
                    public boolean method_7680(class_1799 stack) {
                        // Only the exact item for this part is accepted; unlike the block
                        // inventory, nothing else can be placed.
                        return stack.method_31574(CuteStationBlockEntity.itemForSlot(index));
                    }

                    @Override
                    public int method_7675() { return 1; }
                });
            }
        }

        // Player main inventory (3 rows × 9).
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Main inventory is player slots 9..35, e.g. row 1, col 2 gives index 20 at (123,
                // 166).
                this.method_7621(new class_1735(
                        playerInv, col + row * 9 + 9, INV_X + col * 18, INV_Y + row * 18));
            }
        }

        // Hotbar.
        for (int col = 0; col < 9; ++col) {
            // Hotbar is player slots 0..8, drawn 58 px down: three rows of 18 plus a 4 px gap.
            this.method_7621(new class_1735(playerInv, col, INV_X + col * 18, INV_Y + 58));
        }
    }

    /**
     * Slot for one of the armour cosmetics: backed by the player's actual
     * armour slot.
     */
    private class_1735 armorSlot(class_1661 inv, int part,
                           class_1304 eq, int x, int y) {
        // Equipment slot → player inventory armour index.
        int invIndex = switch (eq) {
            // Armour sits at player-inventory indexes 36..39, boots to helmet.
            case field_6169 -> 39;
            case field_6174 -> 38;
            case field_6172 -> 37;
            case field_6166 -> 36;
            // Only the four armour equipment slots reach here; anything else falls back to the
            // boots index.
            default -> 36;
        };
        return new class_1735(inv, invIndex, x, y) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return switch (part) {
                    // The chest slot takes any dyeable femboi top.
                    case SLOT_HOODIE -> CuteStationBlockEntity.isDyeable(stack) && (stack.method_31574(ModItems.FEMBOI_HOODIE)
                            || stack.method_31574(ModItems.FEMBOI_DRESS)
                            || stack.method_31574(ModItems.FEMBOI_HOODIE_DRESS));
                    // Only leggings can be placed here, though splashWorn still recolours a dress
                    // already worn in this position.
                    case SLOT_SKIRT -> stack.method_31574(ModItems.FEMBOI_LEGGINGS);
                    default -> stack.method_31574(CuteStationBlockEntity.itemForSlot(part));
                };
            }

            @Override
            public int method_7675() { return 1; }

            @Override
            public void method_48931(class_1799 stack) {
                // Tell the player about the equipment change before it lands.
                inv.field_7546.method_6116(eq, method_7677(), stack);
                super.method_48931(stack);
            }

            @Override
            public boolean method_7674(class_1657 player) {
                // Taking the piece out is never blocked for this slot.
                return true;
            }
        };
    }

    // ===== Station interactions ============================================

    public boolean stationSplash(class_1657 player,
                                 int part, int rgb) {
        // Recolouring edits the worn stacks in place; the rest only pushes the results into this
        // menu and to the client.
        boolean changed = CuteStationBlockEntity.splashWorn(player, part, rgb);
        if (changed) {
            if (part == SplashColorPayload.ALL_PARTS) {
                // Pull the recoloured store pieces into the station's
                // cosmetic slots so the doll redraws in the new tint.
                class_1799 w = CosmeticsStore.worn(player, CuteMenuScreenHandler.SLOT_WARMERS).method_7972();
                class_1799 t = CosmeticsStore.worn(player, CuteMenuScreenHandler.SLOT_TAIL).method_7972();
                class_1799 e = CosmeticsStore.worn(player, CuteMenuScreenHandler.SLOT_EARS).method_7972();
                // Copies go back into store indexes 3, 4 and 0, the arm warmers, tail and ears,
                // matching menuSlotForPart.
                cosmetics.method_5447(CuteMenuScreenHandler.SLOT_WARMERS, w);
                cosmetics.method_5447(CuteMenuScreenHandler.SLOT_TAIL, t);
                cosmetics.method_5447(CuteMenuScreenHandler.SLOT_EARS, e);
                // Armour pieces may have changed too, so flag the player inventory and resend it.
                player.method_31548().method_5431();
                // Push the recoloured armour to the client.
                if (player.field_7512 != null) player.field_7512.method_7623();
            } else if (part == SLOT_ARM_WARMERS || part == SLOT_TAIL || part == SLOT_EARS) {
                // Single store piece recoloured — refresh just its slot.
                int menuSlot = menuSlotForPart(part);
                class_1799 worn = CosmeticsStore.worn(player, menuSlot).method_7972();
                cosmetics.method_5447(menuSlot, worn);
            } else {
                // An armour-only part changed, so only the player inventory needs flagging and
                // resending.
                player.method_31548().method_5431();
                if (player.field_7512 != null) player.field_7512.method_7623();
            }
        }
        return changed;
    }

    // =========================================================================
    // ScreenHandler boilerplate
    // =========================================================================

    @Override
    public boolean method_7597(class_1657 player) {
        // No distance or block check, so the menu stays open wherever the player moves.
        return true;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Only a class_1277 backing is written back to the store when the menu closes.
        if (cosmetics instanceof class_1277 simple) {
            CosmeticsStore.save(player, simple);
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 result = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) {
            return result;
        }
        class_1799 stack = slot.method_7677();
        result = stack.method_7972();
        // Indexes 0..6 are station slots; anything higher is the main inventory or hotbar.
        if (index >= SLOTS) {
            // Player inventory → the first empty station slot that accepts it.
            int target = -1;
            for (int i = 0; i < SLOTS; ++i) {
                // Only an empty, accepting slot is a target, since each station slot holds a
                // single item.
                if (this.field_7761.get(i).method_7680(stack) && !this.field_7761.get(i).method_7681()) {
                    target = i;
                    break;
                }
            }
            // With no free matching slot nothing moves, and EMPTY ends the shift-click.
            if (target < 0 || !this.method_7616(stack, target, target + 1, false)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(stack, SLOTS, this.field_7761.size(), true)) {
            // The reversed insert tries the hotbar first, since it comes last in the menu.
            return class_1799.field_8037;
        }
        // An emptied source slot is set to EMPTY; otherwise it is only marked as changed.
        if (stack.method_7960()) slot.method_48931(class_1799.field_8037);
        else slot.method_7668();
        return result;
    }
}
