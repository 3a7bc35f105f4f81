package com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry;

import com.pelberio.mobileballistics.ui.result.models.TableEntry;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.helper.DataHelper;

import java.math.BigDecimal;

/**
 * Base for the unit-specific table entry proxies. Subclasses supply the linear wrappers for
 * distance, elevation, windage, velocity and energy. The angular values (MOA, MIL, clicks) are
 * shared here.
 */
public abstract class TableEntryProxy {
    private TableEntry tableEntry;

    /**
     * A null entry is rejected so that every getter below can dereference tableEntry without a
     * check.
     */
    public TableEntryProxy(TableEntry tableEntry) throws IllegalArgumentException {
        if (tableEntry == null) {
            throw new IllegalArgumentException("Cannot create TableEntryProxy on null object");
        }
        this.tableEntry = tableEntry;
    }

    public abstract MeasurementValueWrapper<BigDecimal> getDistance();

    public abstract MeasurementValueWrapper<BigDecimal> getElevation();

    /**
     * The BigDecimal angular getters return zero when the entry holds null, so callers never
     * receive null from them.
     */
    public BigDecimal getElevationMOA() {
        return tableEntry.getElevationMOA() != null ? tableEntry.getElevationMOA() : new BigDecimal(0);
    }

    public void setElevationMOA(BigDecimal value) {
        tableEntry.setElevationMOA(value);
    }

    public BigDecimal getElevationMIL() {
        return tableEntry.getElevationMIL() != null ? tableEntry.getElevationMIL() : new BigDecimal(0);
    }

    public void setElevationMIL(BigDecimal value) {
        tableEntry.setElevationMIL(value);
    }

    /**
     * Elevation clicks are a primitive double, so unlike windage clicks there is no null fallback.
     */
    public double getElevationClicks() {
        return tableEntry.getElevationClicks();
    }

    public void setElevationClicks(double value) {
        tableEntry.setElevationClicks(value);
    }

    public BigDecimal getWindageMOA() {
        return tableEntry.getWindageMOA() != null ? tableEntry.getWindageMOA() : new BigDecimal(0);
    }

    public void setWindageMOA(BigDecimal value) {
        tableEntry.setWindageMOA(value);
    }

    public BigDecimal getWindageMIL() {
        return tableEntry.getWindageMIL() != null ? tableEntry.getWindageMIL() : new BigDecimal(0);
    }

    public void setWindageMIL(BigDecimal value) {
        tableEntry.setWindageMIL(value);
    }

    public BigDecimal getWindageClicks() {
        return tableEntry.getWindageClicks() != null ? tableEntry.getWindageClicks() : new BigDecimal(0);
    }

    public void setWindageClicks(BigDecimal value) {
        tableEntry.setWindageClicks(value);
    }

    public abstract MeasurementValueWrapper<BigDecimal> getWindage();

    public abstract MeasurementValueWrapper<BigDecimal> getVelocity();

    public abstract MeasurementValueWrapper<BigDecimal> getEnergy();

    public TableEntry getTableEntry() {
        return tableEntry;
    }

    /**
     * The precision is needed for proper rounding of the MOA values.
     *
     * @param unit the selected unit from the table
     * @param precision the rounding factor; the MOA value is rounded to multiples of 1 / precision
     * @return the value that will be displayed for the given unit
     */
    public double calculateElevation(Unit unit, double precision) {
        switch (unit) {
            case CENTIMETER:
                return getElevation().getValue().doubleValue() * 100;
            case INCH:
                return getElevation().getValue().doubleValue() * 36;
            case MOA:
                // Example: precision 4 with 2.37 MOA gives 9.48, which rounds to 9, and 9 / 4 =
                // 2.25, a quarter-MOA step. A precision of 0 gives 0 / 0, which is NaN.
                return (DataHelper.round(getElevationMOA().doubleValue()  * precision, 0)) / precision;
            case MIL:
                // MIL is returned unrounded; precision affects only the MOA case.
                return getElevationMIL().doubleValue();
            default:
                return getElevation().getValue().doubleValue();
        }
    }

    /**
     * The precision is needed for proper rounding of the MOA values.
     *
     * @param unit the selected unit from the table
     * @param precision the rounding factor; the MOA value is rounded to multiples of 1 / precision
     * @return the value that will be displayed for the given unit
     */
    public double calculateWindDrift(Unit unit, double precision) {
        switch (unit) {
            case CENTIMETER:
            case INCH:
                return getWindage().getValue().doubleValue();
            case MOA:
                // Uses the same MOA rounding as calculateElevation: the value is scaled by
                // precision, rounded, then divided back.
                return (DataHelper.round(getWindageMOA().doubleValue()  * precision, 0)) / precision;
            case MIL:
                return getWindageMIL().doubleValue();
            default:
                return getWindage().getValue().doubleValue();
        }
    }
}
