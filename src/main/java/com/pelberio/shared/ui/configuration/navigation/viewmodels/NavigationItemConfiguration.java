/*
 * Holds the settings of one navigation row, fixed at construction since every field is final.
 * ConfigScreenContract hands these out in a map keyed by Integer, and the row's value and warning
 * come from its value provider.
 */
package com.pelberio.shared.ui.configuration.navigation.viewmodels;

import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.NavigationItemValueProvider;

/**
 * How a navigation row is built: its type, title and divider, the detail screen it opens, and the
 * provider of its value.
 */
public class NavigationItemConfiguration<ConfigurationType extends BaseConfiguration> {

    /**
     * The row's view type.
     */
    private final int type;
    private final String title;
    private final boolean showDivider;
    /**
     * The detail screen a tap on the row opens.
     */
    private final BaseFragmentType fragmentType;
    private final ConfigurationType configuration;
    /**
     * Gives the row's value text and tells whether that part of the configuration is valid.
     */
    private final NavigationItemValueProvider<ConfigurationType> valueProvider;

    /**
     * Stores the given references as they are, with no null checks.
     */
    public NavigationItemConfiguration(int type, String title, boolean showDivider, BaseFragmentType fragmentType,
                                       ConfigurationType configuration, NavigationItemValueProvider<ConfigurationType> valueProvider) {
        this.type = type;
        this.title = title;
        this.showDivider = showDivider;
        this.fragmentType = fragmentType;
        this.configuration = configuration;
        this.valueProvider = valueProvider;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean getShowDivider() {
        return showDivider;
    }

    public BaseFragmentType getFragmentType() {
        return fragmentType;
    }

    public NavigationItemValueProvider<ConfigurationType> getValueProvider() {
        return valueProvider;
    }
}
