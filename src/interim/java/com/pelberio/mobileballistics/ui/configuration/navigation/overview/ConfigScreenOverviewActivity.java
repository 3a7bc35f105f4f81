// Interim: stands in for the first-commit class of the same name in src/main/java, which stays out
// of the build (build-excludes.txt) until the configuration screens join it; it needs the whole
// configuration, ammunition and result UI. The home screens start it, so they need it to compile.
// Delete this file and the src/interim source root in pom.xml when the real one joins.
package com.pelberio.mobileballistics.ui.configuration.navigation.overview;

import android.os.Bundle;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.ui.base.BaseActivity;

/**
 * The configuration screens are not in this build yet: the activity closes at once.
 */
public class ConfigScreenOverviewActivity extends BaseActivity {

    public static final String ARGUMENT_ANALYTICS_SCREEN_NAME =
        "ARGUMENT_ANALYTICS_SCREEN_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(this, "The configuration screens are not part of this build yet");
        finish();
    }
}
