/*
 * Picks which columns the result table shows, based on the scope's table type, phone or tablet
 * layout and the chosen unit. The factory builds a shared Columns helper from resources,
 * measurement system, distance unit, MOA notation and rifle scope. Each table-type method asks
 * that helper for columns in display order and wraps them in a ResultTable. Tablet layouts always
 * show every column for the type. Phone layouts show distance, velocity and energy when
 * SPEED_ENERGY is selected, and otherwise a reduced set of correction columns.
 */
package com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable;

import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.columns.Columns;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.TableType;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class ResultTables {

    /**
     * Decides whether the full tablet column set or the reduced phone set is built.
     */
    private final boolean isPhoneLayout;
    /**
     * Only compared against SPEED_ENERGY, and only on phone layouts.
     */
    private final Unit measurementUnit;
    private final Columns columns;

    /**
     * The same distanceUnit is passed both to Columns, for formatting, and to this object, where
     * it becomes measurementUnit for choosing columns.
     */
    public static ResultTables create(boolean isPhoneLayout, ResourceProvider resources, Unit distanceUnit, MeasurementSystem measurementSystem, Notation moaNotation, RifleScope rifleScope) {
        Columns columns = new Columns(resources, measurementSystem, distanceUnit, moaNotation, rifleScope);
        return new ResultTables(isPhoneLayout, distanceUnit, columns);
    }

    ResultTables(boolean isPhoneLayout, Unit measurementUnit, Columns columns) {
        this.isPhoneLayout = isPhoneLayout;
        this.measurementUnit = measurementUnit;
        this.columns = columns;
    }

    /**
     * Standard and StandardMIL produce the same layout. Any other TableType returns null, so
     * callers must handle a null table. A null tableType throws NullPointerException when switched
     * on.
     */
    public ResultTable createForTableType(TableType tableType) {
        switch (tableType) {
            case Standard:
            case StandardMIL:
                return createStandard();
            case StandardWithoutBT:
                return createStandardWithoutBT();
            case X5:
                return createX5();
            case X5Metric:
                return createX5Metric();
            case Z8:
                return createZ8();
            default:
                return null;
        }
    }

    /**
     * Tablet: six columns, including elevation clicks, velocity and energy, whatever the unit.
     * Phone: three columns for SPEED_ENERGY, otherwise four.
     */
    private ResultTable createStandard() {
        // Standard table for tablet layout
        if (!isPhoneLayout) {
            return ResultTable.create(columns.createDistanceColumn(),
                    columns.createElevationColumnForUnit(),
                    columns.createClicksElevationColumn(),
                    columns.createWindageColumnForUnit(),
                    columns.createVelocityColumn(),
                    columns.createEnergyColumn());
        }

        // Standard table for phone layout
        if (measurementUnit == Unit.SPEED_ENERGY)
            return ResultTable.create(columns.createDistanceColumn(),
                    columns.createVelocityColumn(),
                    columns.createEnergyColumn());

        // Phone correction view: distance, elevation, elevation clicks and windage, leaving out
        // velocity and energy.
        return ResultTable.create(columns.createDistanceColumn(),
                columns.createElevationColumnForUnit(),
                columns.createClicksElevationColumn(),
                columns.createWindageColumnForUnit());
    }

    /**
     * Same tablet set as Standard but without the elevation clicks column, so five columns in all.
     */
    private ResultTable createStandardWithoutBT() {
        // StandardWithoutBT table for tablet layout
        if (!isPhoneLayout) {
            return ResultTable.create(columns.createDistanceColumn(),
                    columns.createElevationColumnForUnit(),
                    columns.createWindageColumnForUnit(),
                    columns.createVelocityColumn(),
                    columns.createEnergyColumn());
        }

        // StandardWithoutBT table for phone layout
        if (measurementUnit == Unit.SPEED_ENERGY)
            return ResultTable.create(columns.createDistanceColumn(),
                    columns.createVelocityColumn(),
                    columns.createEnergyColumn());

        // With no clicks column, the phone correction view fits velocity as a fourth column.
        return ResultTable.create(columns.createDistanceColumn(),
                columns.createElevationColumnForUnit(),
                columns.createWindageColumnForUnit(),
                columns.createVelocityColumn());
    }

    /**
     * Same shape as Standard, except a MOA turns elevation column takes the place of the clicks
     * column on both layouts.
     */
    private ResultTable createX5() {
        // X5 table for tablet layout
        if (!isPhoneLayout) {
            return ResultTable.create(columns.createDistanceColumn(),
                    columns.createElevationColumnForUnit(),
                    columns.createMoaTurnsElevationColumn(), //X5-Specific
                    columns.createWindageColumnForUnit(),
                    columns.createVelocityColumn(),
                    columns.createEnergyColumn());
        }

        // X5 table for phone layout
        if (measurementUnit == Unit.SPEED_ENERGY)
            return ResultTable.create(columns.createDistanceColumn(),
                    columns.createVelocityColumn(),
                    columns.createEnergyColumn());

        // Phone correction view: distance, elevation, MOA turns and windage.
        return ResultTable.create(columns.createDistanceColumn(),
                columns.createElevationColumnForUnit(),
                columns.createMoaTurnsElevationColumn(), //X5-Specific
                columns.createWindageColumnForUnit());
    }

    /**
     * Same shape as X5, but the turns column comes from createMetricTurnsElevationColumn.
     */
    private ResultTable createX5Metric() {
        // X5Metric table for tablet layout
        if (!isPhoneLayout) {
            return ResultTable.create(columns.createDistanceColumn(),
                    columns.createElevationColumnForUnit(),
                    columns.createMetricTurnsElevationColumn(),  //X5Metric-Specific
                    columns.createWindageColumnForUnit(),
                    columns.createVelocityColumn(),
                    columns.createEnergyColumn());
        }

        // X5Metric table for phone layout
        if (measurementUnit == Unit.SPEED_ENERGY)
            return ResultTable.create(columns.createDistanceColumn(),
                    columns.createVelocityColumn(),
                    columns.createEnergyColumn());

        // Phone correction view: distance, elevation, metric turns and windage.
        return ResultTable.create(columns.createDistanceColumn(),
                columns.createElevationColumnForUnit(),
                columns.createMetricTurnsElevationColumn(), //X5Metric-Specific
                columns.createWindageColumnForUnit());
    }


    /**
     * Tablet: seven columns, the only layout with a windage clicks column next to elevation
     * clicks. Phone SPEED_ENERGY: the same three columns as every other type.
     */
    private ResultTable createZ8() {
        // Z8 table for tablet layout
        if (!isPhoneLayout) {
            return ResultTable.create(columns.createDistanceColumn(),
                    columns.createElevationColumnForUnit(),
                    columns.createClicksElevationColumn(),
                    columns.createWindageColumnForUnit(),
                    columns.createClicksWindageColumn(),
                    columns.createVelocityColumn(),
                    columns.createEnergyColumn());
        }

        // Z8 table for phone layout
        if (measurementUnit == Unit.SPEED_ENERGY)
            return ResultTable.create(columns.createDistanceColumn(),
                    columns.createVelocityColumn(),
                    columns.createEnergyColumn());

        // Phone correction view has three columns: distance, elevation and windage, with no
        // clicks.
        return ResultTable.create(columns.createDistanceColumn(),
                columns.createElevationColumnForUnit(),
                columns.createWindageColumnForUnit());
    }
}
