package com.pelberio.shared.business.observers.configuration;

/**
 * Passes configuration changes on to the observers registered, in the order they registered.
 */
public interface ConfigurationObserverRegistry<ConfigurationType, KeyType extends BaseConfigurationObserverKey> {

    /**
     * Observers of a configuration subtype (the screens of one app) register too; they are told
     * of the configurations of their app.
     */
    void register(ConfigurationObserver<? extends ConfigurationType> observer);

    void unregister(ConfigurationObserver<? extends ConfigurationType> observer);

    void onConfigurationChanged(KeyType configurationKey, ConfigurationType configuration);
}
