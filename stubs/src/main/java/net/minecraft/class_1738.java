// Stand-in for Minecraft's ArmorItem (intermediary class_1738).
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_1741 material;
    private final class_8051 type;

    public class_1738(class_1741 material, class_8051 type, class_1793 settings) {
        // Replaces any durability already set in the settings, where Minecraft only fills it in
        // when none was set.
        super(settings.method_7895(material.method_48402(type)));
        this.material = material;
        this.type = type;
    }

    public class_1741 method_7686() {
        return material;
    }

    public int method_7687() {
        return material.method_48403(type);
    }

    public class_1304 method_7685() {
        return type.slot;
    }

    // ArmorItem.Type (intermediary class_8051).
    public enum class_8051 {
        field_41934(class_1304.field_6169), field_41935(class_1304.field_6174), field_41936(class_1304.field_6172),
        field_41937(class_1304.field_6166);

        final class_1304 slot;

        class_8051(class_1304 slot) {
            this.slot = slot;
        }
    }
}
