/*
 * Shows a normal data cell of a non-alternated row on a white background.
 */
package com.pelberio.mobileballistics.ui.result.table.viewholder;

import android.view.View;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;

public class StandardCellViewHolder extends BaseCellViewHolder {

    public StandardCellViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(TableCell data) {
        super.onBind(data);

        llTableCell.setBackgroundColor(context.getResources().getColor(R.color.background_white));
    }
}
