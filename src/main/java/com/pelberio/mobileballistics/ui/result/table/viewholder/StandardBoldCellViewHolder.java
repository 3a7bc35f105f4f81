/*
 * Shows the bold first-column cell of a non-alternated row on a white background.
 */
package com.pelberio.mobileballistics.ui.result.table.viewholder;

import android.graphics.Typeface;
import android.view.View;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;
import com.pelberio.shared.ui.utils.CustomFontHelper;

public class StandardBoldCellViewHolder extends BaseCellViewHolder {

    public StandardBoldCellViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(TableCell data) {
        super.onBind(data);

        llTableCell.setBackgroundColor(context.getResources().getColor(R.color.background_white));

        txtValue.setTypeface(null, Typeface.BOLD);
        CustomFontHelper.setTypeFace(txtValue);
    }
}
