/*
 * Sends a Google Analytics screen view for each tracked screen, but loads the user settings on
 * every call, so switching analytics on or off takes effect at the next screen. The tracker is
 * built from the configuration resource on the first screen actually sent and is reused after
 * that. Opt-out goes straight to the GoogleAnalytics instance and leaves the user settings
 * untouched.
 */
package com.pelberio.shared.business.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.usersettings.UserSettingsManager;

/**
 * Sends screen views to Google Analytics, but only while the user has analytics enabled in the
 * settings (off until the user allows it).
 */
public class GoogleAnalyticsManagerImpl<ScreenName extends BaseScreenName> implements AnalyticsManager<ScreenName> {

    private final GoogleAnalytics googleAnalytics;
    private final UserSettingsManager userSettingsManager;
    private final int trackerConfigurationResId;
    /**
     * Stays null until the first hit is sent, so a user who never enables analytics never gets a
     * tracker.
     */
    private Tracker tracker;

    /**
     * @param trackerConfigurationResId the XML resource that configures the tracker
     */
    public GoogleAnalyticsManagerImpl(GoogleAnalytics googleAnalytics, UserSettingsManager userSettingsManager,
                                      int trackerConfigurationResId) {
        this.googleAnalytics = googleAnalytics;
        this.userSettingsManager = userSettingsManager;
        this.trackerConfigurationResId = trackerConfigurationResId;
    }

    @Override
    public void trackScreenName(Activity activity, ScreenName screenName) {
        // A null name is dropped before the settings are even read.
        if (screenName == null || !userSettingsManager.load().isAnalyticsEnabled()) {
            return;
        }
        final Tracker currentTracker = getTracker();
        currentTracker.setScreenName(screenName.getName());
        currentTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void setAppOptOut(boolean optOut) {
        googleAnalytics.setAppOptOut(optOut);
    }

    /**
     * Synchronized so two threads tracking at once cannot each create a tracker.
     */
    private synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = googleAnalytics.newTracker(trackerConfigurationResId);
        }
        return tracker;
    }
}
