/*
 * Loads the hoodie through the split-model base but always skins it with one fixed texture,
 * whatever the item.
 */
package com.quadania.voidfemboy.armor;

import net.minecraft.class_2960;

public class FemboiHoodieModel extends AbstractFemboiSplitModel {
    public FemboiHoodieModel() {
        super("femboi_armor_hoodie");
    }

    @Override
    public class_2960 getTextureResource(FemboiArmorItem animatable) {
        return class_2960.method_43902("voidfemboy", "textures/armor/femboi_hoodie.png");
    }
}
