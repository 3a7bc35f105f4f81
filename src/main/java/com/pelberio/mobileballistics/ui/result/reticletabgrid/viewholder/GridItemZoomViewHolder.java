/*
 * Binds a zoom grid item: it sets the title, dims the row when disabled, and hands the zoom slider
 * to a separate seek-bar holder. The constructor finds the current-value label, the two range-end
 * labels and the seek bar, then builds that holder once. Every bind reuses the same holder.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.viewholder;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.viewmodel.GridItemZoom;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.zoomFactor.ZoomFactorSeekBarViewHolder;

public class GridItemZoomViewHolder extends BaseViewHolder<GridItemZoom> {

    private TextView title;
    private final View listItemContainer;
    private final ZoomFactorSeekBarViewHolder zoomFactorSeekBarViewHolder;

    public GridItemZoomViewHolder(View root) {
        super(root);
        this.title = root.findViewById(R.id.tvTitle);
        this.listItemContainer = root.findViewById(R.id.llListItem);

        TextView currentZoomValue = root.findViewById(R.id.zoomFactorActualValue);
        TextView zoomRangeFrom = root.findViewById(R.id.zoomRangeFrom);
        TextView zoomRangeTo = root.findViewById(R.id.zoomRangeTo);
        SeekBar zoomFactorSeekBar = root.findViewById(R.id.zoomFactorSeekBar);

        zoomFactorSeekBarViewHolder = new ZoomFactorSeekBarViewHolder(currentZoomValue, zoomRangeFrom, zoomRangeTo, zoomFactorSeekBar);
    }

    @Override
    protected void onBind(GridItemZoom gridItemZoom) {
        title.setText(gridItemZoom.getTitle());

        // As in the zero-range row, the container can be missing from the layout, so a null check
        // guards the alpha change.
        if (listItemContainer != null) {
            listItemContainer.setAlpha(gridItemZoom.isEnabled() ? 1f : Preferences.GRID_ITEM_DISABLED_OPACITY);
        }

        // The slider part receives the item's zoom factor data and its enabled flag, while the
        // title and the dimming are handled here.
        zoomFactorSeekBarViewHolder.onBind(gridItemZoom.zoomFactorViewItem, gridItemZoom.isEnabled());
    }
}
