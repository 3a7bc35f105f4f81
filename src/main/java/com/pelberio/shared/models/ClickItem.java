package com.pelberio.shared.models;

import java.math.BigDecimal;

/**
 * Turret clicks needed at one distance. clicksToPrevious is the difference to the item before it
 * in a list, and equals clicks until it is set.
 */
public class ClickItem {

    private final BigDecimal distance;
    private final int clicks;
    private final boolean clicksFound;
    private int clicksToPrevious;

    public ClickItem(BigDecimal distance, int clicks, boolean clicksFound) {
        this.distance = distance;
        this.clicks = clicks;
        this.clicksFound = clicksFound;
        this.clicksToPrevious = clicks;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    public int getClicks() {
        return clicks;
    }

    public boolean isClicksFound() {
        return clicksFound;
    }

    public int getClicksToPrevious() {
        return clicksToPrevious;
    }

    public void setClicksToPrevious(int clicksToPrevious) {
        this.clicksToPrevious = clicksToPrevious;
    }
}
