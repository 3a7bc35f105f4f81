package com.pelberio.shared.business.observers.configuration;

/**
 * Is told when a part of the configuration changed.
 */
public interface ConfigurationObserver<ConfigurationType> {

    void onConfigurationChanged(BaseConfigurationObserverKey configurationKey, ConfigurationType configuration);
}
