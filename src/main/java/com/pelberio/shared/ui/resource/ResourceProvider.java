package com.pelberio.shared.ui.resource;

import androidx.annotation.StringRes;

/**
 * Access to string resources for code that holds no Context (view models, presenters, proxies).
 */
public interface ResourceProvider {

    String getString(@StringRes int resourceId);
}
