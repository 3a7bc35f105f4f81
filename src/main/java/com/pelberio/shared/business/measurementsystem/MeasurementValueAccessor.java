package com.pelberio.shared.business.measurementsystem;

/**
 * Reads and writes one value of a model in one unit.
 */
public interface MeasurementValueAccessor<ValueType> {

    ValueType getValue();

    void setValue(ValueType value);
}
