/*
 * Detail screen for the zero range: a distance input and a switch that turns on the most
 * recommended distance. Changing the switch stores the flag in the zero range settings and enables
 * or disables the distance input. When the switch turns on and the configuration is valid, the
 * change also starts an async calculation. The listener writes the calculated distance into the
 * zero range through the same configuration proxy. The listener is registered in onBindInputs and
 * unregistered in onDestroyView under the same key, so it is only attached while the views it
 * touches exist.
 */
package com.pelberio.shared.ui.configuration.zerorange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;
import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.ui.base.custom.listitem.DecimalListItemLayout;
import com.pelberio.shared.ui.base.fragments.ConfigInputFragment;

import java.math.BigDecimal;

/**
 * The zero range: the distance the rifle is zeroed at, or, with the identification of the most
 * recommended distance on, that distance as calculated for the configuration (the distance row
 * then shows it and takes no input). The calculation needs a valid configuration; until there is
 * one, the overview calculates it when the configuration changes.
 */
public class ConfigZeroRangeFragment extends ConfigInputFragment {

    /**
     * Used both to start the task and to register the listener; the two must match, or results
     * never reach the listener.
     */
    private static final String TASK_KEY_MOST_RECOMMENDED_DISTANCE_CALCULATE = "TASK_KEY_MOST_RECOMMENDED_DISTANCE_CALCULATE";

    private DecimalListItemLayout distance;
    private CompoundButton mostRecommendedDistance;
    private TextView calculationError;
    /**
     * Created in onBindInputs; the switch handler and the calculation listener both go through
     * this one instance.
     */
    private BaseConfigurationProxy configurationProxy;

    /**
     * Runs when the calculation ends, either with an error or with the calculated distance.
     */
    private final AsyncTaskListener<BigDecimal> calculationListener = new SimpleAsyncTaskListener<BigDecimal>() {
        @Override
        public void onFinished(AsyncTaskKey key, AsyncTaskResult<BigDecimal> result) {
            if (result.getError() != null) {
                Log.d(this, result.getError().getErrorMessage());
                // Without a result the zero range is the distance entered. Unchecking hides the
                // error, so it is shown afterwards.
                mostRecommendedDistance.setChecked(false);
                calculationError.setVisibility(View.VISIBLE);
            } else if (configuration.getZeroRangeSettings().getIdentifyMRD()) {
                // The value goes in through the proxy, and its string form is then put back into
                // the input, so the row shows it in the current unit.
                configurationProxy.getZeroRange().setValue(result.getData());
                setInputValue(distance, configurationProxy.getZeroRange().getStringValue());
                onInputChanged();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_config_zero_range, container, false);
    }

    @Override
    protected BaseConfigurationObserverKey getObserverKey() {
        return BaseConfigurationObserverKey.ZERO_RANGE;
    }

    @Override
    protected void onBindInputs(View view) {
        distance = view.findViewById(R.id.zeroRangeDistance);
        mostRecommendedDistance = view.findViewById(R.id.swMostRecommendedDistance);
        calculationError = view.findViewById(R.id.tvMostRecommendedDistanceError);

        configurationProxy = applicationController.getMeasurementSystemProxyFactory().createProxy(configuration);
        bindInput(distance, R.string.PRODUCT_CONFIGURATION_DISTANCE_LABEL, configurationProxy.getZeroRange());

        // The listener is removed before restoring the stored flag, so setChecked does not trigger
        // a calculation or an input change; it is set again afterwards.
        mostRecommendedDistance.setOnCheckedChangeListener(null);
        mostRecommendedDistance.setChecked(configuration.getZeroRangeSettings().getIdentifyMRD());
        // The distance can only be typed while the switch is off.
        distance.enableLayout(!mostRecommendedDistance.isChecked());
        mostRecommendedDistance.setOnCheckedChangeListener((button, isChecked) -> onMostRecommendedDistanceChanged(isChecked));

        applicationController.getAsyncTaskManager().registerListener(TASK_KEY_MOST_RECOMMENDED_DISTANCE_CALCULATE, calculationListener);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super, with the key used in onBindInputs.
        applicationController.getAsyncTaskManager().unregisterListener(TASK_KEY_MOST_RECOMMENDED_DISTANCE_CALCULATE, calculationListener);
        super.onDestroyView();
    }

    private void onMostRecommendedDistanceChanged(boolean isChecked) {
        // Stored first, so the listener's check of the flag sees the new state.
        configuration.getZeroRangeSettings().setIdentifyMRD(isChecked);
        distance.enableLayout(!isChecked);
        // Any earlier calculation error is hidden whenever the switch changes.
        calculationError.setVisibility(View.GONE);
        // With the switch on but the configuration invalid, nothing is started and the flag stays
        // on.
        if (isChecked && configurationProxy.isValid()) {
            applicationController.getAsyncTaskManager().startAsyncTask(new AsyncTaskKey(TASK_KEY_MOST_RECOMMENDED_DISTANCE_CALCULATE), true,
                    applicationController.getTaskFactory().createCalculateZeroRangeTask(configurationProxy));
        }
        // The row shows the zero range of the mode now on.
        setInputValue(distance, configurationProxy.getZeroRange().getStringValue());
        // Passes the change on as any other input change does.
        onInputChanged();
    }
}
