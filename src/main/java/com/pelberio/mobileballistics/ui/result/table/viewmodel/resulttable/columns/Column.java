/*
 * Base type for the result table's columns and shared formatting for their cells. Each subclass
 * supplies a header title, a header unit and a cell string for one TableEntryProxy row. It keeps
 * the ResourceProvider that subclasses use to look up localized text. formatMoaValue turns an
 * angle either into a plain decimal or into a whole number followed by a fraction glyph in
 * eighths, which several elevation columns reuse.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.ui.resource.ResourceProvider;

public abstract class Column
{
    /**
     * Glyphs for the eighth fractions that formatMoaValue appends, picked by the number of whole
     * eighths in the fractional part.
     */
    private static final char FRACTINAL_FIVE_EIGHTH = '\u215d';
    private static final char FRACTINAL_ONE_EIGHTH = '\u215b';
    private static final char FRACTINAL_ONE_FOURTH = '\u00BC';
    private static final char FRACTINAL_ONE_HALF = '\u00BD';
    private static final char FRACTINAL_SEVEN_EIGTH = '\u215e';
    private static final char FRACTINAL_THREE_EIGHTH = '\u215c';
    private static final char FRACTINAL_THREE_FOURTH = '\u00BE';

    protected final ResourceProvider resourceProvider;

    protected Column(ResourceProvider resourceProvider)
    {
        this.resourceProvider = resourceProvider;
    }

    public abstract String getHeaderTitle();

    public abstract String getHeaderUnit();

    public abstract String getValue(TableEntryProxy tableEntryProxy);

    /**
     * Resolves a unit's localized label through its resource key, so header units follow the app's
     * language.
     */
    protected String getUnitAsString(MeasurementSystemConstants.Units unit)
    {
        return resourceProvider.getString(unit.getResourceKey());
    }

    /**
     * With DECIMAL notation, returns Java's default double text, so 2.375 gives "2.375". With any
     * other notation, 2.375 gives "2" plus the three-eighths glyph (0.375 / 0.125 = 3), and -0.5
     * gives "-" plus the one-half glyph.
     */
    protected String formatMoaValue(final double moaValue, Notation format)
    {
        if (format == Notation.DECIMAL)
        {
            return String.valueOf(moaValue);
        }

        else {
            // A zero whole part becomes an empty string, or a minus sign when a negative fraction
            // follows, so only the fraction shows.
            String result = String.format("%s", ((int) moaValue == 0) ? (moaValue <= -0.125 ? "-" : "") : (int) moaValue);

            // Append the fractional part, truncated to eighths, as a fraction character
            switch ((int) Math.abs((moaValue % 1 / 0.125)))
            {
                case 1:
                    result += " " + FRACTINAL_ONE_EIGHTH;
                    break;
                case 2:
                    result += " " + FRACTINAL_ONE_FOURTH;
                    break;
                case 3:
                    result += " " + FRACTINAL_THREE_EIGHTH;
                    break;
                case 4:
                    result += " " + FRACTINAL_ONE_HALF;
                    break;
                case 5:
                    result += " " + FRACTINAL_FIVE_EIGHTH;
                    break;
                case 6:
                    result += " " + FRACTINAL_THREE_FOURTH;
                    break;
                case 7:
                    result += " " + FRACTINAL_SEVEN_EIGTH;
                    break;
            }

            // Reached for values such as 0.05, which have no whole part and less than one eighth,
            // so the cell shows "0" rather than a blank.
            if (result.isEmpty())
            {
                result = "0";
            }

            return result;
        }
    }
}
