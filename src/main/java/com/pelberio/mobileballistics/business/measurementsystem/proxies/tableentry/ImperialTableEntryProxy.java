/*
 * Exposes a result-table row's imperial quantities (distance in yards, elevation and windage in
 * inches, velocity in feet per second, energy in foot-pounds) as the MeasurementValueWrapper
 * objects the abstract TableEntryProxy getters require. Each wrapper reads and writes the
 * TableEntry through an anonymous accessor, so a value set through a wrapper lands on the shared
 * row and later reads see it. The base class supplies the null check and the MOA, MIL and click
 * values, and its calculateElevation and calculateWindDrift read these wrappers for the
 * non-angular units.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry;

import com.pelberio.mobileballistics.ui.result.models.TableEntry;
import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class ImperialTableEntryProxy extends TableEntryProxy {

    private final ResourceProvider resourceProvider;
    private final MeasurementValueWrapper<BigDecimal> distance;
    private final MeasurementValueWrapper<BigDecimal> elevation;
    private final MeasurementValueWrapper<BigDecimal> windage;
    private final MeasurementValueWrapper<BigDecimal> velocity;
    private final MeasurementValueWrapper<BigDecimal> energy;

    /**
     * The base constructor throws IllegalArgumentException on a null row before any wrapper is
     * built, which lets every accessor call getTableEntry() without a null test.
     */
    public ImperialTableEntryProxy(final TableEntry tableEntry, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        super(tableEntry);

        this.resourceProvider = resourceProvider;

        // Each wrapper pairs its accessor with one imperial configuration constant and a validator
        // built from that same constant, so its rules and configuration come from one place.
        distance = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                // The row is read on every call rather than cached, so the wrapper reflects the
                // row's current yards value even if it is changed directly on the TableEntry.
                return getTableEntry().getDistanceYards();
            }

            @Override
            public void setValue(final BigDecimal value) {
                getTableEntry().setDistanceYards(value);
            }
        }, MeasurementValueConfigurations.Imperial.DISTANCE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.DISTANCE), resourceProvider);

        // Elevation is held in inches on the row; the base calculateElevation reads this wrapper
        // for the INCH, CENTIMETER and default cases.
        elevation = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableEntry().getElevationInch();
            }

            @Override
            public void setValue(final BigDecimal value) {
                getTableEntry().setElevationInch(value);
            }
        }, MeasurementValueConfigurations.Imperial.ELEVATION, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.ELEVATION), resourceProvider);

        // Windage in inches; the base calculateWindDrift returns this wrapper's value unchanged
        // for the INCH, CENTIMETER and default cases.
        windage = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableEntry().getWindageInch();
            }

            @Override
            public void setValue(final BigDecimal value) {
                getTableEntry().setWindageInch(value);
            }
        }, MeasurementValueConfigurations.Imperial.WINDAGE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.WINDAGE), resourceProvider);

        // Velocity uses the MUZZLE_VELOCITY constant, so its validator applies that
        // configuration's rules to the row's feet-per-second value.
        velocity = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableEntry().getVelocityFeetPerSecond();
            }

            @Override
            public void setValue(final BigDecimal value) {
                getTableEntry().setVelocityFeetPerSecond(value);
            }
        }, MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY), resourceProvider);

        energy = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableEntry().getEnergyFootPound();
            }

            @Override
            public void setValue(final BigDecimal value) {
                getTableEntry().setEnergyFootPound(value);
            }
        }, MeasurementValueConfigurations.Imperial.ENERGY, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.ENERGY), resourceProvider);
    }

    /**
     * These getters return the wrappers built once in the constructor, so every caller shares the
     * same instances for the proxy's lifetime.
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
