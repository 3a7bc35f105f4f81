/*
 * Shows a normal data cell of the selected row on the light green highlight background.
 */
package com.pelberio.mobileballistics.ui.result.table.viewholder;

import android.view.View;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;

public class HighlightedCellViewHolder extends BaseCellViewHolder {

    public HighlightedCellViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(TableCell data) {
        super.onBind(data);

        llTableCell.setBackgroundColor(context.getResources().getColor(R.color.background_green_light));
    }
}
