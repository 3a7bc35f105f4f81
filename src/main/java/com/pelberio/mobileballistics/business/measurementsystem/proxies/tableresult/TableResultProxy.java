/*
 * Base for the unit-system views of a TableResult. It holds the bridged TableResult and the
 * ResourceProvider passed to every MeasurementValueWrapper. It builds the two wrappers that do not
 * change between unit systems, wind direction and terrain angle, from the shared
 * MeasurementValueConfigurations entries. Subclasses supply the unit-dependent wrappers through
 * the four abstract getters. Their accessors reach the data through getTableResult(), which works
 * only after this constructor has run.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.tableresult;

import com.pelberio.mobileballistics.ui.result.models.TableResult;
import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

/**
 * Proxy wrapper for {@link TableResult} including {@link MeasurementValueWrapper} instances for each measurable
 * value. See doc in {@link MeasurementValueWrapper} for more details.
 */
public abstract class TableResultProxy {
    /**
     * Final, so every accessor built here or in a subclass reads and writes the same TableResult
     * for the whole life of the proxy.
     */
    private final TableResult tableResult;
    /**
     * Protected so subclasses can hand it to their own wrappers. It is stored exactly as passed,
     * with no null check.
     */
    protected final ResourceProvider resourceProvider;

    private final MeasurementValueWrapper<BigDecimal> windDirection;
    private final MeasurementValueWrapper<BigDecimal> terrainAngle;

    public TableResultProxy(TableResult toBridge, ResourceProvider resourceProvider) throws IllegalArgumentException {
        // Only the TableResult is checked, so a failure here means no wrapper is ever built around
        // a null target.
        if (toBridge == null) {
            throw new IllegalArgumentException("Cannot create TableResultProxy on null object");
        }
        tableResult = toBridge;
        this.resourceProvider = resourceProvider;

        windDirection = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableResult().getWindDirection();
            }

            @Override
            public void setValue(BigDecimal value) {
                // These two values use the TableResult's plain setters, whereas the unit-specific
                // subclass fields go through update methods.
                getTableResult().setWindDirection(value);
            }
        }, MeasurementValueConfigurations.WIND_DIRECTION, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.WIND_DIRECTION), resourceProvider);
        terrainAngle = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableResult().getTerrainAngle();
            }

            @Override
            public void setValue(BigDecimal value) {
                getTableResult().setTerrainAngle(value);
            }
        }, MeasurementValueConfigurations.TERRAIN_ANGLE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.TERRAIN_ANGLE), resourceProvider);
    }

    public MeasurementValueWrapper<BigDecimal> getWindDirection() {
        return windDirection;
    }

    public MeasurementValueWrapper<BigDecimal> getTerrainAngle() {
        return terrainAngle;
    }

    public TableResult getTableResult() {
        return tableResult;
    }

    /**
     * Each subclass implements these four getters with its own unit fields. This class never calls
     * them, so they can return fields the subclass assigns only after super returns.
     */
    public abstract MeasurementValueWrapper<BigDecimal> getInterval();

    public abstract MeasurementValueWrapper<BigDecimal> getMaxDistance();

    public abstract MeasurementValueWrapper<BigDecimal> getShotDistance();

    public abstract MeasurementValueWrapper<BigDecimal> getWindSpeed();
}
