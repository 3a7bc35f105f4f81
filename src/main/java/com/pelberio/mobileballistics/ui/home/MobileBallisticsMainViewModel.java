/*
 * Extends the shared main view model with screen tracking: it forwards every constructor argument
 * unchanged and records a home-screen view each time it resumes. Its analytics component is
 * exposed so MainFragment can attach an analytics fragment component to it.
 */
package com.pelberio.mobileballistics.ui.home;

import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.scheduling.SchedulerProvider;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.main.ConfigurationStateProvider;
import com.pelberio.shared.ui.main.MainViewModel;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class MobileBallisticsMainViewModel extends MainViewModel {

    /**
     * Registered through addViewModelComponent in the field initialiser, which runs after the
     * super constructor has returned.
     */
    private final AnalyticsViewModelComponent<BaseScreenName> analyticsViewModelComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());

    public MobileBallisticsMainViewModel(int titleResourceId, int iconResId, int androidServiceTitleResId, boolean autostartConfigurationPageImperial, ResourceProvider resourceProvider, UserSettingsManager userSettingsManager, ConfigurationStateProvider configurationStateProvider, SchedulerProvider schedulerProvider) {
        super(titleResourceId, iconResId, androidServiceTitleResId, autostartConfigurationPageImperial, resourceProvider, userSettingsManager, configurationStateProvider, schedulerProvider);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking follows super.onResume so the shared resume work runs first; every resume,
        // including a return from another screen, tracks HOME once.
        analyticsViewModelComponent.trackScreenByName(BaseScreenName.HOME);
    }

    public AnalyticsViewModelComponent<BaseScreenName> getAnalyticsComponent() {
        return analyticsViewModelComponent;
    }
}
