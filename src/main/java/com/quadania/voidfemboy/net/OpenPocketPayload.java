package com.quadania.voidfemboy.net;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2960;

/** Client → server: open the player's cosmetics pocket. */
public record OpenPocketPayload() {
    public static final class_2960 ID =
            class_2960.method_43902("voidfemboy", "open_pocket");

    /** Client-side helper for sending this payload. */
    public static void sendToServer() {
        // The payload has no fields, so an empty buffer is sent and the channel ID alone carries
        // the request.
        ClientPlayNetworking.send(ID, PacketByteBufs.create());
    }
}
