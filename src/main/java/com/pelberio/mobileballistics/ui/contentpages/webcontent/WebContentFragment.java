/*
 * Builds a web-content fragment whose arguments hold the content, the opt-out visibility flag and
 * an analytics screen name, and turns those arguments into its view model. newInstance writes the
 * bundle and onCreateViewModel reads the screen name back with the same key string, so both sides
 * must keep that key in step.
 */
package com.pelberio.mobileballistics.ui.contentpages.webcontent;

import android.os.Bundle;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.ui.contentpages.webcontent.BaseWebContentAnalyticsOptOutFragment;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentAnalyticsOptOutViewModel;

public class WebContentFragment extends BaseWebContentAnalyticsOptOutFragment<BaseScreenName> {

    public static WebContentFragment newInstance(String content, boolean isOptOutVisible, BaseScreenName analyticsScreenName) {
        final WebContentFragment fragment = new WebContentFragment();

        final Bundle args = new Bundle();
        BaseWebContentAnalyticsOptOutFragment.putArgs(args, content, isOptOutVisible);
        // The screen name is stored as Serializable under the key that onCreateViewModel reads;
        // renaming the key on one side only would leave the view model with a null screen name.
        args.putSerializable("ARGUMENT_ANALYTICS_SCREEN_NAME", analyticsScreenName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected WebContentAnalyticsOptOutViewModel<BaseScreenName> onCreateViewModel() {
        final BaseScreenName screenName = (BaseScreenName) getArguments().getSerializable("ARGUMENT_ANALYTICS_SCREEN_NAME");
        return new WebContentAnalyticsOptOutViewModel<>(getApplicationController().getUserSettingsManager(),
                getApplicationController().getAnalyticsManager(), isOptOutVisible(), screenName);
    }

    @Override
    protected ApplicationController getApplicationController() {
        return ApplicationController.getInstance(getContext());
    }
}
