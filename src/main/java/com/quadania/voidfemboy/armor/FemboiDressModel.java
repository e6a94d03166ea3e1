package com.quadania.voidfemboy.armor;

import com.quadania.voidfemboy.client.DressDetail;

public class FemboiDressModel extends AbstractFemboiSplitModel {
    public FemboiDressModel() {
        // Passes the asset name femboi_armor_dress, with the configured detail suffix, to the
        // split-model base.
        super("femboi_armor_dress" + DressDetail.activeSuffix());
    }
}
