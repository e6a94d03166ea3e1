// Stand-in for Minecraft's ArmorStandEntity (intermediary class_1531).
package net.minecraft;

import java.util.UUID;

public abstract class class_1531 extends class_1309 {
    protected class_1531(class_1937 world, UUID uuid) {
        super(world, uuid);
    }
}
