/*
 * Formats a table entry's windage as a whole number of scope clicks. It shows a dash when the
 * value is unknown or exceeds the scope's horizontal click range, and the header unit is the
 * clicks label.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.windage;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ClicksWindageColumn extends WindageColumn {

    public ClicksWindageColumn(ResourceProvider resourceProvider, Unit measurementUnit, RifleScope rifleScope) {
        super(resourceProvider, measurementUnit, rifleScope);
    }

    @Override
    public String getValue(TableEntryProxy tableEntry) {

        // A dash is returned when the entry has no click value, the scope has no maximum, or the
        // value is above that maximum; for example, a maximum of 60 with 72 clicks gives "-".
        if (tableEntry.getWindageClicks() != null) {
            double windageClicks = tableEntry.getWindageClicks().doubleValue();
            if (rifleScope.getMaxHorizontalClicks() != null && rifleScope.getMaxHorizontalClicks().doubleValue() >= windageClicks) {
                DecimalFormat windageClicksFormat = new DecimalFormat("#");
                // Rounding half up before formatting matters because the "#" pattern alone rounds
                // half to even, so 12.5 would print as 12 instead of 13.
                return windageClicksFormat.format(DataHelper.round(windageClicks, 0, RoundingMode.HALF_UP));
            }
        }
        return "-";
    }

    @Override
    public String getHeaderUnit() {
        return this.resourceProvider.getString(R.string.RESULT_TABLE_HEADER_UNIT_CLICKS_BT);
    }
}
