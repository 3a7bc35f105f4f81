package com.pelberio.shared.business.observers.configuration;

/**
 * Passes configuration changes on to the observers registered, in the order they registered.
 */
public interface ConfigurationObserverRegistry<ConfigurationType, KeyType extends BaseConfigurationObserverKey> {

    void register(ConfigurationObserver<ConfigurationType> observer);

    void unregister(ConfigurationObserver<ConfigurationType> observer);

    void onConfigurationChanged(KeyType configurationKey, ConfigurationType configuration);
}
