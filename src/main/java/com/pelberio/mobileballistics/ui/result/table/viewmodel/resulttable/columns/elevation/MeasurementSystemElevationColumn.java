/*
 * Elevation column for linear units. It shows the elevation computed for the chosen unit as a
 * plain decimal and labels the header in centimeters for the metric system or inches otherwise.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class MeasurementSystemElevationColumn extends ElevationColumn
{
    private final MeasurementSystem measurementSystem;

    MeasurementSystemElevationColumn(ResourceProvider resourceProvider, Unit measurementUnit, RifleScope rifleScope, MeasurementSystem measurementSystem)
    {
        super(resourceProvider, measurementUnit, rifleScope);
        this.measurementSystem = measurementSystem;
    }

    @Override
    public String getValue(TableEntryProxy tableEntryProxy)
    {
        // Uses String.valueOf, so after rounding through DataHelper.round with 2 places the text
        // keeps a trailing ".0" for whole values, for example "3.0".
        return String.valueOf(DataHelper.round(tableEntryProxy.calculateElevation(measurementUnit, rifleScope.getMoaPrecisionRoundDivisor()), 2));
    }


    @Override
    public String getHeaderUnit()
    {
        // Only METRIC selects centimeters. Every other measurement system falls back to inches,
        // whichever unit was chosen.
        return measurementSystem == MeasurementSystem.METRIC ? getUnitAsString(MeasurementSystemConstants.Units.CENTIMETER) :
                getUnitAsString(MeasurementSystemConstants.Units.INCH);
    }
}
