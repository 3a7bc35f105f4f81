/*
 * Holds the inputs of a ballistic coefficient calculation as strings, with paired metric and
 * imperial fields for two velocities, distance, air pressure, temperature and elevation offset. It
 * inherits its row id from BallisticEntity and points to one configuration row.
 */
package com.pelberio.mobileballistics.entities.configuration;

import com.pelberio.mobileballistics.entities.base.BallisticEntity;

public class BallisticCoefficientCalculationInputEntity extends BallisticEntity {

    public String velocityPointOneMeterPerSecond;
    public String velocityPointOneFeetPerSecond;
    public String velocityPointTwoMeterPerSecond;
    public String velocityPointTwoFeetPerSecond;
    public String distanceMeters;
    public String distanceYards;
    public String airPressureMBar;
    public String airPressureInHg;
    public String temperatureFahrenheit;
    public String temperatureCelsius;
    public String relativeElevationOffsetCentimeters;
    public String relativeElevationOffsetInch;
    public String measurementPointTwoType;
    public String referenceBallisticCoefficient;

    /**
     * Persisted in the configurationId_id column; 0 when no link is set, or when the column is
     * missing or NULL on load.
     */
    public long configurationId;

}
