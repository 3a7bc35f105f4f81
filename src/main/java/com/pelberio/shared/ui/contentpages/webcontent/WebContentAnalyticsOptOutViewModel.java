package com.pelberio.shared.ui.contentpages.webcontent;

import androidx.databinding.ObservableBoolean;

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;

import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;

/**
 * A page of web content, tracked under its screen name, and the analytics switch: the user's
 * choice is saved in the settings and passed on to the analytics manager at once.
 */
public class WebContentAnalyticsOptOutViewModel<ScreenName> extends BaseViewModel {

    public final ObservableBoolean analyticsEnabled = new ObservableBoolean();

    private final UserSettingsManager userSettingsManager;
    private final AnalyticsManager<ScreenName> analyticsManager;
    private final boolean optOutVisible;
    private final ScreenName screenName;
    private final AnalyticsViewModelComponent<ScreenName> analyticsComponent =
            addViewModelComponent(new AnalyticsViewModelComponent<>());

    /**
     * @param optOutVisible whether the page shows the analytics switch
     * @param screenName    the name the page is tracked under; null for none
     */
    public WebContentAnalyticsOptOutViewModel(UserSettingsManager userSettingsManager, AnalyticsManager<ScreenName> analyticsManager,
                                              boolean optOutVisible, ScreenName screenName) {
        this.userSettingsManager = userSettingsManager;
        this.analyticsManager = analyticsManager;
        this.optOutVisible = optOutVisible;
        this.screenName = screenName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analyticsEnabled.set(userSettingsManager.load().isAnalyticsEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page opened without a screen name (from the configuration screens) is not tracked.
        if (screenName != null) {
            analyticsComponent.trackScreenByName(screenName);
        }
    }

    public void onAnalyticsEnabledChanged(boolean enabled) {
        if (enabled == analyticsEnabled.get()) {
            return;
        }
        final BaseUserSettings userSettings = userSettingsManager.load();
        userSettings.setAnalyticsEnabled(enabled);
        userSettingsManager.save(userSettings);
        analyticsManager.setAppOptOut(!enabled);
        analyticsEnabled.set(enabled);
    }

    public boolean isOptOutVisible() {
        return optOutVisible;
    }

    public AnalyticsViewModelComponent<ScreenName> getAnalyticsComponent() {
        return analyticsComponent;
    }

    public AnalyticsManager<ScreenName> getAnalyticsManager() {
        return analyticsManager;
    }
}
