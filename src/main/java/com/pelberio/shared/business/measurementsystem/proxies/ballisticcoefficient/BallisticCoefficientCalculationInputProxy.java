package com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.BallisticCoefficientMeasurementPointTwoType;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

/**
 * The measurements of a ballistic coefficient calculation in the units of one measurement system.
 * Point one is always a velocity. Point two is either a second velocity at a distance or the
 * elevation offset of the point of impact at a distance, measured against the reference
 * coefficient; only the inputs of the chosen kind count. The distance is one value, offered once
 * for each kind.
 *
 * The wrappers are handed out as raw types, so values read through one proxy (for example a raw
 * ammunition proxy's muzzle velocity) can be written into them as they are; they hold BigDecimal.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BallisticCoefficientCalculationInputProxy {

    private final BallisticCoefficientCalculationInput ballisticCoefficientCalculationInput;
    /**
     * The conditions of the configuration the coefficient is calculated for, in the same system.
     */
    private final ExternalConditionsProxy externalConditionsProxy;
    private final MeasurementValueWrapper<BigDecimal> referenceBallisticCoefficient;

    public BallisticCoefficientCalculationInputProxy(final BallisticCoefficientCalculationInput ballisticCoefficientCalculationInput,
                                                     final ExternalConditionsProxy externalConditionsProxy,
                                                     final ResourceProvider resourceProvider) throws IllegalArgumentException {
        if (ballisticCoefficientCalculationInput == null) {
            throw new IllegalArgumentException("Cannot create BallisticCoefficientCalculationInputProxy on null object");
        }
        this.ballisticCoefficientCalculationInput = ballisticCoefficientCalculationInput;
        this.externalConditionsProxy = externalConditionsProxy;
        referenceBallisticCoefficient = new MeasurementValueWrapper<>(ballisticCoefficientCalculationInput::getReferenceBallisticCoefficient,
                ballisticCoefficientCalculationInput::setReferenceBallisticCoefficient,
                MeasurementValueConfigurations.BALLISTIC_COEFFICIENT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.BALLISTIC_COEFFICIENT), resourceProvider);
    }

    public BallisticCoefficientCalculationInput getBallisticCoefficientCalculationInput() {
        return ballisticCoefficientCalculationInput;
    }

    public MeasurementValueWrapper getReferenceBallisticCoefficient() {
        return referenceBallisticCoefficient;
    }

    public abstract MeasurementValueWrapper getVelocityPointOne();

    public abstract MeasurementValueWrapper getVelocityPointTwo();

    public abstract MeasurementValueWrapper getRelativeElevationOffset();

    public abstract MeasurementValueWrapper getDistanceVelocity();

    public abstract MeasurementValueWrapper getDistanceElevation();

    public abstract MeasurementValueWrapper getAirPressure();

    public abstract MeasurementValueWrapper getTemperature();

    /**
     * For a new input: the measurements start empty, point two is a velocity, and air pressure and
     * temperature start as those of the configuration.
     */
    public void setDefaultValues() {
        if (ballisticCoefficientCalculationInput.getMeasurementPointTwoType() == null) {
            ballisticCoefficientCalculationInput.updateMeasurementPointTwoType(BallisticCoefficientMeasurementPointTwoType.VELOCITY);
        }
        getVelocityPointOne().setDefaultValue();
        getVelocityPointTwo().setDefaultValue();
        getRelativeElevationOffset().setDefaultValue();
        getDistanceVelocity().setDefaultValue();
        getReferenceBallisticCoefficient().setDefaultValue();
        getAirPressure().setValue(externalConditionsProxy.getAirPressure().getValue());
        getTemperature().setValue(externalConditionsProxy.getTemperature().getValue());
    }

    private boolean isVelocityMeasurement() {
        return ballisticCoefficientCalculationInput.getMeasurementPointTwoType() != BallisticCoefficientMeasurementPointTwoType.ELEVATION;
    }

    /**
     * The bullet slows down, so a second velocity must be below the first. Always true when point
     * two is an elevation.
     */
    public boolean areVelocityPointsValid() {
        if (!isVelocityMeasurement()) {
            return true;
        }
        final BigDecimal velocityPointOne = (BigDecimal) getVelocityPointOne().getValue();
        final BigDecimal velocityPointTwo = (BigDecimal) getVelocityPointTwo().getValue();
        return velocityPointOne != null && velocityPointTwo != null && velocityPointTwo.compareTo(velocityPointOne) < 0;
    }

    public boolean isValid() {
        final boolean isCommonInputValid = getVelocityPointOne().isValid() && getAirPressure().isValid() && getTemperature().isValid();
        if (isVelocityMeasurement()) {
            return isCommonInputValid && getVelocityPointTwo().isValid() && getDistanceVelocity().isValid();
        }
        return isCommonInputValid && getRelativeElevationOffset().isValid() && getDistanceElevation().isValid()
                && getReferenceBallisticCoefficient().isValid();
    }
}
