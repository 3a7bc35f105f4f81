/*
 * Binds the imperial air pressure, temperature and sea level of an ExternalConditions model to
 * wrappers. Each is paired with an imperial value configuration and a validator built from it, and
 * the base class adds humidity, validation and display text.
 */
package com.pelberio.shared.business.measurementsystem.proxies.externalconditions;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.List;

public class ImperialExternalConditionsProxy extends ExternalConditionsProxy {

    private final MeasurementValueWrapper<BigDecimal> airPressure;
    private final MeasurementValueWrapper<BigDecimal> temperature;
    private final MeasurementValueWrapper<BigDecimal> seaLevel;

    /**
     * The superclass null check runs first, so a null model throws IllegalArgumentException before
     * any method reference below is bound.
     */
    public ImperialExternalConditionsProxy(final ExternalConditions externalConditions,
                                           final List<ExternalConditionType> supportedExternalConditionTypes,
                                           final ResourceProvider resourceProvider) throws IllegalArgumentException {
        super(externalConditions, supportedExternalConditionTypes, resourceProvider);
        // The wrappers use the model's update methods as setters, while humidity in the base class
        // uses setHumidityPercentage.
        airPressure = new MeasurementValueWrapper<>(externalConditions::getAirPressureInch, externalConditions::updateAirPressureInch,
                MeasurementValueConfigurations.Imperial.AIR_PRESSURE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.AIR_PRESSURE), resourceProvider);
        temperature = new MeasurementValueWrapper<>(externalConditions::getTemperatureFahrenheit, externalConditions::updateTemperatureFahrenheit,
                MeasurementValueConfigurations.Imperial.TEMPERATURE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.TEMPERATURE), resourceProvider);
        // Sea level uses the Imperial.SEA_LEVEL configuration, which supplies both its unit and
        // its validation range.
        seaLevel = new MeasurementValueWrapper<>(externalConditions::getSeaLevelFeet, externalConditions::updateSeaLevelFeet,
                MeasurementValueConfigurations.Imperial.SEA_LEVEL,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.SEA_LEVEL), resourceProvider);
    }

    /**
     * Returns the wrapper built in the constructor. The base class reaches it through getValue for
     * AIR_PRESSURE.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getAirPressure() {
        return airPressure;
    }

    /**
     * Also returned by the base class for TEMPERATURE and for any type without its own case.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getTemperature() {
        return temperature;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getSeaLevel() {
        return seaLevel;
    }
}
