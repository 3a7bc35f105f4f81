/*
 * Base of the windage columns in the result table. A factory picks the subclass from the selected
 * unit, and each subclass supplies its own value formatting and header unit while sharing the
 * windage header title.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.windage;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.Column;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

public abstract class WindageColumn extends Column {

    protected final Unit measurementUnit;
    protected final RifleScope rifleScope;

    public static WindageColumn create(Unit measurementUnit, MeasurementSystem measurementSystem, ResourceProvider resourceProvider, Notation notation, RifleScope rifleScope) {
        // MOA, MIL and CLICKS get dedicated columns, and any other unit falls to the linear
        // column, the only one that receives the measurement system. A null unit throws
        // NullPointerException at this switch.
        switch (measurementUnit) {
            case MOA: return new MoaWindageColumn(resourceProvider, measurementUnit, notation, rifleScope);
            case MIL: return new MilWindageColumn(resourceProvider, measurementUnit, rifleScope);
            case CLICKS: return new ClicksWindageColumn(resourceProvider, measurementUnit, rifleScope);
            default: return new MeasurementSystemWindageColumn(resourceProvider, measurementUnit, rifleScope, measurementSystem);
        }
    }

    /**
     * Package-private, so columns are built by subclasses and the factory in this package; both
     * fields are final and are read directly by subclasses.
     */
    WindageColumn(ResourceProvider resourceProvider, Unit measurementUnit, RifleScope rifleScope) {
        super(resourceProvider);
        this.measurementUnit = measurementUnit;
        this.rifleScope = rifleScope;
    }

    @Override
    public String getHeaderTitle() {
        return this.resourceProvider.getString(R.string.RESULT_TABLE_HEADER_TITLE_WINDAGE);
    }
}
