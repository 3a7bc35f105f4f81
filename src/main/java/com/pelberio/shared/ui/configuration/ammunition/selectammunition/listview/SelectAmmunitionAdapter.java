/*
 * Builds and binds the picker's rows on top of the shared base adapter, which receives the items
 * through setItems.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;

/**
 * The rows of a picker step: name, the description when there is one, and an arrow.
 */
public class SelectAmmunitionAdapter extends BaseAdapter<SelectAmmunitionListItem> {

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_ammunition, parent, false);
    }

    @Override
    protected BaseViewHolder<SelectAmmunitionListItem> onCreateViewHolder(ViewGroup parent, int viewType, View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder<SelectAmmunitionListItem> {

        private final TextView title;
        private final TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, not on every bind.
            title = itemView.findViewById(R.id.tvTitle);
            description = itemView.findViewById(R.id.tvDescription);
        }

        @Override
        protected void onBind(SelectAmmunitionListItem item) {
            title.setText(item.getName());
            description.setText(item.getDescription());
            // Visibility is set on every bind because holders are recycled: a row without a
            // description that follows one with a description must hide the view again, and GONE
            // also removes its space.
            description.setVisibility(item.getDescription() != null ? View.VISIBLE : View.GONE);
        }
    }
}
