/*
 * Grid row model for picking a reticle from a spinner. It passes the RETICLE type, value, enabled
 * flag and reticle list adapter to the spinner base item, and also keeps an image path that
 * callers read back through its getter.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel;

import com.pelberio.mobileballistics.ui.result.reticletabgrid.GridItemTypes;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.reticle.ReticleListAdapter;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.reticle.ReticleListItem;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.SpinnerGridItem;

public class GridItemReticle extends SpinnerGridItem<ReticleListItem> {

    private String imagePath;

    public GridItemReticle(String value, boolean enabled, String imagePath, ReticleListAdapter adapter) {
        super(GridItemTypes.RETICLE, value, enabled, adapter);
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
