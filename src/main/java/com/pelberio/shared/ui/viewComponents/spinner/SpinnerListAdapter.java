package com.pelberio.shared.ui.viewComponents.spinner;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner.SpinnerListItem;

import java.util.ArrayList;

/**
 * Spinner adapter over list items, keeping the selected position; the item at that position is
 * the chosen one. Subclasses make the rows. P is the type of the items' payload.
 */
public class SpinnerListAdapter<P, I extends SpinnerListItem> extends ArrayAdapter<I> {

    private int selectedPosition = 0;

    public SpinnerListAdapter(Context context, int layoutId, int textViewResourceId) {
        super(context, layoutId, textViewResourceId);
    }

    /**
     * Replaces the entries; the selection goes back to the first one.
     */
    public void setItems(ArrayList<I> items) {
        setNotifyOnChange(false);
        clear();
        addAll(items);
        setSelectedPosition(0);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        for (int position = 0; position < getCount(); position++) {
            getItem(position).setChosen(position == selectedPosition);
        }
        notifyDataSetChanged();
    }

    /**
     * Drop-down rows show the divider above them where asked (not above the first row).
     */
    protected void setDividerVisibilityOnGetDropDownView(boolean visible, View row) {
        final View divider = row.findViewById(R.id.divider);
        if (divider != null) {
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The closed spinner shows no divider.
     */
    protected void setDividerVisibilityOnGetView(View row) {
        setDividerVisibilityOnGetDropDownView(false, row);
    }
}
