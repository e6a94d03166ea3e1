/*
 * Registers the Cosmetics Station's block entity type and screen handler type under one shared id
 * and keeps them in static fields that both constructors read, so register() must run before any
 * station entity or menu is built.
 */
package com.quadania.voidfemboy.station;

import com.quadania.voidfemboy.ModBlocks;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7699;
import net.minecraft.class_7923;

/**
 * Registrations for the Cosmetics Station's block entity and screen handler.
 */
public final class ModStation {
    private ModStation() {}

    public static class_2591<CuteStationBlockEntity> CUTE_STATION_BE;
    public static class_3917<CuteStationScreenHandler> CUTE_STATION_SH;

    public static void register() {
        // The type accepts only the station block, so only that block can create these entities.
        CUTE_STATION_BE = class_2378.method_10230(class_7923.field_41181,
                class_2960.method_43902("voidfemboy", "cute_station"),
                class_2591.class_2592
                        .method_20528(CuteStationBlockEntity::new, ModBlocks.CUTE_STATION)
                        .method_11034(null));

        // The constructor reference picks the (syncId, playerInv) constructor, so client menus
        // open over the player's own cosmetics inventory.
        CUTE_STATION_SH = class_2378.method_10230(class_7923.field_41187,
                class_2960.method_43902("voidfemboy", "cute_station"),
                new class_3917<>(CuteStationScreenHandler::new, class_7699.method_45397()));
    }
}
