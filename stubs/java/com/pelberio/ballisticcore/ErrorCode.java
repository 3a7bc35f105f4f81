/*
 * Stand-in for the maker's ballistic engine library (com.pelberio.ballisticcore), written from its callers.
 */
package com.pelberio.ballisticcore;

/**
 * Outcome of a calculation. The numeric value is what callers put into their own error reports.
 */
public enum ErrorCode {
    /** The calculation succeeded. */
    NONE(0),
    /** An input is missing or out of range (for example a muzzle velocity or BC of 0 or NaN). */
    INVALID_INPUT(1),
    /** The inputs are valid but no answer exists (target out of reach, no zero, no BC fits). */
    NO_SOLUTION(2);

    private final int value;

    ErrorCode(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
