/*
 * Distance column of the result table. It shows each row's distance text and a header unit of
 * meters for the metric system and yards for any other system.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class DistanceColumn extends Column
{
    private final MeasurementSystem measurementSystem;

    DistanceColumn(ResourceProvider resourceProvider, MeasurementSystem measurementSystem)
    {
        super(resourceProvider);
        this.measurementSystem = measurementSystem;
    }

    @Override
    public String getHeaderTitle()
    {
        return resourceProvider.getString(R.string.RESULT_TABLE_HEADER_TITLE_DISTANCE);
    }

    @Override
    public String getHeaderUnit()
    {
        // Any measurement system other than METRIC, including an unexpected one, falls back to the
        // yards label.
        return measurementSystem == MeasurementSystem.METRIC ? getUnitAsString(MeasurementSystemConstants.Units.METER) :
                getUnitAsString(MeasurementSystemConstants.Units.YARDS);
    }

    @Override
    public String getValue(TableEntryProxy tableEntryProxy)
    {
        // Uses the proxy's own string form, so rounding and unit conversion happen there, not
        // here.
        return tableEntryProxy.getDistance().getStringValue();
    }
}
