// Stand-in for Minecraft's Style (intermediary class_2583).
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null);
    private final Integer color;
    private final Boolean italic;
    private final class_2558 clickEvent;
    private final class_2568 hoverEvent;

    private class_2583(Integer color, Boolean italic, class_2558 clickEvent, class_2568 hoverEvent) {
        this.color = color;
        this.italic = italic;
        this.clickEvent = clickEvent;
        this.hoverEvent = hoverEvent;
    }

    public Integer color() {
        return color;
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb & 0xFFFFFF, italic, clickEvent, hoverEvent);
    }

    public class_2583 method_10977(class_124 formatting) {
        return formatting.color == null ? new class_2583(color, formatting == class_124.field_1056 ? Boolean.TRUE : italic, clickEvent, hoverEvent)
                : method_36139(formatting.color);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, italic, clickEvent, hoverEvent);
    }

    /**
     * Ignores its argument, where the game sets underline.
     */
    public class_2583 method_30938(Boolean underline) {
        return this;
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(color, italic, clickEvent, hoverEvent);
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return new class_2583(color, italic, clickEvent, hoverEvent);
    }
}
