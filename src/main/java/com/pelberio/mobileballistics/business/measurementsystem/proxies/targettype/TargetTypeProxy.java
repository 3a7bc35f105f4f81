/*
 * Holds a TargetType for its unit-system subclasses. It builds the display text and the validity
 * check from whichever tolerance wrapper the subclass returns from getTolerance().
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.targettype;

import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;

/**
 * Proxy wrapper for {@link TargetType} including {@link MeasurementValueWrapper} instances for each measurable
 * value. See doc in {@link MeasurementValueWrapper} for more details.
 */
public abstract class TargetTypeProxy {
    /**
     * Assigned once in the constructor and never null afterwards.
     */
    private TargetType targetType;

    public TargetTypeProxy(TargetType toBridge) throws IllegalArgumentException {
        if (toBridge == null) {
            throw new IllegalArgumentException("Cannot create TargetTypeProxy on null object");
        }
        targetType = toBridge;
    }

    public TargetType getTargetType() {
        return targetType;
    }

    public String getDisplayText() {
        StringBuilder sb = new StringBuilder();

        // The value and unit are joined with one space. For example, a string value of 5 and a
        // unit of in give "5 in".
        sb.append(getTolerance().getStringValue());
        sb.append(" ");
        sb.append(getTolerance().getUnit());

        return sb.toString();
    }

    public boolean isValid() {
        // Validity is the tolerance wrapper's own check and nothing more.
        return getTolerance().isValid();
    }

    public abstract MeasurementValueWrapper<Integer> getTolerance();
}
