/*
 * Passes each screen name that the view model component emits to the analytics manager, together
 * with the fragment's activity. Nothing is held directly: the view model component, the fragment
 * and the manager are each reached through a provider at the moment they are needed. The
 * subscription is made in onViewCreated and handed to addLifecycleSubscription.
 */
package com.pelberio.shared.ui.analytics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider;
import at.solvonex.mobile.csslib.utils.SafeCallable;

import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent;

/**
 * Tracks the screens the view model names, through the analytics manager, while the fragment has
 * its view.
 */
public class AnalyticsFragmentComponent<ScreenName> extends SwarovskiBaseFragmentComponent {

    private final ViewModelComponentProvider<AnalyticsViewModelComponent<ScreenName>> viewModelComponentProvider;
    private final ViewProvider viewProvider;
    private final SafeCallable<AnalyticsManager<ScreenName>> analyticsManagerProvider;

    public AnalyticsFragmentComponent(ViewModelComponentProvider<AnalyticsViewModelComponent<ScreenName>> viewModelComponentProvider,
                                      ViewProvider viewProvider,
                                      SafeCallable<AnalyticsManager<ScreenName>> analyticsManagerProvider) {
        this.viewModelComponentProvider = viewModelComponentProvider;
        this.viewProvider = viewProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stream is a PublishSubject, so a screen named before this subscription is not
        // tracked. The manager is asked from its provider at each emission. An error, including
        // one thrown while tracking, ends the subscription and is logged. After that, no screen is
        // tracked until onViewCreated subscribes again.
        addLifecycleSubscription(viewModelComponentProvider.getViewModelComponent().getTrackScreenStream()
                .subscribe(screenName -> analyticsManagerProvider.call()
                                .trackScreenName(viewProvider.getFragment().getActivity(), screenName),
                        throwable -> Log.e(this, "Screen tracking stopped", throwable)));
    }

    public interface ViewProvider {
        Fragment getFragment();
    }
}
