/*
 * Converts decimal values between units by fixed factors held as exact decimals; most constants
 * only multiply, while the two temperature constants also add or remove an offset.
 */
package com.pelberio.shared.business.measurementsystem.converter;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Unit conversions between the metric and the imperial value of one quantity. Every conversion is
 * null-safe: a null value converts to null.
 */
public enum MeasurementValueConverters {

    METER_TO_YARDS("1.0936132983377078"),
    YARDS_TO_METER("0.9144"),
    METER_TO_FEET("3.280839895013123"),
    FEET_TO_METER("0.3048"),
    CENTIMETERS_TO_INCH("0.39370078740157477"),
    INCH_TO_CENTIMETERS("2.54"),
    METER_PER_SECOND_TO_FEET_PER_SECOND("3.280839895013123"),
    FEET_PER_SECOND_TO_METER_PER_SECOND("0.3048"),
    METER_PER_SECOND_TO_MILES_PER_HOUR("2.2369362920544023"),
    MILES_PER_HOUR_TO_METER_PER_SECOND("0.44704"),
    GRAMS_TO_GRAINS("15.432358352941431"),
    GRAINS_TO_GRAMS("0.06479891"),
    JOULE_TO_FOOT_POUND("0.7375621492772654"),
    FOOT_POUND_TO_JOULE("1.3558179483314004"),
    MBAR_TO_INCH_HG("0.029529983071445"),
    INCH_HG_TO_MBAR("33.86389"),
    CELSIUS_TO_FAHRENHEIT("1.8") {
        @Override
        protected BigDecimal convertNonNull(BigDecimal value) {
            // Example: 100 times 1.8 is 180, plus 32 gives 212; the offset is added after the
            // rounded product and is itself exact.
            return value.multiply(factor, MathContext.DECIMAL64).add(BigDecimal.valueOf(32));
        }
    },
    FAHRENHEIT_TO_CELSIUS("1.8") {
        @Override
        protected BigDecimal convertNonNull(BigDecimal value) {
            // Example: 212 minus 32 is 180, divided by 1.8 gives 100; rounding to DECIMAL64 also
            // keeps a non-terminating quotient such as -32 / 1.8 from throwing an
            // ArithmeticException.
            return value.subtract(BigDecimal.valueOf(32)).divide(factor, MathContext.DECIMAL64);
        }
    };

    protected final BigDecimal factor;

    MeasurementValueConverters(String factor) {
        // The factor is parsed from text, so it holds exactly the digits written, with no binary
        // rounding from a double.
        this.factor = new BigDecimal(factor);
    }

    public BigDecimal convert(BigDecimal value) {
        // Null is passed through here, so convertNonNull and its overrides never receive it.
        return value == null ? null : convertNonNull(value);
    }

    protected BigDecimal convertNonNull(BigDecimal value) {
        // The product is rounded to 16 significant digits (DECIMAL64, half even), so a value
        // converted there and back need not equal the start value exactly.
        return value.multiply(factor, MathContext.DECIMAL64);
    }
}
