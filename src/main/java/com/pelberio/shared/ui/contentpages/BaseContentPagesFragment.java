package com.pelberio.shared.ui.contentpages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.fragment.ViewModelFragment;
import at.solvonex.mobile.csslib.utils.SafeCallable;

import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.ui.analytics.AnalyticsFragmentComponent;
import com.pelberio.shared.ui.contentpages.webcontent.BaseWebContentActivity;

/**
 * The about pages. The app names the pages' contents (asset paths of HTML pages) and the activity
 * that shows them; a tap on a link starts that activity with the page's content, its analytics
 * screen name and, for the privacy page, the analytics opt-out.
 */
public abstract class BaseContentPagesFragment<VM extends BaseContentPagesViewModel> extends ViewModelFragment<VM>
        implements AnalyticsFragmentComponent.ViewProvider {

    public BaseContentPagesFragment() {
        addFragmentComponent(new AnalyticsFragmentComponent<>(() -> getViewModel().getAnalyticsComponent(), this,
                getAnalyticsManager()));
    }

    /**
     * Called while the fragment is constructed; the supplier it returns is called only once the
     * fragment tracks a screen.
     */
    protected abstract SafeCallable<AnalyticsManager<BaseScreenName>> getAnalyticsManager();

    protected abstract String getImprintContent();

    protected abstract String getPrivacyContent();

    protected abstract String getLicencesContent();

    protected abstract Class<?> getWebContentActivityClass();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addLifecycleSubscription(getViewModel().getShowContentPageStream().subscribe(
                this::showContentPage,
                throwable -> Log.e(this, "Stopped listening for ShowContentPageStream", throwable)));
    }

    private void showContentPage(BaseContentPagesViewModel.ContentPage page) {
        final String content;
        switch (page) {
            case IMPRINT:
                content = getImprintContent();
                break;
            case PRIVACY:
                content = getPrivacyContent();
                break;
            default:
                content = getLicencesContent();
                break;
        }
        startActivity(BaseWebContentActivity.createIntent(getContext(), getWebContentActivityClass(), content,
                page.isOptOutSettingsVisible(), page.getScreenName()));
    }
}
