package com.pelberio.shared.ui.contentpages.webcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.BaseActivity;

/**
 * Shows a page of web content in the fragment the app makes from the intent's extras: the
 * content under {@link WebContentActivityContract#FILE_CONTENT}, and, optional, whether the
 * analytics opt-out shows and the page's analytics screen name.
 */
public abstract class BaseWebContentActivity extends BaseActivity
        implements ApplicationControllerProvider<BaseApplicationController> {

    public static final String EXTRA_OPT_OUT_SETTINGS_VISIBLE = "EXTRA_OPT_OUT_SETTINGS_VISIBLE";
    public static final String EXTRA_ANALYTICS_SCREEN_NAME = "ARGUMENT_ANALYTICS_SCREEN_NAME";

    /**
     * The intent that shows the content in the given activity, a subclass of this one.
     */
    public static Intent createIntent(Context context, Class<?> webContentActivityClass, String content,
                                      boolean optOutSettingsVisible, BaseScreenName analyticsScreenName) {
        return new Intent(context, webContentActivityClass)
                .putExtra(WebContentActivityContract.FILE_CONTENT, content)
                .putExtra(EXTRA_OPT_OUT_SETTINGS_VISIBLE, optOutSettingsVisible)
                .putExtra(EXTRA_ANALYTICS_SCREEN_NAME, analyticsScreenName);
    }

    protected abstract <WebContentFragmentType extends BaseWebContentAnalyticsOptOutFragment> WebContentFragmentType getWebContentFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_content);

        // After a recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.flWebContent, getWebContentFragment())
                    .commit();
        }
    }

    protected String getContent(Bundle bundle) {
        return bundle == null ? null : bundle.getString(WebContentActivityContract.FILE_CONTENT);
    }

    protected boolean getOptOutSettingsVisible(Bundle bundle) {
        return bundle != null && bundle.getBoolean(EXTRA_OPT_OUT_SETTINGS_VISIBLE);
    }

    /**
     * Null where the intent names none: the page is not tracked.
     */
    protected BaseScreenName getAnalyticsScreenName(Bundle bundle) {
        return bundle == null ? null : (BaseScreenName) bundle.getSerializable(EXTRA_ANALYTICS_SCREEN_NAME);
    }
}
