package com.pelberio.shared.ui.configuration.navigation;

import com.pelberio.shared.models.configuration.BaseConfiguration;

/**
 * The value a navigation row shows for a configuration, and whether that part of the
 * configuration is valid.
 */
public interface NavigationItemValueProvider<ConfigurationType extends BaseConfiguration> {

    String getValue(ConfigurationType configuration);

    boolean isValueValid(ConfigurationType configuration);
}
