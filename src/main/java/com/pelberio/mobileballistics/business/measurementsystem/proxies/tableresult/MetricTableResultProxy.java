/*
 * Exposes a TableResult's shot distance, max distance, wind speed and interval in metric units.
 * Each value gets a MeasurementValueWrapper whose anonymous accessor reads and writes the meter or
 * meters-per-second fields of the bridged TableResult. Each wrapper also gets the matching
 * MeasurementValueConfigurations.Metric entry and a validator built from that same entry. Wind
 * direction and terrain angle are inherited unchanged from TableResultProxy. No values are cached
 * here: every get or set goes directly to the TableResult, so changes made through this proxy
 * appear in the underlying object at once.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.tableresult;

import com.pelberio.mobileballistics.ui.result.models.TableResult;
import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class MetricTableResultProxy extends TableResultProxy {
    private MeasurementValueWrapper<BigDecimal> shotDistance;
    private MeasurementValueWrapper<BigDecimal> maxDistance;
    private MeasurementValueWrapper<BigDecimal> windSpeed;
    private MeasurementValueWrapper<BigDecimal> interval;

    public MetricTableResultProxy(final TableResult toBridge, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        // super has to come first: it throws IllegalArgumentException for a null TableResult and
        // stores the reference. Every accessor below calls getTableResult() at the moment of each
        // read or write.
        super(toBridge, resourceProvider);

        // Shot distance uses getShotDistanceMeters and updateShotDistanceMeters. Its configuration
        // and validator are both derived from Metric.SHOT_DISTANCE, so changing that entry affects
        // both together.
        shotDistance = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableResult().getShotDistanceMeters();
            }

            @Override
            public void setValue(BigDecimal value) {
                getTableResult().updateShotDistanceMeters(value);
            }
        }, MeasurementValueConfigurations.Metric.SHOT_DISTANCE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.SHOT_DISTANCE), resourceProvider);
        // Max distance is wired the same way to the meter-based getter and update method and the
        // Metric.MAX_DISTANCE entry.
        maxDistance = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableResult().getMaxDistanceMeters();
            }

            @Override
            public void setValue(BigDecimal value) {
                getTableResult().updateMaxDistanceMeters(value);
            }
        }, MeasurementValueConfigurations.Metric.MAX_DISTANCE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.MAX_DISTANCE), resourceProvider);

        // Wind speed is kept in meters per second, while shot distance, max distance and interval
        // are in meters.
        windSpeed = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableResult().getWindSpeedMetersPerSecond();
            }

            @Override
            public void setValue(BigDecimal value) {
                getTableResult().updateWindSpeedMetersPerSecond(value);
            }
        }, MeasurementValueConfigurations.Metric.WIND_SPEED, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.WIND_SPEED), resourceProvider);

        // Interval is read and written in meters through getIntervalMeters and
        // updateIntervalMeters.
        interval = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableResult().getIntervalMeters();
            }

            @Override
            public void setValue(BigDecimal value) {
                getTableResult().updateIntervalMeters(value);
            }
        }, MeasurementValueConfigurations.Metric.INTERVAL, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.INTERVAL), resourceProvider);
    }

    /**
     * The returned wrappers are only assigned after super returns. They are null during the base
     * constructor, which does not call these getters.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getShotDistance() {
        return shotDistance;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getMaxDistance() {
        return maxDistance;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getWindSpeed() {
        return windSpeed;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getInterval() {
        return interval;
    }
}
