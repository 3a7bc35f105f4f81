package com.pelberio.shared.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of plain double values to a number of decimal places.
 */
public final class DataHelper {

    private DataHelper() {
    }

    /**
     * Rounds half up.
     */
    public static double round(double value, int places) {
        return round(value, places, RoundingMode.HALF_UP);
    }

    public static double round(double value, int places, RoundingMode roundingMode) {
        return round(value, places, roundingMode, false);
    }

    /**
     * NaN and the infinities are returned unchanged. A negative value that rounds to zero gives 0,
     * so it is not printed as "-0", unless keepNegativeZero asks for -0.0.
     */
    public static double round(double value, int places, RoundingMode roundingMode, boolean keepNegativeZero) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        double rounded = BigDecimal.valueOf(value).setScale(places, roundingMode).doubleValue();
        if (rounded == 0.0) {
            return keepNegativeZero && value < 0 ? -0.0 : 0.0;
        }
        return rounded;
    }
}
