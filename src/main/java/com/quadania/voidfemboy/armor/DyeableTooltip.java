/*
 * Appends two tooltip lines: a colored swatch followed by the tint's hex code, then an italic
 * hint. Only the low 24 bits of the tint are used, and an undyed stack shows the code prefixed
 * with "Default ".
 */
package com.quadania.voidfemboy.armor;

import com.quadania.voidfemboy.ModComponents;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

/** shared dye lines for dyeable items, call it from the item's tooltip */
public final class DyeableTooltip {
    private DyeableTooltip() {
    }

    public static void append(class_1799 stack, List<class_2561> tooltip) {
        int tint = ModComponents.getTint(stack);
        boolean dyed = ModComponents.hasTint(stack);
        // Example: tint 0xFF8800 gives a swatch in that color and "#FF8800", or "Default #FF8800"
        // when hasTint is false.
        class_5250 colorLine = class_2561.method_43470("\u25a0 ")
                .method_10862(class_2583.field_24360.method_36139(tint & 0xFFFFFF))
                .method_10852(class_2561.method_43470((dyed ? "" : "Default ") + String.format("#%06X", tint & 0xFFFFFF))
                        .method_10862(class_2583.field_24360.method_36139(0xB0A0C0)));
        tooltip.add(colorLine);
        tooltip.add(class_2561.method_43470("Recolor at the Cute Station")
                .method_10862(class_2583.field_24360.method_36139(0x6E5A82).method_10978(true)));
    }
}
