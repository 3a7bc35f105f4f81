/*
 * Shows the configuration's external conditions as four inputs bound through a measurement proxy,
 * so the values appear in the user's units. The parent fragment decides which inputs are visible
 * by listing the condition types it supports. The base input fragment supplies the application
 * controller, the configuration and bindInput.
 */
package com.pelberio.shared.ui.configuration.externalconditions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.databinding.FragmentConfigExternalConditionsBinding;
import com.pelberio.shared.ui.base.fragments.ConfigInputFragment;

import java.util.List;

/**
 * The external conditions the app supports (its parent fragment, an ExternalConditionDataProvider,
 * names them): sea level, air pressure, humidity and temperature; the others are not shown.
 */
public class ConfigConditionsFragment extends ConfigInputFragment {

    /**
     * Set in onCreateView and read by onBindInputs.
     */
    private FragmentConfigExternalConditionsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_config_external_conditions, container, false);
        return binding.getRoot();
    }

    @Override
    protected BaseConfigurationObserverKey getObserverKey() {
        // Selects the external-conditions key of the configuration observers for this screen.
        return BaseConfigurationObserverKey.EXTERNAL_CONDITIONS;
    }

    @Override
    protected void onBindInputs(View view) {
        // The parent fragment must implement ExternalConditionDataProvider; otherwise this cast
        // throws a ClassCastException.
        final List<ExternalConditionType> supportedTypes =
                ((ExternalConditionDataProvider) getParentFragment()).getSupportedExternalConditionTypes();
        final ExternalConditionsProxy proxy =
                applicationController.getMeasurementSystemProxyFactory().createProxy(configuration.getExternalConditions());

        // Only membership counts here: the inputs keep their layout order whatever order the list
        // has, and a type missing from the list hides its input.
        binding.seaLevel.setVisibility(supportedTypes.contains(ExternalConditionType.SEA_LEVEL) ? View.VISIBLE : View.GONE);
        binding.airPressure.setVisibility(supportedTypes.contains(ExternalConditionType.AIR_PRESSURE) ? View.VISIBLE : View.GONE);
        binding.humidity.setVisibility(supportedTypes.contains(ExternalConditionType.HUMIDITY) ? View.VISIBLE : View.GONE);
        binding.temperature.setVisibility(supportedTypes.contains(ExternalConditionType.TEMPERATURE) ? View.VISIBLE : View.GONE);

        // Hidden inputs are still bound to their proxy values.
        bindInput(binding.seaLevel, R.string.PRODUCT_CONFIGURATION_CONDITIONS_SEA_LEVEL_LABEL, proxy.getSeaLevel());
        bindInput(binding.airPressure, R.string.PRODUCT_CONFIGURATION_CONDITIONS_AIR_PRESSURE_LABEL, proxy.getAirPressure());
        bindInput(binding.humidity, R.string.PRODUCT_CONFIGURATION_CONDITIONS_HUMIDITY_LABEL, proxy.getHumidityPercentage());
        bindInput(binding.temperature, R.string.PRODUCT_CONFIGURATION_CONDITIONS_TEMPERATURE_LABEL, proxy.getTemperature());
    }
}
