/*
 * Lists the two choices for how MOA values are written, decimal or fractional, each with a numeric
 * value and a string resource for its spinner label.
 */
package com.pelberio.mobileballistics.ui.result.table.spinner;

import com.pelberio.mobileballistics.R;

public enum Notation implements SpinnerItem {
    /**
     * getValue returns the number given here, not ordinal(); for both constants the two happen to
     * match.
     */
    DECIMAL(0, R.string.RESULT_TABLE_MOA_NOTATION_DECIMAL),
    FRACTIONAL(1, R.string.RESULT_TABLE_MOA_NOTATION_FRACTIONAL);

    private int value;
    private int friendlyNameResource;

    Notation(int value, int friendlyNameResource) {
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
