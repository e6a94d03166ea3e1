package com.quadania.voidfemboy.menu;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Syncs each player's worn cosmetics ({@link CosmeticsStore}) to clients: to every tracker and to
 * the player themselves, and everyone's state to a joining player.
 *
 * Each player's own sync also goes to themselves - their client reads the same
 * {@link ClientWornData} cache as every other client.
 */
public final class WornSync {

    /**
     * Server-to-client channel. Its payload is the subject's UUID followed by one compound.
     */
    public static final class_2960 ID = class_2960.method_43902("voidfemboy", "worn_sync");
    /** client -> server on join: "send me everyone's worn state". */
    public static final class_2960 HELLO_ID = class_2960.method_43902("voidfemboy", "worn_hello");

    private WornSync() {}

    /**
     * Sends {@code subject}'s worn state to {@code dest}: the subject's UUID, then the worn slots
     * as an {@code {slots: [...]}} compound ({@link CosmeticsStore.Data#writeNbt}). A no-op for
     * anything without the duck.
     */
    public static void sendTo(class_1657 subject, class_3222 dest) {
        if (!(subject instanceof WornDuck duck)) return;
        class_2540 buf = PacketByteBufs.create();
        // The write order here must match the read order in registerClient: UUID first, then the
        // compound.
        buf.method_10797(subject.method_5667());
        buf.method_10794(duck.voidfemboy$getWorn().writeNbt());
        ServerPlayNetworking.send(dest, ID, buf);
    }

    /** Push {@code subject}'s current state to every player tracking them, and to themselves. */
    public static void sendToTrackers(class_3222 subject) {
        for (class_3222 tracker : PlayerLookup.tracking(subject)) {
            sendTo(subject, tracker);
        }
        // Sent separately so the player's own client cache gets the same entry that trackers get.
        sendTo(subject, subject);
    }

    /** Sync everyone to a freshly joined player, and the joiner to everyone else. */
    public static void sendAll(class_3222 joiner) {
        // Loops over every online player, the joiner included. sendTo(other, joiner) then also
        // delivers the joiner's own state, and the equals check prevents sending the joiner to
        // itself twice.
        for (class_3222 other : joiner.field_13995.method_3760().method_14571()) {
            sendTo(other, joiner);
            if (!other.equals(joiner)) sendTo(joiner, other);
        }
    }

    /** Client side: mirror received state into the cache, clear it on disconnect, and ask the
     *  server for everyone's state on join. */
    @Environment(EnvType.CLIENT)
    public static void registerClient() {
        ClientPlayNetworking.registerGlobalReceiver(ID, (client, handler, buf, sender) -> {
            UUID id = buf.method_10790();
            class_2487 nbt = buf.method_10798();
            // A missing UUID or compound drops the packet instead of caching partial data.
            if (id == null || nbt == null) return;
            CosmeticsStore.Data data = CosmeticsStore.Data.readNbt(nbt);
            // Decoded where the packet arrives, then stored on the client thread through execute.
            client.execute(() -> ClientWornData.put(id, data));
        });
        // Clearing on disconnect keeps one server's entries from showing up on the next.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientWornData.clear());
        // The request carries an empty payload. Its arrival alone asks the server for everyone's
        // state.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) ->
                ClientPlayNetworking.send(HELLO_ID, PacketByteBufs.create()));
    }
}
