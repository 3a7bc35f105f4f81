/*
 * Typed configuration key for rifle-scope changes, built on the shared base key from a string tag.
 */
package com.pelberio.mobileballistics.business.observer.configuration;

import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;

public class BallisticConfigurationObserverKey extends BaseConfigurationObserverKey {
    public static final BallisticConfigurationObserverKey RIFLE_SCOPE = new BallisticConfigurationObserverKey("RIFLE_SCOPE");

    /**
     * Private, so no keys beyond RIFLE_SCOPE can be created outside this class.
     */
    private BallisticConfigurationObserverKey(String tag) {
        super(tag);
    }
}
