/*
 * Keeps a non-null rifle scope mount and derives validity and display text from the single sight
 * height wrapper that each subclass supplies.
 */
package com.pelberio.shared.business.measurementsystem.proxies.riflescopemount;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.models.configuration.RifleScopeMount;

import java.math.BigDecimal;

/**
 * Rifle scope mount with its sight height in the unit of one measurement system.
 */
public abstract class RifleScopeMountProxy {

    private final RifleScopeMount rifleScopeMount;

    /**
     * Subclasses bind method references to the mount after this returns, so rejecting null here
     * stops them from meeting a null receiver.
     */
    public RifleScopeMountProxy(RifleScopeMount rifleScopeMount) throws IllegalArgumentException {
        if (rifleScopeMount == null) {
            throw new IllegalArgumentException("Cannot create RifleScopeMountProxy on null object");
        }
        this.rifleScopeMount = rifleScopeMount;
    }

    public RifleScopeMount getRifleScopeMount() {
        return rifleScopeMount;
    }

    public abstract MeasurementValueWrapper<BigDecimal> getSightHeight();

    /**
     * The sight height is the only value checked, so the mount is valid exactly when that wrapper
     * is.
     */
    public boolean isValid() {
        return getSightHeight().isValid();
    }

    /**
     * "<value> <unit>".
     */
    public String getDisplayText() {
        // Calls getSightHeight twice, which is fine because subclasses return one fixed instance.
        return getSightHeight().getStringValue() + " " + getSightHeight().getUnit();
    }
}
