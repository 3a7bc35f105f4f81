package com.pelberio.mobileballistics.ui.configuration.ammunition;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.ui.base.menu.MenuConfirmActivity;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeActivityContract;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeArgs;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeFragment;
import com.pelberio.shared.ui.configuration.expertmode.ConfigExpertModeResult;

/**
 * Hosts the shared expert-mode fragment that computes a ballistic coefficient, then returns its
 * result to the activity that started this screen. onCreate sets up the toolbar and, on first
 * creation only, builds the fragment from the ConfigExpertModeArgs in the launching intent. When
 * the fragment reports back through onBallisticCoefficientCalculated, the result is packed into an
 * intent under RESULT_BALLISTIC_COEFFICIENT with result code 10002 and the activity finishes. The
 * caller has to match that code and key to read the result.
 */
public class ConfigExpertModeActivity extends MenuConfirmActivity implements ConfigExpertModeActivityContract, ConfigExpertModeFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_expert_mode);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set title
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.PRODUCT_CONFIGURATION_BC_LABEL);
        }

        Intent intent = getIntent();
        // The fragment is added only when there is no saved state. After recreation the fragment
        // manager restores the existing fragment, and adding a new one would stack a duplicate.
        if (savedInstanceState == null && intent != null) {
            // If the intent lacks this extra, args is null and is passed unchanged to newInstance.
            ConfigExpertModeArgs args = (ConfigExpertModeArgs) intent.getSerializableExtra("EXTRA_AMMUNITION_ARGUMENT");

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.layoutExpertMode, ConfigExpertModeFragment.newInstance(args));
            // This commit also goes through if the activity state has already been saved, at the
            // cost of the transaction possibly being lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        } else if (savedInstanceState == null) {
            Log.w(this, "No ammunition data passed to fragment.");
        }
    }

    @Override
    public Class<?> getActivityClass() {
        return ConfigExpertModeActivity.class;
    }

    @Override
    public BaseApplicationController getApplicationController() {
        return ApplicationController.getInstance(this);
    }

    @Override
    public void onBallisticCoefficientCalculated(ConfigExpertModeResult result) {
        Intent intent = new Intent();
        intent.putExtra("RESULT_BALLISTIC_COEFFICIENT", result);
        // Result code 10002 is what the caller checks before it reads RESULT_BALLISTIC_COEFFICIENT
        // from the returned intent.
        setResult(10002, intent);
        finish();
    }
}
