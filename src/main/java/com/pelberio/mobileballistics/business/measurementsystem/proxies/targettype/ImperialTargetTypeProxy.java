/*
 * Exposes a TargetType's tolerance in whole inches. The single MeasurementValueWrapper reads
 * getToleranceInch and writes setToleranceInch on the bridged TargetType. Values are checked by an
 * IntegerMeasurementValueValidator built from the range of
 * MeasurementValueConfigurations.Imperial.TOLERANCE. TargetTypeProxy's display text and validity
 * both go through this wrapper.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.targettype;

import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.shared.business.measurementsystem.MeasurementValueAccessor;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.IntegerMeasurementValueValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * The validator is built from the configuration's range alone rather than from the whole
 * configuration.
 */
public class ImperialTargetTypeProxy extends TargetTypeProxy {
    private final MeasurementValueWrapper<Integer> tolerance;
    /**
     * Kept in this subclass because the TargetTypeProxy constructor takes no ResourceProvider. It
     * is stored as passed.
     */
    private final ResourceProvider resourceProvider;

    public ImperialTargetTypeProxy(final TargetType toBridge, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        // super rejects a null TargetType before the accessor below exists. That accessor calls
        // getTargetType() on every access.
        super(toBridge);
        this.resourceProvider = resourceProvider;

        tolerance = new MeasurementValueWrapper<>(new MeasurementValueAccessor<Integer>() {
            @Override
            public Integer getValue() {
                return getTargetType().getToleranceInch();
            }

            @Override
            public void setValue(Integer value) {
                getTargetType().setToleranceInch(value);
            }
        }, MeasurementValueConfigurations.Imperial.TOLERANCE, new IntegerMeasurementValueValidator(MeasurementValueConfigurations.Imperial.TOLERANCE.getRange()), resourceProvider);
    }

    @Override
    public MeasurementValueWrapper<Integer> getTolerance() {
        return tolerance;
    }
}
