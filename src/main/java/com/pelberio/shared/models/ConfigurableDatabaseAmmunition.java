/*
 * Wraps a catalogue Ammunition so that a configuration can change its muzzle velocity and
 * ballistic coefficients without touching the catalogue record. The constructor copies every
 * catalogue value into the inherited fields, and four Optional fields hold the user's values. The
 * overriding getters prefer those values, while the overriding setters and two-argument updates
 * write only to them. The inherited one-argument updates call the two-argument forms, so they land
 * in the overrides as well. Instances are made through create, which takes the wrapped ammunition
 * and the four initial overrides.
 */
package com.pelberio.shared.models;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.math.BigDecimal;

/**
 * Catalogue ammunition as a configuration uses it: the user may overwrite its muzzle velocity and
 * ballistic coefficients. The getters give the overwritten value where there is one and the
 * catalogue value otherwise; the catalogue ammunition itself stays unchanged.
 */
public class ConfigurableDatabaseAmmunition extends Ammunition {

    /**
     * Kept for callers that need the record without overrides. Its values are also copied into the
     * inherited fields.
     */
    private final Ammunition ammunition;
    /**
     * The feet and metre overrides are separate fields. After an update with false, one unit can
     * be overwritten while the other still falls back to the catalogue value.
     */
    private Optional<BigDecimal> overwrittenMuzzleVelocityFeetPerSecond;
    private Optional<BigDecimal> overwrittenMuzzleVelocityMeterPerSecond;
    private Optional<BigDecimal> overwrittenBallisticCoefficient;
    private Optional<BigDecimal> overwrittenBallisticCoefficientG7;

    private ConfigurableDatabaseAmmunition(Ammunition ammunition,
                                           Optional<BigDecimal> overwrittenMuzzleVelocityFeetPerSecond,
                                           Optional<BigDecimal> overwrittenMuzzleVelocityMeterPerSecond,
                                           Optional<BigDecimal> overwrittenBallisticCoefficient,
                                           Optional<BigDecimal> overwrittenBallisticCoefficientG7) {
        // Copies every catalogue value, including id, external id and manufacturer, so
        // non-overridden getters such as name, caliber and bullet weight report the catalogue
        // data. Bullet weight updates are not overridden, so they change only this object's
        // inherited copy, never the wrapped record. The base constructor assigns fields directly,
        // so none of the overrides below run while the Optional fields are still unset.
        super(ammunition.getId(), ammunition.getExternalId(), ammunition.getBallisticCoefficient(),
                ammunition.getBallisticCoefficientG7(), ammunition.getBulletWeightGrains(), ammunition.getBulletWeightGrams(),
                ammunition.getCaliber(), ammunition.getMuzzleVelocityFeetPerSecond(), ammunition.getMuzzleVelocityMetersPerSecond(),
                ammunition.getName(), ammunition.getManufacturer());
        this.ammunition = ammunition;
        this.overwrittenMuzzleVelocityFeetPerSecond = overwrittenMuzzleVelocityFeetPerSecond;
        this.overwrittenMuzzleVelocityMeterPerSecond = overwrittenMuzzleVelocityMeterPerSecond;
        this.overwrittenBallisticCoefficient = overwrittenBallisticCoefficient;
        this.overwrittenBallisticCoefficientG7 = overwrittenBallisticCoefficientG7;
    }

    public static ConfigurableDatabaseAmmunition create(Ammunition ammunition,
                                                        Optional<BigDecimal> overwrittenMuzzleVelocityFeetPerSecond,
                                                        Optional<BigDecimal> overwrittenMuzzleVelocityMeterPerSecond,
                                                        Optional<BigDecimal> overwrittenBallisticCoefficient,
                                                        Optional<BigDecimal> overwrittenBallisticCoefficientG7) {
        return new ConfigurableDatabaseAmmunition(ammunition, overwrittenMuzzleVelocityFeetPerSecond,
                overwrittenMuzzleVelocityMeterPerSecond, overwrittenBallisticCoefficient, overwrittenBallisticCoefficientG7);
    }

    /**
     * The catalogue ammunition, without the overwritten values.
     */
    public Ammunition getAmmunition() {
        return ammunition;
    }

    public Optional<BigDecimal> getOverwrittenMuzzleVelocityFeetPerSecond() {
        return overwrittenMuzzleVelocityFeetPerSecond;
    }

    public Optional<BigDecimal> getOverwrittenMuzzleVelocityMeterPerSecond() {
        return overwrittenMuzzleVelocityMeterPerSecond;
    }

    public Optional<BigDecimal> getOverwrittenBallisticCoefficient() {
        return overwrittenBallisticCoefficient;
    }

    public Optional<BigDecimal> getOverwrittenBallisticCoefficientG7() {
        return overwrittenBallisticCoefficientG7;
    }

    @Override
    public BigDecimal getMuzzleVelocityFeetPerSecond() {
        // The super getter returns the velocity copied at construction. The overrides in this
        // class never change that field, so it stays the catalogue value used as fallback.
        return overwrittenMuzzleVelocityFeetPerSecond.getOrDefault(super.getMuzzleVelocityFeetPerSecond());
    }

    @Override
    public BigDecimal getMuzzleVelocityMetersPerSecond() {
        return overwrittenMuzzleVelocityMeterPerSecond.getOrDefault(super.getMuzzleVelocityMetersPerSecond());
    }

    @Override
    public BigDecimal getBallisticCoefficient() {
        return overwrittenBallisticCoefficient.getOrDefault(super.getBallisticCoefficient());
    }

    @Override
    public BigDecimal getBallisticCoefficientG7() {
        return overwrittenBallisticCoefficientG7.getOrDefault(super.getBallisticCoefficientG7());
    }

    /**
     * Overwrites the muzzle velocity; with updateDependingValues true also the metric one.
     */
    @Override
    public void updateMuzzleVelocityFeetPerSecond(BigDecimal muzzleVelocityFeetPerSecond, boolean updateDependingValues) {
        // Only the override is replaced. The catalogue copy in the inherited field stays as it
        // was.
        overwrittenMuzzleVelocityFeetPerSecond = Optional.from(muzzleVelocityFeetPerSecond);
        if (updateDependingValues) {
            // Converted here instead of through the base method, because the base method would
            // write the inherited field that this class keeps as the catalogue fallback.
            overwrittenMuzzleVelocityMeterPerSecond = Optional.from(
                    MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND.convert(muzzleVelocityFeetPerSecond));
        }
    }

    /**
     * Overwrites the muzzle velocity; with updateDependingValues true also the imperial one.
     */
    @Override
    public void updateMuzzleVelocityMetersPerSecond(BigDecimal muzzleVelocityMetersPerSecond, boolean updateDependingValues) {
        // The metric override is the new value, and the inherited metric field keeps the catalogue
        // velocity.
        overwrittenMuzzleVelocityMeterPerSecond = Optional.from(muzzleVelocityMetersPerSecond);
        if (updateDependingValues) {
            overwrittenMuzzleVelocityFeetPerSecond = Optional.from(
                    MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND.convert(muzzleVelocityMetersPerSecond));
        }
    }

    @Override
    public void setBallisticCoefficient(BigDecimal ballisticCoefficient) {
        // Only the override changes. The base getBallisticCoefficientForCalculationModel reads
        // through the overridden getter, so G1 calculations pick up the new value.
        overwrittenBallisticCoefficient = Optional.from(ballisticCoefficient);
    }

    @Override
    public void setBallisticCoefficientG7(BigDecimal ballisticCoefficientG7) {
        // Same for G7. The catalogue G7 value stays in the inherited field as the fallback.
        overwrittenBallisticCoefficientG7 = Optional.from(ballisticCoefficientG7);
    }
}
