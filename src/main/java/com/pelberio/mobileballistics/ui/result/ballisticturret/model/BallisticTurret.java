/*
 * Holds the click items of a turret plus one extra item, and a maximum distance kept in both yards
 * and meters. Each update method stores the given unit and derives the other through the shared
 * converters, so the two stay in step. Both are null until the first update, since the constructor
 * sets neither.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.model;

import com.pelberio.shared.business.measurementsystem.converter.MeasurementValueConverters;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BallisticTurret implements Serializable {

    private BigDecimal maximumDistanceYards;
    private BigDecimal maximumDistanceMeters;

    private final List<BallisticTurretClickItem> clickItems;
    private final BallisticTurretClickItem extraClickItem;

    public BallisticTurret(List<BallisticTurretClickItem> clickItems, BallisticTurretClickItem extraClickItem) {
        // The list is stored and returned as the same reference, so changes made by a caller show
        // up here.
        this.clickItems = clickItems;
        this.extraClickItem = extraClickItem;
    }

    public BigDecimal getMaximumDistanceYards() {
        return maximumDistanceYards;
    }

    public void updateMaximumDistanceYards(BigDecimal maximumDistanceYards) {
        this.maximumDistanceYards = maximumDistanceYards;
        this.maximumDistanceMeters = MeasurementValueConverters.YARDS_TO_METER.convert(maximumDistanceYards);
    }

    public BigDecimal getMaximumDistanceMeters() {
        return maximumDistanceMeters;
    }

    public void updateMaximumDistanceMeters(BigDecimal maximumDistanceMeters) {
        this.maximumDistanceMeters = maximumDistanceMeters;
        this.maximumDistanceYards = MeasurementValueConverters.METER_TO_YARDS.convert(maximumDistanceMeters);
    }

    public List<BallisticTurretClickItem> getClickItems() {
        return clickItems;
    }

    public BallisticTurretClickItem getExtraClickItem() {
        return extraClickItem;
    }
}
