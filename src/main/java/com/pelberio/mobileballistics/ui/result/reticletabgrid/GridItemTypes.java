/*
 * Declares the four distinct item type codes, 2 through 5, that GridAdapter uses as keys to pick a
 * layout and view holder for each grid item.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridItemTypes;

public class GridItemTypes extends BaseGridItemTypes {
    public static final BaseGridItemTypes RETICLE = new BaseGridItemTypes(2);
    public static final BaseGridItemTypes ZOOM = new BaseGridItemTypes(3);
    public static final BaseGridItemTypes TARGET_TYPE = new BaseGridItemTypes(4);
    public static final BaseGridItemTypes ZERO_RANGE = new BaseGridItemTypes(5);

    public GridItemTypes(int value) {
        super(value);
    }
}
