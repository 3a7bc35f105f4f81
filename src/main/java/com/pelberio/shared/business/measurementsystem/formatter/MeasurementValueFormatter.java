package com.pelberio.shared.business.measurementsystem.formatter;

/**
 * Turns a value into the text shown in an input and back. The digit limits are also what input
 * filters allow. Both directions are null-safe: null formats to an empty text, and empty or
 * unparseable text parses to null.
 */
public abstract class MeasurementValueFormatter<ValueType> {

    private final int maxIntegerDigits;
    private final int maxFractionDigits;

    protected MeasurementValueFormatter(int maxIntegerDigits, int maxFractionDigits) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxFractionDigits = maxFractionDigits;
    }

    public int getMaxIntegerDigits() {
        return maxIntegerDigits;
    }

    public int getMaxFractionDigits() {
        return maxFractionDigits;
    }

    public abstract String format(ValueType value);

    public abstract ValueType parse(String text);
}
