/*
 * Holds one ExternalConditions model and exposes its values as measurement value wrappers.
 * Humidity is built here, while subclasses supply the unit-specific air pressure, temperature and
 * sea level. isValid and getDisplayText walk the list of supported condition types in its given
 * order. Each type is mapped to its wrapper through getValue, so adding a condition type means
 * extending that switch.
 */
package com.pelberio.shared.business.measurementsystem.proxies.externalconditions;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.IntegerMeasurementValueValidator;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.List;

/**
 * External conditions in the units of one measurement system. Only the condition types the app
 * supports are validated and shown; the others keep whatever the model holds.
 */
public abstract class ExternalConditionsProxy {

    /**
     * The model object itself, non-null, read and written through the wrappers.
     */
    private final ExternalConditions externalConditions;
    /**
     * Order and contents decide which wrappers are checked and shown. Not checked for null, but
     * both isValid and getDisplayText iterate it.
     */
    private final List<ExternalConditionType> supportedExternalConditionTypes;
    private final MeasurementValueWrapper<Integer> humidityPercentage;

    /**
     * The null check runs before the humidity wrapper binds its method references, so a null model
     * fails with this message rather than with a NullPointerException.
     */
    public ExternalConditionsProxy(final ExternalConditions externalConditions,
                                   final List<ExternalConditionType> supportedExternalConditionTypes,
                                   final ResourceProvider resourceProvider) throws IllegalArgumentException {
        if (externalConditions == null) {
            throw new IllegalArgumentException("Cannot create ExternalConditionsProxy on null object");
        }
        this.externalConditions = externalConditions;
        this.supportedExternalConditionTypes = supportedExternalConditionTypes;

        // Humidity is a percentage in both systems.
        humidityPercentage = new MeasurementValueWrapper<>(externalConditions::getHumidityPercentage, externalConditions::setHumidityPercentage,
                MeasurementValueConfigurations.HUMIDITY,
                new IntegerMeasurementValueValidator(MeasurementValueConfigurations.HUMIDITY.getRange()), resourceProvider);
    }

    public ExternalConditions getExternalConditions() {
        return externalConditions;
    }

    public MeasurementValueWrapper<Integer> getHumidityPercentage() {
        return humidityPercentage;
    }

    public abstract MeasurementValueWrapper<BigDecimal> getAirPressure();

    public abstract MeasurementValueWrapper<BigDecimal> getTemperature();

    public abstract MeasurementValueWrapper<BigDecimal> getSeaLevel();

    /**
     * Returns false at the first invalid supported value. An empty list yields true, and
     * unsupported types are not looked at.
     */
    public boolean isValid() {
        for (ExternalConditionType type : supportedExternalConditionTypes) {
            if (!getValue(type).isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The supported conditions in their order, each as "<value> <unit>", separated by ", ".
     */
    public String getDisplayText() {
        // The separator is appended only when something is already written, so it sits between
        // entries and never leads. For types [TEMPERATURE, HUMIDITY] the text is "<temperature>
        // <unit>, <humidity> <unit>", and an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (ExternalConditionType type : supportedExternalConditionTypes) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            MeasurementValueWrapper<?> value = getValue(type);
            sb.append(value.getStringValue());
            sb.append(" ");
            sb.append(value.getUnit());
        }
        return sb.toString();
    }

    private MeasurementValueWrapper<?> getValue(ExternalConditionType type) {
        // TEMPERATURE shares the default branch, so any type not listed above also resolves to the
        // temperature wrapper.
        switch (type) {
            case SEA_LEVEL:
                return getSeaLevel();
            case AIR_PRESSURE:
                return getAirPressure();
            case HUMIDITY:
                return getHumidityPercentage();
            case TEMPERATURE:
            default:
                return getTemperature();
        }
    }
}
