package com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel;

import com.pelberio.mobileballistics.ui.result.reticletabgrid.GridItemTypes;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

/**
 * Grid item for the zero range distance of reticles with zero range settings: the value as text
 * and its unit.
 */
public class GridItemZeroRange extends BaseGridItem {

    private final String value;
    private final String unit;

    public GridItemZeroRange(String title, boolean enabled, String value, String unit) {
        super(GridItemTypes.ZERO_RANGE, title, enabled);
        this.value = value;
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
