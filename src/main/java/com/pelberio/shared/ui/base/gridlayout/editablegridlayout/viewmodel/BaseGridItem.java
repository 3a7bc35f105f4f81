package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridItemTypes;

/**
 * One cell of an editable grid: its type (which layout shows it), its title and whether the user
 * may change it.
 */
public class BaseGridItem {

    private final BaseGridItemTypes type;
    private final String title;
    private final boolean enabled;

    public BaseGridItem(BaseGridItemTypes type, String title, boolean enabled) {
        this.type = type;
        this.title = title;
        this.enabled = enabled;
    }

    public BaseGridItemTypes getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
