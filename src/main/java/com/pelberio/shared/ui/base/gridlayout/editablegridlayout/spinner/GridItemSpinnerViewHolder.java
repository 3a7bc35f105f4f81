package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.BasePreferences;
import com.pelberio.shared.R;
import com.pelberio.shared.ui.viewComponents.spinner.SpinnerListAdapter;

/**
 * Shows a spinner cell: the title and a spinner over the item's adapter, on the adapter's selected
 * position. A choice of another entry moves the adapter's selection and goes to the item's
 * listener with the entry chosen before.
 */
public class GridItemSpinnerViewHolder<G extends SpinnerGridItem<I>, I extends SpinnerListItem> extends BaseViewHolder<G> {

    private final TextView title;
    private final Spinner spinner;
    private final View listItemContainer;

    public GridItemSpinnerViewHolder(View root) {
        super(root);
        this.title = root.findViewById(R.id.tvTitle);
        this.spinner = root.findViewById(R.id.spinner);
        this.listItemContainer = root.findViewById(R.id.llListItem);
    }

    @Override
    protected void onBind(final G gridItem) {
        title.setText(gridItem.getTitle());

        final SpinnerListAdapter<?, I> adapter = gridItem.getAdapter();
        spinner.setOnItemSelectedListener(null);
        spinner.setAdapter(adapter);
        spinner.setSelection(adapter.getSelectedPosition(), false);
        // The spinner also reports the selection it is given; only another position is a choice.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final int oldPosition = adapter.getSelectedPosition();
                if (position == oldPosition) {
                    return;
                }
                final I oldItem = adapter.getItem(oldPosition);
                adapter.setSelectedPosition(position);
                if (gridItem.getSpinnerSelectedListener() != null) {
                    gridItem.getSpinnerSelectedListener().onItemSelected(adapter.getItem(position), oldItem);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        title.setEnabled(gridItem.isEnabled());
        spinner.setEnabled(gridItem.isEnabled());
        listItemContainer.setAlpha(gridItem.isEnabled() ? 1f : BasePreferences.GRID_ITEM_DISABLED_OPACITY);
    }
}
