// Stand-in for Minecraft's BlockEntityType (intermediary class_2591).
package net.minecraft;

public class class_2591<T extends class_2586> {
    // BlockEntityType.BlockEntityFactory (intermediary class_5559).
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    // BlockEntityType.Builder (intermediary class_2592).
    public static class class_2592<T extends class_2586> {
        /**
         * Drops the factory and blocks, which the game's built type keeps to create entities.
         */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>();
        }

        public class_2591<T> method_11034(Object datafixerType) {
            return new class_2591<>();
        }
    }
}
