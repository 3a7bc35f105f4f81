/*
 * Defines the configuration of every measurement value as a static constant. Unit-independent ones
 * sit at the top, and the Metric and Imperial nested classes use the same twenty constant names,
 * so the two sets match name for name. Most are built by decimal, which parses bounds and default
 * from strings and forbids an empty value. SHOT_DISTANCE is built directly so that it may be
 * empty, and HUMIDITY and TOLERANCE use integer configurations. Imperial bounds and defaults are
 * mostly the metric ones converted and rounded.
 */
package com.pelberio.shared.business.measurementsystem;

import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants.Units;
import com.pelberio.shared.business.measurementsystem.configuration.BigDecimalMeasurementValueConfiguration;
import com.pelberio.shared.business.measurementsystem.configuration.IntegerMeasurementValueConfiguration;
import com.pelberio.shared.business.measurementsystem.configuration.MeasurementValueConfiguration;
import com.pelberio.shared.helper.Range;

import java.math.BigDecimal;

/**
 * Unit, range, default and digit limits of every measurement value, one set per measurement
 * system. Each configuration holds one Range object for the life of the app: wrappers hand it out
 * and callers narrow it in place (for example the shot distance to zero range..max distance), so
 * every wrapper on the same configuration sees the change.
 *
 * A null default means the value has to be entered; a wrapper then reads null for it.
 * Ranges and defaults of terrain angle, wind direction, interval, tolerance, temperature and
 * humidity follow the domain values of the same name.
 */
@SuppressWarnings("deprecation")
public final class MeasurementValueConfigurations {

    /**
     * Only static constants; never instantiated.
     */
    private MeasurementValueConfigurations() {
    }

    /**
     * Interval and max distance written into the table of an X5 scope, in the unit of the current
     * system.
     */
    public static final BigDecimal INTERVAL_DEFAULT_X5 = new BigDecimal(50);
    public static final BigDecimal MAX_DISTANCE_DEFAULT_X5 = new BigDecimal(1000);

    /**
     * 90 degrees is a full crosswind.
     */
    public static final MeasurementValueConfiguration<BigDecimal> WIND_DIRECTION =
            decimal(Units.ANGULAR_DEGREE, "0", "180", "90", 3, 0);
    /**
     * decimal takes unit, min, max, default, integer digits and fraction digits: here 0 to 60
     * degrees, default 0, at most two integer digits and no decimals.
     */
    public static final MeasurementValueConfiguration<BigDecimal> TERRAIN_ANGLE =
            decimal(Units.ANGULAR_DEGREE, "0", "60", "0", 2, 0);
    /**
     * Integer range 0..100 percent with a default of 78; three digits so that 100 can be entered.
     */
    public static final MeasurementValueConfiguration<Integer> HUMIDITY =
            new IntegerMeasurementValueConfiguration(Units.PERCENT, new Range<>(0, 100), 78, 3);
    /**
     * G1 and G7 coefficients alike; the same number in both systems.
     */
    public static final MeasurementValueConfiguration<BigDecimal> BALLISTIC_COEFFICIENT =
            decimal(Units.POUND_PER_SQUARE_INCH, "0.01", "1.5", null, 1, 3);

    public static final class Metric {

        private Metric() {
        }

        /**
         * Four integer digits are just enough for the 5000 m maximum.
         */
        public static final MeasurementValueConfiguration<BigDecimal> DISTANCE = decimal(Units.METER, "0", "5000", "0", 4, 0);
        /**
         * Elevation and windage reach far both ways, hence six integer digits plus one decimal for
         * ±100000 cm.
         */
        public static final MeasurementValueConfiguration<BigDecimal> ELEVATION = decimal(Units.CENTIMETER, "-100000", "100000", "0", 6, 1);
        public static final MeasurementValueConfiguration<BigDecimal> WINDAGE = decimal(Units.CENTIMETER, "-100000", "100000", "0", 6, 1);
        public static final MeasurementValueConfiguration<BigDecimal> MUZZLE_VELOCITY = decimal(Units.METER_PER_SECOND, "200", "1500", null, 4, 0);
        public static final MeasurementValueConfiguration<BigDecimal> ENERGY = decimal(Units.JOULE, "0", "100000", null, 6, 0);
        /**
         * Empty means no extra table row at a shot distance; the negative default says the same to
         * the calculation.
         */
        public static final MeasurementValueConfiguration<BigDecimal> SHOT_DISTANCE =
                new BigDecimalMeasurementValueConfiguration(Units.METER, range("0", "2000"), true, new BigDecimal(-1), 4, 0);
        /**
         * Its 2000 m top equals SHOT_DISTANCE's top, so the narrowed shot range never exceeds the
         * full one.
         */
        public static final MeasurementValueConfiguration<BigDecimal> MAX_DISTANCE = decimal(Units.METER, "0", "2000", "300", 4, 0);
        /**
         * One decimal allows speeds such as 4.5 m/s.
         */
        public static final MeasurementValueConfiguration<BigDecimal> WIND_SPEED = decimal(Units.METER_PER_SECOND, "0", "30", "4", 2, 1);
        public static final MeasurementValueConfiguration<BigDecimal> INTERVAL = decimal(Units.METER, "5", "100", "25", 3, 0);
        /**
         * Tolerance is a whole number of centimetres, 0 to 35.
         */
        public static final MeasurementValueConfiguration<Integer> TOLERANCE =
                new IntegerMeasurementValueConfiguration(Units.CENTIMETER, new Range<>(0, 35), 0, 2);
        public static final MeasurementValueConfiguration<BigDecimal> BALLISTIC_TURRET_DISTANCE = decimal(Units.METER, "0", "2000", "0", 4, 0);
        public static final MeasurementValueConfiguration<BigDecimal> BALLISTIC_TURRET_MAX_DISTANCE = decimal(Units.METER, "0", "5000", "0", 4, 0);
        /**
         * Default zero at 100 m; three integer digits cover the 500 m top.
         */
        public static final MeasurementValueConfiguration<BigDecimal> ZERO_RANGE = decimal(Units.METER, "25", "500", "100", 3, 0);
        public static final MeasurementValueConfiguration<BigDecimal> SIGHT_HEIGHT = decimal(Units.CENTIMETER, "1", "20", "5", 2, 1);
        /**
         * Default 1013.25 mbar, the standard sea-level pressure, which needs the two fraction
         * digits.
         */
        public static final MeasurementValueConfiguration<BigDecimal> AIR_PRESSURE = decimal(Units.MILLIBAR, "500", "1100", "1013.25", 4, 2);
        /**
         * The 15 °C default is the standard-atmosphere temperature.
         */
        public static final MeasurementValueConfiguration<BigDecimal> TEMPERATURE = decimal(Units.CELSIUS, "-20", "50", "15", 2, 1);
        /**
         * SEA_LEVEL runs from -500 to 6000 m.
         */
        public static final MeasurementValueConfiguration<BigDecimal> SEA_LEVEL = decimal(Units.METER, "-500", "6000", "0", 4, 0);
        public static final MeasurementValueConfiguration<BigDecimal> BULLET_WEIGHT = decimal(Units.GRAM, "1", "100", null, 3, 2);
        public static final MeasurementValueConfiguration<BigDecimal> RELATIVE_ELEVATION_OFFSET = decimal(Units.CENTIMETER, "-500", "500", null, 3, 1);
        public static final MeasurementValueConfiguration<BigDecimal> BALLISTIC_COEFFICIENT_DISTANCE = decimal(Units.METER, "25", "1500", null, 4, 0);
    }

    public static final class Imperial {

        private Imperial() {
        }

        /**
         * 5000 m is about 5468 yd, rounded up here to 5500.
         */
        public static final MeasurementValueConfiguration<BigDecimal> DISTANCE = decimal(Units.YARDS, "0", "5500", "0", 4, 0);
        /**
         * ±40000 in is about ±1016 m, close to the metric ±100000 cm, with one integer digit
         * fewer.
         */
        public static final MeasurementValueConfiguration<BigDecimal> ELEVATION = decimal(Units.INCH, "-40000", "40000", "0", 5, 1);
        public static final MeasurementValueConfiguration<BigDecimal> WINDAGE = decimal(Units.INCH, "-40000", "40000", "0", 5, 1);
        public static final MeasurementValueConfiguration<BigDecimal> MUZZLE_VELOCITY = decimal(Units.FEET_PER_SECOND, "650", "4900", null, 4, 0);
        public static final MeasurementValueConfiguration<BigDecimal> ENERGY = decimal(Units.FOOT_POUND, "0", "75000", null, 5, 0);
        public static final MeasurementValueConfiguration<BigDecimal> SHOT_DISTANCE =
                new BigDecimalMeasurementValueConfiguration(Units.YARDS, range("0", "2200"), true, new BigDecimal(-1), 4, 0);
        public static final MeasurementValueConfiguration<BigDecimal> MAX_DISTANCE = decimal(Units.YARDS, "0", "2200", "300", 4, 0);
        /**
         * 4 m/s is about 8.95 mph, rounded to the 9 mph default; 30 m/s is about 67.1 mph, hence
         * the 67 top.
         */
        public static final MeasurementValueConfiguration<BigDecimal> WIND_SPEED = decimal(Units.MILES_PER_HOUR, "0", "67", "9", 2, 1);
        public static final MeasurementValueConfiguration<BigDecimal> INTERVAL = decimal(Units.YARDS, "5", "100", "25", 3, 0);
        /**
         * 35 cm is about 13.8 in, so the top is 14.
         */
        public static final MeasurementValueConfiguration<Integer> TOLERANCE =
                new IntegerMeasurementValueConfiguration(Units.INCH, new Range<>(0, 14), 0, 2);
        public static final MeasurementValueConfiguration<BigDecimal> BALLISTIC_TURRET_DISTANCE = decimal(Units.YARDS, "0", "2200", "0", 4, 0);
        public static final MeasurementValueConfiguration<BigDecimal> BALLISTIC_TURRET_MAX_DISTANCE = decimal(Units.YARDS, "0", "5500", "0", 4, 0);
        public static final MeasurementValueConfiguration<BigDecimal> ZERO_RANGE = decimal(Units.YARDS, "25", "550", "100", 3, 0);
        /**
         * One integer digit and two decimals: 0.4 to 8 in, roughly 1 to 20 cm, with a default of 2
         * in.
         */
        public static final MeasurementValueConfiguration<BigDecimal> SIGHT_HEIGHT = decimal(Units.INCH, "0.4", "8", "2", 1, 2);
        /**
         * 29.92 inHg is the same standard pressure as 1013.25 mbar.
         */
        public static final MeasurementValueConfiguration<BigDecimal> AIR_PRESSURE = decimal(Units.INCH_OF_MERCURY, "14.77", "32.48", "29.92", 2, 2);
        /**
         * 59 °F is 15 °C; -4 °F and 122 °F are -20 °C and 50 °C.
         */
        public static final MeasurementValueConfiguration<BigDecimal> TEMPERATURE = decimal(Units.FAHRENHEIT, "-4", "122", "59", 3, 1);
        /**
         * -1640 ft and 19685 ft are -500 m and 6000 m.
         */
        public static final MeasurementValueConfiguration<BigDecimal> SEA_LEVEL = decimal(Units.FEET, "-1640", "19685", "0", 5, 0);
        /**
         * 15 to 1540 grains is about 1 to 100 g, since 1 g is about 15.43 gr.
         */
        public static final MeasurementValueConfiguration<BigDecimal> BULLET_WEIGHT = decimal(Units.GRAIN, "15", "1540", null, 4, 1);
        /**
         * ±200 in is about ±508 cm, close to the metric ±500 cm.
         */
        public static final MeasurementValueConfiguration<BigDecimal> RELATIVE_ELEVATION_OFFSET = decimal(Units.INCH, "-200", "200", null, 3, 2);
        public static final MeasurementValueConfiguration<BigDecimal> BALLISTIC_COEFFICIENT_DISTANCE = decimal(Units.YARDS, "25", "1650", null, 4, 0);
    }

    /**
     * Bounds are parsed from strings so that "0.01" or "1013.25" keep their exact scale, which a
     * double could not promise.
     */
    private static Range<BigDecimal> range(String min, String max) {
        return new Range<>(new BigDecimal(min), new BigDecimal(max));
    }

    /**
     * An empty value is invalid.
     */
    private static MeasurementValueConfiguration<BigDecimal> decimal(Units unit, String min, String max, String defaultValue,
                                                                     int maxIntegerDigits, int maxFractionDigits) {
        // A null default stays null instead of being parsed; false marks the value as not allowed
        // to be empty.
        return new BigDecimalMeasurementValueConfiguration(unit, range(min, max), false,
                defaultValue == null ? null : new BigDecimal(defaultValue), maxIntegerDigits, maxFractionDigits);
    }
}
