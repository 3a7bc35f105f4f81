package com.pelberio.shared.ui.base.gridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;

import java.util.List;

/**
 * A linear layout that shows the items of an adapter one after another.
 */
public class CustomLinearLayout extends LinearLayout implements CustomAdapterProcessor {

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(BaseAdapter dataAdapter, boolean clearOut) {
        if (clearOut) {
            removeAllViews();
        }
        if (dataAdapter != null) {
            // Each item gets its own view holder, created and bound once; nothing is recycled.
            for (int index = 0; index < dataAdapter.getItemCount(); index++) {
                RecyclerView.ViewHolder viewHolder = dataAdapter.createViewHolder(this, dataAdapter.getItemViewType(index));
                dataAdapter.bindViewHolder(viewHolder, index);
                addView(viewHolder.itemView);
            }
        }
    }

    @Override
    public void addItemViews(List<View> itemViews) {
        for (View itemView : itemViews) {
            addView(itemView);
        }
    }
}
