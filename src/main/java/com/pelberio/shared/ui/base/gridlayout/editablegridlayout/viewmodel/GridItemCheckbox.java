package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel;

import android.widget.CompoundButton;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridItemTypes;

/**
 * A grid cell with a check box; the listener hears the user's changes only, not the initial state.
 */
public class GridItemCheckbox extends BaseGridItem {

    private final boolean checked;
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public GridItemCheckbox(String title, boolean enabled, boolean checked, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        super(BaseGridItemTypes.CHECKBOX, title, enabled);
        this.checked = checked;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public boolean isChecked() {
        return checked;
    }

    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }
}
