/*
 * Creates and registers the screen handler types for the cute menu and the bow pouch, storing each
 * in a static field. The handlers' constructors pass these fields to their superclass, so register
 * has to run before either handler is built.
 */
package com.quadania.voidfemboy.menu;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7699;
import net.minecraft.class_7923;

/**
 * Screen handler types for the cute menu and the bow pouch.
 */
public final class ModMenus {

    public static class_3917<CuteMenuScreenHandler> CUTE_MENU;
    public static class_3917<PocketScreenHandler> POCKET;

    /** Registers both screen handler types. */
    public static void register() {
        // Each type's factory is its handler's (syncId, playerInventory) constructor, which builds
        // its own backing inventory.
        CUTE_MENU = class_2378.method_10230(class_7923.field_41187,
                class_2960.method_43902("voidfemboy", "cute_menu"),
                new class_3917<CuteMenuScreenHandler>(CuteMenuScreenHandler::new, class_7699.method_45397()));
        POCKET = class_2378.method_10230(class_7923.field_41187,
                class_2960.method_43902("voidfemboy", "pocket"),
                new class_3917<PocketScreenHandler>(PocketScreenHandler::new, class_7699.method_45397()));
    }

    private ModMenus() {}
}
