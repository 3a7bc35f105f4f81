package com.pelberio.shared.ui.base.gridlayout;

import android.view.View;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;

import java.util.List;

/**
 * A layout that shows all items of an adapter at once, without scrolling or recycling (inside a
 * scrolling screen).
 */
public interface CustomAdapterProcessor {

    /**
     * Adds a view for every item of the adapter; clearOut removes the views shown before.
     */
    void setAdapter(BaseAdapter dataAdapter, boolean clearOut);

    void addItemViews(List<View> itemViews);
}
