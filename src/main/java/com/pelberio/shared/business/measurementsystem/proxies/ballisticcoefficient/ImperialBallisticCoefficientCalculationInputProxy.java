/*
 * Presents a ballistic coefficient calculation input in imperial units as seven measurement value
 * wrappers. The constructor builds each wrapper once through wrap. Each wrapper binds one of the
 * input's getters and its matching update method to an imperial value configuration and to a
 * validator made from that configuration. The overridden getters hand out these fixed instances,
 * so callers read and write the model through them. The input and the external conditions proxy
 * are also passed to the superclass constructor, which runs before any wrapper is built.
 */
package com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient;

import at.solvonex.mobile.csslib.utils.SafeCallable;
import at.solvonex.mobile.csslib.utils.SafeConsumer;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.configuration.MeasurementValueConfiguration;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

@SuppressWarnings("deprecation")
public class ImperialBallisticCoefficientCalculationInputProxy extends BallisticCoefficientCalculationInputProxy {

    private final MeasurementValueWrapper<BigDecimal> velocityPointOne;
    private final MeasurementValueWrapper<BigDecimal> velocityPointTwo;
    private final MeasurementValueWrapper<BigDecimal> relativeElevationOffset;
    private final MeasurementValueWrapper<BigDecimal> distanceVelocity;
    private final MeasurementValueWrapper<BigDecimal> distanceElevation;
    private final MeasurementValueWrapper<BigDecimal> airPressure;
    private final MeasurementValueWrapper<BigDecimal> temperature;

    /**
     * The superclass constructor runs first with the same arguments. Only after it returns are the
     * method references bound to input, so input must be non-null by then: binding a method
     * reference to a null receiver throws NullPointerException.
     */
    public ImperialBallisticCoefficientCalculationInputProxy(final BallisticCoefficientCalculationInput input,
            final ExternalConditionsProxy externalConditionsProxy, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        super(input, externalConditionsProxy, resourceProvider);
        // Both velocity points use the MUZZLE_VELOCITY configuration, so they share one unit and
        // one validation range. Each wrapper gets the input's getter and update method rather than
        // a value, so the input stays the place where the number lives.
        velocityPointOne = wrap(input::getVelocityPointOneFeetPerSecond, input::updateVelocityPointOneFeetPerSecond,
                MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY, resourceProvider);
        velocityPointTwo = wrap(input::getVelocityPointTwoFeetPerSecond, input::updateVelocityPointTwoFeetPerSecond,
                MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY, resourceProvider);
        relativeElevationOffset = wrap(input::getRelativeElevationOffsetInch, input::updateRelativeElevationOffsetInch,
                MeasurementValueConfigurations.Imperial.RELATIVE_ELEVATION_OFFSET, resourceProvider);
        // One distance in the model, offered for each kind of point two.
        distanceVelocity = wrap(input::getDistanceYards, input::updateDistanceYards,
                MeasurementValueConfigurations.Imperial.BALLISTIC_COEFFICIENT_DISTANCE, resourceProvider);
        // Binds the same getDistanceYards and updateDistanceYards pair and the same configuration
        // as distanceVelocity. The two wrappers are separate objects over one model value: writing
        // 300 through either one calls updateDistanceYards with 300, and both getters then read
        // that value back from the input.
        distanceElevation = wrap(input::getDistanceYards, input::updateDistanceYards,
                MeasurementValueConfigurations.Imperial.BALLISTIC_COEFFICIENT_DISTANCE, resourceProvider);
        // Air pressure and temperature are bound to the input's own InHg and Fahrenheit methods,
        // not to the wrappers of the external conditions proxy given to the constructor.
        airPressure = wrap(input::getAirPressureInHg, input::updateAirPressureInHg,
                MeasurementValueConfigurations.Imperial.AIR_PRESSURE, resourceProvider);
        temperature = wrap(input::getTemperatureFahrenheit, input::updateTemperatureFahrenheit,
                MeasurementValueConfigurations.Imperial.TEMPERATURE, resourceProvider);
    }

    /**
     * Builds the validator from the same configuration that the wrapper receives, so a value's
     * accepted range and its unit settings come from one source.
     */
    private static MeasurementValueWrapper<BigDecimal> wrap(SafeCallable<BigDecimal> getter, SafeConsumer<BigDecimal> setter,
                                                            MeasurementValueConfiguration<BigDecimal> configuration,
                                                            ResourceProvider resourceProvider) {
        return new MeasurementValueWrapper<>(getter, setter, configuration,
                BigDecimalMeasurementValueValidator.from(configuration), resourceProvider);
    }

    /**
     * Returns the instance built in the constructor. The same object comes back on every call, as
     * it does for each getter below.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getVelocityPointOne() {
        return velocityPointOne;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getVelocityPointTwo() {
        return velocityPointTwo;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getRelativeElevationOffset() {
        return relativeElevationOffset;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getDistanceVelocity() {
        return distanceVelocity;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getDistanceElevation() {
        return distanceElevation;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getAirPressure() {
        return airPressure;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getTemperature() {
        return temperature;
    }
}
