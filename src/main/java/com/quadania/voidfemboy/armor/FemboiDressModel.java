package com.quadania.voidfemboy.armor;

public class FemboiDressModel extends AbstractFemboiSplitModel {
    public FemboiDressModel() {
        // Passes the asset name femboi_armor_dress, with the configured detail suffix, to the
        // split-model base.
        super("femboi_armor_dress" + com.quadania.voidfemboy.client.DressDetail.activeSuffix());
    }
}
