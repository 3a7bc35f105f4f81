/*
 * Keeps one distance in yards and meters alongside a click count; each update method sets one unit
 * and recomputes the other with the shared converters.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.model;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Simple data model for a single ballistic turret click.
 */
public class BallisticTurretClickItem implements Serializable {

    private BigDecimal distanceYards;
    private BigDecimal distanceMeters;

    private int clicks;

    public BallisticTurretClickItem(BigDecimal distanceYards, BigDecimal distanceMeters, int clicks) {
        // The constructor takes both distances as given without checking that they describe the
        // same length; only the update methods keep them consistent.
        this.distanceYards = distanceYards;
        this.distanceMeters = distanceMeters;
        this.clicks = clicks;
    }

    public BigDecimal getDistanceYards() {
        return distanceYards;
    }

    public void updateDistanceYards(BigDecimal distanceYards) {
        this.distanceYards = distanceYards;
        this.distanceMeters = MeasurementValueConverters.YARDS_TO_METER.convert(distanceYards);
    }

    public BigDecimal getDistanceMeters() {
        return distanceMeters;
    }

    public void updateDistanceMeters(BigDecimal distanceMeters) {
        this.distanceMeters = distanceMeters;
        this.distanceYards = MeasurementValueConverters.METER_TO_YARDS.convert(distanceMeters);
    }

    public int getClicks() {
        return clicks;
    }

    /**
     * Clicks are independent of the distances and are not recalculated when a distance changes.
     */
    public void setClicks(int clicks) {
        this.clicks = clicks;
    }
}
