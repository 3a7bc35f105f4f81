/*
 * Shows a header cell with a bold white title and a secondary unit line on the dark green
 * background.
 */
package com.pelberio.mobileballistics.ui.result.table.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.HeaderTableCell;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;
import com.pelberio.shared.ui.utils.CustomFontHelper;

public class HeaderCellViewHolder extends BaseCellViewHolder {

    /**
     * The secondary line for the header's unit, looked up as txtValueSecondary.
     */
    private final TextView unitTextView;

    public HeaderCellViewHolder(View itemView) {
        super(itemView);

        unitTextView = (TextView) itemView.findViewById(R.id.txtValueSecondary);
    }

    @Override
    protected void onBind(TableCell data) {
        super.onBind(data);

        llTableCell.setBackgroundColor(context.getResources().getColor(R.color.background_green_dark));

        // Both lines get the same styling, so the title and the unit read as one header block.
        styleTextView(txtValue);
        styleTextView(unitTextView);

        // The unit line is set only for HeaderTableCell; ResultTable.getHeaderRow builds every
        // header cell as one.
        if (data instanceof HeaderTableCell) {
            HeaderTableCell headerTableCell = (HeaderTableCell) data;
            unitTextView.setText(headerTableCell.unit);
        }
    }

    private void styleTextView(TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.text_white));
        // Unlike the body cells, this keeps the view's current typeface and only adds the bold
        // style.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        CustomFontHelper.setTypeFace(textView);
    }
}
