/*
 * Builds the two material objects FEMBOI_SILK and VOID as anonymous class_1741 instances whose
 * getters return values captured when mat() runs. register() must run before anything reads the
 * two public fields, which stay null until then. defense() packs four per-type numbers into an
 * EnumMap using the same key order as BASE_DURABILITY. mat() combines that map with the shared
 * base table, so durability for a type is its base value times the multiplier.
 */
package com.quadania.voidfemboy;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * Armor materials for the VoidFemboy mod.
 *
 * Durability per slot is the base value from BASE_DURABILITY times the
 * material's durability multiplier.
 */
public final class ModArmorMaterials {

    // Base durability per slot: boots 13, leggings 15, chestplate 16, helmet 11
    private static final EnumMap<class_1738.class_8051, Integer> BASE_DURABILITY;
    static {
        // Keys are the four class_8051 constants that defense() also uses. A type missing from
        // this map falls back to 11 in method_48402.
        EnumMap<class_1738.class_8051, Integer> m = new EnumMap<>(class_1738.class_8051.class);
        m.put(class_1738.class_8051.field_41937, 13);
        m.put(class_1738.class_8051.field_41936, 15);
        m.put(class_1738.class_8051.field_41935, 16);
        m.put(class_1738.class_8051.field_41934, 11);
        BASE_DURABILITY = m;
    }

    public static class_1741 FEMBOI_SILK;
    public static class_1741 VOID;

    private ModArmorMaterials() {}

    public static void register() {
        // With multiplier 9, the field_41935 entry gives 16 * 9 = 144 and the field_41934 entry
        // gives 11 * 9 = 99.
        FEMBOI_SILK = mat("femboi_silk",
                defense(2, 4, 5, 2),
                9,   // durability multiplier
                12,  // enchantability
                class_3417.field_14581,
                0f, 0f,
                () -> class_1856.method_8091(new class_1935[]{class_1802.field_8276}));

        // The repair ingredient is wrapped in a supplier because ModItems.VOID_INGOT is still null
        // at this point: VoidFemboy calls this register() before ModItems.register(), and the
        // lambda reads the field only when method_7695 runs. Durability for VOID ranges from 11 *
        // 40 = 440 to 16 * 40 = 640.
        VOID = mat("void",
                defense(4, 7, 9, 4),
                40,  // durability multiplier
                18,  // enchantability
                class_3417.field_21866,
                3.5f, 0.15f,
                () -> class_1856.method_8091(new class_1935[]{ModItems.VOID_INGOT}));
    }

    /**
     * Arguments go boots, legs, chest, helmet, matching the key order of BASE_DURABILITY, so
     * swapping two arguments silently swaps their per-type values.
     */
    private static EnumMap<class_1738.class_8051, Integer> defense(int boots, int legs, int chest, int helmet) {
        EnumMap<class_1738.class_8051, Integer> m = new EnumMap<>(class_1738.class_8051.class);
        m.put(class_1738.class_8051.field_41937, boots);
        m.put(class_1738.class_8051.field_41936, legs);
        m.put(class_1738.class_8051.field_41935, chest);
        m.put(class_1738.class_8051.field_41934, helmet);
        return m;
    }

    private static class_1741 mat(String name, EnumMap<class_1738.class_8051, Integer> defense,
                                  int durabilityMult, int enchantability,
                                  class_3414 equip, float toughness, float knockback,
                                  Supplier<class_1856> repair) {
        return new class_1741() {
            @Override public int method_48402(class_1738.class_8051 type) {
                // A type that is absent from BASE_DURABILITY uses 11, the smallest base in the
                // table.
                int base = BASE_DURABILITY.getOrDefault(type, 11);
                return base * durabilityMult;
            }
            @Override public int method_48403(class_1738.class_8051 type) { return defense.getOrDefault(type, 0); }
            @Override public int method_7699() { return enchantability; }
            @Override public class_3414 method_7698() { return equip; }
            @Override public class_1856 method_7695() { return repair.get(); }
            @Override public String method_7694() { return VoidFemboy.MOD_ID + ":" + name; }
            @Override public float method_7700() { return toughness; }
            @Override public float method_24355() { return knockback; }
        };
    }
}
