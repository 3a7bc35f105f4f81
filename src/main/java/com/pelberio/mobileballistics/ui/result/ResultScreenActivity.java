/*
 * Hosts the ballistic result screen, made of a tabs fragment and a content area whose fragment is
 * swapped through changeFragment. onCreate connects a ResultScreenPresenter to this activity, the
 * tabs fragment and the application's services. Lifecycle, tab, save and restore events are then
 * forwarded to the presenter. The presenter is also the BallisticResultProvider returned by
 * getBallisticResultProvider, and onInitialized asks it to show the data.
 */
package com.pelberio.mobileballistics.ui.result;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.base.BaseActivity;
import com.pelberio.mobileballistics.ui.base.fragments.FragmentProvider;
import com.pelberio.mobileballistics.ui.base.fragments.FragmentType;
import com.pelberio.mobileballistics.ui.base.tab.TabType;
import com.pelberio.mobileballistics.ui.base.tab.TabsFragment;

public class ResultScreenActivity extends BaseActivity
        implements TabsFragment.OnTabStateChangedListener, BallisticResultProviderActivity, ResultScreenContract.View {

    /**
     * Key under which the presenter's own state bundle is nested inside the activity's saved
     * state.
     */
    private static final String BUNDLE_RESULT_PROVIDER = "BUNDLE_RESULT_PROVIDER";

    private ResultScreenContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result_screen);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.PRODUCT_CONFIGURATION_SUMMARY_TITLE);
        }

        // The tabs fragment is declared in the layout, so it is available right after
        // setContentView and can be passed to the presenter.
        TabsFragment tabsFragment = (TabsFragment) getSupportFragmentManager().findFragmentById(R.id.fragResultScreenTabs);

        ApplicationController applicationController = ApplicationController.getInstance(this);

        presenter = new ResultScreenPresenter(this,
                tabsFragment,
                applicationController.getPersistenceModule(),
                applicationController.getBallisticResultObserverRegistry(),
                applicationController.getMeasurementSystemProxyFactory(),
                applicationController.getAsyncTaskManager(),
                applicationController.getTaskFactory(),
                applicationController.getResourceProvider(),
                applicationController.getAnalyticsManager());

        // The presenter exists before the tab check below; onTabStateChanged only forwards to it
        // when it is non-null.
        presenter.onCreated();

        // Without reticles, open the table tab
        if ((applicationController.getPersistenceModule().
                getConfigurationRepository().getCurrentConfiguration().getSelectedRifleScope().getReticles() == null) ||
                applicationController.getPersistenceModule().
                getConfigurationRepository().getCurrentConfiguration().getSelectedRifleScope().getReticles().isEmpty())
            tabsFragment.setActiveTab(2);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the presenter already exists, and it receives only the
        // nested bundle written by onSaveInstanceState.
        presenter.onRestoreSaveInstanceState(savedInstanceState.getBundle(BUNDLE_RESULT_PROVIDER));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onTabStateChanged(TabType tabType) {
        // Tab events that arrive before the presenter exists are dropped.
        if (presenter != null)
            presenter.onTabChanged(tabType);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter's state is stored under BUNDLE_RESULT_PROVIDER, the same key that
        // onRestoreInstanceState reads.
        outState.putBundle(BUNDLE_RESULT_PROVIDER, presenter.onSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void changeFragment(FragmentType type) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // If FragmentProvider returns null for the type, nothing changes. Otherwise the fragment
        // replaces the content area and is tagged with the type's string value.
        Fragment fragment = FragmentProvider.getDetailFragment(this.getSupportFragmentManager(), type);
        if (fragment != null) {
            transaction.replace(R.id.flResultScreen, fragment, String.valueOf(type));
            // commitAllowingStateLoss lets the swap go ahead even after the state has been saved,
            // but the change may be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showErrorDialog(int errorMessageId) {
        // A dialog is not shown on a finishing activity; the request is logged and dropped
        // instead.
        if (isFinishing()) {
            Log.i(this, "Not showing error dialog since ResultScreenActivity is already finished.");
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setTitle(R.string.RESULT_RETICLE_AUTOMATIC_MODE_ERROR_TITLE);
        // With a null listener, the confirm button simply dismisses the dialog.
        dialogBuilder.setPositiveButton(R.string.menu_confirm, null);

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_dialog_error, null);

        TextView tvErrorText = dialogView.findViewById(R.id.errorText);
        tvErrorText.setText(errorMessageId);

        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();
        // Touching outside the dialog does not dismiss it, so the user has to press confirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public BallisticResultProvider getBallisticResultProvider() {
        // Child fragments reach the shared result state through the presenter itself.
        return presenter;
    }

    @Override
    public void onInitialized() {
        // Called once initialization finishes; the presenter then shows the data.
        presenter.onShowData();
    }
}
