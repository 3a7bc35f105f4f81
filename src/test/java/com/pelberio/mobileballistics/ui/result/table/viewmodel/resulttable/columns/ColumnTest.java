/*
 * Checks Column.formatMoaValue through an anonymous subclass whose constructor gets null and whose
 * abstract members return null, since only the formatting is used.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns;

import static org.junit.Assert.assertEquals;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;

import org.junit.Test;

public class ColumnTest {

    private final Column column = new Column(null) {
        @Override
        public String getHeaderTitle() {
            return null;
        }

        @Override
        public String getHeaderUnit() {
            return null;
        }

        @Override
        public String getValue(TableEntryProxy tableEntryProxy) {
            return null;
        }
    };

    @Test
    public void fractionalMoaKeepsTheSignOfValuesBetweenMinusOneAndZero() {
        // -0.3 has no whole part, but the fractional form keeps its minus before the quarter.
        assertEquals("- \u00BC", column.formatMoaValue(-0.3, Notation.FRACTIONAL));
        assertEquals("-2 \u00BC", column.formatMoaValue(-2.3, Notation.FRACTIONAL));
        // A positive value with no whole part keeps the leading space in place of the whole
        // number.
        assertEquals(" \u00BC", column.formatMoaValue(0.3, Notation.FRACTIONAL));
        // -0.05 rounds to zero and loses its sign.
        assertEquals("0", column.formatMoaValue(-0.05, Notation.FRACTIONAL));
        assertEquals("-0.3", column.formatMoaValue(-0.3, Notation.DECIMAL));
    }
}
