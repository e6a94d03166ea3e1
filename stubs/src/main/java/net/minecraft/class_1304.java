// Stand-in for Minecraft's EquipmentSlot (intermediary class_1304): armour slots carry their
// armour inventory index.
package net.minecraft;

public enum class_1304 {
    field_6173("mainhand", -1), field_6171("offhand", -1), field_6166("feet", 0), field_6172("legs", 1),
    field_6174("chest", 2), field_6169("head", 3);

    private final String name;
    private final int armorIndex;

    class_1304(String name, int armorIndex) {
        this.name = name;
        this.armorIndex = armorIndex;
    }

    public String method_5923() {
        return name;
    }

    public int method_5927() {
        return armorIndex;
    }
}
