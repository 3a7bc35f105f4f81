/*
 * Builds the settings of a whole-number measurement value from a unit, range, default and integer
 * digit limit, with a validator bound to the same range.
 */
package com.pelberio.shared.business.measurementsystem.configuration;

import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.business.measurementsystem.formatter.IntegerMeasurementValueFormatter;
import com.pelberio.shared.business.measurementsystem.validation.IntegerMeasurementValueValidator;
import com.pelberio.shared.helper.Range;

/**
 * Whole-number value: range check on the configuration's own range; an empty value is invalid.
 */
@SuppressWarnings("deprecation")
public class IntegerMeasurementValueConfiguration extends MeasurementValueConfiguration<Integer> {

    public IntegerMeasurementValueConfiguration(MeasurementSystemConstants.Units unit, Range<Integer> range,
            Integer defaultValue, int maxIntegerDigits) {
        // No empty rule is passed here, the formatter allows no fraction digits, and the validator
        // gets the very range given to the base.
        super(unit, range, defaultValue, new IntegerMeasurementValueFormatter(maxIntegerDigits),
                new IntegerMeasurementValueValidator(range));
    }
}
