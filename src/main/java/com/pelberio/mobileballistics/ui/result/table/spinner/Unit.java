/*
 * Lists the units a user can pick for the result table, each with a numeric value and a string
 * resource for its spinner label.
 */
package com.pelberio.mobileballistics.ui.result.table.spinner;

import com.pelberio.mobileballistics.R;

public enum Unit implements SpinnerItem {
    CENTIMETER(0, R.string.RESULT_TABLE_MEASUREMENT_UNIT_CENTIMETERS),
    INCH(1, R.string.RESULT_TABLE_MEASUREMENT_UNIT_INCH),
    MOA(2, R.string.RESULT_TABLE_MEASUREMENT_UNIT_MOA),
    MIL(3, R.string.RESULT_TABLE_MEASUREMENT_UNIT_MIL),
    CLICKS(4, R.string.RESULT_TABLE_MEASUREMENT_UNIT_CLICKS),
    /**
     * ResultTables checks for this constant: on phone layouts it swaps the correction columns for
     * velocity and energy columns.
     */
    SPEED_ENERGY(5, R.string.RESULT_TABLE_MEASUREMENT_UNIT_SPEED_ENERGY);

    private int value;
    private int friendlyNameResource;

    Unit(int value, int friendlyNameResource) {
        this.value = value;
        this.friendlyNameResource = friendlyNameResource;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public int getFriendlyNameResource() {
        return friendlyNameResource;
    }
}
