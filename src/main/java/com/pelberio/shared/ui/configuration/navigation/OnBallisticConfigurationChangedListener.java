package com.pelberio.shared.ui.configuration.navigation;

import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.models.configuration.BaseConfiguration;

/**
 * Told by the configuration detail screens when they change the configuration (with the key of
 * the part that changed) and when an item was chosen, which ends the detail screen.
 */
public interface OnBallisticConfigurationChangedListener<C extends BaseConfiguration> {

    void ballisticConfigurationChanged(C configuration, BaseConfigurationObserverKey originObserverKey);

    void configurationItemSelected();
}
