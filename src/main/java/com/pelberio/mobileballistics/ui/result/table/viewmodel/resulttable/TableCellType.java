/*
 * Names each visual cell style in the result table, with a fixed integer for each, so a cell can
 * be matched to its view holder.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable;

public enum TableCellType {

    /**
     * Each base style has a bold partner that ResultTable uses for column 0; HEADER has no bold
     * partner.
     */
    HEADER(0), STANDARD(1), STANDARD_BOLD(2), ALTERNATED(3), ALTERNATED_BOLD(4), HIGHLIGHTED(5), HIGHLIGHTED_BOLD(6);

    private int value;

    TableCellType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
