/*
 * Registers every mod item under a voidfemboy id and keeps each one in a public static field that
 * stays null until register() runs. The three plain materials go through the settings overload of
 * item(), which wraps them in a bare class_1792. Each wearable is built by its own class with
 * method_7889(1) on its settings, and the armor pieces also take a class_8051 type. VoidFemboy
 * calls register() after ModArmorMaterials and before ModBlocks and ModItemGroups, both of which
 * read these fields.
 */
package com.quadania.voidfemboy;

import com.quadania.voidfemboy.armor.ArmWarmersItem;
import com.quadania.voidfemboy.armor.CatEarHeadphonesItem;
import com.quadania.voidfemboy.armor.FemboiArmorItem;
import com.quadania.voidfemboy.armor.FemboiDressItem;
import com.quadania.voidfemboy.armor.FemboiHoodieItem;
import com.quadania.voidfemboy.armor.TailItem;
import com.quadania.voidfemboy.armor.VoidArmorItem;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModItems {

    public static class_1792 VOID_CRYSTAL;
    public static class_1792 VOID_INGOT;
    public static class_1792 PRISM_SHARD;

    public static class_1792 FEMBOI_HELMET;
    public static class_1792 FEMBOI_LEGGINGS;
    public static class_1792 FEMBOI_BOOTS;
    public static class_1792 FEMBOI_HOODIE;
    public static class_1792 FEMBOI_DRESS;
    public static class_1792 FEMBOI_HOODIE_DRESS;

    public static class_1792 VOID_HELMET;
    public static class_1792 VOID_CHESTPLATE;
    public static class_1792 VOID_LEGGINGS;
    public static class_1792 VOID_BOOTS;

    public static class_1792 ARM_WARMERS;
    public static class_1792 TAIL;
    public static class_1792 CAT_EAR_HEADPHONES;

    private ModItems() {}

    public static void register() {
        // Passing a class_1793 selects the second item() overload, so this registers a plain
        // class_1792 with default settings.
        VOID_CRYSTAL = item("void_crystal", new class_1792.class_1793());
        VOID_INGOT = item("void_ingot", new class_1792.class_1793());
        PRISM_SHARD = item("prism_shard", new class_1792.class_1793());

        FEMBOI_HELMET = item("femboi_helmet", new FemboiArmorItem(class_1738.class_8051.field_41934, new class_1792.class_1793().method_7889(1)));
        FEMBOI_LEGGINGS = item("femboi_leggings", new FemboiArmorItem(class_1738.class_8051.field_41936, new class_1792.class_1793().method_7889(1)));
        FEMBOI_BOOTS = item("femboi_boots", new FemboiArmorItem(class_1738.class_8051.field_41937, new class_1792.class_1793().method_7889(1)));
        // Hoodie, dress and hoodie dress all take field_41935, the same type as VOID_CHESTPLATE,
        // each through a different class. ModComponents.isPocketable accepts only FEMBOI_HOODIE
        // and FEMBOI_HOODIE_DRESS, so only those two pass the check VoidFemboy runs before opening
        // the pocket screen.
        FEMBOI_HOODIE = item("femboi_hoodie", new FemboiHoodieItem(class_1738.class_8051.field_41935, new class_1792.class_1793().method_7889(1)));
        FEMBOI_DRESS = item("femboi_dress", new FemboiDressItem(class_1738.class_8051.field_41935, new class_1792.class_1793().method_7889(1)));
        FEMBOI_HOODIE_DRESS = item("femboi_hoodie_dress", new FemboiArmorItem(class_1738.class_8051.field_41935, new class_1792.class_1793().method_7889(1)));

        // Void armor
        VOID_HELMET = item("void_helmet", new VoidArmorItem(class_1738.class_8051.field_41934, new class_1792.class_1793().method_7889(1)));
        // Each void piece passes the same class_8051 constant used for its femboi counterpart of
        // the same kind.
        VOID_CHESTPLATE = item("void_chestplate", new VoidArmorItem(class_1738.class_8051.field_41935, new class_1792.class_1793().method_7889(1)));
        VOID_LEGGINGS = item("void_leggings", new VoidArmorItem(class_1738.class_8051.field_41936, new class_1792.class_1793().method_7889(1)));
        VOID_BOOTS = item("void_boots", new VoidArmorItem(class_1738.class_8051.field_41937, new class_1792.class_1793().method_7889(1)));

        // These three classes take only settings and no class_8051 type.
        ARM_WARMERS = item("arm_warmers", new ArmWarmersItem(new class_1792.class_1793().method_7889(1)));
        TAIL = item("tail", new TailItem(new class_1792.class_1793().method_7889(1)));
        CAT_EAR_HEADPHONES = item("cat_ear_headphones", new CatEarHeadphonesItem(new class_1792.class_1793().method_7889(1)));
    }

    public static class_1792 item(String name, class_1792 item) {
        class_2960 id = class_2960.method_43902(VoidFemboy.MOD_ID, name);
        // method_10230 returns the value it registered, and that value is passed back so that
        // callers can assign a field in one expression.
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    public static class_1792 item(String name, class_1792.class_1793 settings) {
        // The overload used for items without a dedicated class.
        return item(name, new class_1792(settings));
    }
}
