// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the vanilla sounds the mod plays.
package net.minecraft;

/**
 * Only four vanilla sounds exist here; SoundEvents defines many more.
 */
public class class_3417 {
    public static final class_3414 field_14581 = register("item.armor.equip_leather");
    public static final class_3414 field_21866 = register("item.armor.equip_netherite");
    public static final class_3414 field_14741 = register("entity.cat.purr");
    public static final class_3414 field_15226 = register("entity.item.pickup");

    private static class_3414 register(String name) {
        class_2960 id = new class_2960(name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
