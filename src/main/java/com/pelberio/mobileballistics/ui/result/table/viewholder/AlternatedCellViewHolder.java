/*
 * Shows a normal data cell in an alternated row: the base binding sets the text, and this holder
 * paints the light gray background.
 */
package com.pelberio.mobileballistics.ui.result.table.viewholder;

import android.view.View;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;

public class AlternatedCellViewHolder extends BaseCellViewHolder {

    public AlternatedCellViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(TableCell data) {
        super.onBind(data);

        llTableCell.setBackgroundColor(context.getResources().getColor(R.color.background_gray_light));
    }
}
