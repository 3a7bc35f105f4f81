/*
 * Stand-in for the maker's ballistic engine library (com.pelberio.ballisticcore), written from its callers.
 */
package com.pelberio.ballisticcore;

/**
 * Inputs of one calculation, in the unit system chosen by {@link #setImperial(boolean)}
 * (metric | imperial). Distances m | yd, velocities m/s | ft/s, sight height cm | in, bullet
 * weight g | gr, temperature °C | °F, air pressure hPa (mbar) | inHg, sea level altitude m | ft,
 * wind speed m/s | mph. Angles are degrees, the BCs lb/in² in both systems, adjustment and reticle
 * factors m per 100 m (an angle of factor / 100 rad) in both systems.
 * <p>
 * Muzzle velocity and the BC of the drag model used are required. An unset temperature is the
 * standard one at the altitude (15 °C at sea level), an unset (NaN or &lt;= 0) air pressure the
 * standard one at the altitude; the air pressure is the local (station) pressure, the altitude is
 * only used for these defaults. The calculator never changes a model.
 */
public class InputModel {

    private boolean imperial;
    private OutputMode outputMode = OutputMode.INTERVAL;
    private double muzzleVelocity = Double.NaN;
    private double ballisticCoefficientG1 = Double.NaN;
    private double ballisticCoefficientG7 = Double.NaN;
    private double bulletWeight = Double.NaN;
    private double sightHeight = Double.NaN;
    private double horizontalZeroRangeDistance = 100;
    private double temperature = Double.NaN;
    private double airPressure = Double.NaN;
    private double seaLevel = 0;
    private double humidity = 78;
    private double crossWind = 0;
    private double angleOfSideWind = 90;
    private double terrainAngle = 0;
    private double zoomFactor = 1;
    private double adjustmentFactor = 0;
    private double horizontalAdjustmentFactor = 0;
    private double distanceBetweenMeasuringPoints = 25;
    private double maximumDistanceOfCalculation = 1000;
    private double shotDistance = -1;

    public boolean isImperial() {
        return imperial;
    }

    /** false (default) = metric units, true = imperial units, for every value in and out. */
    public void setImperial(final boolean imperial) {
        this.imperial = imperial;
    }

    public OutputMode getOutputMode() {
        return outputMode;
    }

    /** Default INTERVAL. */
    public void setOutputMode(final OutputMode outputMode) {
        this.outputMode = outputMode;
    }

    public double getMuzzleVelocity() {
        return muzzleVelocity;
    }

    /** m/s | ft/s; required (&gt; 0). */
    public void setMuzzleVelocity(final double muzzleVelocity) {
        this.muzzleVelocity = muzzleVelocity;
    }

    public double getBallisticCoefficientG1() {
        return ballisticCoefficientG1;
    }

    /** G1 BC, lb/in²; required (&gt; 0) for the ...G1 calculations. */
    public void setBallisticCoefficientG1(final double ballisticCoefficientG1) {
        this.ballisticCoefficientG1 = ballisticCoefficientG1;
    }

    public double getBallisticCoefficientG7() {
        return ballisticCoefficientG7;
    }

    /** G7 BC, lb/in²; required (&gt; 0) for the ...G7 calculations. */
    public void setBallisticCoefficientG7(final double ballisticCoefficientG7) {
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
    }

    public double getBulletWeight() {
        return bulletWeight;
    }

    /** g | gr; only used for the energy, which is NaN while this is unset. */
    public void setBulletWeight(final double bulletWeight) {
        this.bulletWeight = bulletWeight;
    }

    public double getSightHeight() {
        return sightHeight;
    }

    /** Height of the line of sight above the bore axis, cm | in; unset = 5 cm. */
    public void setSightHeight(final double sightHeight) {
        this.sightHeight = sightHeight;
    }

    public double getHorizontalZeroRangeDistance() {
        return horizontalZeroRangeDistance;
    }

    /** Distance at which the rifle is zeroed on level ground, m | yd; default 100. */
    public void setHorizontalZeroRangeDistance(final double horizontalZeroRangeDistance) {
        this.horizontalZeroRangeDistance = horizontalZeroRangeDistance;
    }

    public double getTemperature() {
        return temperature;
    }

    /** °C | °F; unset (NaN) = standard atmosphere. */
    public void setTemperature(final double temperature) {
        this.temperature = temperature;
    }

    public double getAirPressure() {
        return airPressure;
    }

    /** Station pressure, hPa (mbar) | inHg; unset (NaN or &lt;= 0) = standard atmosphere. */
    public void setAirPressure(final double airPressure) {
        this.airPressure = airPressure;
    }

    public double getSeaLevel() {
        return seaLevel;
    }

    /** Altitude above sea level, m | ft; default 0. */
    public void setSeaLevel(final double seaLevel) {
        this.seaLevel = seaLevel;
    }

    public double getHumidity() {
        return humidity;
    }

    /** Relative humidity, %; default 78. */
    public void setHumidity(final double humidity) {
        this.humidity = humidity;
    }

    public double getCrossWind() {
        return crossWind;
    }

    /** Total wind speed, m/s | mph; default 0. */
    public void setCrossWind(final double crossWind) {
        this.crossWind = crossWind;
    }

    public double getAngleOfSideWind() {
        return angleOfSideWind;
    }

    /** Wind direction, degrees: 0 = head wind, 90 (default) = full cross wind, 180 = tail wind. */
    public void setAngleOfSideWind(final double angleOfSideWind) {
        this.angleOfSideWind = angleOfSideWind;
    }

    public double getTerrainAngle() {
        return terrainAngle;
    }

    /** Inclination of the line of sight, degrees, positive = uphill; default 0. */
    public void setTerrainAngle(final double terrainAngle) {
        this.terrainAngle = terrainAngle;
    }

    public double getZoomFactor() {
        return zoomFactor;
    }

    /** Multiplies the reticle factors (second focal plane below the top zoom); default 1. */
    public void setZoomFactor(final double zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    public double getAdjustmentFactor() {
        return adjustmentFactor;
    }

    /** Elevation click, m per 100 m; default 0 = no clicks (NaN). */
    public void setAdjustmentFactor(final double adjustmentFactor) {
        this.adjustmentFactor = adjustmentFactor;
    }

    public double getHorizontalAdjustmentFactor() {
        return horizontalAdjustmentFactor;
    }

    /** Windage click, m per 100 m; default 0 = no clicks (NaN). */
    public void setHorizontalAdjustmentFactor(final double horizontalAdjustmentFactor) {
        this.horizontalAdjustmentFactor = horizontalAdjustmentFactor;
    }

    public double getDistanceBetweenMeasuringPoints() {
        return distanceBetweenMeasuringPoints;
    }

    /** Interval of the INTERVAL output, m | yd; default 25. */
    public void setDistanceBetweenMeasuringPoints(final double distanceBetweenMeasuringPoints) {
        this.distanceBetweenMeasuringPoints = distanceBetweenMeasuringPoints;
    }

    public double getMaximumDistanceOfCalculation() {
        return maximumDistanceOfCalculation;
    }

    /** Last distance of the output, m | yd; default 1000. */
    public void setMaximumDistanceOfCalculation(final double maximumDistanceOfCalculation) {
        this.maximumDistanceOfCalculation = maximumDistanceOfCalculation;
    }

    public double getShotDistance() {
        return shotDistance;
    }

    /** Extra output distance, m | yd; &lt;= 0 (default -1) = none. */
    public void setShotDistance(final double shotDistance) {
        this.shotDistance = shotDistance;
    }
}
