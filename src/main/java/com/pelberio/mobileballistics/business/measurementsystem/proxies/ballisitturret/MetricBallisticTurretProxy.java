/*
 * Presents a turret in meters: its maximum distance as an unvalidated wrapper, and each click
 * item, including the extra one, as a metric click-item proxy. Nothing is cached, so each call
 * reflects the turret's current state.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret;

import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurret;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MetricBallisticTurretProxy extends BallisticTurretProxy {

    private final ResourceProvider resourceProvider;

    public MetricBallisticTurretProxy(BallisticTurret ballisticTurret, ResourceProvider resourceProvider) {
        super(ballisticTurret);
        this.resourceProvider = resourceProvider;
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getMaximumDistance() {
        // The validator lambda accepts every input, so this maximum distance is not range-checked,
        // while click-item distances use the configured validator.
        return new MeasurementValueWrapper<>(ballisticTurret::getMaximumDistanceMeters, ballisticTurret::updateMaximumDistanceMeters,
                MeasurementValueConfigurations.Metric.BALLISTIC_TURRET_MAX_DISTANCE,
                input -> true,
                resourceProvider);
    }

    @Override
    public List<BallisticTurretClickItemProxy> getClickItems() {
        // A missing click list is returned as a new empty list rather than null.
        if (ballisticTurret.getClickItems() == null) {
            return new ArrayList<>();
        }

        // RxJava maps each click item in order and collects the results synchronously with
        // blockingGet. The raw cast bridges the metric-typed result list to the base proxy list
        // type, which Java generics will not convert implicitly.
        return (List) Observable.fromIterable(ballisticTurret.getClickItems())
                .map(clickItem -> new MetricBallisticTurretClickItemProxy(clickItem, this.resourceProvider))
                .toList().blockingGet();
    }

    @Override
    public BallisticTurretClickItemProxy getExtraClickItem() {
        // A null extra click item makes the proxy constructor throw IllegalArgumentException.
        return new MetricBallisticTurretClickItemProxy(ballisticTurret.getExtraClickItem(), resourceProvider);
    }
}
