/*
 * Holds one immutable snapshot of the expert-mode calculation screen. It records which second
 * measurement point is chosen, whether confirmation is allowed, the input state of each measured
 * value, and an optional error message and calculated result. Every change builds a new instance
 * through the private constructor, copying all fields except the replaced ones, so callers must
 * keep the returned object. initial gives the empty start state, updateSource derives the inputs
 * and their enabled flags from a calculation input proxy, and the other methods set or clear the
 * error or store a result.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.models.BallisticCoefficientMeasurementPointTwoType;
import com.pelberio.shared.ui.input.MeasurementInputState;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeState {

    /**
     * Starts with no point-two type selected, confirmation off, no source proxy, every input in
     * its initial state, and no error or result.
     */
    public static ConfigExpertModeState initial(ResourceProvider resourceProvider) {
        return new ConfigExpertModeState(
                false,
                false,
                Optional.empty(),
                MeasurementInputState.initial(resourceProvider),
                MeasurementInputState.initial(resourceProvider),
                MeasurementInputState.initial(resourceProvider),
                MeasurementInputState.initial(resourceProvider),
                MeasurementInputState.initial(resourceProvider),
                MeasurementInputState.initial(resourceProvider),
                MeasurementInputState.initial(resourceProvider),
                MeasurementInputState.initial(resourceProvider),
                Optional.empty(),
                Optional.empty(),
                resourceProvider
        );
    }

    /**
     * True only when the source's point-two type is ELEVATION; it is set by updateSource.
     */
    public final boolean isElevationSelected;
    /**
     * Copies the source proxy's isValid result from the last updateSource.
     */
    public final boolean isConfirmationEnabled;
    /**
     * The last proxy passed to updateSource; it is empty in the initial state.
     */
    private final Optional<BallisticCoefficientCalculationInputProxy> ballisticCoefficientCalculationInputProxy;

    public final MeasurementInputState<BigDecimal> velocityPointOne;
    public final MeasurementInputState<BigDecimal> velocityPointTwo;
    public final MeasurementInputState<BigDecimal> relativeElevationOffset;
    public final MeasurementInputState<BigDecimal> distanceVelocity;
    public final MeasurementInputState<BigDecimal> distanceElevation;
    public final MeasurementInputState<BigDecimal> airPressure;
    public final MeasurementInputState<BigDecimal> temperature;
    public final MeasurementInputState<BigDecimal> referenceBallisticCoefficient;

    /**
     * Changed only by showErrorMessage and hideErrorMessage; updateSource keeps it.
     */
    public final Optional<String> errorMessage;
    /**
     * Set by setCalculatedResult and reset to empty by every updateSource.
     */
    public final Optional<ConfigExpertModeResult> calculatedResult;

    /**
     * Carried unchanged into every copy.
     */
    private final ResourceProvider resourceProvider;

    private ConfigExpertModeState(
            boolean isElevationSelected,
            boolean isConfirmationEnabled,
            Optional<BallisticCoefficientCalculationInputProxy> ballisticCoefficientCalculationInputProxy,
            MeasurementInputState<BigDecimal> velocityPointOne,
            MeasurementInputState<BigDecimal> velocityPointTwo,
            MeasurementInputState<BigDecimal> relativeElevationOffset,
            MeasurementInputState<BigDecimal> distanceVelocity,
            MeasurementInputState<BigDecimal> distanceElevation,
            MeasurementInputState<BigDecimal> airPressure,
            MeasurementInputState<BigDecimal> temperature,
            MeasurementInputState<BigDecimal> referenceBallisticCoefficient,
            Optional<String> errorMessage,
            Optional<ConfigExpertModeResult> calculatedResult,
            ResourceProvider resourceProvider
    ) {
        this.isElevationSelected = isElevationSelected;
        this.isConfirmationEnabled = isConfirmationEnabled;
        this.ballisticCoefficientCalculationInputProxy = ballisticCoefficientCalculationInputProxy;

        this.velocityPointOne = velocityPointOne;
        this.velocityPointTwo = velocityPointTwo;
        this.relativeElevationOffset = relativeElevationOffset;
        this.distanceVelocity = distanceVelocity;
        this.distanceElevation = distanceElevation;
        this.airPressure = airPressure;
        this.temperature = temperature;
        this.referenceBallisticCoefficient = referenceBallisticCoefficient;
        this.errorMessage = errorMessage;
        this.calculatedResult = calculatedResult;

        this.resourceProvider = resourceProvider;
    }

    /**
     * Only the error changes; the inputs, the flags and any stored result are kept.
     */
    public ConfigExpertModeState showErrorMessage(String errorMessage) {
        return new ConfigExpertModeState(
                isElevationSelected,
                isConfirmationEnabled,
                ballisticCoefficientCalculationInputProxy,
                velocityPointOne,
                velocityPointTwo,
                relativeElevationOffset,
                distanceVelocity,
                distanceElevation,
                airPressure,
                temperature,
                referenceBallisticCoefficient,
                Optional.from(errorMessage),
                calculatedResult,
                resourceProvider
        );
    }

    /**
     * Clears just the error; a stored result survives.
     */
    public ConfigExpertModeState hideErrorMessage() {
        return new ConfigExpertModeState(
                isElevationSelected,
                isConfirmationEnabled,
                ballisticCoefficientCalculationInputProxy,
                velocityPointOne,
                velocityPointTwo,
                relativeElevationOffset,
                distanceVelocity,
                distanceElevation,
                airPressure,
                temperature,
                referenceBallisticCoefficient,
                Optional.empty(),
                calculatedResult,
                resourceProvider
        );
    }

    /**
     * Stores the result and keeps any error; the next updateSource clears the result again.
     */
    public ConfigExpertModeState setCalculatedResult(ConfigExpertModeResult calculatedResult) {
        return new ConfigExpertModeState(
                isElevationSelected,
                isConfirmationEnabled,
                ballisticCoefficientCalculationInputProxy,
                velocityPointOne,
                velocityPointTwo,
                relativeElevationOffset,
                distanceVelocity,
                distanceElevation,
                airPressure,
                temperature,
                referenceBallisticCoefficient,
                errorMessage,
                Optional.from(calculatedResult),
                resourceProvider
        );
    }

    /**
     * Rebuilds the inputs from a fresh calculation input; the calculated result is always reset to
     * empty, so it lasts only until the next input change, while any error message is kept.
     */
    public ConfigExpertModeState updateSource(BallisticCoefficientCalculationInputProxy bcCalculationInputProxy) {
        // Both flags come from one enum value, so a type other than ELEVATION or VELOCITY leaves
        // both false and disables every input specific to point two.
        BallisticCoefficientMeasurementPointTwoType measurementPointTwoType = bcCalculationInputProxy.getBallisticCoefficientCalculationInput().getMeasurementPointTwoType();
        boolean isElevationSelected = measurementPointTwoType == BallisticCoefficientMeasurementPointTwoType.ELEVATION;
        boolean isVelocitySelected = measurementPointTwoType == BallisticCoefficientMeasurementPointTwoType.VELOCITY;

        // Each input takes its new source value and then its enabled flag by type. For example,
        // VELOCITY enables velocityPointTwo and distanceVelocity and disables
        // relativeElevationOffset, distanceElevation and referenceBallisticCoefficient, while
        // velocityPointOne, airPressure and temperature get no enable call.
        return new ConfigExpertModeState(
                isElevationSelected,
                bcCalculationInputProxy.isValid(),
                Optional.from(bcCalculationInputProxy),
                velocityPointOne.updateSource(bcCalculationInputProxy.getVelocityPointOne()),
                velocityPointTwo.updateSource(bcCalculationInputProxy.getVelocityPointTwo()).enable(isVelocitySelected),
                relativeElevationOffset.updateSource(bcCalculationInputProxy.getRelativeElevationOffset()).enable(isElevationSelected),
                distanceVelocity.updateSource(bcCalculationInputProxy.getDistanceVelocity()).enable(isVelocitySelected),
                distanceElevation.updateSource(bcCalculationInputProxy.getDistanceElevation()).enable(isElevationSelected),
                airPressure.updateSource(bcCalculationInputProxy.getAirPressure()),
                temperature.updateSource(bcCalculationInputProxy.getTemperature()),
                referenceBallisticCoefficient.updateSource(bcCalculationInputProxy.getReferenceBallisticCoefficient()).enable(isElevationSelected),
                errorMessage,
                Optional.empty(),
                resourceProvider
        );
    }
}
