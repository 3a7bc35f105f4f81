/*
 * Represents one row of the ballistic table. Each quantity is kept in metric and imperial form,
 * and scope adjustments are kept in clicks, MOA and MIL. The setters for metres, centimetres,
 * metres per second and joules also compute the imperial partner through the shared converters.
 * The imperial setters write only their own field, so set the metric value first: a later imperial
 * call replaces the converted value and leaves the metric one unchanged. MOA, MIL and windage
 * clicks are stored as given. Elevation clicks are stored as a raw double and rounded only when
 * read.
 */
package com.pelberio.mobileballistics.ui.result.models;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;
import com.pelberio.shared.helper.DataHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TableEntry {

    /**
     * Metric and imperial fields form pairs; the imperial field is normally derived from the
     * metric one by its setter.
     */
    private BigDecimal distanceMeters;
    private BigDecimal distanceYards;

    private BigDecimal elevationCentimeters;
    private BigDecimal elevationInch;
    /**
     * Unlike windageClicks, this is a double; its getter rounds the value, while the stored value
     * stays unrounded.
     */
    private double elevationClicks;

    private BigDecimal windageCentimeters;
    private BigDecimal windageInch;
    private BigDecimal windageClicks;

    private BigDecimal velocityMetersPerSecond;
    private BigDecimal velocityFeetPerSecond;

    private BigDecimal energyJoule;
    private BigDecimal energyFootPound;

    private BigDecimal elevationMOA;
    private BigDecimal windageMOA;

    private BigDecimal elevationMIL;
    private BigDecimal windageMIL;

    public BigDecimal getDistanceMeters() {
        return distanceMeters;
    }

    /**
     * Property setter for distance in meters.
     * Sets also distance in yards conversion value.
     *
     * @param distanceMeters distance in meters.
     */
    public void setDistanceMeters(BigDecimal distanceMeters) {
        this.distanceMeters = distanceMeters;

        // Recomputed on every call. A later setDistanceYards call overwrites this result, and the
        // two fields can then disagree.
        distanceYards = MeasurementValueConverters.METER_TO_YARDS.convert(distanceMeters);
    }

    public BigDecimal getDistanceYards() {
        return distanceYards;
    }

    /**
     * Writes only the yards field; distanceMeters is not recalculated.
     */
    public void setDistanceYards(BigDecimal distanceYards) {
        this.distanceYards = distanceYards;
    }

    public BigDecimal getElevationCentimeters() {
        return elevationCentimeters;
    }

    /**
     * Property setter for elevation in centimeters.
     * Sets also elevation in inch conversion value.
     *
     * @param elevationCentimeters elevation in centimeters.
     */
    public void setElevationCentimeters(BigDecimal elevationCentimeters) {
        this.elevationCentimeters = elevationCentimeters;

        // Derived in the same way as the distance pair; setElevationInch afterwards overrides it
        // alone.
        elevationInch = MeasurementValueConverters.CENTIMETERS_TO_INCH.convert(elevationCentimeters);
    }

    public BigDecimal getElevationInch() {
        return elevationInch;
    }

    /**
     * Writes only the inch value; elevationCentimeters keeps its previous value.
     */
    public void setElevationInch(BigDecimal elevationInch) {
        this.elevationInch = elevationInch;
    }

    public double getElevationClicks() {
        // Rounds to zero decimal places with HALF_UP on every read. For example, a stored 3.5 is
        // returned as 4 and 2.4 as 2, while the field keeps the exact figure.
        return DataHelper.round(elevationClicks, 0, RoundingMode.HALF_UP);
    }

    public void setElevationClicks(double elevationClicks) {
        // Stores the value unrounded; rounding happens only in the getter.
        this.elevationClicks = elevationClicks;
    }

    public BigDecimal getWindageCentimeters() {
        return windageCentimeters;
    }

    /**
     * Property setter for windage in centimeters.
     * Sets also windage in inch conversion value.
     *
     * @param windageCentimeters windage in centimeters.
     */
    public void setWindageCentimeters(BigDecimal windageCentimeters) {
        this.windageCentimeters = windageCentimeters;

        // Windage follows the same rule as elevation: the inch value is derived here and can later
        // be overwritten by setWindageInch.
        windageInch = MeasurementValueConverters.CENTIMETERS_TO_INCH.convert(windageCentimeters);
    }

    public BigDecimal getWindageInch() {
        return windageInch;
    }

    public void setWindageInch(BigDecimal windageInch) {
        this.windageInch = windageInch;
    }

    /**
     * Windage clicks are a BigDecimal returned exactly as stored, without the rounding applied to
     * elevation clicks.
     */
    public BigDecimal getWindageClicks() {
        return windageClicks;
    }

    public void setWindageClicks(BigDecimal windageClicks) {
        this.windageClicks = windageClicks;
    }

    public BigDecimal getVelocityMetersPerSecond() {
        return velocityMetersPerSecond;
    }

    /**
     * Property setter for velocity in m/s.
     * Sets also velocity in fps conversion value.
     *
     * @param velocityMetersPerSecond velocity in m/s.
     */
    public void setVelocityMetersPerSecond(BigDecimal velocityMetersPerSecond) {
        this.velocityMetersPerSecond = velocityMetersPerSecond;

        // Feet per second is derived from metres per second on every call.
        velocityFeetPerSecond = MeasurementValueConverters.METER_PER_SECOND_TO_FEET_PER_SECOND.convert(velocityMetersPerSecond);
    }

    public BigDecimal getVelocityFeetPerSecond() {
        return velocityFeetPerSecond;
    }

    /**
     * Writes only feet per second; the metric velocity is left unchanged.
     */
    public void setVelocityFeetPerSecond(BigDecimal velocityFeetPerSecond) {
        this.velocityFeetPerSecond = velocityFeetPerSecond;
    }

    public BigDecimal getEnergyJoule() {
        return energyJoule;
    }

    /**
     * Property setter for energy in j.
     * Sets also energy in ftlbs conversion value.
     *
     * @param energyJoule energy in j.
     */
    public void setEnergyJoule(BigDecimal energyJoule) {
        this.energyJoule = energyJoule;

        // Foot-pounds are derived from joules on every call.
        energyFootPound = MeasurementValueConverters.JOULE_TO_FOOT_POUND.convert(energyJoule);
    }

    public BigDecimal getEnergyFootPound() {
        return energyFootPound;
    }

    /**
     * Writes only foot-pounds; energyJoule is left unchanged.
     */
    public void setEnergyFootPound(BigDecimal energyFootPound) {
        this.energyFootPound = energyFootPound;
    }

    public BigDecimal getElevationMOA() {
        return elevationMOA;
    }

    /**
     * The MOA and MIL values have no partner conversion, so a caller setting one unit must set the
     * other if both are shown.
     */
    public void setElevationMOA(BigDecimal elevationMOA) {
        this.elevationMOA = elevationMOA;
    }

    public BigDecimal getWindageMOA() {
        return windageMOA;
    }

    public void setWindageMOA(BigDecimal windageMOA) {
        this.windageMOA = windageMOA;
    }

    public BigDecimal getElevationMIL() {
        return elevationMIL;
    }

    public void setElevationMIL(BigDecimal elevationMIL) {
        this.elevationMIL = elevationMIL;
    }

    public BigDecimal getWindageMIL() {
        return windageMIL;
    }

    public void setWindageMIL(BigDecimal windageMIL) {
        this.windageMIL = windageMIL;
    }

}
