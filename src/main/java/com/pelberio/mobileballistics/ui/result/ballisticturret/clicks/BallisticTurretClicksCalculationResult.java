/*
 * Plain holder for the result of a turret click calculation. It carries a list of click items
 * together with a maximum click count and a maximum distance; the fields are public and mutable,
 * and the class has no logic beyond its constructor.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.clicks;

import com.google.common.collect.ImmutableList;
import com.pelberio.shared.models.ClickItem;

public class BallisticTurretClicksCalculationResult {
    public ImmutableList<ClickItem> clickItems;
    public int maximumNumberOfClicks;
    public double maximumDistance;

    public BallisticTurretClicksCalculationResult(ImmutableList<ClickItem> clickItems, int maximumNumberOfClicks, double maximumDistance) {
        this.clickItems = clickItems;
        this.maximumNumberOfClicks = maximumNumberOfClicks;
        this.maximumDistance = maximumDistance;
    }
}
