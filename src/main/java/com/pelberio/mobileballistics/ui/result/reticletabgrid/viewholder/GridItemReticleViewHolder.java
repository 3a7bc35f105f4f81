/*
 * Binds a reticle grid item by reusing the generic spinner view holder, typed to reticle grid
 * items and reticle spinner rows. It adds no behavior beyond its constructor.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.viewholder;

import android.view.View;

import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.reticle.ReticleListItem;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel.GridItemReticle;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.GridItemSpinnerViewHolder;

public class GridItemReticleViewHolder extends GridItemSpinnerViewHolder<GridItemReticle, ReticleListItem> {

    public GridItemReticleViewHolder(View root) {
        super(root);
    }
}
