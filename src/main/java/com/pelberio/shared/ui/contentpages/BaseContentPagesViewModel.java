/*
 * Supplies the about screen's app name and version text. Taps on the imprint, privacy and licences
 * links become ContentPage events on a PublishSubject. The fragment subscribes to that subject to
 * open each page. On every resume, the analytics component tracks the ABOUT screen.
 */
package com.pelberio.shared.ui.contentpages;

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;

import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.helper.AppInfoProvider;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The about pages: the app's name and version, and the pages the user can open from there
 * (imprint, privacy, licences).
 */
public class BaseContentPagesViewModel extends BaseViewModel {

    /**
     * A page the about screen links to; only the privacy page carries the analytics opt-out.
     */
    public enum ContentPage {
        /**
         * The screen name is passed with the page when it opens; only PRIVACY has the opt-out flag
         * set.
         */
        IMPRINT(BaseScreenName.IMPRINT, false),
        PRIVACY(BaseScreenName.PRIVACY, true),
        LICENCES(BaseScreenName.LICENCES, false);

        private final BaseScreenName screenName;
        private final boolean optOutSettingsVisible;

        ContentPage(BaseScreenName screenName, boolean optOutSettingsVisible) {
            this.screenName = screenName;
            this.optOutSettingsVisible = optOutSettingsVisible;
        }

        public BaseScreenName getScreenName() {
            return screenName;
        }

        public boolean isOptOutSettingsVisible() {
            return optOutSettingsVisible;
        }
    }

    private final AppInfoProvider appInfoProvider;
    private final ResourceProvider resourceProvider;
    /**
     * Added to the view model's components when the view model is constructed; the fragment's
     * analytics component reads it through getAnalyticsComponent.
     */
    private final AnalyticsViewModelComponent<BaseScreenName> analyticsComponent =
            addViewModelComponent(new AnalyticsViewModelComponent<>());
    /**
     * A PublishSubject delivers only to subscribers present at the time, so a tap while nobody
     * subscribes is lost, not replayed.
     */
    private final PublishSubject<ContentPage> showContentPageStream = PublishSubject.create();

    public BaseContentPagesViewModel(AppInfoProvider appInfoProvider, ResourceProvider resourceProvider) {
        this.appInfoProvider = appInfoProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on each resume, so coming back from an opened page counts as another view of the
        // about screen.
        analyticsComponent.trackScreenByName(BaseScreenName.ABOUT);
    }

    public String getAppName() {
        return appInfoProvider.getAppName();
    }

    public String getVersionText() {
        // The resource string is a format whose placeholder takes the version name from the app
        // info provider.
        return String.format(resourceProvider.getString(R.string.CONTENT_PAGES_VERSION), appInfoProvider.getVersionName());
    }

    public void onImprintClick() {
        showContentPageStream.onNext(ContentPage.IMPRINT);
    }

    public void onPrivacyClick() {
        showContentPageStream.onNext(ContentPage.PRIVACY);
    }

    public void onLicencesClick() {
        showContentPageStream.onNext(ContentPage.LICENCES);
    }

    public Observable<ContentPage> getShowContentPageStream() {
        // Returned as an Observable, so callers can subscribe to it but cannot emit pages.
        return showContentPageStream;
    }

    public AnalyticsViewModelComponent<BaseScreenName> getAnalyticsComponent() {
        return analyticsComponent;
    }
}
