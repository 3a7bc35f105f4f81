package com.pelberio.shared.business.measurementsystem.validation;

/**
 * Decides whether a value may be stored. A null value stands for an empty input.
 */
public interface MeasurementValueValidator<ValueType> {

    boolean validate(ValueType value);
}
