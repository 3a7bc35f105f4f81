/*
 * Shows windage in MOA, computing the drift with the scope's MOA precision divisor and writing it
 * in the notation chosen for the table.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.windage;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class MoaWindageColumn extends WindageColumn {

    /**
     * Passed through to the inherited MOA formatter to choose how the value is written.
     */
    private final Notation notation;
    MoaWindageColumn(ResourceProvider resourceProvider, Unit measurementUnit, Notation notation, RifleScope rifleScope) {
        super(resourceProvider, measurementUnit, rifleScope);
        this.notation = notation;
    }

    @Override
    public String getValue(TableEntryProxy tableEntry) {
        double windage = tableEntry.calculateWindDrift(measurementUnit, rifleScope.getMoaPrecisionRoundDivisor());
        // Rounding to three places keeps more precision than the two-place linear and mil columns,
        // and leaves the final presentation to formatMoaValue.
        windage = DataHelper.round(windage, 3);
        return formatMoaValue(windage, notation);
    }

    @Override
    public String getHeaderUnit() {
        return this.resourceProvider.getString(R.string.RESULT_TABLE_HEADER_UNIT_MOA);
    }
}
