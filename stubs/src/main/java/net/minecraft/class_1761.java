// Stand-in for Minecraft's ItemGroup (intermediary class_1761): entries are collected when shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;

    private class_1761(class_7913 b) {
        this.displayName = b.displayName;
        this.icon = b.icon;
        this.entryCollector = b.entryCollector;
    }

    /**
     * Row and column are ignored in this stub; Minecraft's builder keeps them to place the tab.
     */
    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913();
    }

    public class_2561 method_7737() {
        return displayName;
    }

    public List<class_1799> entries() {
        List<class_1799> out = new ArrayList<>();
        entryCollector.accept(null, (item, visibility) -> out.add(new class_1799(item)));
        return out;
    }

    // ItemGroup.Row (intermediary class_7915).
    public enum class_7915 {
        field_41049
    }

    // ItemGroup.DisplayContext (intermediary class_8128).
    public static class class_8128 {
    }

    // ItemGroup.StackVisibility (intermediary class_7705).
    public enum class_7705 {
        field_40191
    }

    // ItemGroup.Entries (intermediary class_7704).
    public interface class_7704 {
        void add(class_1935 item, class_7705 visibility);

        default void method_45421(class_1935 item) {
            add(item, class_7705.field_40191);
        }
    }

    // ItemGroup.EntryCollector (intermediary class_7914).
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    // ItemGroup.Builder (intermediary class_7913).
    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entryCollector;

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }
}
