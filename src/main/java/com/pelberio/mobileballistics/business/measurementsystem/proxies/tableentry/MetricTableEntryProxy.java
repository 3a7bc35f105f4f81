/*
 * Exposes a result-table row's metric quantities (distance in meters, elevation and windage in
 * centimeters, velocity in meters per second, energy in joules) as the MeasurementValueWrapper
 * objects the abstract TableEntryProxy getters require. Each wrapper reaches the TableEntry
 * through an anonymous accessor on every get and set, so edits through a wrapper change the shared
 * row directly. The base class handles the null check and the MOA, MIL and click values, and its
 * calculateElevation and calculateWindDrift read these wrappers for the non-angular units.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry;

import com.pelberio.mobileballistics.ui.result.models.TableEntry;
import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class MetricTableEntryProxy extends TableEntryProxy {

    private final ResourceProvider resourceProvider;
    private final MeasurementValueWrapper<BigDecimal> distance;
    private final MeasurementValueWrapper<BigDecimal> elevation;
    private final MeasurementValueWrapper<BigDecimal> windage;
    private final MeasurementValueWrapper<BigDecimal> velocity;
    private final MeasurementValueWrapper<BigDecimal> energy;

    /**
     * A null row makes the base constructor throw IllegalArgumentException before any wrapper
     * exists, so the accessors can call getTableEntry() without checking it.
     */
    public MetricTableEntryProxy(final TableEntry tableEntry, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        super(tableEntry);

        this.resourceProvider = resourceProvider;

        // Every wrapper here uses a metric configuration constant and a validator created from
        // that same constant, keeping a field's rules and settings tied to one source.
        distance = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                // Nothing is cached: each read goes to the row, so the wrapper shows the current
                // meters value even after the TableEntry is updated elsewhere.
                return getTableEntry().getDistanceMeters();
            }

            @Override
            public void setValue(final BigDecimal value) {
                getTableEntry().setDistanceMeters(value);
            }
        }, MeasurementValueConfigurations.Metric.DISTANCE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.DISTANCE), resourceProvider);

        // Elevation is stored in centimeters; the base calculateElevation reads this wrapper for
        // the CENTIMETER, INCH and default units.
        elevation = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableEntry().getElevationCentimeters();
            }

            @Override
            public void setValue(final BigDecimal value) {
                getTableEntry().setElevationCentimeters(value);
            }
        }, MeasurementValueConfigurations.Metric.ELEVATION, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.ELEVATION), resourceProvider);

        // Windage in centimeters; the base calculateWindDrift returns this value as is for the
        // CENTIMETER, INCH and default units.
        windage = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableEntry().getWindageCentimeters();
            }

            @Override
            public void setValue(final BigDecimal value) {
                getTableEntry().setWindageCentimeters(value);
            }
        }, MeasurementValueConfigurations.Metric.WINDAGE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.WINDAGE), resourceProvider);

        // Configured with MUZZLE_VELOCITY, so that constant's validator is the one applied to the
        // row's meters-per-second value.
        velocity = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableEntry().getVelocityMetersPerSecond();
            }

            @Override
            public void setValue(final BigDecimal value) {
                getTableEntry().setVelocityMetersPerSecond(value);
            }
        }, MeasurementValueConfigurations.Metric.MUZZLE_VELOCITY, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.MUZZLE_VELOCITY), resourceProvider);

        energy = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableEntry().getEnergyJoule();
            }

            @Override
            public void setValue(final BigDecimal value) {
                getTableEntry().setEnergyJoule(value);
            }
        }, MeasurementValueConfigurations.Metric.ENERGY, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.ENERGY), resourceProvider);
    }

    /**
     * Each getter hands out the wrapper created once in the constructor, so all callers work on
     * the same instance while the proxy lives.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getDistance() {
        return distance;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getElevation() {
        return elevation;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getWindage() {
        return windage;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getVelocity() {
        return velocity;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getEnergy() {
        return energy;
    }
}
