package com.pelberio.shared.models.configuration;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The distance the rifle is zeroed at, and whether the most recommended distance is calculated
 * instead (identifyMRD).
 *
 * Each quantity is kept in metric and imperial units. An update with updateDependingValues true,
 * which the one-argument form passes, also converts and overwrites the other unit; with false the
 * other unit keeps its value until it is set itself.
 */
public class ZeroRangeSettings implements Serializable {

    private long id;
    private BigDecimal distanceMeters;
    private BigDecimal distanceYards;
    private Boolean identifyMRD = false;

    public ZeroRangeSettings() {
    }

    public ZeroRangeSettings(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public Boolean getIdentifyMRD() {
        return identifyMRD;
    }

    public void setIdentifyMRD(Boolean identifyMRD) {
        this.identifyMRD = identifyMRD;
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
            this.distanceMeters = MeasurementValueConverters.YARDS_TO_METER.convert(distanceYards);
        }
    }
}
