// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): slot clicks go
// to the server's handler, and the client's handler is synced back.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 player) {
        host.Host.clickSlot(syncId, slotId, button, action);
    }
}
