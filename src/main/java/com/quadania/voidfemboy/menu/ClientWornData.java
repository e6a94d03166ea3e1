package com.quadania.voidfemboy.menu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

/**
 * Client-side cache of every player's worn cosmetics, populated from {@link WornSync} packets.
 */
@Environment(EnvType.CLIENT)
public final class ClientWornData {

    /**
     * Keyed by player UUID. This map rejects null keys and values, which is why put ignores nulls
     * instead of storing them.
     */
    private static final Map<UUID, CosmeticsStore.Data> KNOWN = new ConcurrentHashMap<>();

    private ClientWornData() {}

    public static void put(UUID player, CosmeticsStore.Data data) {
        // A null player or null data is dropped silently rather than thrown.
        if (player != null && data != null) KNOWN.put(player, data);
    }

    public static void forget(UUID player) {
        KNOWN.remove(player);
    }

    public static void clear() {
        KNOWN.clear();
    }

    /** Synced worn stack for {@code player} in {@code slot}, or EMPTY if unknown. */
    public static class_1799 worn(UUID player, int slot) {
        CosmeticsStore.Data d = KNOWN.get(player);
        // The slot is checked against the cached list's own size, so an out-of-range slot or short
        // list reads as empty.
        if (d == null || slot < 0 || slot >= d.stacks().size()) return class_1799.field_8037;
        class_1799 s = d.stacks().get(slot);
        // Returns the cached instance itself, not a copy, so callers must not modify it.
        return s == null ? class_1799.field_8037 : s;
    }

    /** Copies of all six cosmetic slots for {@code player} (unknown player -> six empty stacks),
     *  for callers that walk every slot rather than one at a time. */
    public static List<class_1799> stacks(UUID player) {
        CosmeticsStore.Data d = KNOWN.get(player);
        List<class_1799> out = new ArrayList<>(CuteMenuScreenHandler.COSMETIC_SLOTS);
        for (int i = 0; i < CuteMenuScreenHandler.COSMETIC_SLOTS; i++) {
            class_1799 s = d != null && i < d.stacks().size() ? d.stacks().get(i) : null;
            // Each stack is copied, so callers may change the returned stacks without touching the
            // cache.
            out.add(s == null ? class_1799.field_8037 : s.method_7972());
        }
        return out;
    }
}
