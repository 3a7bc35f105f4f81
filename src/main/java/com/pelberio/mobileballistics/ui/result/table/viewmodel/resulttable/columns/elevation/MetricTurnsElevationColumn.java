/*
 * Elevation column that writes the correction as full turrets plus a leftover in centimeters, for
 * example "2+5.3". Click counts outside the scope's range show a dash instead.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.text.DecimalFormat;

public class MetricTurnsElevationColumn extends ElevationColumn
{
    public MetricTurnsElevationColumn(ResourceProvider resourceProvider, Unit measurementUnit, RifleScope rifleScope)
    {
        super(resourceProvider, measurementUnit, rifleScope);
    }

    @Override
    public String getValue(TableEntryProxy tableEntryProxy)
    {
        double elevationClicks = tableEntryProxy.getElevationClicks();
        // Negative counts and counts above the scope's total clicks cannot be dialled, so they
        // show a dash.
        if (elevationClicks < 0 || elevationClicks > rifleScope.getNumberOfClicks())
        {
            return "-";
        }

        // Example: with 253 clicks, 100 clicks per turn and a factor of 1.0 per click, the
        // remainder is 53, the turns are (253 - 53) / 100 = 2, and the leftover is 53 × 0.1 = 5.3.
        // The cell reads "2+5.3".
        double remainingClicks = elevationClicks % rifleScope.getClickCountPerTurn();
        double turnsValue = (elevationClicks - remainingClicks) / rifleScope.getClickCountPerTurn();
        // The per-click factor is divided by 10 before it scales the remaining clicks.
        double remainingCentimeter = remainingClicks * (rifleScope.getCorrectionFactorPerClick().doubleValue() / 10.0);

        DecimalFormat df = new DecimalFormat(("#"));
        return String.format("%s+%s", df.format(turnsValue), DataHelper.round(remainingCentimeter, 1));
    }

    @Override
    public String getHeaderUnit()
    {
        return resourceProvider.getString(R.string.RESULT_TABLE_HEADER_UNIT_TURNS_CM);
    }
}
