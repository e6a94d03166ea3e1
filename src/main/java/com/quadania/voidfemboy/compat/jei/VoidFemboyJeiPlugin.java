/*
 * Registers a JEI plugin that attaches an information page to eight of the mod's items and blocks.
 * Each page's text comes from its own translation key, so the wording lives in the language files
 * rather than in code.
 */
package com.quadania.voidfemboy.compat.jei;

import com.quadania.voidfemboy.ModBlocks;
import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.blahaj.ModBlahaj;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * JEI plugin. All human-readable text comes from jei.voidfemboy.* translation keys.
 */
@JeiPlugin
public class VoidFemboyJeiPlugin implements IModPlugin {

    @Override
    public class_2960 getPluginUid() {
        // JEI identifies this plugin by this id, built from the voidfemboy namespace and the
        // jei_plugin path.
        return class_2960.method_43902("voidfemboy", "jei_plugin");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each call wraps the entry in a one-item stack and pairs it with translatable text, which
        // JEI shows on that stack's information page. Adding an entry takes a new call here and a
        // matching jei.voidfemboy.*.info key.
        registration.addItemStackInfo(new class_1799(ModItems.ARM_WARMERS),
                class_2561.method_43471("jei.voidfemboy.arm_warmers.info"));
        registration.addItemStackInfo(new class_1799(ModItems.TAIL),
                class_2561.method_43471("jei.voidfemboy.tail.info"));
        registration.addItemStackInfo(new class_1799(ModItems.CAT_EAR_HEADPHONES),
                class_2561.method_43471("jei.voidfemboy.cat_ear_headphones.info"));
        registration.addItemStackInfo(new class_1799(ModItems.FEMBOI_HOODIE),
                class_2561.method_43471("jei.voidfemboy.femboi_hoodie.info"));
        registration.addItemStackInfo(new class_1799(ModItems.FEMBOI_DRESS),
                class_2561.method_43471("jei.voidfemboy.femboi_dress.info"));
        registration.addItemStackInfo(new class_1799(ModItems.FEMBOI_HOODIE_DRESS),
                class_2561.method_43471("jei.voidfemboy.femboi_hoodie_dress.info"));
        // The cute station comes from ModBlocks rather than ModItems, but it becomes a stack the
        // same way.
        registration.addItemStackInfo(new class_1799(ModBlocks.CUTE_STATION),
                class_2561.method_43471("jei.voidfemboy.cute_station.info"));
        registration.addItemStackInfo(new class_1799(ModBlahaj.BLAHAJ),
                class_2561.method_43471("jei.voidfemboy.blahaj.info"));
    }
}
