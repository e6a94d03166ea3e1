package com.quadania.voidfemboy.net;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * A Splash Wand recolour request, sent either from the Cosmetics Station
 * ({@link #SCOPE_STATION}) or for the player's worn pieces ({@link #SCOPE_WORN}).
 *
 * @param scope  {@link #SCOPE_STATION} or {@link #SCOPE_WORN}
 * @param part   cosmetic slot, or {@link #ALL_PARTS} to recolour every piece
 * @param rgb    colour to apply, or {@link #CLEAR} to remove the tint
 */
public record SplashColorPayload(int scope, int part, int rgb) {
    public static final int SCOPE_STATION = 0;
    public static final int SCOPE_WORN = 1;
    /** Sentinel {@link #part} meaning "recolour every recolourable piece". */
    public static final int ALL_PARTS = -1;
    /** Sentinel {@link #rgb}: remove the tint so each piece shows its own base colour. */
    public static final int CLEAR = -1;

    public static final class_2960 ID =
            class_2960.method_43902("voidfemboy", "splash_color");

    /** Station scope factory. */
    public static SplashColorPayload station(int part, int rgb) {
        return new SplashColorPayload(SCOPE_STATION, part, rgb);
    }

    /** Worn-pocket scope factory. */
    public static SplashColorPayload worn(int part, int rgb) {
        return new SplashColorPayload(SCOPE_WORN, part, rgb);
    }

    /** Recolour every recolourable piece (both scopes). */
    public static SplashColorPayload all(int scope, int rgb) {
        return new SplashColorPayload(scope, ALL_PARTS, rgb);
    }

    /** Write the packet fields to a buffer. */
    public void write(class_2540 buf) {
        // Field order must match read(): scope, part, rgb, each written as a four-byte int.
        buf.writeInt(scope);
        buf.writeInt(part);
        buf.writeInt(rgb);
    }

    /** Read a packet from a buffer. */
    public static SplashColorPayload read(class_2540 buf) {
        // Java evaluates arguments left to right, so the three reads fill scope, part and rgb in
        // the order write() sent them.
        return new SplashColorPayload(buf.readInt(), buf.readInt(), buf.readInt());
    }

    /** Client-side helper for sending this payload. */
    public static void sendToServer(SplashColorPayload p) {
        // A fresh buffer per send; the payload writes its twelve bytes and the ID selects the
        // receiver.
        class_2540 buf = PacketByteBufs.create();
        p.write(buf);
        ClientPlayNetworking.send(ID, buf);
    }
}
