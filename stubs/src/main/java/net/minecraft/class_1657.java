// Stand-in for Minecraft's PlayerEntity (intermediary class_1657).
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final String name;
    public class_1703 field_7512;

    protected class_1657(class_1937 world, UUID uuid, String name) {
        super(world, uuid);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    /**
     * Always false in this stub; in Minecraft this reports whether the player is in spectator
     * mode.
     */
    public boolean method_7325() {
        return false;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.field_6173) return inventory.method_7391();
        if (slot == class_1304.field_6171) return inventory.field_7544.get(0);
        return inventory.method_7372(slot.method_5927());
    }

    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    public void method_7346() {
        field_7512 = null;
    }

    /**
     * Spawns no item entity in this stub and returns nothing; the world only logs the drop.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        world.dropStack(method_24515(), stack);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10566("Inventory", inventory.method_7384(new class_2499()));
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        inventory.method_7397(nbt.method_10554("Inventory", 10));
    }
}
