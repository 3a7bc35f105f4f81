/*
 * Stand-in for the maker's ballistic engine library (com.pelberio.ballisticcore), written from its callers.
 */
package com.pelberio.ballisticcore;

import java.util.List;

/**
 * Items of a trajectory calculation, ascending by distance. The list is never null; it is empty
 * when the error code is not NONE.
 */
public class CalculationResult {

    private final ErrorCode errorCode;
    private final List<CalculationItem> calculationItems;

    public CalculationResult(final ErrorCode errorCode, final List<CalculationItem> calculationItems) {
        this.errorCode = errorCode;
        this.calculationItems = calculationItems;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public List<CalculationItem> getCalculationItems() {
        return calculationItems;
    }
}
