package com.pelberio.shared.ui.configuration.navigation;

import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.models.configuration.BaseConfiguration;

/**
 * The parent of a configuration detail screen: told of each change the detail screen makes, and
 * when the user has chosen an item there.
 */
public interface OnBallisticConfigurationChangedListener<ConfigurationType extends BaseConfiguration> {

    void ballisticConfigurationChanged(ConfigurationType configuration, BaseConfigurationObserverKey key);

    void configurationItemSelected();
}
