/*
 * Builds ballistic-core InputModel objects for each kind of calculation the app runs. Each method
 * first gets a base model from the inherited convert, passing the provider's zero range settings
 * (or null) and an output mode. It then overwrites fields from the BallisticResultProvider or the
 * coefficient input proxy. A null provider leaves the base model mostly as convert produced it.
 */
package com.pelberio.mobileballistics.helper;

import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.ballisticcore.InputModel;
import com.pelberio.ballisticcore.OutputMode;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.helper.BaseBallisticLibraryConverter;
import com.pelberio.shared.models.RifleScope;

import java.math.BigDecimal;

public class BallisticLibraryConverter
        extends BaseBallisticLibraryConverter<MeasurementSystemProxyFactory, BallisticConfiguration, MeasurementSystemProxyFactory> {

    private static String TAG = BallisticLibraryConverter.class.getSimpleName();

    public BallisticLibraryConverter(MeasurementSystemProxyFactory measurementSystemProxyFactory, UserSettingsManager userSettingsManager) {
        super(measurementSystemProxyFactory, userSettingsManager);
    }

    /**
     * Builds input for click adjustment output using OutputMode.ALL rather than INTERVAL.
     */
    public InputModel convertForClickCalculation(ConfigurationProxy<BallisticConfiguration> currentConfiguration, BallisticResultProvider ballisticResultProvider) {
        InputModel inputModel = convert(currentConfiguration, ballisticResultProvider != null ? ballisticResultProvider.getZeroRangeSettings() : null, OutputMode.ALL);
        if (ballisticResultProvider != null) {
            // Once a provider is given, its zero range settings, distance and selected scope must
            // be non-null.
            inputModel.setHorizontalZeroRangeDistance(ballisticResultProvider.getZeroRangeSettings().getDistance().getValue().doubleValue());
            RifleScope selectedRifleScope = ballisticResultProvider.getSelectedRifleScope();
            // The scope's per-click factors are scaled down by 1000 before use, for example 10
            // becomes 0.01.
            inputModel.setHorizontalAdjustmentFactor(selectedRifleScope.getHorizontalCorrectionFactorPerClick().doubleValue() / 1000);
            inputModel.setAdjustmentFactor(selectedRifleScope.getCorrectionFactorPerClick().doubleValue() / 1000);
        }
        // Set after the provider branch, so the terrain angle is 0 even when a provider is given.
        inputModel.setTerrainAngle(0.0);
        return inputModel;
    }

    /**
     * Builds interval input for the zero range calculation, taking the terrain angle from the
     * reticle result and deriving a zoom factor.
     */
    public InputModel convertForZeroRangeCalculation(ConfigurationProxy<BallisticConfiguration> currentConfiguration, BallisticResultProvider ballisticResultProvider) {

        InputModel inputModel = convert(currentConfiguration, ballisticResultProvider != null ? ballisticResultProvider.getZeroRangeSettings() : null, OutputMode.INTERVAL);
        if (ballisticResultProvider != null) {
            inputModel.setTerrainAngle(ballisticResultProvider.getReticleResultTerrainAngle().getTerrainAngleValue().getValue().doubleValue());

            // Divides the scope's top zoom by the provider's zoom, for example 12 / 6 gives 2.0.
            // The configuration's selected scope is used here, not the provider's.
            double zoomFactor = currentConfiguration.getConfiguration().getSelectedRifleScope().getZoomRangeTo().doubleValue() / ballisticResultProvider.getZoomFactor().doubleValue();
            // A provider zoom above the scope maximum yields a ratio below 1, for example 12 / 24
            // = 0.5. That case is logged and clamped to 1.0.
            if (zoomFactor < 1.0) {
                Log.e(TAG, "unable to set Ballistic InpuModel Zoom to " + zoomFactor);
                zoomFactor = 1.0;
            }

            inputModel.setZoomFactor(zoomFactor);
        }
        return inputModel;
    }

    /**
     * Builds interval input for drawing reticle lines: a fixed 25 step up to 2000, plus zero
     * distance, terrain angle and zoom from the provider.
     */
    public InputModel convertForReticleLines(ConfigurationProxy<BallisticConfiguration> currentConfiguration, BallisticResultProvider ballisticResultProvider) {
        InputModel inputModel = convert(currentConfiguration, ballisticResultProvider != null ? ballisticResultProvider.getZeroRangeSettings() : null, OutputMode.INTERVAL);

        // TODO is there a more redundant-free way to create the required lines for the compact and the standard reticle ?
        inputModel.setDistanceBetweenMeasuringPoints(25);
        // These fixed bounds are set before the provider branch, and that branch does not change
        // them.
        inputModel.setMaximumDistanceOfCalculation(2000);

        if (ballisticResultProvider != null) {
            // Here the zoom ratio uses the same rule and 1.0 floor as the zero range method.
            inputModel.setHorizontalZeroRangeDistance(ballisticResultProvider.getZeroRangeSettings().getDistance().getValue().doubleValue());
            inputModel.setTerrainAngle(ballisticResultProvider.getReticleResultTerrainAngle().getTerrainAngleValue().getValue().doubleValue());
            double zoomFactor = currentConfiguration.getConfiguration().getSelectedRifleScope().getZoomRangeTo().doubleValue() / ballisticResultProvider.getZoomFactor().doubleValue();

            if (zoomFactor < 1.0) {
                Log.e(TAG, "unable to set Ballistic InpuModel Zoom to " + zoomFactor);
                zoomFactor = 1.0;
            }

            inputModel.setZoomFactor(zoomFactor);
        }
        return inputModel;
    }

    /**
     * Builds interval input for the result table, copying distance, range, angle, wind and step
     * settings from the provider.
     */
    public InputModel convertForTableValues(ConfigurationProxy<BallisticConfiguration> currentConfiguration, BallisticResultProvider ballisticResultProvider) {
        InputModel inputModel = convert(currentConfiguration, ballisticResultProvider != null ? ballisticResultProvider.getZeroRangeSettings() : null, OutputMode.INTERVAL);

        if (ballisticResultProvider != null) {
            inputModel.setHorizontalZeroRangeDistance(ballisticResultProvider.getZeroRangeSettings().getDistance().getValue().doubleValue());

            double shotDistance = ballisticResultProvider.getShotDistance().getValue().doubleValue();
            // A negative shot distance leaves whatever value convert set, so the model's shot
            // distance is only replaced by zero or more.
            if (shotDistance >= 0) {
                inputModel.setShotDistance(shotDistance);
            }

            // The table's maximum distance and interval come from the provider, not from the fixed
            // values used for reticle lines.
            inputModel.setMaximumDistanceOfCalculation(ballisticResultProvider.getMaxDistance().getValue().doubleValue());
            inputModel.setTerrainAngle(ballisticResultProvider.getTableResultTerrainAngle().getValue().doubleValue());
            inputModel.setAngleOfSideWind(ballisticResultProvider.getWindDirection().getValue().doubleValue());
            inputModel.setCrossWind(ballisticResultProvider.getWindSpeed().getValue().doubleValue());
            inputModel.setDistanceBetweenMeasuringPoints(ballisticResultProvider.getInterval().getValue().doubleValue());

            RifleScope selectedRifleScope = ballisticResultProvider.getSelectedRifleScope();
            // Unlike the click calculation, a missing scope is allowed here and leaves the
            // adjustment factors unchanged.
            if (selectedRifleScope != null) {
                inputModel.setAdjustmentFactor(selectedRifleScope.getCorrectionFactorPerClick().doubleValue() / 1000);
                inputModel.setHorizontalAdjustmentFactor(selectedRifleScope.getHorizontalCorrectionFactorPerClick().doubleValue() / 1000);
            }
        }

        return inputModel;
    }

    /**
     * Builds interval input with no zero range settings and overrides air pressure and temperature
     * with the values entered for the coefficient calculation.
     */
    public InputModel convertForBallisticCofficientCalculation(ConfigurationProxy<BallisticConfiguration> currentConfiguration, BallisticCoefficientCalculationInputProxy bcInputProxy) {
        InputModel inputModel = convert(currentConfiguration, null, OutputMode.INTERVAL);
        // The proxy values are cast to BigDecimal, so any other value type throws
        // ClassCastException.
        inputModel.setAirPressure(((BigDecimal) bcInputProxy.getAirPressure().getValue()).doubleValue());
        inputModel.setTemperature(((BigDecimal) bcInputProxy.getTemperature().getValue()).doubleValue());

        return inputModel;
    }

}
