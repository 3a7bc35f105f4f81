/*
 * Builds the result table's columns from one shared set of display settings: resource provider,
 * measurement system, chosen unit, notation and rifle scope. Each create method makes a fresh
 * column and passes it only the settings that column's constructor takes. The elevation and
 * windage methods for the chosen unit delegate the choice of subclass to the static create of
 * ElevationColumn and WindageColumn. The clicks and turns methods build one fixed subclass no
 * matter which unit is chosen.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns;

import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation.ClicksElevationColumn;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation.ElevationColumn;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation.MetricTurnsElevationColumn;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.elevation.MoaTurnsElevationColumn;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.windage.ClicksWindageColumn;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.windage.WindageColumn;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class Columns
{
    /**
     * Settings are final and fixed at construction, so a change of unit, notation or scope means
     * building a new Columns.
     */
    private final ResourceProvider resourceProvider;
    private final MeasurementSystem measurementSystem;
    private final Unit measurementUnit;
    private final Notation notation;
    private final RifleScope rifleScope;

    public Columns(ResourceProvider resourceProvider, MeasurementSystem measurementSystem, Unit measurementUnit, Notation notation, RifleScope rifleScope)
    {
        this.resourceProvider = resourceProvider;
        this.measurementSystem = measurementSystem;
        this.measurementUnit = measurementUnit;
        this.notation = notation;
        this.rifleScope = rifleScope;
    }

    public DistanceColumn createDistanceColumn()
    {
        return new DistanceColumn(resourceProvider, measurementSystem);
    }

    public EnergyColumn createEnergyColumn()
    {
        return new EnergyColumn(resourceProvider, measurementSystem);
    }

    public VelocityColumn createVelocityColumn()
    {
        return new VelocityColumn(resourceProvider, measurementSystem);
    }

    /**
     * The unit switch in ElevationColumn.create never yields a turns column, so those are
     * available only through their own factory methods below.
     */
    public ElevationColumn createElevationColumnForUnit()
    {
        return ElevationColumn.create(measurementUnit, measurementSystem, resourceProvider, notation, rifleScope);
    }

    public WindageColumn createWindageColumnForUnit()
    {
        return WindageColumn.create(measurementUnit, measurementSystem, resourceProvider, notation, rifleScope);
    }

    /**
     * Declared to return the base Column type, unlike the clicks elevation method, so callers get
     * only the base type's methods.
     */
    public Column createClicksWindageColumn() { return new ClicksWindageColumn(resourceProvider, measurementUnit, rifleScope);        }

    public ClicksElevationColumn createClicksElevationColumn()
    {
        return new ClicksElevationColumn(resourceProvider, measurementUnit, rifleScope);
    }

    public MoaTurnsElevationColumn createMoaTurnsElevationColumn()
    {
        // The notation is passed on because this column formats its leftover MOA with
        // formatMoaValue.
        return new MoaTurnsElevationColumn(resourceProvider, measurementUnit, notation, rifleScope);
    }

    public MetricTurnsElevationColumn createMetricTurnsElevationColumn()
    {
        // No notation is passed, since this column always writes its remainder as a decimal.
        return new MetricTurnsElevationColumn(resourceProvider, measurementUnit, rifleScope);
    }
}
