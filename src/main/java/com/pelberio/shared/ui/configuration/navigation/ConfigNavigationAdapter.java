/*
 * Maps each navigation item to a row layout by its type, giving the view-type base adapter one
 * view-holder factory per type.
 */
package com.pelberio.shared.ui.configuration.navigation;

import at.solvonex.mobile.csslib.ui.recyclerview.SimpleViewHolderFactory;
import at.solvonex.mobile.csslib.ui.recyclerview.ViewHolderFactory;
import at.solvonex.mobile.csslib.ui.recyclerview.ViewTypeAdapter;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.configuration.navigation.viewholder.ConfigNavigationButtonHolder;
import com.pelberio.shared.ui.configuration.navigation.viewholder.ConfigNavigationItemHolder;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;

import java.util.HashMap;

/**
 * The rows of the configuration's navigation list: item types 0 to 4 are navigation rows, type 5
 * is the save button. An item's type is its view type.
 */
public class ConfigNavigationAdapter extends ViewTypeAdapter<NavigationItem> {

    /**
     * Also the upper bound of the navigation types, since the loop gives types 0 to 4 the item
     * layout.
     */
    static final int VIEW_TYPE_SAVE_BUTTON = 5;

    public ConfigNavigationAdapter() {
        super(createViewHolderFactories());
    }

    /**
     * Static so it can run inside the super call, before the instance exists.
     */
    private static HashMap<Integer, ViewHolderFactory<NavigationItem>> createViewHolderFactories() {
        final HashMap<Integer, ViewHolderFactory<NavigationItem>> factories = new HashMap<>();
        // For example, type 3 gets ConfigNavigationItemHolder and type 5 gets the button; a type
        // outside 0 to 5 has no factory.
        for (int type = 0; type < VIEW_TYPE_SAVE_BUTTON; type++) {
            factories.put(type, new SimpleViewHolderFactory<>(R.layout.list_item_two_values_arrow_warning, ConfigNavigationItemHolder.class));
        }
        factories.put(VIEW_TYPE_SAVE_BUTTON, new SimpleViewHolderFactory<>(R.layout.list_item_button, ConfigNavigationButtonHolder.class));
        return factories;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type picks the factory, so it must be one of the keys above.
        return getItems().get(position).getType();
    }
}
