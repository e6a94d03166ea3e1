// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;
    private int nextSyncId;

    public class_3222(MinecraftServer server, class_3218 world, UUID uuid, String name) {
        super(world, uuid, name);
        this.field_13995 = server;
        this.field_13987 = new class_3244(this);
    }

    @Override
    public void method_7346() {
        // No close-screen packet reaches the client here, unlike Minecraft; only the handler's
        // close hook runs before the parent's close.
        if (field_7512 != null) field_7512.method_7595(this);
        super.method_7346();
    }

    /** Builds the server handler; the host then opens the client handler and screen. */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != null) method_7346();
        nextSyncId = nextSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(nextSyncId, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        host.Host.openClientScreen(this, handler, factory.method_5476());
        return OptionalInt.of(nextSyncId);
    }
}
