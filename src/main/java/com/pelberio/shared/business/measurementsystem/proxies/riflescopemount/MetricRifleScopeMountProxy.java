/*
 * Binds a rifle scope mount's sight height in centimeters to a wrapper that uses the metric
 * SIGHT_HEIGHT configuration and a validator built from it. The base class uses that wrapper for
 * validity and display text.
 */
package com.pelberio.shared.business.measurementsystem.proxies.riflescopemount;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class MetricRifleScopeMountProxy extends RifleScopeMountProxy {

    private final MeasurementValueWrapper<BigDecimal> sightHeight;

    /**
     * The base constructor rejects a null mount with IllegalArgumentException before the method
     * references are bound below.
     */
    public MetricRifleScopeMountProxy(final RifleScopeMount rifleScopeMount, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        super(rifleScopeMount);
        sightHeight = new MeasurementValueWrapper<>(rifleScopeMount::getSightHeightCentimeters, rifleScopeMount::updateSightHeightCentimeters,
                MeasurementValueConfigurations.Metric.SIGHT_HEIGHT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.SIGHT_HEIGHT), resourceProvider);
    }

    /**
     * The same wrapper comes back on every call, so the base class's isValid and getDisplayText
     * work on one instance.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getSightHeight() {
        return sightHeight;
    }
}
