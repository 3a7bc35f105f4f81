/*
 * Exposes a TargetType's tolerance in whole centimeters. The single MeasurementValueWrapper reads
 * getToleranceCentimeters and writes setToleranceCentimeters on the bridged TargetType. Values are
 * checked by an IntegerMeasurementValueValidator built from the range of
 * MeasurementValueConfigurations.Metric.TOLERANCE. Display text and validity in TargetTypeProxy
 * are both derived from this wrapper.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.targettype;

import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.IntegerMeasurementValueValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * Only the configuration's range is passed to the validator, not the whole configuration entry.
 */
public class MetricTargetTypeProxy extends TargetTypeProxy {
    private final MeasurementValueWrapper<Integer> tolerance;
    /**
     * Held here because the base class constructor takes no ResourceProvider. It is stored without
     * a check.
     */
    private final ResourceProvider resourceProvider;

    public MetricTargetTypeProxy(final TargetType toBridge, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        // super throws IllegalArgumentException for a null TargetType, so the accessor's
        // getTargetType() calls never reach a null target.
        super(toBridge);
        this.resourceProvider = resourceProvider;

        tolerance = new MeasurementValueWrapper<>(new MeasurementValueAccessor<Integer>() {
            @Override
            public Integer getValue() {
                return getTargetType().getToleranceCentimeters();
            }

            @Override
            public void setValue(Integer value) {
                getTargetType().setToleranceCentimeters(value);
            }
        }, MeasurementValueConfigurations.Metric.TOLERANCE, new IntegerMeasurementValueValidator(MeasurementValueConfigurations.Metric.TOLERANCE.getRange()), resourceProvider);
    }

    @Override
    public MeasurementValueWrapper<Integer> getTolerance() {
        return tolerance;
    }
}
