// Stands in for Google Analytics (com.google.android.gms.analytics; no registry serves it), written from its
// callers: it keeps the screens it is told, in order, and sends nothing anywhere.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of the hits a {@link Tracker} sends.
 */
public class HitBuilders {
    static final String KEY_HIT_TYPE = "hitType";
    static final String HIT_TYPE_SCREEN_VIEW = "screenview";

    /**
     * A screen view of the tracker's current screen.
     */
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put(KEY_HIT_TYPE, HIT_TYPE_SCREEN_VIEW);
            return hit;
        }
    }
}
