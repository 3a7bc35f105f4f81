/*
 * Wraps one turret click item so its click count passes straight through while its distance is
 * exposed in a unit chosen by a subclass. The imperial and metric subclasses supply that distance
 * as a measurement wrapper.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret;

import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurretClickItem;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;

import java.math.BigDecimal;

public abstract class BallisticTurretClickItemProxy {

    protected BallisticTurretClickItem ballisticTurretClickItem;

    public BallisticTurretClickItemProxy(BallisticTurretClickItem ballisticTurretClickItem) {
        // The null check makes the item non-null for every later delegate call.
        if (ballisticTurretClickItem == null) {
            throw new IllegalArgumentException("Cannot create BallisticTurretClickItemProxy on null object");
        }
        this.ballisticTurretClickItem = ballisticTurretClickItem;
    }

    /**
     * The click count has no unit, so both subclasses share this plain pass-through to the item.
     */
    public int getClicks() {
        return ballisticTurretClickItem.getClicks();
    }

    public void setClicks(int clicks) {
        ballisticTurretClickItem.setClicks(clicks);
    }

    /**
     * Subclasses return a new wrapper bound to either the yard or the meter fields of the item.
     */
    public abstract MeasurementValueWrapper<BigDecimal> getDistance();

}
