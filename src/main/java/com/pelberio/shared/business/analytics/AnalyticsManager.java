package com.pelberio.shared.business.analytics;

import android.app.Activity;

/**
 * Reports which screens the user opens.
 */
public interface AnalyticsManager<ScreenName> {

    /**
     * Tracks a view of the screen; activity is the screen's activity, or null where a screen has
     * none of its own (a tab).
     */
    void trackScreenName(Activity activity, ScreenName screenName);

    /**
     * Turns analytics off for the whole app (true), or on again (false).
     */
    void setAppOptOut(boolean optOut);
}
