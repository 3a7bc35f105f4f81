package com.pelberio.mobileballistics.ui.configuration.ammunition;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.BaseActivity;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionFragment;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionModel;

/**
 * Picks catalogue ammunition in three steps (manufacturer, caliber, bullet), each a
 * SelectAmmunitionFragment on the back stack, so that back and up return to the step before.
 * Returns RESULT_OK with the int extra "EXTRA_AMMUNITION_ID", the external id of the chosen
 * ammunition.
 */
public class SelectAmmunitionActivity extends BaseActivity
        implements ApplicationControllerProvider<ApplicationController>, SelectAmmunitionFragment.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ammunition);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // After a recreation the fragment manager restores the steps itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.flSelectAmmunition, SelectAmmunitionFragment.newInstance(new SelectAmmunitionModel()))
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void loadNextStep(SelectAmmunitionModel selectAmmunitionModel) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flSelectAmmunition, SelectAmmunitionFragment.newInstance(selectAmmunitionModel))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void closeSteps(Integer ammunitionId) {
        final Intent intent = new Intent();
        intent.putExtra("EXTRA_AMMUNITION_ID", ammunitionId.intValue());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public ApplicationController getApplicationController() {
        return ApplicationController.getInstance(this);
    }
}
