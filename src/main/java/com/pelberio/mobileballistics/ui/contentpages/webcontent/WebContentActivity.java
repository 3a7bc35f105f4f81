/*
 * Supplies the web-content screen with this app's application controller and builds its fragment
 * from the launching intent's extras. The content, the opt-out visibility flag and the analytics
 * screen name are read from those extras by helpers of the base activity, then passed to
 * WebContentFragment.newInstance.
 */
package com.pelberio.mobileballistics.ui.contentpages.webcontent;

import android.os.Bundle;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.ui.contentpages.webcontent.BaseWebContentActivity;
import com.pelberio.shared.ui.contentpages.webcontent.BaseWebContentAnalyticsOptOutFragment;

public class WebContentActivity extends BaseWebContentActivity {

    @Override
    public BaseApplicationController getApplicationController() {
        return ApplicationController.getInstance(this);
    }

    @Override
    protected <WebContentFragmentType extends BaseWebContentAnalyticsOptOutFragment> WebContentFragmentType getWebContentFragment() {
        final Bundle bundle = getIntent().getExtras();

        return (WebContentFragmentType) WebContentFragment.newInstance(
                getContent(bundle),
                getOptOutSettingsVisible(bundle),
                getAnalyticsScreenName(bundle)
        );
    }
}
