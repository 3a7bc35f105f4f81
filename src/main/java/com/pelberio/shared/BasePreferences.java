package com.pelberio.shared;

/**
 * Preferences shared by the apps; each app's Preferences extends it.
 */
public class BasePreferences {

    /**
     * Alpha of a disabled grid row.
     */
    public static final float GRID_ITEM_DISABLED_OPACITY = 0.4f;
}
