/*
 * Binds a zero-range grid item to a row with a title, an editable value field and a unit label.
 * The views are looked up once in the constructor and filled on each bind from the item's title,
 * value, unit and enabled flag.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.viewholder;

import android.view.View;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel.GridItemZeroRange;
import com.pelberio.shared.ui.viewComponents.font.CustomFontEditText;

public class GridItemZeroRangeViewHolder extends BaseViewHolder<GridItemZeroRange> {

    private final TextView title;
    private final CustomFontEditText value;
    private final TextView unit;
    private final View listItemContainer;

    public GridItemZeroRangeViewHolder(View root) {
        super(root);
        this.title = root.findViewById(R.id.tvTitle);
        this.value = root.findViewById(R.id.etValue);
        this.unit = root.findViewById(R.id.unit);
        // This container may be absent from the inflated layout, so the field can be null, and
        // onBind checks for that before dimming.
        this.listItemContainer = root.findViewById(R.id.rlListItem);
    }

    @Override
    protected void onBind(GridItemZeroRange gridItemZeroRange) {
        title.setText(gridItemZeroRange.getTitle());
        value.setText(gridItemZeroRange.getValue());
        unit.setText(gridItemZeroRange.getUnit());

        title.setEnabled(gridItemZeroRange.isEnabled());
        value.setEnabled(gridItemZeroRange.isEnabled());
        value.setEnabled(gridItemZeroRange.isEnabled());

        if (listItemContainer != null) {
            // Enabled items are drawn fully opaque (alpha 1), while disabled ones use the shared
            // disabled opacity from Preferences.
            listItemContainer.setAlpha(gridItemZeroRange.isEnabled() ? 1f : Preferences.GRID_ITEM_DISABLED_OPACITY);
        }
    }
}
