package com.quadania.voidfemboy.armor;

import com.quadania.voidfemboy.ModEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;

/**
 * Confidence status on a full outfit match, plus extra perk effects while it lasts
 */
public final class ConfidenceBuff {
    /**
     * Perks last 60 ticks, so refreshPerks must run again within that window or they drop off.
     */
    private static final int PERK_DUR = 60;

    private ConfidenceBuff() {
    }

    /** give (or refresh) the badge. duration = how long the status icon shows */
    public static void applyBadge(class_1309 entity, int badgeDuration) {
        if (entity.method_37908().field_9236) return;
        entity.method_6092(new class_1293(ModEffects.CONFIDENCE, badgeDuration, 0, true, false, true));
    }

    /** perks only apply while the entity has the badge */
    public static void refreshPerks(class_1309 entity) {
        // Does nothing without the CONFIDENCE effect, so the perks end at most PERK_DUR ticks
        // after the badge does.
        if (entity.method_37908().field_9236 || !entity.method_6059(ModEffects.CONFIDENCE)) return;
        entity.method_6092(new class_1293(class_1294.field_5904, PERK_DUR, 1, true, false, false));
        entity.method_6092(new class_1293(class_1294.field_5914, PERK_DUR, 2, true, false, false));
        entity.method_6092(new class_1293(class_1294.field_5924, PERK_DUR, 1, true, false, false));
        entity.method_6092(new class_1293(class_1294.field_5910, PERK_DUR, 1, true, false, false));
        entity.method_6092(new class_1293(class_1294.field_5917, PERK_DUR, 1, true, false, false));
    }
}
