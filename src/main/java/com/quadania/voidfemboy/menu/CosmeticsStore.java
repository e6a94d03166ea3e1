package com.quadania.voidfemboy.menu;

import com.quadania.voidfemboy.VoidFemboy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;

/**
 * The cute menu's six cosmetic slots, stored on the player through {@link WornDuck}.
 *
 * <p>Client/server split: serverside, the duck field is the source of truth and every change is
 * replicated to trackers via {@link WornSync}. Clientside, reads come from the synced
 * {@link ClientWornData} cache and {@link #save} does nothing.</p>
 */
public final class CosmeticsStore {

    /** NBT key the worn data is stored under. */
    public static final String NBT_KEY = "voidfemboy_worn";

    /**
     * The six slots' stacks, indexed by {@link CuteMenuScreenHandler}'s {@code SLOT_*} constants.
     */
    public record Data(List<class_1799> stacks) {

        /** Six empty slots. */
        public static Data empty() {
            // The list is mutable because readNbt fills slots in place with set().
            List<class_1799> l = new ArrayList<>(CuteMenuScreenHandler.COSMETIC_SLOTS);
            for (int i = 0; i < CuteMenuScreenHandler.COSMETIC_SLOTS; i++) l.add(class_1799.field_8037);
            return new Data(l);
        }

        /** {@code {slots: [six ItemStacks]}} - the same shape {@link #readNbt} decodes back. Empty
         *  slots are stored as explicit empty stacks so the list keeps its indices. */
        public class_2487 writeNbt() {
            class_2499 list = new class_2499();
            for (int i = 0; i < CuteMenuScreenHandler.COSMETIC_SLOTS; i++) {
                // Short lists are padded and nulls become empty, so the written list always has
                // exactly six entries.
                class_1799 s = i < stacks.size() && stacks.get(i) != null ? stacks.get(i) : class_1799.field_8037;
                list.add(s.method_7953(new class_2487()));
            }
            class_2487 out = new class_2487();
            out.method_10566("slots", list);
            return out;
        }

        /** Inverse of {@link #writeNbt}. A missing {@code slots} list yields six empty slots, and
         *  an unreadable stack is dropped to empty. */
        public static Data readNbt(class_2487 nbt) {
            Data data = empty();
            // 9 = list tag, 10 = compound tag
            if (nbt == null || !nbt.method_10573("slots", 9)) return data;
            // Entries are read as compounds to match what writeNbt writes.
            class_2499 list = nbt.method_10554("slots", 10);
            // Only the first six entries are read. Extra entries are ignored, and missing ones
            // leave their slots empty.
            for (int i = 0; i < list.size() && i < data.stacks.size(); i++) {
                try {
                    // A failure here empties only this slot, and the other slots still load.
                    data.stacks.set(i, class_1799.method_7915(list.method_10602(i)));
                } catch (Exception e) {
                    VoidFemboy.LOGGER.warn("[VoidFemboy] dropping unreadable worn stack {}", i);
                    data.stacks.set(i, class_1799.field_8037);
                }
            }
            return data;
        }
    }

    private CosmeticsStore() {}

    private static Data stored(class_1657 player) {
        // A player without the duck reads as six empty slots, and nothing is stored for them.
        if (player instanceof WornDuck duck) return duck.voidfemboy$getWorn();
        return Data.empty();
    }

    /**
     * Builds the simple inventory the cute menu's six slots are backed by; every change is saved
     * back through {@link #save}. Clientside the initial contents are copied out of the synced
     * cache, serverside out of the player's stored data.
     */
    public static class_1277 inventoryFor(class_1657 player) {
        // Every content change saves through save(), which does nothing clientside.
        class_1277 inv = new class_1277(CuteMenuScreenHandler.COSMETIC_SLOTS) {
            @Override
            public void method_5431() {
                super.method_5431();
                CosmeticsStore.save(player, this);
            }
        };
        List<class_1799> stacks;
        if (player.method_37908().method_8608()) {
            stacks = ClientWornData.stacks(player.method_5667());
        } else {
            // Serverside this is the stored list itself. The copies below keep menu edits from
            // changing stored data before save runs.
            stacks = stored(player).stacks();
        }
        for (int i = 0; i < CuteMenuScreenHandler.COSMETIC_SLOTS && i < stacks.size(); i++) {
            class_1799 s = stacks.get(i);
            inv.method_5447(i, s == null ? class_1799.field_8037 : s.method_7972());
        }
        return inv;
    }

    /** What's currently worn in {@code slot} (one of the {@code SLOT_*} indices in
     *  {@link CuteMenuScreenHandler}) on {@code entity}. Clientside this reads the synced cache,
     *  serverside the player's own storage. EMPTY for a null entity, for any non-player entity
     *  serverside, and for any unknown slot or player. */
    public static class_1799 worn(class_1309 entity, int slot) {
        if (entity == null) return class_1799.field_8037;
        // The client check comes before the player check, so clientside any entity is looked up in
        // the cache by UUID.
        if (entity.method_37908().method_8608()) {
            return ClientWornData.worn(entity.method_5667(), slot);
        }
        if (!(entity instanceof class_1657 player)) return class_1799.field_8037;
        Data d = stored(player);
        if (slot < 0 || slot >= d.stacks().size()) return class_1799.field_8037;
        class_1799 s = d.stacks().get(slot);
        // Returns the stored instance, not a copy.
        return s == null ? class_1799.field_8037 : s;
    }

    /**
     * Force a re-push of {@code player}'s worn data to every client tracking them, and to
     * themselves. Server-side only; no-op clientside.
     */
    public static void resync(class_1657 player) {
        if (player.method_37908().method_8608()) return;
        push(player);
    }

    /** Server-side only: writes the inventory back onto the player's worn data and re-pushes it
     *  to trackers. */
    public static void save(class_1657 player, class_1277 inv) {
        // Clientside the cache changes only through sync packets, never through this method.
        if (player.method_37908().method_8608()) return;
        List<class_1799> out = new ArrayList<>(CuteMenuScreenHandler.COSMETIC_SLOTS);
        // Copied so later inventory edits don't alias the stored data.
        for (int i = 0; i < CuteMenuScreenHandler.COSMETIC_SLOTS; i++) out.add(inv.method_5438(i).method_7972());
        // A player without the duck stores nothing but is still pushed, which resends whatever it
        // already had.
        if (player instanceof WornDuck duck) duck.voidfemboy$setWorn(new Data(out));
        push(player);
    }

    /**
     * Broadcasts the current worn data to trackers and the player themselves without re-writing
     * it; does nothing for non-server players.
     */
    private static void push(class_1657 player) {
        // Only server players can be sent packets. Any other player is skipped.
        if (player instanceof class_3222 serverPlayer) {
            WornSync.sendToTrackers(serverPlayer);
        }
    }
}
