/*
 * Lays out a known number of item views in an evenly weighted grid. The views come either from a
 * ready list or from a RecyclerView adapter, whose view holders are created and bound once per
 * position with no recycling. Items fill row by row when the orientation attribute is 0 and column
 * by column otherwise. Every cell gets the configured left and right margins.
 */
package com.pelberio.shared.ui.base.gridlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import at.solvonex.mobile.csslib.ui.recyclerview.BaseAdapter;

import com.pelberio.shared.R;
import com.pelberio.shared.helper.functional.SafeFunction;

import java.util.List;

public class CustomGridLayout extends GridLayout implements CustomGridAdapterProcessor {

    private int columnPaddingLeft = 0;
    private int columnPaddingRight = 0;
    private int orientation = 0;

    public CustomGridLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomGridLayout);
        columnPaddingLeft = attributes.getInt(R.styleable.CustomGridLayout_columnPaddingLeft, 0);
        columnPaddingRight = attributes.getInt(R.styleable.CustomGridLayout_columnPaddingRight, 0);
        orientation = attributes.getInt(R.styleable.CustomGridLayout_customGridOrientation, 0);
        attributes.recycle();
    }

    @Override
    public void setAdapter(final BaseAdapter dataAdapter, final boolean clearOut) {
        if (clearOut) {
           removeAllViews();
        }
        if (dataAdapter != null) {
            addViews(dataAdapter.getItemCount(), index -> {
                RecyclerView.ViewHolder viewHolder = dataAdapter.createViewHolder(this, dataAdapter.getItemViewType(index));
                dataAdapter.bindViewHolder(viewHolder, index);
                return viewHolder.itemView;
            });
        }
    }

    @Override
    public void addItemViews(List<View> itemViews) {
        addViews(itemViews.size(), itemViews::get);
    }

    private void addViews(final int itemsSize, final SafeFunction<Integer, View> itemViewProvider) {
        int columnCount = getColumnCount();
        // The row count is the item count divided by the column count, rounded up: 7 items in 3
        // columns gives 3 rows. The column count must already be positive.
        int rowCount = itemsSize / columnCount;
        if (itemsSize % columnCount != 0) {
            rowCount++;
        }

        setRowCount(rowCount);

        int row = -1;
        int column = 0;
        for (int index = 0; index < itemsSize; index++) {
            View itemView = itemViewProvider.apply(index);
            // column is the position inside the current run. It wraps at columnCount when filling
            // by rows and at rowCount when filling by columns. With 7 items, 3 columns and 3 rows,
            // filling by columns puts items 0 to 2 in column 0, items 3 to 5 in column 1, and item
            // 6 at the top of column 2.
            column = column % (orientation == 0 ? columnCount : rowCount);
            if (column == 0) {
                row++;
            }

            LayoutParams layoutParams = new LayoutParams();
            layoutParams.columnSpec = spec(orientation == 0 ? column : row, 1, 1f);
            layoutParams.rowSpec = spec(orientation == 0 ? row : column, 1, 1f);
            // A width of zero, combined with the weight of 1 in the column spec, splits the width
            // equally between the columns.
            layoutParams.width = 0;
            layoutParams.setMargins(columnPaddingLeft, 0, columnPaddingRight, 0);

            itemView.setLayoutParams(layoutParams);
            addView(itemView);

            column++;
        }
    }
}
