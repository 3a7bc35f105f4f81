/*
 * Stand-in for the maker's ballistic engine library (com.pelberio.ballisticcore), written from its callers.
 */
package com.pelberio.ballisticcore;

/**
 * A single number with its error code. The value is NaN whenever the error code is not NONE.
 */
public class DoubleResult {

    private final ErrorCode errorCode;
    private final double value;

    public DoubleResult(final ErrorCode errorCode, final double value) {
        this.errorCode = errorCode;
        this.value = value;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public double getValue() {
        return value;
    }
}
