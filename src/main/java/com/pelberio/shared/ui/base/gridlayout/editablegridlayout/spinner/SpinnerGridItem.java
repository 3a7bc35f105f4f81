/*
 * Holds what a spinner cell needs: an adapter whose selected position GridItemSpinnerViewHolder
 * reads when binding and moves on each choice, and an optional listener it calls with the new and
 * the earlier entry. The listener can be set or replaced after construction, because the holder
 * reads it only when a choice is made.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridItemTypes;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;
import com.pelberio.shared.ui.viewComponents.spinner.SpinnerListAdapter;

/**
 * A grid cell with a spinner over the adapter's entries; the listener hears the user's choices.
 */
public class SpinnerGridItem<I extends SpinnerListItem> extends BaseGridItem {

    private final SpinnerListAdapter<?, I> adapter;
    /**
     * Null means a choice only moves the adapter's selection; the holder checks for null before
     * calling.
     */
    private SpinnerSelectedListener<I> spinnerSelectedListener;

    public SpinnerGridItem(BaseGridItemTypes type, String title, boolean enabled, SpinnerListAdapter<?, I> adapter) {
        super(type, title, enabled);
        this.adapter = adapter;
    }

    public SpinnerListAdapter<?, I> getAdapter() {
        return adapter;
    }

    public SpinnerSelectedListener<I> getSpinnerSelectedListener() {
        return spinnerSelectedListener;
    }

    public void setSpinnerSelectedListener(SpinnerSelectedListener<I> spinnerSelectedListener) {
        this.spinnerSelectedListener = spinnerSelectedListener;
    }

    public interface SpinnerSelectedListener<I> {
        void onItemSelected(I newItem, I oldItem);
    }
}
