package com.pelberio.shared.business.update;

import androidx.core.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Finds catalogue updates and writes them into the database.
 */
public interface UpdateManager {

    /**
     * Looks for newer data and downloads it. Emits whether an update should be installed, with the
     * stored product platform (null when nothing is stored yet).
     */
    Single<Pair<Boolean, ProductPlatform>> prepareUpdate();

    /**
     * Installs the prepared update, or the initial data on first start.
     */
    Completable performUpdate(ProductPlatform productPlatform);
}
