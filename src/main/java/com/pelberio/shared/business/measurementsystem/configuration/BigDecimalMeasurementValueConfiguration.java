/*
 * Builds the settings of a decimal measurement value: its unit, range, whether an empty value is
 * valid, its default, a formatter with the given digit limits, and a validator made from that same
 * range and empty rule.
 */
package com.pelberio.shared.business.measurementsystem.configuration;

import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.business.measurementsystem.formatter.BigDecimalMeasurementValueFormatter;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.helper.Range;

import java.math.BigDecimal;

/**
 * Decimal value: range check on the configuration's own range, plain decimal text with the given
 * digit limits.
 */
@SuppressWarnings("deprecation")
public class BigDecimalMeasurementValueConfiguration extends MeasurementValueConfiguration<BigDecimal> {

    public BigDecimalMeasurementValueConfiguration(MeasurementSystemConstants.Units unit, Range<BigDecimal> range,
            boolean emptyValueValid, BigDecimal defaultValue, int maxIntegerDigits, int maxFractionDigits) {
        // The range and the empty rule go both to the base and to the validator, so the range a
        // wrapper reports is the same object it is checked against.
        super(unit, range, emptyValueValid, defaultValue,
                new BigDecimalMeasurementValueFormatter(maxIntegerDigits, maxFractionDigits),
                BigDecimalMeasurementValueValidator.from(range, emptyValueValid));
    }
}
