/*
 * Hosts the configuration overview fragment in the flConfigScreen container and passes it the
 * analytics screen name taken from the launching intent. On a fresh start it creates the fragment,
 * while after recreation the fragment manager restores it. Activity results are forwarded to
 * whichever fragment currently sits in that container.
 */
package com.pelberio.mobileballistics.ui.configuration.navigation.overview;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.base.BaseActivity;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;

public class ConfigScreenOverviewActivity extends BaseActivity {

    /**
     * The same key is used for the intent extra and the fragment's arguments bundle, so the screen
     * name travels under one key through both.
     */
    public static final String ARGUMENT_ANALYTICS_SCREEN_NAME =
        "ARGUMENT_ANALYTICS_SCREEN_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_screen);

        // Runs only on first creation, because on recreation the restored fragment is already in
        // the container and replacing it would throw away its state.
        if (savedInstanceState == null) {
            // If the intent has no such extra, getSerializableExtra returns null and null is
            // passed on as the screen name.
            ConfigScreenOverviewFragment fragment = ConfigScreenOverviewFragment.newInstance(
                (BaseScreenName) getIntent().getSerializableExtra(ARGUMENT_ANALYTICS_SCREEN_NAME));

            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flConfigScreen, fragment)
                .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results arrive at the activity, so this lookup passes them on to the hosted fragment;
        // the null check covers the case where no fragment is in the container yet.
        Fragment configScreenFragment = getSupportFragmentManager().findFragmentById(
            R.id.flConfigScreen);
        if (configScreenFragment != null) {
            configScreenFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
