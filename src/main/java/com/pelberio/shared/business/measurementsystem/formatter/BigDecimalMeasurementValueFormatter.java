/*
 * Formats and parses decimal values through one BigDecimalFormat built from the digit limits and
 * kept for the formatter's life.
 */
package com.pelberio.shared.business.measurementsystem.formatter;

import com.pelberio.shared.ui.utils.BigDecimalFormat;

import java.math.BigDecimal;

/**
 * Plain decimal text, rounded half up to the fraction digits, without trailing zeros.
 */
public class BigDecimalMeasurementValueFormatter extends MeasurementValueFormatter<BigDecimal> {

    private final BigDecimalFormat bigDecimalFormat;

    public BigDecimalMeasurementValueFormatter(int maxIntegerDigits, int maxFractionDigits) {
        super(maxIntegerDigits, maxFractionDigits);
        this.bigDecimalFormat = BigDecimalFormat.getInstance(maxIntegerDigits, maxFractionDigits);
    }

    @Override
    public String format(BigDecimal value) {
        // Null becomes empty text without reaching the format.
        return value == null ? "" : bigDecimalFormat.format(value);
    }

    @Override
    public BigDecimal parse(String text) {
        // Text is handed on unchanged, so how empty or bad text parses is decided by
        // BigDecimalFormat.
        return bigDecimalFormat.parseNumber(text);
    }
}
