package com.pelberio.shared.ui.base.gridlayout.editablegridlayout;

import at.solvonex.mobile.csslib.ui.recyclerview.ViewHolderFactory;
import at.solvonex.mobile.csslib.ui.recyclerview.ViewTypeAdapter;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder.GridItemCheckboxViewHolder;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder.GridItemKeyValueViewHolder;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder.GridItemViewHolderFactory;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

import java.util.HashMap;

/**
 * Adapter of the editable grids: the view type of an item is the value of its grid item type.
 * The factories are one map for all grid adapters; subclasses register the layouts and view
 * holders of their own item types in a static block.
 */
public class BaseGridAdapter<T extends BaseGridItem> extends ViewTypeAdapter<T> {

    protected static HashMap<Integer, ViewHolderFactory<BaseGridItem>> viewHolderFactories = new HashMap<>();

    static {
        viewHolderFactories.put(BaseGridItemTypes.KEY_VALUE.getValue(), new GridItemViewHolderFactory<>(R.layout.grid_item_key_value, GridItemKeyValueViewHolder.class));
        viewHolderFactories.put(BaseGridItemTypes.CHECKBOX.getValue(), new GridItemViewHolderFactory<>(R.layout.grid_item_checkbox, GridItemCheckboxViewHolder.class));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public BaseGridAdapter() {
        super((HashMap) viewHolderFactories);
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType().getValue();
    }
}
