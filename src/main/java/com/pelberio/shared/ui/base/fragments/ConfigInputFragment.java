package com.pelberio.shared.ui.base.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.StringRes;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;

import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.base.ApplicationControllerProvider;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.configuration.navigation.OnBallisticConfigurationChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A configuration detail screen that edits values of the current configuration in input rows.
 * Every edit goes into the configuration; while all rows are valid, the edit also goes to the
 * parent (beside the overview on tablets, which saves it at once). The confirm item (of the
 * phone's detail activity) is enabled while all rows are valid: it saves the configuration, tells
 * the configuration's observers and closes the screen. The parent fragment must be an
 * ApplicationControllerProvider and an OnBallisticConfigurationChangedListener.
 */
public abstract class ConfigInputFragment extends SwarovskiSharedFragment {

    protected BaseApplicationController applicationController;
    protected BaseConfiguration configuration;

    private OnBallisticConfigurationChangedListener onBallisticConfigurationChangedListener;
    private final List<DecimalListItemLayout> inputs = new ArrayList<>();
    private MenuItem confirmItem;
    private boolean settingValue;

    /**
     * The key the changes of this screen are reported under.
     */
    protected abstract BaseConfigurationObserverKey getObserverKey();

    /**
     * Binds the rows of the view to the configuration, which is loaded by then.
     */
    protected abstract void onBindInputs(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        applicationController = ((ApplicationControllerProvider<?>) getParentFragment()).getApplicationController();
        onBallisticConfigurationChangedListener = (OnBallisticConfigurationChangedListener) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * The rows are bound once the view's own state is restored, so that text left from an earlier
     * view of this fragment is no edit and is replaced by the configuration's values.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        final View view = getView();
        inputs.clear();
        configuration = applicationController.getPersistenceModule().getConfigurationRepository().getCurrentConfiguration();
        onBindInputs(view);
        updateConfirmItem();
    }

    /**
     * Shows the value in the row and writes each edit of the row into it.
     */
    @SuppressWarnings("unchecked")
    protected void bindInput(final DecimalListItemLayout input, @StringRes int title, final MeasurementValueWrapper<?> value) {
        input.setTitle(getString(title));
        input.setUnit(value.getUnit());
        input.setValue(value.getStringValue());
        input.getInputValidator().bind(value, applicationController.getResourceProvider());
        input.addTextWatcherToValue(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!settingValue) {
                    value.setStringValue(s.toString());
                    onInputChanged();
                }
            }
        });
        inputs.add(input);
    }

    /**
     * Shows a value the screen itself changed, without taking it as an edit.
     */
    protected void setInputValue(DecimalListItemLayout input, String value) {
        settingValue = true;
        input.setValue(value);
        settingValue = false;
    }

    /**
     * All rows shown hold a valid value.
     */
    protected boolean isInputValid() {
        for (DecimalListItemLayout input : inputs) {
            if (input.getVisibility() == View.VISIBLE && !input.getInputValidator().isCurrentInputValid()) {
                return false;
            }
        }
        return true;
    }

    protected void onInputChanged() {
        if (isInputValid()) {
            onBallisticConfigurationChangedListener.ballisticConfigurationChanged(configuration, getObserverKey());
        }
        updateConfirmItem();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        confirmItem = menu.findItem(R.id.menuConfirmWhite);
        updateConfirmItem();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        confirmItem = menu.findItem(R.id.menuConfirmWhite);
        updateConfirmItem();
    }

    private void updateConfirmItem() {
        if (confirmItem != null && configuration != null) {
            final boolean enabled = isInputValid();
            confirmItem.setEnabled(enabled);
            if (confirmItem.getIcon() != null) {
                confirmItem.getIcon().mutate().setAlpha(enabled ? 255 : 100);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuConfirmWhite) {
            if (isInputValid()) {
                applicationController.getPersistenceModule().getConfigurationRepository().save(configuration);
                applicationController.getConfigurationObserverRegistry().onConfigurationChanged(getObserverKey(), configuration);
                onBallisticConfigurationChangedListener.configurationItemSelected();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
