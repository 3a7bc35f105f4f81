/*
 * Formats whole numbers with String.valueOf and parses trimmed text with Integer.valueOf.
 */
package com.pelberio.shared.business.measurementsystem.formatter;

/**
 * Whole numbers without grouping.
 */
public class IntegerMeasurementValueFormatter extends MeasurementValueFormatter<Integer> {

    public IntegerMeasurementValueFormatter(int maxIntegerDigits) {
        // Zero fraction digits; the integer digit limit is stored for callers, and parse itself
        // does not count digits.
        super(maxIntegerDigits, 0);
    }

    @Override
    public String format(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public Integer parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            // A leading sign is accepted; text such as 12.5, or a number past the int range such
            // as 3000000000, throws and is returned as null.
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
