/*
 * Registers one item colour provider for nine femboi items. For tint layer 0 it returns an opaque
 * colour from ModComponents.getTint; for any other layer it returns white, so only the first layer
 * is dyed.
 */
package com.quadania.voidfemboy.client;

import com.quadania.voidfemboy.ModComponents;
import com.quadania.voidfemboy.ModItems;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;

/**
 * Client-side tint resolver for the dyeable femboi pieces.
 */
public final class FemboiItemColors {

    private FemboiItemColors() {}

    public static void register() {
        ColorProviderRegistry.ITEM.register((stack, tintIndex) -> {
            // White leaves the other layers untinted.
            if (tintIndex != 0) return 0xFFFFFFFF;
            int tint = ModComponents.getTint(stack);
            // Forces full alpha and keeps only the RGB bits of the stored tint, so 0x12FF00AA
            // becomes 0xFFFF00AA.
            return 0xFF000000 | (tint & 0x00FFFFFF);
        },
                ModItems.FEMBOI_HELMET,
                ModItems.FEMBOI_LEGGINGS,
                ModItems.FEMBOI_BOOTS,
                ModItems.FEMBOI_HOODIE,
                ModItems.FEMBOI_DRESS,
                ModItems.FEMBOI_HOODIE_DRESS,
                ModItems.ARM_WARMERS,
                ModItems.TAIL,
                ModItems.CAT_EAR_HEADPHONES);
    }
}
