/*
 * Elevation column in MOA. It formats the computed angle through formatMoaValue, so the chosen
 * notation picks a decimal display or a whole number with an eighth-fraction glyph.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class MoaElevationColumn extends ElevationColumn
{
    private final Notation notation;

    MoaElevationColumn(ResourceProvider resourceProvider, Unit measurementUnit, Notation notation, RifleScope rifleScope)
    {
        super(resourceProvider, measurementUnit, rifleScope);
        this.notation = notation;
    }

    @Override
    public String getValue(TableEntryProxy tableEntryProxy)
    {

        // Goes through DataHelper.round with 3 places before formatting. The fraction display then
        // truncates to eighths, so 1.3 shows as one plus one quarter.
        return formatMoaValue(DataHelper.round(tableEntryProxy.calculateElevation(measurementUnit, rifleScope.getMoaPrecisionRoundDivisor()), 3), notation);
    }


    @Override
    public String getHeaderUnit()
    {
        return resourceProvider.getString(R.string.RESULT_TABLE_HEADER_UNIT_MOA);
    }
}
