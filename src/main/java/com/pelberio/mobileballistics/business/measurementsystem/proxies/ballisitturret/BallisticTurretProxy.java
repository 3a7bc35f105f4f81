/*
 * Wraps a turret model behind an abstract proxy so its maximum distance and click items can be
 * read in a unit chosen by a subclass. The raw model stays reachable unchanged through the getter.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret;

import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurret;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;

import java.math.BigDecimal;
import java.util.List;

public abstract class BallisticTurretProxy {

    /**
     * Final and non-null after construction, so every subclass method may dereference it without
     * checks.
     */
    protected final BallisticTurret ballisticTurret;

    public BallisticTurretProxy(BallisticTurret ballisticTurret) {
        if (ballisticTurret == null) {
            throw new IllegalArgumentException("Cannot create BallisticTurretProxy on null object");
        }
        this.ballisticTurret = ballisticTurret;
    }

    public BallisticTurret getBallisticTurret() {
        return ballisticTurret;
    }

    /**
     * Implementations return a new wrapper, click-item list or extra-item proxy on each call. The
     * list and proxies are rebuilt, not cached.
     */
    public abstract MeasurementValueWrapper<BigDecimal> getMaximumDistance();
    public abstract List<BallisticTurretClickItemProxy> getClickItems();
    public abstract BallisticTurretClickItemProxy getExtraClickItem();

}
