package com.pelberio.shared.ui.main;

import io.reactivex.Single;

/**
 * Tells whether the user has saved configurations to show.
 */
public interface ConfigurationStateProvider {

    /**
     * Emits on the scheduler it is subscribed on.
     */
    Single<Boolean> isConfigured();
}
