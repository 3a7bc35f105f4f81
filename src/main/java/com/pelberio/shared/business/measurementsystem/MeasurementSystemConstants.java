/*
 * Ties each measurement unit to the Android string resource of its symbol; the outer class only
 * groups the enum and cannot be instantiated.
 */
package com.pelberio.shared.business.measurementsystem;

import com.pelberio.shared.R;

/**
 * Units of the measurement values, each with the string resource of its symbol.
 */
public final class MeasurementSystemConstants {

    private MeasurementSystemConstants() {
    }

    /**
     * Each constant holds the R.string id of its symbol text, resolved by whoever calls
     * getResourceKey; metric and imperial units sit in the one enum.
     */
    public enum Units {
        METER(R.string.MEASUREMENT_UNIT_METER),
        YARDS(R.string.MEASUREMENT_UNIT_YARDS),
        FEET(R.string.MEASUREMENT_UNIT_FEET),
        CENTIMETER(R.string.MEASUREMENT_UNIT_CENTIMETER),
        INCH(R.string.MEASUREMENT_UNIT_INCH),
        METER_PER_SECOND(R.string.MEASUREMENT_UNIT_METER_PER_SECOND),
        FEET_PER_SECOND(R.string.MEASUREMENT_UNIT_FEET_PER_SECOND),
        MILES_PER_HOUR(R.string.MEASUREMENT_UNIT_MILES_PER_HOUR),
        JOULE(R.string.MEASUREMENT_UNIT_JOULE),
        FOOT_POUND(R.string.MEASUREMENT_UNIT_FOOT_POUND),
        CELSIUS(R.string.MEASUREMENT_UNIT_CELSIUS),
        FAHRENHEIT(R.string.MEASUREMENT_UNIT_FAHRENHEIT),
        MILLIBAR(R.string.MEASUREMENT_UNIT_MILLIBAR),
        INCH_OF_MERCURY(R.string.MEASUREMENT_UNIT_INCH_OF_MERCURY),
        GRAM(R.string.MEASUREMENT_UNIT_GRAM),
        GRAIN(R.string.MEASUREMENT_UNIT_GRAIN),
        POUND_PER_SQUARE_INCH(R.string.MEASUREMENT_UNIT_POUND_PER_SQUARE_INCH),
        PERCENT(R.string.MEASUREMENT_UNIT_PERCENT),
        ANGULAR_DEGREE(R.string.MEASUREMENT_UNIT_ANGULAR_DEGREE);

        /**
         * An int resource id rather than the text, so the shown symbol is read from the app's
         * resources at display time.
         */
        private final int resourceKey;

        Units(int resourceKey) {
            this.resourceKey = resourceKey;
        }

        public int getResourceKey() {
            return resourceKey;
        }
    }
}
