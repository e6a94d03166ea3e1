/*
 * Makes a plain item whose tooltip ends with the dye lines DyeableTooltip builds from the stack,
 * after whatever the base item adds.
 */
package com.quadania.voidfemboy.armor;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Arm warmers, worn in Cute Menu slot 3; dyed at the Cute Station.
 */
public class ArmWarmersItem extends class_1792 {
    public ArmWarmersItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The base call runs first, so the dye lines land at the end of the tooltip.
        super.method_7851(stack, world, tooltip, context);
        DyeableTooltip.append(stack, tooltip);
    }
}
