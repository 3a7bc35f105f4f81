/*
 * Defines the contract that MeasurementAdapter relies on: a numeric value and a display-name
 * string resource for each spinner entry.
 */
package com.pelberio.mobileballistics.ui.result.table.spinner;

public interface SpinnerItem {
    int getValue();

    int getFriendlyNameResource();
}
