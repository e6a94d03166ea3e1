/*
 * Declares two keys in class_7924.field_44688, voidfemboy:femboi and voidfemboy:void; register()
 * then builds a class_1761 for each key and binds it to that key. The keys exist from class load,
 * but the groups exist only after register(). Each builder's icon supplier and entries callback
 * read fields of ModItems, ModBlocks and ModBlahaj, so those classes must register first.
 */
package com.quadania.voidfemboy;

import com.quadania.voidfemboy.blahaj.ModBlahaj;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModItemGroups {

    private ModItemGroups() {
    }

    public static final class_5321<class_1761> FEMBOI = class_5321.method_29179(
            class_7924.field_44688,
            class_2960.method_43902(VoidFemboy.MOD_ID, "femboi"));

    public static final class_5321<class_1761> VOID = class_5321.method_29179(
            class_7924.field_44688,
            class_2960.method_43902(VoidFemboy.MOD_ID, "void"));

    public static void register() {
        // The second method_47307 argument is 0 here and 1 for the void group. Apart from that,
        // both builders set a translation-key title, a lazily built icon stack and an entries
        // callback, and then method_47324 produces the group.
        class_1761 femboiGroup = class_1761.method_47307(class_1761.class_7915.field_41049, 0)
                .method_47321(class_2561.method_43471("itemGroup.voidfemboy.femboi"))
                .method_47320(() -> new class_1799(ModItems.FEMBOI_HELMET))
                .method_47317((displayContext, entries) -> {
                    // Entries are listed in the order they are added here. Blocks such as
                    // CUTE_STATION and BLAHAJ are passed directly alongside items.
                    entries.method_45421(ModItems.FEMBOI_HELMET);
                    entries.method_45421(ModItems.FEMBOI_HOODIE);
                    entries.method_45421(ModItems.FEMBOI_DRESS);
                    entries.method_45421(ModItems.FEMBOI_HOODIE_DRESS);
                    entries.method_45421(ModItems.FEMBOI_LEGGINGS);
                    entries.method_45421(ModItems.FEMBOI_BOOTS);
                    entries.method_45421(ModItems.ARM_WARMERS);
                    entries.method_45421(ModItems.TAIL);
                    entries.method_45421(ModItems.CAT_EAR_HEADPHONES);
                    entries.method_45421(ModBlocks.CUTE_STATION);
                    entries.method_45421(ModBlahaj.BLAHAJ);
                })
                .method_47324();
        // Binds the group to the FEMBOI constant rather than a freshly built id, so the public key
        // and the registered entry always match.
        class_2378.method_39197(class_7923.field_44687, FEMBOI, femboiGroup);

        class_1761 voidGroup = class_1761.method_47307(class_1761.class_7915.field_41049, 1)
                .method_47321(class_2561.method_43471("itemGroup.voidfemboy.void"))
                .method_47320(() -> new class_1799(ModItems.VOID_CRYSTAL))
                .method_47317((displayContext, entries) -> {
                    // The void group mixes materials, two ore blocks and the four VOID armor
                    // pieces, in this order.
                    entries.method_45421(ModItems.VOID_CRYSTAL);
                    entries.method_45421(ModItems.VOID_INGOT);
                    entries.method_45421(ModItems.PRISM_SHARD);
                    entries.method_45421(ModBlocks.VOID_ORE);
                    entries.method_45421(ModBlocks.PRISM_ORE);
                    entries.method_45421(ModItems.VOID_HELMET);
                    entries.method_45421(ModItems.VOID_CHESTPLATE);
                    entries.method_45421(ModItems.VOID_LEGGINGS);
                    entries.method_45421(ModItems.VOID_BOOTS);
                }).method_47324();
        class_2378.method_39197(class_7923.field_44687, VOID, voidGroup);
    }
}
