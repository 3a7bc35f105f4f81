/*
 * Maps each reticle-tab grid item type to the layout and view-holder class used to show it, so the
 * base adapter can build the matching holder for each item. Reticle and target type share the
 * spinner layout but get different holder classes, while zoom and zero range each have their own
 * layout.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewholder.GridItemReticleViewHolder;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewholder.GridItemTargetTypeViewHolder;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewholder.GridItemZeroRangeViewHolder;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewholder.GridItemZoomViewHolder;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridAdapter;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder.GridItemViewHolderFactory;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

public class GridAdapter<T extends BaseGridItem> extends BaseGridAdapter<BaseGridItem> {
    static {
        // The map is a static member inherited from the base adapter, so these four entries are
        // added once, when this class is first loaded. They are keyed by the integer codes from
        // GridItemTypes, 2 to 5.
        viewHolderFactories.put(GridItemTypes.RETICLE.getValue(), new GridItemViewHolderFactory<>(R.layout.grid_item_spinner, GridItemReticleViewHolder.class));
        viewHolderFactories.put(GridItemTypes.ZOOM.getValue(), new GridItemViewHolderFactory<>(R.layout.grid_item_zoomfactor, GridItemZoomViewHolder.class));
        viewHolderFactories.put(GridItemTypes.TARGET_TYPE.getValue(), new GridItemViewHolderFactory<>(R.layout.grid_item_spinner, GridItemTargetTypeViewHolder.class));
        viewHolderFactories.put(GridItemTypes.ZERO_RANGE.getValue(), new GridItemViewHolderFactory<>(R.layout.grid_item_key_value, GridItemZeroRangeViewHolder.class));
    }
}
