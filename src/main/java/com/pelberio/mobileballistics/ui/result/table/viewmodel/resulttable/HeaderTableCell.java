/*
 * A header cell that also carries a unit string, which HeaderCellViewHolder shows as a second
 * line.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable;

public class HeaderTableCell extends TableCell {

    public final String unit;

    public HeaderTableCell(String value, String unit, TableCellType cellType) {
        super(value, cellType);

        this.unit = unit;
    }
}
