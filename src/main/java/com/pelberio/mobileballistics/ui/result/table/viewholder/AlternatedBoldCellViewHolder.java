/*
 * Shows a cell in an alternated row drawn in bold, used for the first column; it paints the light
 * gray background and then makes the value text bold.
 */
package com.pelberio.mobileballistics.ui.result.table.viewholder;

import android.graphics.Typeface;
import android.view.View;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;
import com.pelberio.shared.ui.utils.CustomFontHelper;

public class AlternatedBoldCellViewHolder extends BaseCellViewHolder {

    public AlternatedBoldCellViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(TableCell data) {
        super.onBind(data);

        llTableCell.setBackgroundColor(context.getResources().getColor(R.color.background_gray_light));

        // Passing null keeps the default family and applies only the bold style; the shared font
        // helper is then applied to the same view.
        txtValue.setTypeface(null, Typeface.BOLD);
        CustomFontHelper.setTypeFace(txtValue);
    }
}
