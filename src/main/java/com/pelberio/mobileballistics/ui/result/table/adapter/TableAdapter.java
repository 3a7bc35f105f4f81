/*
 * Adapts the flat TableCell list to a recycler view. Each cell's getType() value selects a view
 * type, and each view type maps to a factory that pairs a layout with a view holder class. Header
 * cells use their own layout. The six other types share table_cell and differ only in view holder:
 * standard, alternated or highlighted, each in a plain or bold form.
 */
package com.pelberio.mobileballistics.ui.result.table.adapter;

import at.solvonex.mobile.csslib.ui.recyclerview.SimpleViewHolderFactory;
import at.solvonex.mobile.csslib.ui.recyclerview.ViewHolderFactory;
import at.solvonex.mobile.csslib.ui.recyclerview.ViewTypeAdapter;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.table.viewholder.AlternatedBoldCellViewHolder;
import com.pelberio.mobileballistics.ui.result.table.viewholder.AlternatedCellViewHolder;
import com.pelberio.mobileballistics.ui.result.table.viewholder.HeaderCellViewHolder;
import com.pelberio.mobileballistics.ui.result.table.viewholder.HighlightedBoldCellViewHolder;
import com.pelberio.mobileballistics.ui.result.table.viewholder.HighlightedCellViewHolder;
import com.pelberio.mobileballistics.ui.result.table.viewholder.StandardBoldCellViewHolder;
import com.pelberio.mobileballistics.ui.result.table.viewholder.StandardCellViewHolder;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCellType;

import java.util.HashMap;

public class TableAdapter extends ViewTypeAdapter<TableCell> {

    /**
     * A static map shared by all adapter instances and filled once when the class loads. Its keys
     * are TableCellType values, matching what getItemViewType returns.
     */
    private static final HashMap<Integer, ViewHolderFactory<TableCell>> viewHolderFactories;

    static {
        viewHolderFactories = new HashMap<>();
        viewHolderFactories.put(TableCellType.HEADER.getValue(), new SimpleViewHolderFactory<>(R.layout.table_cell_header, HeaderCellViewHolder.class));
        viewHolderFactories.put(TableCellType.STANDARD.getValue(), new SimpleViewHolderFactory<>(R.layout.table_cell, StandardCellViewHolder.class));
        viewHolderFactories.put(TableCellType.STANDARD_BOLD.getValue(), new SimpleViewHolderFactory<>(R.layout.table_cell, StandardBoldCellViewHolder.class));
        viewHolderFactories.put(TableCellType.ALTERNATED.getValue(), new SimpleViewHolderFactory<>(R.layout.table_cell, AlternatedCellViewHolder.class));
        viewHolderFactories.put(TableCellType.ALTERNATED_BOLD.getValue(), new SimpleViewHolderFactory<>(R.layout.table_cell, AlternatedBoldCellViewHolder.class));
        viewHolderFactories.put(TableCellType.HIGHLIGHTED.getValue(), new SimpleViewHolderFactory<>(R.layout.table_cell, HighlightedCellViewHolder.class));
        viewHolderFactories.put(TableCellType.HIGHLIGHTED_BOLD.getValue(), new SimpleViewHolderFactory<>(R.layout.table_cell, HighlightedBoldCellViewHolder.class));
    }

    public TableAdapter() {
        // The base adapter receives the complete map, so every cell type mapped here can be
        // inflated.
        super(viewHolderFactories);
    }

    @Override
    public int getItemViewType(int position) {
        // With no item list, or a position past its end, the method returns the STANDARD type,
        // which is a key the map contains.
        if (getItems() != null && getItems().size() > position) {
            return getItems().get(position).getType();
        } else {
            return TableCellType.STANDARD.getValue();
        }
    }
}
