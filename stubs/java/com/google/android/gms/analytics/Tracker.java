// Stands in for Google Analytics (com.google.android.gms.analytics; no registry serves it), written from its
// callers: it keeps the screens it is told, in order, and sends nothing anywhere.
package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Sends hits for the screen most recently set.
 */
public class Tracker {
    private final GoogleAnalytics analytics;
    private String screenName;

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Sends a hit built by a {@link HitBuilders} builder for the current screen.
     */
    public void send(Map<String, String> hit) {
        if (HitBuilders.HIT_TYPE_SCREEN_VIEW.equals(hit.get(HitBuilders.KEY_HIT_TYPE))) {
            analytics.screenViewSent(screenName);
        }
    }
}
