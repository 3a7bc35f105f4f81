/*
 * Shows windage as a linear drift in the table's selected unit with up to two decimals, and picks
 * a centimeter or inch header from the measurement system.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.windage;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.text.DecimalFormat;

public class MeasurementSystemWindageColumn extends WindageColumn {

    /**
     * Used only to choose the header unit; the values themselves depend on measurementUnit.
     */
    private final MeasurementSystem measurementSystem;
    MeasurementSystemWindageColumn(ResourceProvider resourceProvider, Unit measurementUnit, RifleScope rifleScope, MeasurementSystem measurementSystem) {
        super(resourceProvider, measurementUnit, rifleScope);
        this.measurementSystem = measurementSystem;
    }

    @Override
    public String getValue(TableEntryProxy tableEntry) {
        DecimalFormat windageFormat = new DecimalFormat("#.##");
        // Passes 0.0 as the second drift argument, where the MOA column passes the scope's MOA
        // precision divisor. The "#.##" pattern drops trailing zeros, so 1.50 shows as 1.5 and
        // 2.00 as 2.
        return windageFormat.format(DataHelper.round(tableEntry.calculateWindDrift(measurementUnit, 0.0), 2));
    }

    @Override
    public String getHeaderUnit() {
        return measurementSystem == MeasurementSystem.METRIC ? this.getUnitAsString(MeasurementSystemConstants.Units.CENTIMETER) : this.getUnitAsString(MeasurementSystemConstants.Units.INCH);
    }
}
