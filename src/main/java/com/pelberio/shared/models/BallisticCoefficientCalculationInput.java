/*
 * Holds the inputs of one ballistic coefficient calculation for a configuration, with each
 * physical quantity stored as a metric field and an imperial field. An update method always sets
 * its own unit first. When asked, it then converts the same value into the other unit with the
 * matching MeasurementValueConverters constant. The id and the configuration id are fixed.
 * Everything else is mutable, including which kind of second measurement applies. New inputs come
 * from empty, and fully valued ones from the public constructor.
 */
package com.pelberio.shared.models;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.math.BigDecimal;

/**
 * The measurements the ballistic coefficient of the configuration's ammunition is calculated
 * from: the velocity at two points, or the velocity at one point and the elevation offset at a
 * distance. Each quantity is kept in metric and imperial units; an update with
 * updateDependingValues true, which the one-argument form passes, also converts and overwrites the
 * other unit.
 */
public class BallisticCoefficientCalculationInput {

    /**
     * Fixed at construction; empty passes 0 here.
     */
    private final long id;
    /**
     * The configuration this input belongs to. It is final, so moving an input to another
     * configuration means building a new one.
     */
    private final long configurationId;
    /**
     * Nothing forces a metric field and its imperial partner to agree. The constructor and any
     * update with false store them independently.
     */
    private BigDecimal velocityPointOneMeterPerSecond;
    private BigDecimal velocityPointOneFeetPerSecond;
    private BigDecimal velocityPointTwoMeterPerSecond;
    private BigDecimal velocityPointTwoFeetPerSecond;
    private BigDecimal distanceMeters;
    private BigDecimal distanceYards;
    private BigDecimal airPressureMBar;
    private BigDecimal airPressureInHg;
    private BigDecimal temperatureCelsius;
    private BigDecimal temperatureFahrenheit;
    private BigDecimal relativeElevationOffsetCentimeters;
    private BigDecimal relativeElevationOffsetInch;
    /**
     * Selects which second measurement the calculation uses. The fields of the other kind are not
     * cleared when it changes.
     */
    private BallisticCoefficientMeasurementPointTwoType measurementPointTwoType;
    /**
     * A single value with no unit pair. It may be null, as it is in an empty input.
     */
    private BigDecimal referenceBallisticCoefficient;

    /**
     * Stores every value as given, with no conversion, so a metric/imperial pair can arrive
     * inconsistent. Unlike the field order, temperatureFahrenheit comes before temperatureCelsius
     * here, so swapping them at a call site still compiles but mixes the units.
     */
    public BallisticCoefficientCalculationInput(long id, long configurationId,
                                                BigDecimal velocityPointOneMeterPerSecond,
                                                BigDecimal velocityPointOneFeetPerSecond,
                                                BigDecimal velocityPointTwoMeterPerSecond,
                                                BigDecimal velocityPointTwoFeetPerSecond,
                                                BigDecimal distanceMeters,
                                                BigDecimal distanceYards,
                                                BigDecimal airPressureMBar,
                                                BigDecimal airPressureInHg,
                                                BigDecimal temperatureFahrenheit,
                                                BigDecimal temperatureCelsius,
                                                BigDecimal relativeElevationOffsetCentimeters,
                                                BigDecimal relativeElevationOffsetInch,
                                                BallisticCoefficientMeasurementPointTwoType measurementPointTwoType,
                                                BigDecimal referenceBallisticCoefficient) {
        this.id = id;
        this.configurationId = configurationId;
        this.velocityPointOneMeterPerSecond = velocityPointOneMeterPerSecond;
        this.velocityPointOneFeetPerSecond = velocityPointOneFeetPerSecond;
        this.velocityPointTwoMeterPerSecond = velocityPointTwoMeterPerSecond;
        this.velocityPointTwoFeetPerSecond = velocityPointTwoFeetPerSecond;
        this.distanceMeters = distanceMeters;
        this.distanceYards = distanceYards;
        this.airPressureMBar = airPressureMBar;
        this.airPressureInHg = airPressureInHg;
        this.temperatureFahrenheit = temperatureFahrenheit;
        this.temperatureCelsius = temperatureCelsius;
        this.relativeElevationOffsetCentimeters = relativeElevationOffsetCentimeters;
        this.relativeElevationOffsetInch = relativeElevationOffsetInch;
        this.measurementPointTwoType = measurementPointTwoType;
        this.referenceBallisticCoefficient = referenceBallisticCoefficient;
    }

    /**
     * A new, not yet stored input for the configuration: no values, second point a velocity.
     */
    public static BallisticCoefficientCalculationInput empty(long configurationId) {
        // In constructor order this passes id 0, twelve null measurement values, VELOCITY and a
        // null reference coefficient.
        return new BallisticCoefficientCalculationInput(0, configurationId, null, null, null, null, null, null, null, null,
                null, null, null, null, BallisticCoefficientMeasurementPointTwoType.VELOCITY, null);
    }

    public long getId() {
        return id;
    }

    public long getConfigurationId() {
        return configurationId;
    }

    public BallisticCoefficientMeasurementPointTwoType getMeasurementPointTwoType() {
        return measurementPointTwoType;
    }

    /**
     * Only the type changes. The velocity and elevation fields keep their values, so switching
     * back shows what was entered before.
     */
    public void updateMeasurementPointTwoType(BallisticCoefficientMeasurementPointTwoType measurementPointTwoType) {
        this.measurementPointTwoType = measurementPointTwoType;
    }

    public BigDecimal getReferenceBallisticCoefficient() {
        return referenceBallisticCoefficient;
    }

    /**
     * No unit pair exists for this value, so nothing is converted.
     */
    public void setReferenceBallisticCoefficient(BigDecimal referenceBallisticCoefficient) {
        this.referenceBallisticCoefficient = referenceBallisticCoefficient;
    }

    public BigDecimal getVelocityPointOneMeterPerSecond() {
        return velocityPointOneMeterPerSecond;
    }

    public void updateVelocityPointOneMeterPerSecond(BigDecimal velocityPointOneMeterPerSecond) {
        // Passes true, so setting the metric velocity also recomputes the feet-per-second field.
        updateVelocityPointOneMeterPerSecond(velocityPointOneMeterPerSecond, true);
    }

    public void updateVelocityPointOneMeterPerSecond(BigDecimal velocityPointOneMeterPerSecond, boolean updateDependingValues) {
        // The own unit is stored before the branch, so it changes even when updateDependingValues
        // is false.
        this.velocityPointOneMeterPerSecond = velocityPointOneMeterPerSecond;
        if (updateDependingValues) {
            // Overwrites any feet-per-second value, so whichever unit was updated last with true
            // decides both. For example, a later metre-based update replaces a value that was
            // typed in feet per second with a converted one.
            this.velocityPointOneFeetPerSecond = MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND.convert(velocityPointOneMeterPerSecond);
        }
    }

    public BigDecimal getVelocityPointOneFeetPerSecond() {
        return velocityPointOneFeetPerSecond;
    }

    public void updateVelocityPointOneFeetPerSecond(BigDecimal velocityPointOneFeetPerSecond) {
        updateVelocityPointOneFeetPerSecond(velocityPointOneFeetPerSecond, true);
    }

    public void updateVelocityPointOneFeetPerSecond(BigDecimal velocityPointOneFeetPerSecond, boolean updateDependingValues) {
        this.velocityPointOneFeetPerSecond = velocityPointOneFeetPerSecond;
        if (updateDependingValues) {
            // Inverse direction of the metre-based update. If both are called with true, the
            // values of the later call win, and the earlier input is lost.
            this.velocityPointOneMeterPerSecond = MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND.convert(velocityPointOneFeetPerSecond);
        }
    }

    public BigDecimal getVelocityPointTwoMeterPerSecond() {
        return velocityPointTwoMeterPerSecond;
    }

    public void updateVelocityPointTwoMeterPerSecond(BigDecimal velocityPointTwoMeterPerSecond) {
        updateVelocityPointTwoMeterPerSecond(velocityPointTwoMeterPerSecond, true);
    }

    public void updateVelocityPointTwoMeterPerSecond(BigDecimal velocityPointTwoMeterPerSecond, boolean updateDependingValues) {
        this.velocityPointTwoMeterPerSecond = velocityPointTwoMeterPerSecond;
        if (updateDependingValues) {
            // Point two follows the same pairing rule as point one. Per the class description, it
            // serves the VELOCITY kind of second measurement.
            this.velocityPointTwoFeetPerSecond = MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND.convert(velocityPointTwoMeterPerSecond);
        }
    }

    public BigDecimal getVelocityPointTwoFeetPerSecond() {
        return velocityPointTwoFeetPerSecond;
    }

    public void updateVelocityPointTwoFeetPerSecond(BigDecimal velocityPointTwoFeetPerSecond) {
        updateVelocityPointTwoFeetPerSecond(velocityPointTwoFeetPerSecond, true);
    }

    public void updateVelocityPointTwoFeetPerSecond(BigDecimal velocityPointTwoFeetPerSecond, boolean updateDependingValues) {
        this.velocityPointTwoFeetPerSecond = velocityPointTwoFeetPerSecond;
        if (updateDependingValues) {
            // With false, for example updateVelocityPointTwoFeetPerSecond(v, false), the metre
            // value keeps its old content, which is null in an input made by empty.
            this.velocityPointTwoMeterPerSecond = MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND.convert(velocityPointTwoFeetPerSecond);
        }
    }

    public BigDecimal getDistanceMeters() {
        return distanceMeters;
    }

    public void updateDistanceMeters(BigDecimal distanceMeters) {
        updateDistanceMeters(distanceMeters, true);
    }

    public void updateDistanceMeters(BigDecimal distanceMeters, boolean updateDependingValues) {
        this.distanceMeters = distanceMeters;
        if (updateDependingValues) {
            // Per the class description, the distance goes with the elevation offset for the
            // ELEVATION kind. Here it only mirrors into the yard field.
            this.distanceYards = MeasurementValueConverters.METER_TO_YARDS.convert(distanceMeters);
        }
    }

    public BigDecimal getDistanceYards() {
        return distanceYards;
    }

    public void updateDistanceYards(BigDecimal distanceYards) {
        updateDistanceYards(distanceYards, true);
    }

    public void updateDistanceYards(BigDecimal distanceYards, boolean updateDependingValues) {
        this.distanceYards = distanceYards;
        if (updateDependingValues) {
            // Mirrors the metre update. The metric field is replaced even if it was set separately
            // before.
            this.distanceMeters = MeasurementValueConverters.YARDS_TO_METER.convert(distanceYards);
        }
    }

    public BigDecimal getAirPressureMBar() {
        return airPressureMBar;
    }

    public void updateAirPressureMBar(BigDecimal airPressureMBar) {
        updateAirPressureMBar(airPressureMBar, true);
    }

    public void updateAirPressureMBar(BigDecimal airPressureMBar, boolean updateDependingValues) {
        this.airPressureMBar = airPressureMBar;
        if (updateDependingValues) {
            // Pressure and temperature describe the conditions of the measurement and follow the
            // same pairing rule as the velocities.
            this.airPressureInHg = MeasurementValueConverters.MBAR_TO_INCH_HG.convert(airPressureMBar);
        }
    }

    public BigDecimal getAirPressureInHg() {
        return airPressureInHg;
    }

    public void updateAirPressureInHg(BigDecimal airPressureInHg) {
        updateAirPressureInHg(airPressureInHg, true);
    }

    public void updateAirPressureInHg(BigDecimal airPressureInHg, boolean updateDependingValues) {
        this.airPressureInHg = airPressureInHg;
        if (updateDependingValues) {
            // With true, a pressure entered in inches of mercury replaces any millibar value
            // entered earlier.
            this.airPressureMBar = MeasurementValueConverters.INCH_HG_TO_MBAR.convert(airPressureInHg);
        }
    }

    public BigDecimal getTemperatureCelsius() {
        return temperatureCelsius;
    }

    public void updateTemperatureCelsius(BigDecimal temperatureCelsius) {
        updateTemperatureCelsius(temperatureCelsius, true);
    }

    public void updateTemperatureCelsius(BigDecimal temperatureCelsius, boolean updateDependingValues) {
        this.temperatureCelsius = temperatureCelsius;
        if (updateDependingValues) {
            // Celsius and Fahrenheit differ by an offset as well as a factor, so 0 °C becomes a
            // non-zero Fahrenheit value. A zero check on one unit therefore says nothing about the
            // other.
            this.temperatureFahrenheit = MeasurementValueConverters.CELSIUS_TO_FAHRENHEIT.convert(temperatureCelsius);
        }
    }

    public BigDecimal getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

    public void updateTemperatureFahrenheit(BigDecimal temperatureFahrenheit) {
        updateTemperatureFahrenheit(temperatureFahrenheit, true);
    }

    public void updateTemperatureFahrenheit(BigDecimal temperatureFahrenheit, boolean updateDependingValues) {
        this.temperatureFahrenheit = temperatureFahrenheit;
        if (updateDependingValues) {
            // Inverse conversion. With false, Celsius keeps its earlier value, so the pair can
            // then describe two different temperatures.
            this.temperatureCelsius = MeasurementValueConverters.FAHRENHEIT_TO_CELSIUS.convert(temperatureFahrenheit);
        }
    }

    public BigDecimal getRelativeElevationOffsetCentimeters() {
        return relativeElevationOffsetCentimeters;
    }

    public void updateRelativeElevationOffsetCentimeters(BigDecimal relativeElevationOffsetCentimeters) {
        updateRelativeElevationOffsetCentimeters(relativeElevationOffsetCentimeters, true);
    }

    public void updateRelativeElevationOffsetCentimeters(BigDecimal relativeElevationOffsetCentimeters, boolean updateDependingValues) {
        this.relativeElevationOffsetCentimeters = relativeElevationOffsetCentimeters;
        if (updateDependingValues) {
            // The elevation offset pair serves the ELEVATION kind of second measurement and is
            // kept when the type changes back to VELOCITY.
            this.relativeElevationOffsetInch = MeasurementValueConverters.CENTIMETERS_TO_INCH.convert(relativeElevationOffsetCentimeters);
        }
    }

    public BigDecimal getRelativeElevationOffsetInch() {
        return relativeElevationOffsetInch;
    }

    public void updateRelativeElevationOffsetInch(BigDecimal relativeElevationOffsetInch) {
        updateRelativeElevationOffsetInch(relativeElevationOffsetInch, true);
    }

    public void updateRelativeElevationOffsetInch(BigDecimal relativeElevationOffsetInch, boolean updateDependingValues) {
        this.relativeElevationOffsetInch = relativeElevationOffsetInch;
        if (updateDependingValues) {
            // Last mirrored pair. A new quantity needs two fields, a getter for each, and update
            // methods with the same convert-on-true rule to stay consistent with the rest.
            this.relativeElevationOffsetCentimeters = MeasurementValueConverters.INCH_TO_CENTIMETERS.convert(relativeElevationOffsetInch);
        }
    }
}
