package com.pelberio.shared.ui.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats and parses numbers as plain decimal text with a '.' separator and no grouping, whatever
 * the locale, so that text written by one device reads back the same everywhere. Numbers are
 * stored through it. Both directions are null-safe: null formats to null, and null, blank or
 * unparseable text parses to null. Parsing also accepts ',' as the decimal separator.
 */
public class BigDecimalFormat {

    private static final BigDecimalFormat INSTANCE = new BigDecimalFormat();

    /**
     * Negative means no limit.
     */
    private final int maximumFractionDigits;

    /**
     * Keeps every digit.
     */
    public BigDecimalFormat() {
        this.maximumFractionDigits = -1;
    }

    /**
     * Rounds half up to at most maximumFractionDigits. The integer part is never cut; input
     * filters keep it within maximumIntegerDigits.
     */
    public BigDecimalFormat(int maximumIntegerDigits, int maximumFractionDigits) {
        this.maximumFractionDigits = maximumFractionDigits;
    }

    public static BigDecimalFormat getInstance() {
        return INSTANCE;
    }

    public static BigDecimalFormat getInstance(int maximumIntegerDigits, int maximumFractionDigits) {
        return new BigDecimalFormat(maximumIntegerDigits, maximumFractionDigits);
    }

    public String format(BigDecimal value) {
        if (value == null) {
            return null;
        }
        return round(value).stripTrailingZeros().toPlainString();
    }

    public BigDecimal parseNumber(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return round(new BigDecimal(text.trim().replace(',', '.')));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private BigDecimal round(BigDecimal value) {
        return maximumFractionDigits < 0 || value.scale() <= maximumFractionDigits
                ? value : value.setScale(maximumFractionDigits, RoundingMode.HALF_UP);
    }
}
