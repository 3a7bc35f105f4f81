/*
 * Supplies rows for the home configuration list: each row view is inflated from the welcome
 * configuration layout and then wrapped in a HomeConfigurationViewHolder that fills it per item.
 */
package com.pelberio.mobileballistics.ui.home.config.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.mobileballistics.R;

public class HomeConfigurationListAdapter extends BaseAdapter<SimpleConfigurationItem> {

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView, not the inflater, adds the row to the
        // parent.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_welcome_configuration, parent, false);
    }

    @Override
    protected BaseViewHolder<SimpleConfigurationItem> onCreateViewHolder(ViewGroup parent, int viewType, View view) {
        return new HomeConfigurationViewHolder(view);
    }
}
