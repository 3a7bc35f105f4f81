/*
 * Abstract base for elevation columns and the factory that picks one from the chosen unit. Every
 * subclass shares the elevation header title and keeps the unit and rifle scope that their
 * getValue methods use for conversion, range checks and rounding.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.Column;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

public abstract class ElevationColumn extends Column
{
    /**
     * MOA, MIL and CLICKS each map to their own subclass. Any other unit goes to
     * MeasurementSystemElevationColumn, which labels its header by the measurement system. Only
     * the MOA column is given the notation.
     */
    public static ElevationColumn create(Unit measurementUnit, MeasurementSystem measurementSystem, ResourceProvider resourceProvider, Notation notation, RifleScope rifleScope)
    {
        switch (measurementUnit)
        {
            case MOA:
                return new MoaElevationColumn(resourceProvider, measurementUnit, notation, rifleScope);
            case MIL:
                return new MilElevationColumn(resourceProvider, measurementUnit, rifleScope);
            case CLICKS:
                return new ClicksElevationColumn(resourceProvider, measurementUnit, rifleScope);
            default:
                return new MeasurementSystemElevationColumn(resourceProvider, measurementUnit, rifleScope, measurementSystem);
        }
    }

    /**
     * Passed by subclasses to the elevation calculation. The clicks and turns columns read click
     * counts instead and pass their own unit there.
     */
    protected final Unit measurementUnit;

    /**
     * Holds the click range, the clicks per turn, the correction per click and the rounding
     * divisor that subclasses read.
     */
    protected final RifleScope rifleScope;

    ElevationColumn(ResourceProvider resourceProvider, Unit measurementUnit, RifleScope rifleScope)
    {
        super(resourceProvider);
        this.measurementUnit = measurementUnit;
        this.rifleScope = rifleScope;
    }

    @Override
    public String getHeaderTitle()
    {
        return resourceProvider.getString(R.string.RESULT_TABLE_HEADER_TITLE_ELEVATION);
    }
}
