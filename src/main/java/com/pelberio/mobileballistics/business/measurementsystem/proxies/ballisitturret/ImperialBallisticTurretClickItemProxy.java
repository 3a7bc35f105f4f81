/*
 * Exposes a click item's distance in yards through a measurement wrapper that validates input
 * against the imperial turret distance configuration.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret;

import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurretClickItem;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class ImperialBallisticTurretClickItemProxy extends BallisticTurretClickItemProxy {

    /**
     * Kept so each distance wrapper built below can reach app resources.
     */
    private final ResourceProvider resourceProvider;

    public ImperialBallisticTurretClickItemProxy(BallisticTurretClickItem ballisticTurretClickItem, ResourceProvider resourceProvider) {
        super(ballisticTurretClickItem);
        this.resourceProvider = resourceProvider;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getDistance() {
        // The yard getter and updater are passed as method references bound to this item, so reads
        // and writes through the wrapper hit the item itself. The same imperial configuration sets
        // both the wrapper's settings and its BigDecimal validator, so the two cannot drift apart.
        return new MeasurementValueWrapper<>(ballisticTurretClickItem::getDistanceYards, ballisticTurretClickItem::updateDistanceYards,
                MeasurementValueConfigurations.Imperial.BALLISTIC_TURRET_DISTANCE,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.BALLISTIC_TURRET_DISTANCE),
                resourceProvider);
    }

}
