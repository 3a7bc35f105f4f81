package com.pelberio.shared.business.measurementsystem.validation;

import com.pelberio.shared.business.measurementsystem.configuration.MeasurementValueConfiguration;
import com.pelberio.shared.helper.Range;

import java.math.BigDecimal;

/**
 * Checks a value against a range, bounds included. The range object is kept, not copied, so a
 * bound set later on a configuration's shared range applies to the next validation. An empty value
 * is valid only where the configuration says so.
 */
public class BigDecimalMeasurementValueValidator implements MeasurementValueValidator<BigDecimal> {

    private final Range<BigDecimal> range;
    private final boolean emptyValueValid;

    private BigDecimalMeasurementValueValidator(Range<BigDecimal> range, boolean emptyValueValid) {
        this.range = range;
        this.emptyValueValid = emptyValueValid;
    }

    public static BigDecimalMeasurementValueValidator from(MeasurementValueConfiguration<BigDecimal> configuration) {
        return from(configuration.getRange(), configuration.isEmptyValueValid());
    }

    public static BigDecimalMeasurementValueValidator from(Range<BigDecimal> range, boolean emptyValueValid) {
        return new BigDecimalMeasurementValueValidator(range, emptyValueValid);
    }

    @Override
    public boolean validate(BigDecimal value) {
        if (value == null) {
            return emptyValueValid;
        }
        // A bound left null is open.
        return (range.getMin() == null || value.compareTo(range.getMin()) >= 0)
                && (range.getMax() == null || value.compareTo(range.getMax()) <= 0);
    }
}
