package com.pelberio.shared.helper;

import com.pelberio.ballisticcore.InputModel;
import com.pelberio.ballisticcore.OutputMode;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;

/**
 * Fills the ballistic library's InputModel from a configuration. The library works in the unit
 * system the user has chosen, so every value is read through the proxies of that system, and the
 * model is told which system it is.
 *
 * @param <PF> the proxy factory the values are read through
 * @param <C>  the configuration type of the app
 * @param <F>  the proxy factory type the app's configuration proxies carry
 */
public abstract class BaseBallisticLibraryConverter<PF extends BaseMeasurementSystemProxyFactory, C extends BaseConfiguration, F> {

    /**
     * Interval of the calculated distances (m | yd) until a caller sets its own.
     */
    private static final double DEFAULT_DISTANCE_BETWEEN_MEASURING_POINTS = 25;
    /**
     * Last calculated distance (m | yd) until a caller sets its own; as far as the turret
     * distances and reticle lines reach.
     */
    private static final double DEFAULT_MAXIMUM_DISTANCE_OF_CALCULATION = 2000;

    protected final PF proxyFactory;
    protected final UserSettingsManager userSettingsManager;

    public BaseBallisticLibraryConverter(PF proxyFactory, UserSettingsManager userSettingsManager) {
        this.proxyFactory = proxyFactory;
        this.userSettingsManager = userSettingsManager;
    }

    /**
     * The ballistic coefficient calculation's input: the configuration with the measured
     * conditions of the input proxy.
     */
    public abstract InputModel convertForBallisticCofficientCalculation(ConfigurationProxy<C> currentConfiguration,
                                                                        BallisticCoefficientCalculationInputProxy bcInputProxy);

    /**
     * Muzzle velocity, both ballistic coefficients and the bullet weight of the selected
     * ammunition, the sight height, the zero range, the external conditions and, when a rifle
     * scope is selected, its click values. The zero range is the given settings' distance, or the
     * configuration's zero range when no settings are given. No wind, level terrain, zoom factor
     * 1. A value the configuration lacks stays unset (NaN), and the library reports it.
     */
    public InputModel convert(ConfigurationProxy<C> currentConfiguration, ZeroRangeProxy zeroRangeProxy, OutputMode outputMode) {
        final boolean imperial = userSettingsManager.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL;
        final C configuration = currentConfiguration.getConfiguration();

        final InputModel inputModel = new InputModel();
        inputModel.setImperial(imperial);
        inputModel.setOutputMode(outputMode);

        final BaseAmmunition ammunition = configuration.getSelectedAmmunition();
        if (ammunition != null) {
            final AmmunitionProxy<?> ammunitionProxy = proxyFactory.createProxy(ammunition);
            inputModel.setMuzzleVelocity(toDouble(ammunitionProxy.getMuzzleVelocity().getValue()));
            inputModel.setBallisticCoefficientG1(toDouble(ammunitionProxy.getBallisticCoefficient().getValue()));
            inputModel.setBallisticCoefficientG7(toDouble(ammunitionProxy.getBallisticCoefficientG7().getValue()));
            inputModel.setBulletWeight(toDouble(imperial
                    ? ammunitionProxy.getBulletWeightImperial().getValue() : ammunitionProxy.getBulletWeightMetric().getValue()));
        }
        if (configuration.getRifleScopeMount() != null) {
            inputModel.setSightHeight(toDouble(proxyFactory.createProxy(configuration.getRifleScopeMount()).getSightHeight().getValue()));
        }
        inputModel.setHorizontalZeroRangeDistance(toDouble(zeroRangeProxy != null
                ? zeroRangeProxy.getDistance().getValue() : currentConfiguration.getZeroRange().getValue()));

        if (configuration.getExternalConditions() != null) {
            final ExternalConditionsProxy externalConditionsProxy = proxyFactory.createProxy(configuration.getExternalConditions());
            inputModel.setTemperature(toDouble(externalConditionsProxy.getTemperature().getValue()));
            inputModel.setAirPressure(toDouble(externalConditionsProxy.getAirPressure().getValue()));
            inputModel.setSeaLevel(toDouble(externalConditionsProxy.getSeaLevel().getValue()));
            final Integer humidityPercentage = externalConditionsProxy.getHumidityPercentage().getValue();
            if (humidityPercentage != null) {
                inputModel.setHumidity(humidityPercentage);
            }
        }

        // The database stores a click as mm at 100 m; the library takes m at 100 m.
        final RifleScope rifleScope = configuration.getSelectedRifleScope();
        if (rifleScope != null && rifleScope.getCorrectionFactorPerClick() != null) {
            inputModel.setAdjustmentFactor(rifleScope.getCorrectionFactorPerClick().doubleValue() / 1000);
        }
        if (rifleScope != null && rifleScope.getHorizontalCorrectionFactorPerClick() != null) {
            inputModel.setHorizontalAdjustmentFactor(rifleScope.getHorizontalCorrectionFactorPerClick().doubleValue() / 1000);
        }

        inputModel.setCrossWind(0);
        inputModel.setTerrainAngle(0);
        inputModel.setZoomFactor(1);
        inputModel.setDistanceBetweenMeasuringPoints(DEFAULT_DISTANCE_BETWEEN_MEASURING_POINTS);
        inputModel.setMaximumDistanceOfCalculation(DEFAULT_MAXIMUM_DISTANCE_OF_CALCULATION);
        return inputModel;
    }

    /**
     * A missing value becomes NaN, which the library treats as unset.
     */
    private static double toDouble(Number value) {
        return value != null ? value.doubleValue() : Double.NaN;
    }
}
