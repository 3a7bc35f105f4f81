package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable;

/**
 * One cell of the result table: its text and the type that picks its view holder.
 */
public class TableCell {

    private final String value;
    private final TableCellType cellType;

    public TableCell(String value, TableCellType cellType) {
        this.value = value;
        this.cellType = cellType;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value of the cell type, which is the adapter's view type.
     */
    public int getType() {
        return cellType.getValue();
    }
}
