/*
 * Shows windage in mils with up to two decimals under the mil header label.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.windage;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.text.DecimalFormat;

public class MilWindageColumn extends WindageColumn {

    MilWindageColumn(ResourceProvider resourceProvider, Unit measurementUnit, RifleScope rifleScope) {
        super(resourceProvider, measurementUnit, rifleScope);
    }

    @Override
    public String getValue(TableEntryProxy tableEntry) {
        DecimalFormat windageFormat = new DecimalFormat("#.##");
        // The drift is rounded to two places and then printed without trailing zeros, so 0.456
        // shows as 0.46 and 0.5 stays 0.5. The second argument is 0.0 here, unlike in the MOA
        // column.
        return windageFormat.format(DataHelper.round(tableEntry.calculateWindDrift(measurementUnit, 0.0), 2));
    }

    @Override
    public String getHeaderUnit() {
        return this.resourceProvider.getString(R.string.RESULT_TABLE_HEADER_UNIT_MIL);
    }
}
