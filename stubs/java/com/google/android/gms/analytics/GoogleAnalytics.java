// Stands in for Google Analytics (com.google.android.gms.analytics; no registry serves it), written from its
// callers: it keeps the screens it is told, in order, and sends nothing anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance per application; its trackers report their screen views here.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context applicationContext;
    private final List<String> trackedScreens = new ArrayList<>();
    private boolean appOptOut;

    private GoogleAnalytics(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.applicationContext != applicationContext) {
            instance = new GoogleAnalytics(applicationContext);
        }
        return instance;
    }

    /**
     * A tracker configured by the given XML resource (tracking id and options, which this
     * stand-in does not need).
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }

    /**
     * While opted out, nothing that trackers send is kept.
     */
    public synchronized void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    public synchronized boolean getAppOptOut() {
        return appOptOut;
    }

    /**
     * The screen names of the screen views sent so far (this stand-in's record of what it was
     * told).
     */
    public synchronized List<String> getTrackedScreens() {
        return new ArrayList<>(trackedScreens);
    }

    synchronized void screenViewSent(String screenName) {
        if (!appOptOut) {
            trackedScreens.add(screenName);
        }
    }
}
