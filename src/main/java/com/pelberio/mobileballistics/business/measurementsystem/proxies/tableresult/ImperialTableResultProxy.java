/*
 * Exposes a TableResult's shot distance, max distance, wind speed and interval in imperial units.
 * Each value gets a MeasurementValueWrapper whose anonymous accessor reads and writes the yard or
 * miles-per-hour fields of the bridged TableResult. Each wrapper also gets the matching
 * MeasurementValueConfigurations.Imperial entry and a validator built from that same entry. Wind
 * direction and terrain angle are inherited unchanged from TableResultProxy. The wrappers keep no
 * copy of the numbers: every get or set goes straight to the TableResult, so anyone else holding
 * that TableResult sees the edits.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.tableresult;

import com.pelberio.mobileballistics.ui.result.models.TableResult;
import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class ImperialTableResultProxy extends TableResultProxy {
    private MeasurementValueWrapper<BigDecimal> shotDistance;
    private MeasurementValueWrapper<BigDecimal> maxDistance;
    private MeasurementValueWrapper<BigDecimal> windSpeed;
    private MeasurementValueWrapper<BigDecimal> interval;

    public ImperialTableResultProxy(final TableResult toBridge, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        // super must run first because it rejects a null TableResult with IllegalArgumentException
        // and stores it. The accessors below call getTableResult() on every read and write instead
        // of capturing a value, so they rely on that stored reference.
        super(toBridge, resourceProvider);

        // Shot distance is read through getShotDistanceYards and written through
        // updateShotDistanceYards. The configuration and the validator both come from
        // Imperial.SHOT_DISTANCE, so editing that one entry changes both.
        shotDistance = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableResult().getShotDistanceYards();
            }

            @Override
            public void setValue(BigDecimal value) {
                getTableResult().updateShotDistanceYards(value);
            }
        }, MeasurementValueConfigurations.Imperial.SHOT_DISTANCE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.SHOT_DISTANCE), resourceProvider);
        // Max distance follows the same pattern, using the yard-based getter and update method and
        // the Imperial.MAX_DISTANCE entry.
        maxDistance = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableResult().getMaxDistanceYards();
            }

            @Override
            public void setValue(BigDecimal value) {
                getTableResult().updateMaxDistanceYards(value);
            }
        }, MeasurementValueConfigurations.Imperial.MAX_DISTANCE, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.MAX_DISTANCE), resourceProvider);

        // Wind speed is kept in miles per hour, unlike the three distance-like fields, which are
        // all in yards.
        windSpeed = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableResult().getWindSpeedMilesPerHour();
            }

            @Override
            public void setValue(BigDecimal value) {
                getTableResult().updateWindSpeedMilesPerHour(value);
            }
        }, MeasurementValueConfigurations.Imperial.WIND_SPEED, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.WIND_SPEED), resourceProvider);

        // Interval is also stored in yards, through getIntervalYards and updateIntervalYards.
        interval = new MeasurementValueWrapper<>(new MeasurementValueAccessor<BigDecimal>() {
            @Override
            public BigDecimal getValue() {
                return getTableResult().getIntervalYards();
            }

            @Override
            public void setValue(BigDecimal value) {
                getTableResult().updateIntervalYards(value);
            }
        }, MeasurementValueConfigurations.Imperial.INTERVAL, BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.INTERVAL), resourceProvider);
    }

    /**
     * These getters return the wrappers built in the constructor. The fields stay null until this
     * constructor finishes, so nothing run from the TableResultProxy constructor may rely on them.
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
