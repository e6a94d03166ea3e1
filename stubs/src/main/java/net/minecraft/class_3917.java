// Stand-in for Minecraft's ScreenHandlerType (intermediary class_3917): builds the client handler.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory, class_7699 features) {
        this.factory = factory;
    }

    public T method_17357(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    // ScreenHandlerType.Factory (intermediary class_3918).
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
