// The host's world: one integrated server and one client in one JVM, loopback networking, player
// joins, relogs, respawns and world changes, and the ticks that fire Fabric's events.
package host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_2487;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3929;
import net.minecraft.class_442;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_745;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Host {
    public static final String LOCAL = "Dev";
    public static class_310 client;
    public static MinecraftServer server;
    /** Server players by name; the local one has the client. */
    public static final Map<String, class_3222> players = new LinkedHashMap<>();
    private static final class_634 CLIENT_HANDLER = new class_634();
    private static final Map<class_742, class_243> LAST_POS = new java.util.WeakHashMap<>();

    private Host() {}

    /** Loads the mod as Fabric does and shows the title screen. */
    public static void start() throws Exception {
        client = new class_310(Loader.GAME_DIR.toFile());
        ClientPlayNetworking.loopback = Host::toServer;
        ServerPlayNetworking.loopback = Host::toClient;
        software.bernie.geckolib.network.GeckoLibNetwork.blockEntityTrigger = (be, trigger) -> {
            if (client.field_1687 != null && client.field_1687.method_8321(be.method_11016())
                    instanceof software.bernie.geckolib.animatable.GeoBlockEntity g) trigger.accept(g);
        };
        Loader.boot();
        client.method_1507(new class_442());
    }

    public static UUID uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public static class_3222 local() {
        return players.get(LOCAL);
    }

    private static void toServer(net.minecraft.class_2960 channel, net.minecraft.class_2540 buf) {
        class_3222 p = local();
        ServerPlayNetworking.PlayChannelHandler h = ServerPlayNetworking.RECEIVERS.get(channel);
        // Client packets are handled at once on the caller's thread, and only for Dev; Fabric
        // calls server receivers on the network thread, so a handler that touches the world must
        // hand its work to the server there.
        if (p != null && h != null) h.receive(server, p, p.field_13987, buf, (PacketSender) Host::toServer);
    }

    private static void toClient(class_3222 player, net.minecraft.class_2960 channel, net.minecraft.class_2540 buf) {
        // Packets to any player but Dev are only printed and never handled, where the game would
        // deliver them to that player's own client.
        if (player != local()) {
            Out.line("[net] " + channel + " to " + player.method_5477().getString());
            return;
        }
        ClientPlayNetworking.PlayChannelHandler h = ClientPlayNetworking.RECEIVERS.get(channel);
        if (h != null) h.receive(client, CLIENT_HANDLER, buf, (PacketSender) Host::toServer);
    }

    /** A player joins the overworld; Dev also gets the client world and the client player. */
    public static class_3222 join(String name, class_2487 saved) {
        if (server == null) server = new MinecraftServer();
        class_3218 world = server.worlds.get("overworld");
        class_3222 p = new class_3222(server, world, uuidOf(name), name);
        // Every player starts at this fixed point of the overworld unless the saved NBT read next
        // moves it; the game places new players at the world spawn.
        p.method_5814(0.5, 64, 0.5);
        if (saved != null) p.method_5651(saved);
        players.put(name, p);
        server.method_3760().method_14571().add(p);
        if (name.equals(LOCAL)) {
            client.field_1687 = new class_638(world.dimension);
            client.field_1724 = new class_746(client.field_1687, p.method_5667(), name);
            client.field_1687.players.add(client.field_1724);
            mirrorWorld(world);
        }
        for (var l : ServerPlayConnectionEvents.JOIN.listeners()) l.onPlayReady(p.field_13987, (c, b) -> toClient(p, c, b), server);
        if (name.equals(LOCAL)) {
            for (var l : ClientPlayConnectionEvents.JOIN.listeners()) l.onPlayReady(CLIENT_HANDLER, Host::toServer, client);
            client.method_1507(null);
        }
        startTracking(p);
        syncClient();
        return p;
    }

    /** Tracking starts both ways between the player and everyone in its world. */
    private static void startTracking(class_3222 p) {
        for (class_3222 o : server.method_3760().method_14571()) {
            if (o == p || o.method_37908() != p.method_37908()) continue;
            for (var l : EntityTrackingEvents.START_TRACKING.listeners()) {
                l.onStartTracking(p, o);
                l.onStartTracking(o, p);
            }
        }
        rebuildClientPlayers();
    }

    private static void rebuildClientPlayers() {
        if (client.field_1687 == null || local() == null) return;
        client.field_1687.players.removeIf(e -> e != client.field_1724);
        for (class_3222 o : server.method_3760().method_14571())
            if (o != local() && o.method_37908() == local().method_37908())
                client.field_1687.players.add(new class_745(client.field_1687, o.method_5667(), o.method_5477().getString()));
    }

    /** Blocks and block entities already in the server world reach a new client world. */
    private static void mirrorWorld(class_3218 world) {
        world.blockEntities().keySet().forEach(pos -> world.method_8501(pos, world.method_8320(pos)));
    }

    private static void leave(class_3222 p) {
        if (p.field_7512 != null) p.method_7346();
        // Leaving fires no server DISCONNECT event and no stop-tracking events, both of which
        // Fabric fires when a real player disconnects.
        players.values().remove(p);
        server.method_3760().method_14571().remove(p);
        if (p.method_5667().equals(uuidOf(LOCAL))) {
            if (client.field_1755 != null) client.method_1507(null);
            for (var l : ClientPlayConnectionEvents.DISCONNECT.listeners()) l.onPlayDisconnect(CLIENT_HANDLER, client);
            client.field_1724 = null;
            client.field_1687 = null;
        }
    }

    /** Saves the player through Entity's writeNbt, leaves, and joins again from that NBT. */
    public static void relog(String name) {
        class_3222 p = players.get(name);
        class_2487 saved = p.method_5647(new class_2487());
        leave(p);
        join(name, saved);
    }

    public static void respawn(String name) {
        class_3222 old = players.get(name);
        class_3222 p = new class_3222(server, (class_3218) old.method_37908(), old.method_5667(), name);
        p.method_5814(0.5, 64, 0.5);
        // All 41 slots are copied even though the respawn is reported as a death (alive false),
        // where the game keeps the inventory only under the keepInventory rule; the player also
        // returns to the fixed start point.
        for (int i = 0; i < 41; i++) p.method_31548().method_5447(i, old.method_31548().method_5438(i).method_7972());
        old.setRemoved(true);
        var list = server.method_3760().method_14571();
        list.set(list.indexOf(old), p);
        players.put(name, p);
        for (var l : ServerPlayerEvents.AFTER_RESPAWN.listeners()) l.afterRespawn(old, p, false);
        syncClient();
    }

    public static void changeWorld(String name, String dimension) {
        class_3222 p = players.get(name);
        class_3218 origin = (class_3218) p.method_37908();
        class_3218 dest = server.worlds.get(dimension);
        p.setWorld(dest);
        if (p == local()) {
            client.field_1687 = new class_638(dimension);
            client.field_1724.setWorld(client.field_1687);
            client.field_1687.players.add(client.field_1724);
            mirrorWorld(dest);
        }
        // Players left in the old world get no stop-tracking events here, unlike the game.
        startTracking(p);
        for (var l : ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.listeners()) l.afterChangeWorld(p, origin, dest);
    }

    /** Server side of an opened handled screen: the local player's client builds its own. */
    public static void openClientScreen(class_3222 player, class_1703 serverHandler, class_2561 title) {
        if (player != local() || client.field_1724 == null) {
            Out.line("[screen] " + player.method_5477().getString() + " opened " + serverHandler.getClass().getSimpleName()
                    + " \"" + title.getString() + "\"");
            return;
        }
        syncClient();
        class_3929.method_17541(serverHandler.method_17358(), client, serverHandler.field_7763, title);
        syncHandler();
    }

    public static void closeServerScreen(class_746 clientPlayer) {
        class_3222 p = local();
        if (p != null && p.field_7512 != null) p.method_7346();
        syncClient();
    }

    public static void clickSlot(int syncId, int slotId, int button, class_1713 action) {
        class_3222 p = local();
        if (p == null || p.field_7512 == null || p.field_7512.field_7763 != syncId) return;
        p.field_7512.method_7593(slotId, button, action, p);
        syncClient();
        syncHandler();
    }

    /** The client's open handler gets the server handler's slot contents and cursor. */
    private static void syncHandler() {
        class_3222 p = local();
        class_1703 ch = client.field_1724 == null ? null : client.field_1724.field_7512;
        if (p == null || p.field_7512 == null || ch == null) return;
        for (int i = 0; i < ch.field_7761.size() && i < p.field_7512.field_7761.size(); i++)
            ch.field_7761.get(i).method_48931(p.field_7512.field_7761.get(i).method_7677().method_7972());
        ch.method_34254(p.field_7512.method_34255().method_7972());
    }

    /** The client player mirrors the server player: position, look, inventory, effects. */
    public static void syncClient() {
        class_3222 p = local();
        class_746 c = client.field_1724;
        if (p == null || c == null) return;
        for (class_742 o : client.field_1687.players) {
            class_3222 s = byUuid(o.method_5667());
            if (s != null) mirror(o, s);
        }
        c.method_36457(p.method_36455());
        c.method_31548().field_7545 = p.method_31548().field_7545;
        c.copyEffectsFrom(p);
    }

    /** A client-side player takes its server player's position, look, sneaking and inventory. */
    private static void mirror(class_742 o, class_3222 s) {
        o.method_5814(s.method_23317(), s.method_23318(), s.method_23321());
        o.method_36456(s.method_36454());
        o.field_6283 = s.field_6283;
        o.method_5660(s.method_5715());
        for (int i = 0; i < 41; i++) o.method_31548().method_5447(i, s.method_31548().method_5438(i).method_7972());
    }

    public static class_3222 byUuid(UUID id) {
        for (class_3222 p : players.values()) if (p.method_5667().equals(id)) return p;
        return null;
    }

    /** One game tick: the server's, then the client's. */
    public static void tick() {
        // Server and client ticks run one after the other on this thread, where the game runs them
        // on separate threads, and no START_SERVER_TICK or START_CLIENT_TICK listeners are called.
        if (server != null) {
            server.runTasks();
            server.worlds.values().forEach(w -> w.time++);
            for (class_3222 p : server.method_3760().method_14571()) {
                // Of a player's tick, only status effects and the open screen's validity check
                // run.
                p.tickStatusEffects();
                // The player's tick closes a handled screen it can no longer use, as the game does.
                if (p.field_7512 != null && !p.field_7512.method_7597(p)) {
                    if (p == local() && client.field_1724 != null) client.field_1724.method_7346();
                    else p.method_7346();
                }
            }
            for (var l : ServerTickEvents.END_SERVER_TICK.listeners()) l.onEndTick(server);
            syncClient();
            // The server player's tick sends its open handler's contents, as sendContentUpdates does.
            syncHandler();
        }
        client.runTasks();
        if (client.field_1687 != null) client.field_1687.time++;
        for (var l : ClientTickEvents.END_CLIENT_TICK.listeners()) l.onEndTick(client);
        // Packets sent in the client tick are handled before the next tick, as the integrated server and frames do.
        if (server != null) server.runTasks();
        client.runTasks();
        // Frames between ticks see this tick's move (its console command's too): prev is where the entity ended the last tick.
        if (client.field_1687 != null) for (class_742 e : client.field_1687.players) {
            class_243 last = LAST_POS.getOrDefault(e, e.method_19538());
            LAST_POS.put(e, e.method_19538());
            e.field_6014 = last.field_1352;
            e.field_6036 = last.field_1351;
            e.field_5969 = last.field_1350;
        }
    }

    public static File gameDir() {
        return Loader.GAME_DIR.toFile();
    }
}
