/*
 * A deprecated activity that hosts the expert mode fragment and returns its computed ballistic
 * coefficient to the caller. On first creation it reads the ammunition arguments from the
 * launching intent and places the fragment built from them in the layout. When the fragment
 * reports a result, the activity puts it in a result intent, sets result code 10002 and finishes.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.base.menu.MenuConfirmActivity;

@Deprecated()
@kotlin.Deprecated(message = "Use configuration components in ui module")
public abstract class BaseConfigExpertModeActivity extends MenuConfirmActivity
        implements ConfigExpertModeActivityContract, ConfigExpertModeFragment.OnFragmentInteractionListener {

    private static final String TAG = BaseConfigExpertModeActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_expert_mode);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already holds, so adding it again would create a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // If the extra is missing, no fragment is added, and the screen shows only the toolbar
            // beside the logged warning.
            if (intent != null && intent.getParcelableExtra("EXTRA_AMMUNITION_ARGUMENT") != null) {
                ConfigExpertModeDatabaseAmmunitionArgs ammunitionArgs = intent.getParcelableExtra("EXTRA_AMMUNITION_ARGUMENT");
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(
                        R.id.layoutExpertMode,
                        ConfigExpertModeFragment.newInstance(ammunitionArgs));
                // This commits even after state has been saved, at the cost that the change may be
                // lost if the activity is later restored.
                transaction.commitAllowingStateLoss();
            } else {
                Log.w(TAG, "No ammunition data passed to fragment.");
            }
        }
    }

    @Override
    public void onBallisticCoefficientCalculated(ConfigExpertModeResult ballisticCoefficient) {
        Intent returnIntent = new Intent();
        // The caller must read the result under this key, together with result code 10002.
        returnIntent.putExtra("RESULT_BALLISTIC_COEFFICIENT", ballisticCoefficient);
        setResult(10002, returnIntent);
        finish();
    }

    @Override
    public Class<?> getActivityClass() {
        return BaseConfigExpertModeActivity.class;
    }
}
