/*
 * Binds zero range settings' distance in yards to a wrapper that uses the imperial ZERO_RANGE
 * configuration and a validator built from it. Unlike the configuration proxy's zero range, it
 * always reads and writes the settings' own distance, never an overwritten one.
 */
package com.pelberio.shared.business.measurementsystem.proxies.zerorange;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class ImperialZeroRangeProxy extends ZeroRangeProxy {

    private final MeasurementValueWrapper<BigDecimal> distance;

    /**
     * The base constructor runs first with the settings, so any check it makes happens before the
     * method references are bound.
     */
    public ImperialZeroRangeProxy(final ZeroRangeSettings zeroRangeSettings, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        super(zeroRangeSettings);
        distance = new MeasurementValueWrapper<>(zeroRangeSettings::getDistanceYards, zeroRangeSettings::updateDistanceYards,
                MeasurementValueConfigurations.Imperial.ZERO_RANGE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.ZERO_RANGE), resourceProvider);
    }

    /**
     * Returns the one wrapper built in the constructor.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getDistance() {
        return distance;
    }
}
