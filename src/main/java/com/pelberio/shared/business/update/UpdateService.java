package com.pelberio.shared.business.update;

import io.reactivex.Observable;

/**
 * The service that prepares and installs catalogue updates and tells in which step it is.
 */
public interface UpdateService {

    enum State {
        IDLE,
        PREPARING,
        READY_TO_INSTALL,
        /**
         * Nothing is stored yet: the initial catalogue from the assets is ready to be installed.
         */
        READY_TO_INSTALL_INITIAL,
        INSTALLING
    }

    /**
     * The current state first, then every change.
     */
    Observable<State> getStateStream();
}
