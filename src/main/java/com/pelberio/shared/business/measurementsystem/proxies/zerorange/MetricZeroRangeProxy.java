/*
 * Gives zero range settings a distance in meters. The wrapper reads and writes the settings' meter
 * value and checks it against the metric zero range configuration, whose range is held by
 * reference and not copied.
 */
package com.pelberio.shared.business.measurementsystem.proxies.zerorange;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class MetricZeroRangeProxy extends ZeroRangeProxy {

    private final MeasurementValueWrapper<BigDecimal> distance;

    /**
     * The base constructor runs first and throws IllegalArgumentException on null settings. That
     * happens before the method references on zeroRangeSettings are created, so null input never
     * reaches them.
     */
    public MetricZeroRangeProxy(final ZeroRangeSettings zeroRangeSettings, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        super(zeroRangeSettings);
        distance = new MeasurementValueWrapper<>(zeroRangeSettings::getDistanceMeters, zeroRangeSettings::updateDistanceMeters,
                MeasurementValueConfigurations.Metric.ZERO_RANGE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.ZERO_RANGE), resourceProvider);
    }

    /**
     * Returns the same wrapper on each call, so the inherited isValid and every caller share one
     * wrapper.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getDistance() {
        return distance;
    }
}
