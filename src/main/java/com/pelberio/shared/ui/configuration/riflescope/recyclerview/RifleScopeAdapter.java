/*
 * Inflates and binds the rifle scope rows, and holds the chosen item and its position. The adapter
 * only stores the selection fields; nothing in it sets them or the items' selected flags. The
 * caller must change both and then refresh the affected rows, for example the old position and the
 * new one. Each bind reads the item's name, its selected flag and its divider flag.
 */
package com.pelberio.shared.ui.configuration.riflescope.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.R;

/**
 * The rifle scope rows; the chosen one shows the confirm symbol. The adapter keeps the chosen
 * item and its position, so that a new choice can clear the old one.
 */
public class RifleScopeAdapter extends BaseAdapter<RifleScopeListItem> {

    /**
     * Null until a caller sets it.
     */
    private RifleScopeListItem selectedRifleScopeItem;
    /**
     * NO_POSITION (-1) means no row has been chosen yet, so check it before refreshing an old
     * position.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public RifleScopeListItem getSelectedRifleScopeItem() {
        return selectedRifleScopeItem;
    }

    public void setSelectedRifleScopeItem(RifleScopeListItem selectedRifleScopeItem) {
        this.selectedRifleScopeItem = selectedRifleScopeItem;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected View onCreateView(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, but not attached; the
        // RecyclerView adds the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rifle_scope, parent, false);
    }

    @Override
    protected BaseViewHolder<RifleScopeListItem> onCreateViewHolder(ViewGroup parent, int viewType, View view) {
        return new RifleScopeViewHolder(view);
    }

    static class RifleScopeViewHolder extends BaseViewHolder<RifleScopeListItem> {

        private final TextView tvTitle;
        private final View confirmSymbol;
        private final View divider;

        RifleScopeViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            tvTitle = itemView.findViewById(R.id.tvTitle);
            confirmSymbol = itemView.findViewById(R.id.ivConfirmSymbol);
            divider = itemView.findViewById(R.id.divider);
        }

        @Override
        protected void onBind(RifleScopeListItem item) {
            tvTitle.setText(item.getName());
            // INVISIBLE keeps the symbol's space, so rows line up whether or not they are chosen.
            confirmSymbol.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // GONE leaves no gap where a row has no divider.
            divider.setVisibility(item.shouldShowDivider() ? View.VISIBLE : View.GONE);
        }
    }
}
