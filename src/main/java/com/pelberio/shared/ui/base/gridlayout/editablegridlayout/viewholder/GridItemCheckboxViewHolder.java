/*
 * Binds a GridItemCheckbox to its title, box and container: the box shows the item's checked state
 * and hands user changes to the item's listener, and a disabled item greys out title and box and
 * dims the container. A tap on the cell toggles the box, which fires that same listener just as a
 * tap on the box itself would.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.BasePreferences;
import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.GridItemCheckbox;

/**
 * Shows a check box cell; a tap anywhere on the cell toggles the box.
 */
public class GridItemCheckboxViewHolder extends BaseViewHolder<GridItemCheckbox> {

    private final TextView title;
    private final CheckBox checkBox;
    private final View listItemContainer;

    public GridItemCheckboxViewHolder(View root) {
        super(root);
        this.title = root.findViewById(R.id.tvTitle);
        this.checkBox = root.findViewById(R.id.cbValue);
        this.listItemContainer = root.findViewById(R.id.llListItem);
    }

    @Override
    protected void onBind(GridItemCheckbox gridItemCheckbox) {
        title.setText(gridItemCheckbox.getTitle());

        // The listener is set after the state, so showing the state is not reported as a change.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(gridItemCheckbox.isChecked());
        checkBox.setOnCheckedChangeListener(gridItemCheckbox.getOnCheckedChangeListener());

        title.setEnabled(gridItemCheckbox.isEnabled());
        checkBox.setEnabled(gridItemCheckbox.isEnabled());
        listItemContainer.setAlpha(gridItemCheckbox.isEnabled() ? 1f : BasePreferences.GRID_ITEM_DISABLED_OPACITY);
    }

    @Override
    public void onClick(View view) {
        // A disabled box is left alone, so a tap on a disabled cell changes nothing before the
        // base click handling runs.
        if (checkBox.isEnabled()) {
            checkBox.toggle();
        }
        super.onClick(view);
    }
}
