package com.pelberio.shared.ui.configuration.riflescope.recyclerview;

import com.pelberio.shared.models.RifleScope;

/**
 * A rifle scope row: its name, whether it is the chosen one, and whether a divider goes above it.
 */
public class RifleScopeListItem {

    private final RifleScope rifleScope;
    private final String name;
    private final boolean showDivider;
    private boolean selected;

    public RifleScopeListItem(RifleScope rifleScope, String name, boolean selected, boolean showDivider) {
        this.rifleScope = rifleScope;
        this.name = name;
        this.selected = selected;
        this.showDivider = showDivider;
    }

    public RifleScope getRifleScope() {
        return rifleScope;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean shouldShowDivider() {
        return showDivider;
    }
}
