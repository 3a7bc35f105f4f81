/*
 * Holds the external conditions as pairs of metric and imperial values, plus a single humidity
 * value. Each pair has two update methods per unit. The one-argument form passes true, which also
 * converts the value into the paired unit through MeasurementValueConverters. Because the flag is
 * per call, the two units of a pair can disagree after an update with false.
 */
package com.pelberio.shared.models.configuration;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.math.BigDecimal;

/**
 * Weather and altitude at the place of the shot.
 *
 * Each quantity is kept in metric and imperial units. An update with updateDependingValues true,
 * which the one-argument form passes, also converts and overwrites the other unit; with false the
 * other unit keeps its value until it is set itself.
 */
public class ExternalConditions {

    /**
     * Set only by the one-argument constructor; the no-arg constructor leaves it at 0.
     */
    private long id;
    private BigDecimal seaLevelMeters;
    private BigDecimal seaLevelFeet;
    private BigDecimal temperatureCelsius;
    private BigDecimal temperatureFahrenheit;
    private BigDecimal airPressureMBar;
    private BigDecimal airPressureInch;
    /**
     * Has no unit pair and no conversion. As an Integer it is null until it is set.
     */
    private Integer humidityPercentage;

    /**
     * Leaves every value null and the id at 0.
     */
    public ExternalConditions() {
    }

    public ExternalConditions(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public Integer getHumidityPercentage() {
        return humidityPercentage;
    }

    public void setHumidityPercentage(Integer humidityPercentage) {
        this.humidityPercentage = humidityPercentage;
    }

    public BigDecimal getSeaLevelMeters() {
        return seaLevelMeters;
    }

    public void updateSeaLevelMeters(BigDecimal seaLevelMeters) {
        // Delegates with true, so the feet are recomputed from the meters.
        updateSeaLevelMeters(seaLevelMeters, true);
    }

    /**
     * Example: after updateSeaLevelMeters(x, false) the feet still hold their earlier value. This
     * lets a caller set both units one after the other without the second call overwriting the
     * first with a converted value.
     */
    public void updateSeaLevelMeters(BigDecimal seaLevelMeters, boolean updateDependingValues) {
        this.seaLevelMeters = seaLevelMeters;
        if (updateDependingValues) {
            this.seaLevelFeet = MeasurementValueConverters.METER_TO_FEET.convert(seaLevelMeters);
        }
    }

    public BigDecimal getSeaLevelFeet() {
        return seaLevelFeet;
    }

    public void updateSeaLevelFeet(BigDecimal seaLevelFeet) {
        updateSeaLevelFeet(seaLevelFeet, true);
    }

    /**
     * With true, the meters become the converted feet and replace any meters set before.
     */
    public void updateSeaLevelFeet(BigDecimal seaLevelFeet, boolean updateDependingValues) {
        this.seaLevelFeet = seaLevelFeet;
        if (updateDependingValues) {
            this.seaLevelMeters = MeasurementValueConverters.FEET_TO_METER.convert(seaLevelFeet);
        }
    }

    public BigDecimal getTemperatureCelsius() {
        return temperatureCelsius;
    }

    public void updateTemperatureCelsius(BigDecimal temperatureCelsius) {
        updateTemperatureCelsius(temperatureCelsius, true);
    }

    /**
     * Only with true is the Fahrenheit value recomputed; otherwise it keeps its previous value.
     */
    public void updateTemperatureCelsius(BigDecimal temperatureCelsius, boolean updateDependingValues) {
        this.temperatureCelsius = temperatureCelsius;
        if (updateDependingValues) {
            this.temperatureFahrenheit = MeasurementValueConverters.CELSIUS_TO_FAHRENHEIT.convert(temperatureCelsius);
        }
    }

    public BigDecimal getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

    public void updateTemperatureFahrenheit(BigDecimal temperatureFahrenheit) {
        updateTemperatureFahrenheit(temperatureFahrenheit, true);
    }

    /**
     * Mirrors updateTemperatureCelsius, with the conversion running from Fahrenheit to Celsius.
     */
    public void updateTemperatureFahrenheit(BigDecimal temperatureFahrenheit, boolean updateDependingValues) {
        this.temperatureFahrenheit = temperatureFahrenheit;
        if (updateDependingValues) {
            this.temperatureCelsius = MeasurementValueConverters.FAHRENHEIT_TO_CELSIUS.convert(temperatureFahrenheit);
        }
    }

    public BigDecimal getAirPressureMBar() {
        return airPressureMBar;
    }

    public void updateAirPressureMBar(BigDecimal airPressureMBar) {
        updateAirPressureMBar(airPressureMBar, true);
    }

    /**
     * With true, the inch value is replaced by the millibar value converted to inches of mercury.
     */
    public void updateAirPressureMBar(BigDecimal airPressureMBar, boolean updateDependingValues) {
        this.airPressureMBar = airPressureMBar;
        if (updateDependingValues) {
            this.airPressureInch = MeasurementValueConverters.MBAR_TO_INCH_HG.convert(airPressureMBar);
        }
    }

    public BigDecimal getAirPressureInch() {
        return airPressureInch;
    }

    public void updateAirPressureInch(BigDecimal airPressureInch) {
        updateAirPressureInch(airPressureInch, true);
    }

    /**
     * With true, the millibar value is replaced by the inch value converted back; with false only
     * the inch field changes.
     */
    public void updateAirPressureInch(BigDecimal airPressureInch, boolean updateDependingValues) {
        this.airPressureInch = airPressureInch;
        if (updateDependingValues) {
            this.airPressureMBar = MeasurementValueConverters.INCH_HG_TO_MBAR.convert(airPressureInch);
        }
    }
}
