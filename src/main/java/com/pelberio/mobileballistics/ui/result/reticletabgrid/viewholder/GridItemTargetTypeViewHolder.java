/*
 * Binds a target-type grid item through the generic spinner view holder, typed to target-type grid
 * items and rows. It also looks up the tolerance text view from the root once, at construction.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.viewholder;

import android.view.View;
import android.widget.TextView;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.targettype.TargetTypeListItem;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel.GridItemTargetType;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.GridItemSpinnerViewHolder;

public class GridItemTargetTypeViewHolder extends GridItemSpinnerViewHolder<GridItemTargetType, TargetTypeListItem> {

    private final TextView tolerance;

    public GridItemTargetTypeViewHolder(View root) {
        super(root);
        tolerance = root.findViewById(R.id.tvTolerance);
    }
}
