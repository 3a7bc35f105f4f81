/*
 * Keeps observers in an ArrayList and calls each in registration order when a change is reported.
 * The key and configuration are passed on unchanged.
 */
package com.pelberio.shared.business.observers.configuration;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationObserverRegistryImpl<ConfigurationType, KeyType extends BaseConfigurationObserverKey>
        implements ConfigurationObserverRegistry<ConfigurationType, KeyType> {

    private final List<ConfigurationObserver<ConfigurationType>> observers = new ArrayList<>();

    /**
     * No duplicate check is made: registering an observer twice adds it twice, so it is then told
     * of every change twice.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void register(ConfigurationObserver<? extends ConfigurationType> observer) {
        observers.add((ConfigurationObserver<ConfigurationType>) observer);
    }

    /**
     * List.remove drops only the first entry equal to the observer. An observer that was never
     * registered is ignored.
     */
    @Override
    public void unregister(ConfigurationObserver<? extends ConfigurationType> observer) {
        observers.remove(observer);
    }

    /**
     * Observers should not register or unregister while being notified, because the for-each
     * iterator over the ArrayList may throw ConcurrentModificationException on such a change.
     */
    @Override
    public void onConfigurationChanged(KeyType configurationKey, ConfigurationType configuration) {
        for (ConfigurationObserver<ConfigurationType> observer : observers) {
            observer.onConfigurationChanged(configurationKey, configuration);
        }
    }
}
