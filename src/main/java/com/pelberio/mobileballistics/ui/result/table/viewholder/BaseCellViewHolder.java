/*
 * Provides the common base for every result-table cell holder: it looks up the cell container and
 * the value TextView once per item view. Each subclass calls super.onBind to set the text first
 * and then applies its own background and text style.
 */
package com.pelberio.mobileballistics.ui.result.table.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;

public abstract class BaseCellViewHolder extends BaseViewHolder<TableCell> {

    /**
     * Taken from the item view so subclasses can resolve colours without holding their own
     * reference.
     */
    protected Context context;
    protected LinearLayout llTableCell;
    protected TextView txtValue;

    public BaseCellViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();

        // Each layout used with these holders must contain llTableCell and txtValue, or these
        // casts and later calls fail.
        llTableCell = (LinearLayout) itemView.findViewById(R.id.llTableCell);
        txtValue = (TextView) itemView.findViewById(R.id.txtValue);
    }

    @Override
    protected void onBind(TableCell data) {
        // The String overload of setText is used, so the cell shows the value exactly as the
        // Column formatted it.
        txtValue.setText(data.getValue());
    }
}
