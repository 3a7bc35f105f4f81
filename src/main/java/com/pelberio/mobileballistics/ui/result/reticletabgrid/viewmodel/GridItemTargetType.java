/*
 * Grid row model for picking a target type from a spinner, built on the spinner base item with the
 * TARGET_TYPE type and the target type list adapter.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel;

import com.pelberio.mobileballistics.ui.result.reticletabgrid.GridItemTypes;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.targettype.TargetTypeListAdapter;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.targettype.TargetTypeListItem;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.SpinnerGridItem;

public class GridItemTargetType extends SpinnerGridItem<TargetTypeListItem> {
    private boolean isEnabled;

    public GridItemTargetType(
            String value,
            boolean enabled,
            TargetTypeListAdapter adapter
    ) {
        super(GridItemTypes.TARGET_TYPE, value, enabled, adapter);
        isEnabled = enabled;
    }

    /**
     * Answers from the flag captured in the constructor, so the row's enabled state stays what it
     * was when the item was created.
     */
    @Override
    public boolean isEnabled() {
        return isEnabled;
    }
}
