package com.pelberio.shared.models.configuration;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.math.BigDecimal;

/**
 * Height of the scope's axis over the axis of the bore.
 *
 * Each quantity is kept in metric and imperial units. An update with updateDependingValues true,
 * which the one-argument form passes, also converts and overwrites the other unit; with false the
 * other unit keeps its value until it is set itself.
 */
public class RifleScopeMount {

    private long id;
    private BigDecimal sightHeightCentimeters;
    private BigDecimal sightHeightInch;

    public RifleScopeMount() {
    }

    public RifleScopeMount(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public BigDecimal getSightHeightCentimeters() {
        return sightHeightCentimeters;
    }

    public void updateSightHeightCentimeters(BigDecimal sightHeightCentimeters) {
        updateSightHeightCentimeters(sightHeightCentimeters, true);
    }

    public void updateSightHeightCentimeters(BigDecimal sightHeightCentimeters, boolean updateDependingValues) {
        this.sightHeightCentimeters = sightHeightCentimeters;
        if (updateDependingValues) {
            this.sightHeightInch = MeasurementValueConverters.CENTIMETERS_TO_INCH.convert(sightHeightCentimeters);
        }
    }

    public BigDecimal getSightHeightInch() {
        return sightHeightInch;
    }

    public void updateSightHeightInch(BigDecimal sightHeightInch) {
        updateSightHeightInch(sightHeightInch, true);
    }

    public void updateSightHeightInch(BigDecimal sightHeightInch, boolean updateDependingValues) {
        this.sightHeightInch = sightHeightInch;
        if (updateDependingValues) {
            this.sightHeightCentimeters = MeasurementValueConverters.INCH_TO_CENTIMETERS.convert(sightHeightInch);
        }
    }
}
