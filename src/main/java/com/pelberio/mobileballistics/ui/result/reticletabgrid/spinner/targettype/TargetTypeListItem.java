/*
 * Holds one target-type spinner row: the target type, whether its drop-down row shows a divider,
 * and the chosen flag passed to the base item. Its payload is the item itself.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.targettype;

import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.SpinnerListItem;

public class TargetTypeListItem extends SpinnerListItem {

    private TargetType targetType;
    private boolean showDivider;

    public TargetTypeListItem(boolean isChosen, TargetType targetType, boolean showDivider) {
        super(isChosen);
        this.targetType = targetType;
        this.showDivider = showDivider;
    }

    public TargetType getTargetType() {
        return targetType;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    @Override
    public TargetTypeListItem getPayload() {
        return this;
    }
}
