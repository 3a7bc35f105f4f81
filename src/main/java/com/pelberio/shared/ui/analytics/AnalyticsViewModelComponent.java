package com.pelberio.shared.ui.analytics;

import at.solvonex.mobile.csslib.mvvm.viewmodel.components.BaseViewModelComponent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Lets a view model say which screen to track; AnalyticsFragmentComponent does the tracking,
 * since tracking needs the screen's activity.
 */
public class AnalyticsViewModelComponent<ScreenName> extends BaseViewModelComponent {

    private final PublishSubject<ScreenName> trackScreenStream = PublishSubject.create();

    public void trackScreenByName(ScreenName screenName) {
        trackScreenStream.onNext(screenName);
    }

    public Observable<ScreenName> getTrackScreenStream() {
        return trackScreenStream;
    }
}
