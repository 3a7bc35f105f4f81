/*
 * Flattens a clicks state into plain values for the view to bind to, with defaults where the state
 * has nothing yet. Those defaults are an empty click list, an empty extra click item, a null unit
 * and a zero range of zero. The listener factory is called once per click, while the extra click
 * uses the one listener passed in.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.clicks;

import at.solvonex.mobile.csslib.utils.SafeFunction;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class BallisticTurretClicksViewItem {

    public final List<BallisticTurretClickViewItem> clicks;

    public final BallisticTurretClickViewItem extraClick;

    public final String zeroRangeUnit;

    public final BigDecimal zeroRange;

    public final boolean isProgressShown;

    public static BallisticTurretClicksViewItem from(BallisticTurretClicksState state, SafeFunction<BallisticTurretClickState, BallisticTurretClickViewItem.Listener> clickListenerFactory, BallisticTurretClickViewItem.Listener extraClickListener) {
        // The click view items keep the order of the state's clicks.
        List<BallisticTurretClickViewItem> clickViewItems = state.clicks.map(clicks -> Observable.fromIterable(clicks).map(click -> {
            BallisticTurretClickViewItem.Listener listener = clickListenerFactory.apply(click);
            return BallisticTurretClickViewItem.from(click, listener);
        }).toList().blockingGet()).getOrDefault(new ArrayList<>());
        BallisticTurretClickViewItem extraClickViewItem = state.extraClick
                .map(extraClick -> BallisticTurretClickViewItem.from(extraClick, extraClickListener))
                .getOrDefault(BallisticTurretClickViewItem.empty());
        // The unit stays null when no zero range is set.
        String zeroRangeUnit = state.zeroRange.map(proxy -> proxy.getDistance().getUnit()).getOrNull();
        BigDecimal zeroRange = state.zeroRange.map(proxy -> proxy.getDistance().getValue())
                .getOrDefault(BigDecimal.ZERO);
        // The progress indicator shows while either the clicks or the extra click is being
        // calculated.
        boolean isProgressShown = state.isCalculatingClicks || state.isCalculatingExtraClick;
        return new BallisticTurretClicksViewItem(clickViewItems, extraClickViewItem, zeroRangeUnit, zeroRange, isProgressShown);
    }

    public BallisticTurretClicksViewItem(List<BallisticTurretClickViewItem> clicks, BallisticTurretClickViewItem extraClick, String zeroRangeUnit, BigDecimal zeroRange, boolean isProgressShown) {
        this.clicks = clicks;
        this.extraClick = extraClick;
        this.zeroRangeUnit = zeroRangeUnit;
        this.zeroRange = zeroRange;
        this.isProgressShown = isProgressShown;
    }

    @Override
    public String toString() {
        return "BallisticTurretClicksViewItem" +
                "{clicks=" + clicks +
                ",\nextraClick=" + extraClick +
                ",\nzeroRangeUnit='" + zeroRangeUnit + '\'' +
                ",\nzeroRange=" + zeroRange +
                ",\nisProgressShown=" + isProgressShown +
                '}';
    }
}
