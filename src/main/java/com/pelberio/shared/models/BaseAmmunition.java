/*
 * Keeps the bullet values shared by all ammunition, storing bullet weight as a grains/grams pair
 * and muzzle velocity as a feet/metres per second pair. The one-argument updates route through the
 * two-argument ones. The coefficient chosen for a drag model is read through the getters. A
 * subclass that overrides the two-argument updates or the getters therefore changes these paths
 * too. Subclasses only have to supply the manufacturer name.
 */
package com.pelberio.shared.models;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.math.BigDecimal;

/**
 * Values common to catalogue and handload ammunition. Bullet weight and muzzle velocity are kept
 * in both unit systems; an update with updateDependingValues true, which the one-argument form
 * passes, also converts and overwrites the other unit.
 */
public abstract class BaseAmmunition {

    private String name;
    private String caliber;
    private BigDecimal ballisticCoefficient;
    private BigDecimal ballisticCoefficientG7;
    private BigDecimal bulletWeightGrains;
    private BigDecimal bulletWeightGrams;
    private BigDecimal muzzleVelocityFeetPerSecond;
    private BigDecimal muzzleVelocityMetersPerSecond;

    /**
     * Leaves every field null, for subclasses that fill in values later through the setters and
     * update methods.
     */
    protected BaseAmmunition() {
    }

    /**
     * Assigns the fields directly instead of calling the overridable setters and update methods.
     * This way no subclass override runs before the subclass's own fields exist, and both units
     * are stored exactly as passed, without conversion.
     */
    protected BaseAmmunition(BigDecimal ballisticCoefficient, BigDecimal ballisticCoefficientG7, BigDecimal bulletWeightGrains,
                             BigDecimal bulletWeightGrams, String caliber, BigDecimal muzzleVelocityFeetPerSecond,
                             BigDecimal muzzleVelocityMetersPerSecond, String name) {
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.bulletWeightGrains = bulletWeightGrains;
        this.bulletWeightGrams = bulletWeightGrams;
        this.caliber = caliber;
        this.muzzleVelocityFeetPerSecond = muzzleVelocityFeetPerSecond;
        this.muzzleVelocityMetersPerSecond = muzzleVelocityMetersPerSecond;
        this.name = name;
    }

    /**
     * The name of the maker, as shown to the user.
     */
    public abstract String getManufacturerName();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaliber() {
        return caliber;
    }

    public void setCaliber(String caliber) {
        this.caliber = caliber;
    }

    public BigDecimal getBallisticCoefficient() {
        return ballisticCoefficient;
    }

    public void setBallisticCoefficient(BigDecimal ballisticCoefficient) {
        this.ballisticCoefficient = ballisticCoefficient;
    }

    public BigDecimal getBallisticCoefficientG7() {
        return ballisticCoefficientG7;
    }

    public void setBallisticCoefficientG7(BigDecimal ballisticCoefficientG7) {
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
    }

    /**
     * The G7 coefficient for G7, the G1 coefficient otherwise.
     */
    public BigDecimal getBallisticCoefficientForCalculationModel(CalculationModel calculationModel) {
        // Calls the getters rather than reading the fields, so a subclass override such as a
        // user-overwritten coefficient is used. A null model or G1 gives the G1 value. For
        // example, G7 with coefficients G1 0.5 and G7 0.25 returns 0.25.
        return calculationModel == CalculationModel.G7 ? getBallisticCoefficientG7() : getBallisticCoefficient();
    }

    public BigDecimal getBulletWeightGrains() {
        return bulletWeightGrains;
    }

    public void updateBulletWeightGrains(BigDecimal bulletWeightGrains) {
        // Passes true, so a plain update keeps the gram value in step. The call dispatches to the
        // two-argument form, which a subclass may override.
        updateBulletWeightGrains(bulletWeightGrains, true);
    }

    public void updateBulletWeightGrains(BigDecimal bulletWeightGrains, boolean updateDependingValues) {
        this.bulletWeightGrains = bulletWeightGrains;
        // With false only the grain value changes, and the two units may disagree until the gram
        // value is set as well. For example, updateBulletWeightGrains(150, false) leaves
        // bulletWeightGrams at its previous value.
        if (updateDependingValues) {
            this.bulletWeightGrams = MeasurementValueConverters.GRAINS_TO_GRAMS.convert(bulletWeightGrains);
        }
    }

    public BigDecimal getBulletWeightGrams() {
        return bulletWeightGrams;
    }

    public void updateBulletWeightGrams(BigDecimal bulletWeightGrams) {
        updateBulletWeightGrams(bulletWeightGrams, true);
    }

    public void updateBulletWeightGrams(BigDecimal bulletWeightGrams, boolean updateDependingValues) {
        this.bulletWeightGrams = bulletWeightGrams;
        // Converts in the other direction, overwriting whatever grain value was set before.
        if (updateDependingValues) {
            this.bulletWeightGrains = MeasurementValueConverters.GRAMS_TO_GRAINS.convert(bulletWeightGrams);
        }
    }

    public BigDecimal getMuzzleVelocityFeetPerSecond() {
        return muzzleVelocityFeetPerSecond;
    }

    public void updateMuzzleVelocityFeetPerSecond(BigDecimal muzzleVelocityFeetPerSecond) {
        updateMuzzleVelocityFeetPerSecond(muzzleVelocityFeetPerSecond, true);
    }

    public void updateMuzzleVelocityFeetPerSecond(BigDecimal muzzleVelocityFeetPerSecond, boolean updateDependingValues) {
        this.muzzleVelocityFeetPerSecond = muzzleVelocityFeetPerSecond;
        // The converted metric velocity replaces the previous one, so the unit updated last with
        // true decides both values.
        if (updateDependingValues) {
            this.muzzleVelocityMetersPerSecond = MeasurementValueConverters.FEET_PER_SECOND_TO_METER_PER_SECOND.convert(muzzleVelocityFeetPerSecond);
        }
    }

    public BigDecimal getMuzzleVelocityMetersPerSecond() {
        return muzzleVelocityMetersPerSecond;
    }

    public void updateMuzzleVelocityMetersPerSecond(BigDecimal muzzleVelocityMetersPerSecond) {
        updateMuzzleVelocityMetersPerSecond(muzzleVelocityMetersPerSecond, true);
    }

    public void updateMuzzleVelocityMetersPerSecond(BigDecimal muzzleVelocityMetersPerSecond, boolean updateDependingValues) {
        this.muzzleVelocityMetersPerSecond = muzzleVelocityMetersPerSecond;
        // Same rule from the metric side. With false, the feet-per-second field keeps its earlier
        // value.
        if (updateDependingValues) {
            this.muzzleVelocityFeetPerSecond = MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND.convert(muzzleVelocityMetersPerSecond);
        }
    }
}
