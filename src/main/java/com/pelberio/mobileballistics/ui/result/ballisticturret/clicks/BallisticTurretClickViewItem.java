/*
 * Flat snapshot of one click row, ready for BallisticTurretClickItemLayout.render. It is built
 * from a BallisticTurretClickState plus the listener that should receive distances the user edits.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.clicks;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.BallisticTurretClickItemProxy;

import java.math.BigDecimal;

public class BallisticTurretClickViewItem {

    public interface Listener {
        void onDistanceChanged(BigDecimal value);
    }

    /**
     * Reads the proxy once, when the item is built. The error flag follows whether the optional
     * holds a message, so errorText is null exactly when isErrorShown is false.
     */
    public static BallisticTurretClickViewItem from(BallisticTurretClickState state, Listener listener) {
        BallisticTurretClickItemProxy clickItem = state.clickItem;
        return new BallisticTurretClickViewItem(
                clickItem.getClicks(),
                state.errorMessage.getOrNull(),
                state.errorMessage.hasValue(),
                clickItem.getDistance().getUnit(),
                clickItem.getDistance().getValue(),
                listener
        );
    }

    /**
     * Placeholder with zero clicks and zero distance, no error, a null unit and no listener, so
     * rendering it never calls back.
     */
    public static BallisticTurretClickViewItem empty() {
        return new BallisticTurretClickViewItem(
                0, null, false, null, BigDecimal.ZERO, null);
    }

    public final int clicks;
    public final String errorText;
    public final boolean isErrorShown;
    public final String unit;
    public final BigDecimal distance;
    public final Listener listener;

    private BallisticTurretClickViewItem(int clicks, String errorText, boolean isErrorShown, String unit, BigDecimal distance, Listener listener) {
        this.clicks = clicks;
        this.errorText = errorText;
        this.isErrorShown = isErrorShown;
        this.unit = unit;
        this.distance = distance;
        this.listener = listener;
    }

    /**
     * Leaves out the listener.
     */
    @Override
    public String toString() {
        return "BallisticTurretClickViewItem{" +
                "clicks=" + clicks +
                ", errorText='" + errorText + '\'' +
                ", isErrorShown=" + isErrorShown +
                ", unit='" + unit + '\'' +
                ", distance=" + distance +
                '}';
    }

}
