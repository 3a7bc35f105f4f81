package com.pelberio.mobileballistics.ui.configuration.navigation.detail;

import android.os.Bundle;

import com.pelberio.mobileballistics.R;
import com.pelberio.shared.ui.base.menu.MenuConfirmActivity;

/**
 * Displays a ConfigScreenDetailFragment whose kind is named by the EXTRA_DETAIL_FRAGMENT_TYPE
 * string in the launching intent. The fragment is added only on first creation, so a restored
 * fragment is never duplicated.
 */
public class ConfigScreenDetailActivity extends MenuConfirmActivity {

    /**
     * The key is prefixed with the class's simple name so it does not clash with other extras.
     */
    public static final String EXTRA_DETAIL_FRAGMENT_TYPE = ConfigScreenDetailActivity.class.getSimpleName() + ".EXTRA_DETAIL_FRAGMENT_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_screen);

        if (savedInstanceState == null) {
            // The launching intent must carry extras. If getExtras returns null, the next line
            // throws.
            Bundle arguments = getIntent().getExtras();
            String detailFragmentType = arguments.getString(EXTRA_DETAIL_FRAGMENT_TYPE);

            ConfigScreenDetailFragment fragment = ConfigScreenDetailFragment.newInstance(detailFragmentType);
            getSupportFragmentManager().beginTransaction().replace(R.id.flConfigDetail, fragment).commit();
        }
    }
}
