package com.quadania.voidfemboy.station;

import com.quadania.voidfemboy.ModComponents;
import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.ModSounds;
import com.quadania.voidfemboy.menu.CosmeticsStore;
import com.quadania.voidfemboy.menu.CuteMenuScreenHandler;
import com.quadania.voidfemboy.net.SplashColorPayload;

import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3908;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Backing storage + menu provider for the Cosmetics Station.
 *
 * <p>The menu it opens works on the player's own cosmetics from
 * {@link CosmeticsStore}. The Splash Wand recolours the pieces the player
 * is wearing.
 */
public class CuteStationBlockEntity extends class_2586 implements class_3908 {
    /** Seven cosmetic slots. */
    public static final int SLOTS = 7;

    // Slot index → piece.
    public static final int SLOT_HEADBAND = 0;        // femboy_helmet
    public static final int SLOT_HOODIE = 1;          // femboy_hoodie_dress / femboy_dress
    public static final int SLOT_ARM_WARMERS = 2;     // arm_warmers
    public static final int SLOT_SKIRT = 3;           // femboy_leggings (skirt visual)
    public static final int SLOT_THIGH_HIGHS = 4;     // femboy_boots (thigh-highs visual)
    public static final int SLOT_TAIL = 5;            // tail
    public static final int SLOT_EARS = 6;            // cat_ear_headphones

    private final class_1277 inv = new class_1277(SLOTS) {
        @Override
        public boolean method_5437(int slot, class_1799 stack) {
            // Empty is always allowed so a slot can be cleared; otherwise only the item
            // itemForSlot names for that slot fits.
            return stack.method_7960() || stack.method_31574(itemForSlot(slot));
        }

        @Override
        public int method_5444() { return 1; }

        @Override
        public void method_5431() {
            // Pass the change on to the block entity as well, so its saved data is flagged as
            // changed.
            super.method_5431();
            CuteStationBlockEntity.this.method_5431();
        }
    };

    public CuteStationBlockEntity(class_2338 pos, class_2680 state) {
        super(ModStation.CUTE_STATION_BE, pos, state);
    }

    public class_1277 getInv() { return inv; }

    /** The cosmetic item that belongs in slot {@code i}. */
    public static class_1792 itemForSlot(int i) {
        return switch (i) {
            case SLOT_HEADBAND -> ModItems.FEMBOI_HELMET;
            case SLOT_HOODIE -> ModItems.FEMBOI_HOODIE_DRESS;
            case SLOT_ARM_WARMERS -> ModItems.ARM_WARMERS;
            case SLOT_SKIRT -> ModItems.FEMBOI_LEGGINGS;
            case SLOT_THIGH_HIGHS -> ModItems.FEMBOI_BOOTS;
            case SLOT_TAIL -> ModItems.TAIL;
            case SLOT_EARS -> ModItems.CAT_EAR_HEADPHONES;
            // Any index outside 0..6 falls back to arm warmers rather than throwing.
            default -> ModItems.ARM_WARMERS;
        };
    }

    /** Whether this cosmetic takes a Splash tint. */
    public static boolean isDyeable(class_1799 stack) {
        // Includes the hoodie and dress, which no slot names but which target() can hand over from
        // the chest or leggings slot.
        return stack.method_31574(ModItems.ARM_WARMERS) || stack.method_31574(ModItems.TAIL)
                || stack.method_31574(ModItems.CAT_EAR_HEADPHONES) || stack.method_31574(ModItems.FEMBOI_HELMET)
                || stack.method_31574(ModItems.FEMBOI_LEGGINGS) || stack.method_31574(ModItems.FEMBOI_BOOTS)
                || stack.method_31574(ModItems.FEMBOI_HOODIE) || stack.method_31574(ModItems.FEMBOI_DRESS)
                || stack.method_31574(ModItems.FEMBOI_HOODIE_DRESS);
    }

    private static boolean isFemboiTop(class_1799 s) {
        return s.method_31574(ModItems.FEMBOI_HOODIE) || s.method_31574(ModItems.FEMBOI_DRESS)
                || s.method_31574(ModItems.FEMBOI_HOODIE_DRESS);
    }

    /**
     * Recolour worn cosmetics with the Splash Wand. Does <em>not</em> consume
     * anything.
     *
     * @param part  cosmetic slot to recolour, or {@link SplashColorPayload#ALL_PARTS}
     *              to recolour every piece
     * @param rgb   an RGB colour to apply, or {@link SplashColorPayload#CLEAR} to
     *              remove the tint so each piece shows its own base colour
     */
    public boolean splash(class_1657 player, int part, int rgb) {
        // Only the player's worn stacks are recoloured; this block's own inventory is never
        // touched.
        return splashWorn(player, part, rgb);
    }

    /** Splash recolour of a single piece or every piece, worn by the player. */
    public static boolean splashWorn(class_1657 player, int part, int rgb) {
        boolean any;
        if (part == SplashColorPayload.ALL_PARTS) {
            any = false;
            for (int i = 0; i < SLOTS; i++) {
                // The |= does not short-circuit, so all seven slots are still recoloured after the
                // first one changes.
                any |= apply(target(player, i), rgb);
            }
        } else {
            // An out-of-range single part returns false with no sound, particles or resync.
            if (part < 0 || part >= SLOTS) return false;
            any = apply(target(player, part), rgb);
        }
        if (any) {
            // Arm warmers, tail and ears live in the cosmetics store, which
            // must push the changed stacks to the client itself.
            if (part == SplashColorPayload.ALL_PARTS || part == SLOT_ARM_WARMERS
                    || part == SLOT_TAIL || part == SLOT_EARS) {
                CosmeticsStore.resync(player);
            }
            // CLEAR carries no colour of its own, so the puff uses a fixed fallback colour
            // instead.
            poof(player, rgb == SplashColorPayload.CLEAR ? ModComponents.DEFAULT_TINT : rgb);
        }
        return any;
    }

    /** The worn cosmetic stack that carries {@code part}'s data, or EMPTY. */
    private static class_1799 target(class_1657 player, int part) {
        // A null player yields EMPTY, which apply() rejects, so nothing changes.
        if (player == null) return class_1799.field_8037;
        if (part == SLOT_ARM_WARMERS) {
            // Store index 3 holds arm warmers, 4 the tail and 0 the ears; these must match
            // menuSlotForPart.
            var w = CosmeticsStore.worn(player, CuteMenuScreenHandler.SLOT_WARMERS);
            return w.method_31574(itemForSlot(part)) ? w : class_1799.field_8037;
        }
        if (part == SLOT_TAIL) {
            var t = CosmeticsStore.worn(player, CuteMenuScreenHandler.SLOT_TAIL);
            return t.method_31574(ModItems.TAIL) ? t : class_1799.field_8037;
        }
        if (part == SLOT_EARS) {
            var h = CosmeticsStore.worn(player, CuteMenuScreenHandler.SLOT_EARS);
            return h.method_31574(ModItems.CAT_EAR_HEADPHONES) ? h : class_1799.field_8037;
        }
        // Armour indexes run from boots at 0 to helmet at 3.
        Integer armourSlot = switch (part) {
            case SLOT_HEADBAND -> 3;      // femboy_helmet
            case SLOT_HOODIE -> 2;        // femboi top
            case SLOT_SKIRT -> 1;         // femboy_leggings
            case SLOT_THIGH_HIGHS -> 0;   // femboy_boots
            default -> null;
        };
        if (armourSlot == null) return class_1799.field_8037;
        var worn = player.method_31548().method_7372(armourSlot);
        boolean ok = switch (part) {
            case SLOT_HOODIE -> isFemboiTop(worn);
            // The leggings position also counts a worn dress as the skirt piece.
            case SLOT_SKIRT -> worn.method_31574(ModItems.FEMBOI_LEGGINGS) || worn.method_31574(ModItems.FEMBOI_DRESS);
            default -> worn.method_31574(itemForSlot(part));
        };
        return ok ? worn : class_1799.field_8037;
    }

    /**
     * Write a recolour onto one stack: {@link SplashColorPayload#CLEAR} strips any
     * tint to fall back to the piece's own base colour; anything else sets
     * (overwrites) a single tint. Returns whether the stack changed.
     */
    private static boolean apply(class_1799 stack, int rgb) {
        // EMPTY and non-dyeable stacks are left as they are and report false.
        if (stack.method_7960() || !isDyeable(stack)) return false;
        if (rgb == SplashColorPayload.CLEAR) {
            if (!ModComponents.hasTint(stack)) return false;
            ModComponents.clearTint(stack);
            return true;
        }
        // Alpha bits are dropped, e.g. 0x80FF0000 is stored as 0xFF0000.
        int want = rgb & 0xFFFFFF;
        // Already carrying this exact tint: nothing to change.
        if (ModComponents.getTint(stack) == want
                && ModComponents.hasTint(stack)) return false;
        // hasTint is checked as well, so a piece with no tint is always written, whatever getTint
        // reports for it.
        ModComponents.setTint(stack, want);
        return true;
    }

    private static void poof(class_1657 player, int rgb) {
        // Sound and particles only run on the server world; on any other world nothing happens.
        if (player.method_37908() instanceof class_3218 sw) {
            sw.method_8396(null, player.method_24515(),
                    ModSounds.BLAHAJ_SQUEAK,
                    class_3419.field_15245, 0.7f, 1.25f);
            spawnPuff(sw, player.method_24515(), rgb);
        }
    }

    /** Dust puff in the piece's new colour, plus a few extra particles. */
    private static void spawnPuff(class_3218 sw,
                                  class_2338 pos, int rgb) {
        // Centre of the player's block, one block up: pos (10, 64, -3) gives (10.5, 65.0, -2.5).
        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 1.0;
        double cz = pos.method_10260() + 0.5;
        // Unpack 0xRRGGBB into 0..1 floats, e.g. 0x336699 gives (0.2, 0.4, 0.6).
        Vector3f color = new Vector3f(
                ((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f);
        class_2390 dust =
                new class_2390(color, 1.4f);
        // Forty dust particles, spread 0.35 blocks on each axis.
        sw.method_14199(dust, cx, cy, cz, 40, 0.35, 0.35, 0.35, 0.02);
        sw.method_14199(class_2398.field_11201,
                cx, cy + 0.2, cz, 4, 0.25, 0.25, 0.25, 0.01);
        sw.method_14199(class_2398.field_11204,
                cx, cy, cz, 10, 0.2, 0.2, 0.2, 0.03);
    }

    /** Drop any cosmetics still in the inventory at {@code pos}. */
    public void dropContents(class_1937 world, class_2338 pos) {
        class_2371<class_1799> list =
                class_2371.method_10213(SLOTS, class_1799.field_8037);
        for (int i = 0; i < SLOTS; i++) list.set(i, inv.method_5438(i));
        class_1264.method_17349(world, pos, list);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.voidfemboy.cute_station");
    }

    @Nullable
    @Override
    public class_1703 createMenu(
            int syncId,
            class_1661 playerInv,
            class_1657 player) {
        // The menu is built over the player's own cosmetics store, never this block's inventory,
        // so each player sees their own pieces.
        return new CuteStationScreenHandler(syncId, playerInv, CosmeticsStore.inventoryFor(player));
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_2371<class_1799> list =
                class_2371.method_10213(SLOTS, class_1799.field_8037);
        for (int i = 0; i < SLOTS; i++) list.set(i, inv.method_5438(i));
        class_1262.method_5426(nbt, list);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_2371<class_1799> list =
                class_2371.method_10213(SLOTS, class_1799.field_8037);
        // Entries absent from the data stay EMPTY and so clear the matching slot when copied in.
        class_1262.method_5429(nbt, list);
        for (int i = 0; i < SLOTS; i++) inv.method_5447(i, list.get(i));
    }
}
