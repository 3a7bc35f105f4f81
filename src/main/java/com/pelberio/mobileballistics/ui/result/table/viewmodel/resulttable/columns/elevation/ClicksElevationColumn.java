/*
 * Elevation column that shows the correction as a whole number of scope clicks. A dash marks any
 * count outside the scope's adjustment range.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ClicksElevationColumn extends ElevationColumn
{
    public ClicksElevationColumn(ResourceProvider resourceProvider, Unit measurementUnit, RifleScope rifleScope)
    {
        super(resourceProvider, measurementUnit, rifleScope);
    }

    @Override
    public String getValue(TableEntryProxy tableEntryProxy)
    {
        double elevationClicks = tableEntryProxy.getElevationClicks();

        // A dash stands for a negative count or one beyond the scope's total clicks, because such
        // a correction cannot be dialled. A count exactly equal to the total still shows.
        if (elevationClicks < 0 || elevationClicks > rifleScope.getNumberOfClicks())
        {
            return "-";
        }
        // The "#" pattern prints no decimals, so a rounded 12.0 shows as "12". HALF_UP makes 12.5
        // round to 13.
        DecimalFormat df = new DecimalFormat("#");
        return df.format(DataHelper.round(elevationClicks, 0, RoundingMode.HALF_UP));
    }

    @Override
    public String getHeaderUnit()
    {
        return resourceProvider.getString(R.string.RESULT_TABLE_HEADER_UNIT_CLICKS_BT);
    }
}
