package com.pelberio.mobileballistics.ui.home;

import android.os.Bundle;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.base.BaseActivity;

/**
 * The launcher: hosts home (MainFragment).
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // After a recreation the fragment manager restores home itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.flMainActivity, new MainFragment())
                    .commit();
        }
    }
}
