package com.pelberio.shared.business.measurementsystem.validation;

import com.pelberio.shared.helper.Range;

/**
 * Checks a whole number against a range, bounds included. An empty value is invalid.
 */
public class IntegerMeasurementValueValidator implements MeasurementValueValidator<Integer> {

    private final Range<Integer> range;

    public IntegerMeasurementValueValidator(Range<Integer> range) {
        this.range = range;
    }

    @Override
    public boolean validate(Integer value) {
        if (value == null) {
            return false;
        }
        return (range.getMin() == null || value >= range.getMin())
                && (range.getMax() == null || value <= range.getMax());
    }
}
