/*
 * Grid row model for the zoom setting: a ZOOM-typed base item with a title and enabled flag that
 * also carries the zoom factor data a seek bar view holder binds to.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel;

import com.pelberio.mobileballistics.ui.result.reticletabgrid.GridItemTypes;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.zoomFactor.ZoomFactorViewItem;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

public class GridItemZoom extends BaseGridItem {
    /**
     * Public and final, and read directly when the row is bound.
     */
    public final ZoomFactorViewItem zoomFactorViewItem;

    public GridItemZoom(
            String title,
            boolean enabled,
            ZoomFactorViewItem zoomFactorViewItem
    ) {
        super(GridItemTypes.ZOOM, title, enabled);
        this.zoomFactorViewItem = zoomFactorViewItem;
    }

	@Override
	public String toString() {
		return "GridItemZoom{" +
				"zoomFactorViewItem=" + zoomFactorViewItem +
				'}';
	}
}
