/*
 * Registers the blahaj block, its item and its block entity type under one id in three registries,
 * and keeps the block and the type in static fields. register() has to run before any
 * BlahajBlockEntity is built, because its constructor passes BLAHAJ_BE. The block is registered
 * first because the item and the type both take BLAHAJ.
 */
package com.quadania.voidfemboy.blahaj;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Blahaj block, item and block entity type. Right-click cuddles it;
 * shift + right-click puts it in your inventory.
 */
public final class ModBlahaj {

    /**
     * Both stay null until register() runs.
     */
    public static class_2248 BLAHAJ;
    public static class_2591<BlahajBlockEntity> BLAHAJ_BE;

    public static void register() {
        BLAHAJ = class_2378.method_10230(
                class_7923.field_41175,
                class_2960.method_43902("voidfemboy", "blahaj"),
                new BlahajBlock(class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16024)
                        .method_9632(0.4F)
                        .method_9626(class_2498.field_11543)
                        .method_9624()
                        .method_22488()));

        class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_43902("voidfemboy", "blahaj"),
                new class_1747(BLAHAJ, new class_1792.class_1793()));

        // BLAHAJ is the only block listed for this type.
        BLAHAJ_BE = class_2378.method_10230(
                class_7923.field_41181,
                class_2960.method_43902("voidfemboy", "blahaj"),
                class_2591.class_2592.method_20528(BlahajBlockEntity::new, BLAHAJ).method_11034(null));
    }

    private ModBlahaj() {
    }
}
