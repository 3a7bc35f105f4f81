/*
 * Turns an ordered list of Column definitions into rows of TableCell objects. The header row takes
 * each column's title and unit, and a data row takes each column's value for one TableEntryProxy
 * and gives each cell a TableCellType that picks its view holder. The column order fixes the cell
 * order in every row.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.Column;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResultTable {

    private final List<Column> columns;

    /**
     * Arrays.asList gives a fixed-size list backed by the varargs array, so the column set cannot
     * grow after creation.
     */
    public static ResultTable create(Column... columns) {
        return new ResultTable(Arrays.asList(columns));
    }

    private ResultTable(List<Column> columns) {
        this.columns = columns;
    }

    public int getColumnCount() {
        return columns.size();
    }

    /**
     * Builds one HeaderTableCell per column, in column order.
     */
    public List<TableCell> getHeaderRow() {
        List<TableCell> headerRow = new ArrayList<>();

        int columnSize = getColumnCount();
        for (int i = 0; i < columnSize; i++) {
            String headerTitle = columns.get(i).getHeaderTitle();
            String headerUnit = columns.get(i).getHeaderUnit();
            headerRow.add(new HeaderTableCell(headerTitle, headerUnit, TableCellType.HEADER));
        }

        return headerRow;
    }

    /**
     * Each call builds a new list with exactly getColumnCount cells. The type is picked by later
     * steps overriding earlier ones: alternation, then bold for column 0, then highlighting. For
     * example, with isAlternated true and a distance equal to selectedRange, column 0 goes
     * STANDARD, ALTERNATED, ALTERNATED_BOLD, HIGHLIGHTED and ends as HIGHLIGHTED_BOLD.
     */
    public List<TableCell> getDataRow(TableEntryProxy data, BigDecimal selectedRange, boolean isAlternated) {
        List<TableCell> dataRow = new ArrayList<>();

        int columnSize = getColumnCount();
        for (int i = 0; i < columnSize; i++) {

            // Default cell type
            TableCellType cellType = TableCellType.STANDARD;
            if (isAlternated)
                cellType = TableCellType.ALTERNATED;

            // Make first column bold, always
            if (i == 0) {
                cellType = TableCellType.STANDARD_BOLD;

                if (isAlternated) {
                    cellType = TableCellType.ALTERNATED_BOLD;
                }
            }

            // Highlight selected row
            if (selectedRange.doubleValue() >= 0)
                if (data.getDistance().getValue().compareTo(selectedRange) == 0) {
                    // Reached only when selectedRange is zero or more, so a negative range turns
                    // off highlighting. compareTo ignores scale, so a distance of 100.0 matches a
                    // selected 100.00. The highlight replaces any alternated styling for the whole
                    // row.
                    cellType = TableCellType.HIGHLIGHTED;

                    if (i == 0)
                        cellType = TableCellType.HIGHLIGHTED_BOLD;
                }

            // Each Column formats its own value from the entry; this class does no unit
            // conversion.
            String cellValue = columns.get(i).getValue(data);
            dataRow.add(new TableCell(cellValue, cellType));
        }

        return dataRow;
    }
}
