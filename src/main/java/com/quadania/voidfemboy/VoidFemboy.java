/*
 * Mod entry point: onInitialize registers content in a fixed order, then hooks server events and
 * packet receivers. The order matters because later classes read fields set by earlier ones, for
 * example the item groups listing items and blocks. The event hooks keep each player's worn
 * cosmetics in sync with the players tracking them, carry them over on respawn, and run per-player
 * set-bonus and buff logic on every server tick. Packet receivers hand any game-state work to the
 * server thread with server.execute.
 */
package com.quadania.voidfemboy;

import com.quadania.voidfemboy.armor.ArmorSetBonus;
import com.quadania.voidfemboy.armor.ConfidenceBuff;
import com.quadania.voidfemboy.blahaj.ModBlahaj;
import com.quadania.voidfemboy.menu.CosmeticsStore;
import com.quadania.voidfemboy.menu.CuteMenuScreenHandler;
import com.quadania.voidfemboy.menu.ModMenus;
import com.quadania.voidfemboy.menu.PocketScreenHandler;
import com.quadania.voidfemboy.menu.WornDuck;
import com.quadania.voidfemboy.menu.WornSync;
import com.quadania.voidfemboy.net.OpenCuteMenuPayload;
import com.quadania.voidfemboy.net.OpenPocketPayload;
import com.quadania.voidfemboy.net.SplashColorPayload;
import com.quadania.voidfemboy.station.CuteStationScreenHandler;
import com.quadania.voidfemboy.station.ModStation;
import com.quadania.voidfemboy.world.ModWorldGen;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoidFemboy implements ModInitializer {
    /**
     * Namespace for every id the mod registers, and the prefix of the material names built in
     * ModArmorMaterials.
     */
    public static final String MOD_ID = "voidfemboy";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[VoidFemboy] booting the void, alpha edition :3");

        ModArmorMaterials.register();
        ModEffects.register();
        ModSounds.register();
        ModItems.register();
        ModBlocks.register();
        ModWorldGen.register();
        ModBlahaj.register();
        ModItemGroups.register();
        ModMenus.register();
        ModStation.register();

        registerNetworking();

        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            if (oldPlayer instanceof WornDuck oldDuck && newPlayer instanceof WornDuck newDuck) {
                // Builds a new list of method_7972 copies, turning null entries into field_8037,
                // so the new player's store shares no stack objects with the discarded player.
                List<class_1799> src = oldDuck.voidfemboy$getWorn().stacks();
                List<class_1799> cp = new ArrayList<>(src.size());
                for (class_1799 s : src)
                    cp.add(s == null ? class_1799.field_8037 : s.method_7972());
                newDuck.voidfemboy$setWorn(new CosmeticsStore.Data(cp));
                // Pushes the restored store to trackers so that other clients see it again after
                // respawn.
                WornSync.sendToTrackers(newPlayer);
            }
        });

        // Every server tick, evaluate set bonuses and confidence buff per player.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs for each player in method_14571 on every tick, with the set bonus evaluated
            // before the buff refresh.
            for (class_3222 p : server.method_3760().method_14571()) {
                ArmorSetBonus.tick(p);
                ConfidenceBuff.refreshPerks(p);
            }
        });
    }

    private static void registerNetworking() {
        // The body is re-posted with server.execute so that the inventory is read and the screen
        // opened on the server thread.
        ServerPlayNetworking.registerGlobalReceiver(OpenPocketPayload.ID, (server, player, handler, buf, sender) -> server.execute(() -> {
            class_1799 chest = player.method_31548().method_7372(2);
            // The stack at method_7372(2) must be a FEMBOI_HOODIE or FEMBOI_HOODIE_DRESS;
            // otherwise the request is dropped without any reply.
            if (!ModComponents.isPocketable(chest))
                return;
            // The factory uses the captured player rather than p, and passes the same chest stack
            // that just passed the check.
            player.method_17355(new class_747(
                    (syncId, inv, p) -> new PocketScreenHandler(
                            syncId, inv, PocketScreenHandler.inventoryFor(player, chest),
                            chest),
                    class_2561.method_43471("screen.voidfemboy.pocket")));
        }));
        // No precondition is checked here: the menu opens for any sender, backed by
        // CosmeticsStore.inventoryFor(p).
        ServerPlayNetworking.registerGlobalReceiver(OpenCuteMenuPayload.ID, (server, player, handler, buf, sender) -> server.execute(
                () -> player
                        .method_17355(new class_747(
                                (syncId, inv, p) -> new CuteMenuScreenHandler(syncId, inv, CosmeticsStore.inventoryFor(p)),
                                class_2561.method_43471("screen.voidfemboy.cute_menu")))));
        ServerPlayNetworking.registerGlobalReceiver(SplashColorPayload.ID, (server, player, handler, buf, sender) -> {
            // Drop payloads too short to parse before reading anything.
            if (buf.readableBytes() < 12)
                return;
            // Parsing happens before server.execute, so the deferred task captures only the parsed
            // payload. Any exception thrown by read() drops the packet silently.
            SplashColorPayload payload;
            try {
                payload = SplashColorPayload.read(buf);
            } catch (Exception e) {
                return;
            }
            // Only SCOPE_STATION and SCOPE_WORN pass this check, and both are then handled the
            // same way below.
            if (payload.scope() != SplashColorPayload.SCOPE_STATION
                    && payload.scope() != SplashColorPayload.SCOPE_WORN)
                return;
            server.execute(() -> {
                // The splash is applied only when player.field_7512 is a CuteStationScreenHandler;
                // otherwise the payload is discarded. stationSplash reports whether anything
                // changed, and the log line prints rgb in hex, e.g. 0xFF96CD appears as ff96cd.
                if (player.field_7512 instanceof CuteStationScreenHandler h) {
                    boolean changed = h.stationSplash(player, payload.part(), payload.rgb());
                    LoggerFactory.getLogger("VoidFemboy").info("[vf-station] server splash part={} rgb={} changed={}",
                            payload.part(), Integer.toHexString(payload.rgb()), changed);
                }
            });
        });

        // ====== cosmetic sync (on join + lifecycle) ======
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            WornSync.sendAll(handler.field_14140);
            LOGGER.info("[VoidFemboy] engine join push to {} ({} online)",
                    handler.field_14140.method_5477().getString(), server.method_3760().method_14571().size());
        });

        // Client hello: re-push this player's worn cosmetics to its trackers.
        ServerPlayNetworking.registerGlobalReceiver(WornSync.HELLO_ID,
                (server, player, handler, buf, sender) -> server.execute(() -> {
                    LOGGER.info("[VoidFemboy] engine hello from {}, re-pushing", player.method_5477().getString());
                    WornSync.sendToTrackers(player);
                }));

        // When tracking starts, exchange worn cosmetics in both directions.
        EntityTrackingEvents.START_TRACKING.register((target, tracker) -> {
            // send the tracked player's cosmetics to the tracker
            if (target instanceof class_1657 trackedPlayer) {
                // The first check accepts any class_1657, while the reverse push needs a
                // class_3222 recipient. A server-player target therefore gets both directions, and
                // other class_1657 targets get only the first.
                WornSync.sendTo(trackedPlayer, tracker);
            }
            // send the tracker's cosmetics to the tracked player
            if (target instanceof class_3222 trackedServerPlayer) {
                WornSync.sendTo(tracker, trackedServerPlayer);
            }
        });

        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
            // After a world change the player's own cosmetics go to its new trackers, and then
            // each tracker's cosmetics go back to the player, in the same two directions as
            // START_TRACKING.
            WornSync.sendToTrackers(player);
            for (class_3222 other : PlayerLookup.tracking(player)) {
                WornSync.sendTo(other, player);
            }
        });
    }
}
