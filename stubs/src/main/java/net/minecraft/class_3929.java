// Stand-in for Minecraft's HandledScreens (intermediary class_3929).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3929 {
    public static final Map<class_3917<?>, class_3930<?, ?>> field_17409 = new LinkedHashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        field_17409.put(type, provider);
    }

    /** Builds the client handler from its type, then the screen from its provider, and shows it. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void method_17541(class_3917<T> type, class_310 client, int id, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) field_17409.get(type);
        if (provider == null) return;
        class_437 screen = provider.method_17543(type.method_17357(id, client.field_1724.method_31548()),
                client.field_1724.method_31548(), title);
        client.field_1724.field_7512 = ((class_465<?>) screen).method_17577();
        client.method_1507(screen);
    }

    // HandledScreens.Provider (intermediary class_3930).
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U method_17543(T handler, class_1661 playerInventory, class_2561 title);
    }
}
