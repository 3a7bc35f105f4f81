/*
 * Holds the state of one click row: a click item proxy paired with an optional error message. Each
 * transition returns a new state object, but the proxy is changed in place and shared by the old
 * and new states, so earlier states see the change too. updateClicks clears any error, while
 * setDefaultClicks and updateDistanceValue keep it.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.clicks;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.BallisticTurretClickItemProxy;

import java.math.BigDecimal;

public class BallisticTurretClickState {

    public static BallisticTurretClickState initial(BallisticTurretClickItemProxy clickItem) {
        // Starts with no error and the proxy's clicks reset to zero.
        return new BallisticTurretClickState(clickItem, Optional.empty()).setDefaultClicks();
    }

    public final BallisticTurretClickItemProxy clickItem;
    public final Optional<String> errorMessage;

    private BallisticTurretClickState(BallisticTurretClickItemProxy clickItem, Optional<String> errorMessage) {
        this.clickItem = clickItem;
        this.errorMessage = errorMessage;
    }

    public BallisticTurretClickState setDefaultClicks() {
        clickItem.setClicks(0);
        return new BallisticTurretClickState(clickItem, errorMessage);
    }

    public BallisticTurretClickState updateDistanceValue(BigDecimal value) {
        clickItem.getDistance().setValue(value);
        return new BallisticTurretClickState(clickItem, errorMessage);
    }

    public BallisticTurretClickState updateClicks(int clicks) {
        clickItem.setClicks(clicks);
        return new BallisticTurretClickState(clickItem, Optional.empty());
    }

    public BallisticTurretClickState showErrorMessage(String errorText) {
        return new BallisticTurretClickState(clickItem, Optional.from(errorText));
    }

}
