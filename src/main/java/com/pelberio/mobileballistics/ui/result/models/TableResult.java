/*
 * Serializable input state of the ballistic table. It holds max distance, interval, shot distance
 * and wind speed as metric and imperial pairs, plus terrain angle, wind direction, measurement
 * unit and notation. Each pair is written through update methods. The one-argument form converts
 * the value and writes the partner unit too. Passing false writes only the given unit and leaves
 * the partner at its earlier value. Every field starts null, so readers must handle null until an
 * update or setter has run.
 */
package com.pelberio.mobileballistics.ui.result.models;

import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.io.Serializable;
import java.math.BigDecimal;

public class TableResult implements Serializable {

    /**
     * Each metric field here has an imperial partner that is kept in step by the update methods,
     * unless false is passed.
     */
    private BigDecimal maxDistanceMeters;
    private BigDecimal maxDistanceYards;
    private BigDecimal intervalMeters;
    private BigDecimal intervalYards;
    private BigDecimal shotDistanceMeters;
    private BigDecimal shotDistanceYards;
    /**
     * Unlike the distance pairs, the terrain angle and wind direction are single values with no
     * conversion.
     */
    private BigDecimal terrainAngle;
    private BigDecimal windDirection;
    private BigDecimal windSpeedMetersPerSecond;
    private BigDecimal windSpeedMilesPerHour;

    /**
     * Not listed in the constructor, but null by default like the other fields.
     */
    private Notation measurementNotation;
    private Unit measurementUnit;

    /**
     * The null assignments match Java's defaults for object fields.
     */
    public TableResult() {
        shotDistanceMeters = null;
        shotDistanceYards = null;
        terrainAngle = null;
        maxDistanceMeters = null;
        maxDistanceYards = null;
        windSpeedMetersPerSecond = null;
        windSpeedMilesPerHour = null;
        windDirection = null;
        intervalMeters = null;
        intervalYards = null;
    }

    public BigDecimal getShotDistanceMeters() {
        return shotDistanceMeters;
    }

    /**
     * Delegates with updateDependingValues set to true, so the yards value is always refreshed.
     */
    public void updateShotDistanceMeters(BigDecimal shotDistanceMeters) {
        updateShotDistanceMeters(shotDistanceMeters, true);
    }

    /**
     * With false, yards keeps its old value. For example, update(100, true) and then update(200,
     * false) leaves yards holding the conversion of 100 metres next to 200 metres.
     */
    public void updateShotDistanceMeters(BigDecimal shotDistanceMeters, boolean updateDependingValues) {
        this.shotDistanceMeters = shotDistanceMeters;
        if (updateDependingValues) {
            this.shotDistanceYards = MeasurementValueConverters.METER_TO_YARDS.convert(shotDistanceMeters);
        }
    }

    public BigDecimal getShotDistanceYards() {
        return shotDistanceYards;
    }

    public void updateShotDistanceYards(BigDecimal shotDistanceYards) {
        updateShotDistanceYards(shotDistanceYards, true);
    }

    /**
     * Mirrors the metre form in the opposite direction: yards are stored and, when asked, metres
     * are derived through YARDS_TO_METER.
     */
    public void updateShotDistanceYards(BigDecimal shotDistanceYards, boolean updateDependingValues) {
        this.shotDistanceYards = shotDistanceYards;
        if (updateDependingValues) {
            this.shotDistanceMeters = MeasurementValueConverters.YARDS_TO_METER.convert(shotDistanceYards);
        }
    }

    public BigDecimal getTerrainAngle() {
        return terrainAngle;
    }

    public void setTerrainAngle(BigDecimal terrainAngle) {
        this.terrainAngle = terrainAngle;
    }

    public BigDecimal getMaxDistanceMeters() {
        return maxDistanceMeters;
    }

    /**
     * Delegates with true, so maxDistanceYards is recomputed.
     */
    public void updateMaxDistanceMeters(BigDecimal maxDistanceMeters) {
        updateMaxDistanceMeters(maxDistanceMeters, true);
    }

    /**
     * Same pairing rule as the shot distance: false leaves maxDistanceYards untouched.
     */
    public void updateMaxDistanceMeters(BigDecimal maxDistanceMeters, boolean updateDependingValues) {
        this.maxDistanceMeters = maxDistanceMeters;
        if (updateDependingValues) {
            this.maxDistanceYards = MeasurementValueConverters.METER_TO_YARDS.convert(maxDistanceMeters);
        }
    }

    public BigDecimal getMaxDistanceYards() {
        return maxDistanceYards;
    }

    public void updateMaxDistanceYards(BigDecimal maxDistanceYards) {
        updateMaxDistanceYards(maxDistanceYards, true);
    }

    /**
     * Derives metres from yards only when updateDependingValues is true.
     */
    public void updateMaxDistanceYards(BigDecimal maxDistanceYards, boolean updateDependingValues) {
        this.maxDistanceYards = maxDistanceYards;
        if (updateDependingValues) {
            this.maxDistanceMeters = MeasurementValueConverters.YARDS_TO_METER.convert(maxDistanceYards);
        }
    }

    public BigDecimal getWindSpeedMetersPerSecond() {
        return windSpeedMetersPerSecond;
    }

    public void updateWindSpeedMetersPerSecond(BigDecimal windSpeedMetersPerSecond) {
        updateWindSpeedMetersPerSecond(windSpeedMetersPerSecond, true);
    }

    /**
     * Wind speed in metres per second is paired with miles per hour rather than with yards.
     */
    public void updateWindSpeedMetersPerSecond(BigDecimal windSpeedMetersPerSecond, boolean updateDependingValues) {
        this.windSpeedMetersPerSecond = windSpeedMetersPerSecond;
        if (updateDependingValues) {
            this.windSpeedMilesPerHour = MeasurementValueConverters.METER_PER_SECOND_TO_MILES_PER_HOUR.convert(windSpeedMetersPerSecond);
        }
    }

    public BigDecimal getWindSpeedMilesPerHour() {
        return windSpeedMilesPerHour;
    }

    public void updateWindSpeedMilesPerHour(BigDecimal windSpeedMilesPerHour) {
        updateWindSpeedMilesPerHour(windSpeedMilesPerHour, true);
    }

    /**
     * The reverse wind conversion from miles per hour to metres per second runs only when
     * updateDependingValues is true.
     */
    public void updateWindSpeedMilesPerHour(BigDecimal windSpeedMilesPerHour, boolean updateDependingValues) {
        this.windSpeedMilesPerHour = windSpeedMilesPerHour;
        if (updateDependingValues) {
            this.windSpeedMetersPerSecond = MeasurementValueConverters.MILES_PER_HOUR_TO_METER_PER_SECOND.convert(windSpeedMilesPerHour);
        }
    }

    public BigDecimal getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(BigDecimal windDirection) {
        this.windDirection = windDirection;
    }

    public BigDecimal getIntervalMeters() {
        return intervalMeters;
    }

    public void updateIntervalMeters(BigDecimal intervalMeters) {
        updateIntervalMeters(intervalMeters, true);
    }

    /**
     * The interval follows the same metre and yard pairing as the distances.
     */
    public void updateIntervalMeters(BigDecimal intervalMeters, boolean updateDependingValues) {
        this.intervalMeters = intervalMeters;
        if (updateDependingValues) {
            this.intervalYards = MeasurementValueConverters.METER_TO_YARDS.convert(intervalMeters);
        }
    }

    public BigDecimal getIntervalYards() {
        return intervalYards;
    }

    public void updateIntervalYards(BigDecimal intervalYards) {
        updateIntervalYards(intervalYards, true);
    }

    /**
     * With false, intervalMeters keeps whatever value it had before.
     */
    public void updateIntervalYards(BigDecimal intervalYards, boolean updateDependingValues) {
        this.intervalYards = intervalYards;
        if (updateDependingValues) {
            this.intervalMeters = MeasurementValueConverters.YARDS_TO_METER.convert(intervalYards);
        }
    }

    public Unit getMeasurementUnit() {
        return measurementUnit;
    }

    /**
     * Stored as given; nothing else here depends on the unit or the notation.
     */
    public void setMeasurementUnit(Unit measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public Notation getMeasurementNotation() {
        return measurementNotation;
    }

    public void setMeasurementNotation(Notation measurementNotation) {
        this.measurementNotation = measurementNotation;
    }
}
