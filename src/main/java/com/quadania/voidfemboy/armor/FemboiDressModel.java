package com.quadania.voidfemboy.armor;

public class FemboiDressModel extends AbstractFemboiSplitModel {
    public FemboiDressModel() {
        // Passes the asset name femboi_armor_dress to the split-model base.
        super("femboi_armor_dress");
    }
}
