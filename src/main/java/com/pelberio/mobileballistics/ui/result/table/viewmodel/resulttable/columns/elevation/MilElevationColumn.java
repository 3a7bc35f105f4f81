/*
 * Elevation column in MIL. It shows the computed elevation with at most two decimals under the MIL
 * header unit.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.text.DecimalFormat;

public class MilElevationColumn extends ElevationColumn
{
    MilElevationColumn(ResourceProvider resourceProvider, Unit measurementUnit, RifleScope rifleScope)
    {
        super(resourceProvider, measurementUnit, rifleScope);
    }

    @Override
    public String getValue(TableEntryProxy tableEntryProxy)
    {
        DecimalFormat df = new DecimalFormat("#.##");
        // The "#.##" pattern drops trailing zeros, so 1.50 shows as "1.5" and 2.00 as "2". The
        // value also goes through DataHelper.round with 2 places before formatting.
        return df.format(DataHelper.round(tableEntryProxy.calculateElevation(measurementUnit, rifleScope.getMoaPrecisionRoundDivisor()), 2));
    }

    @Override
    public String getHeaderUnit()
    {
        return resourceProvider.getString(R.string.RESULT_TABLE_HEADER_UNIT_MIL);
    }
}
