package com.pelberio.shared.models;

/**
 * What the second measurement of a ballistic coefficient calculation is: a velocity, or the
 * elevation of the point of impact. Stored by name.
 */
public enum BallisticCoefficientMeasurementPointTwoType {
    VELOCITY,
    ELEVATION
}
