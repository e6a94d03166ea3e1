// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the local player.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_742 {
    public class_746(class_638 world, UUID uuid, String name) {
        super(world, uuid, name);
    }

    /** Closes the handled screen on the server and here, as the close packet does. */
    @Override
    public void method_7346() {
        host.Host.closeServerScreen(this);
        super.method_7346();
        class_310.method_1551().method_1507(null);
    }
}
