/*
 * Stand-in for the maker's ballistic engine library (com.pelberio.ballisticcore), written from its callers.
 */
package com.pelberio.ballisticcore;

/**
 * One point of a trajectory, in the unit system of the InputModel. Any value other than the
 * distance is NaN when it is undefined there (beyond the bullet's reach, a correction at distance
 * 0, or clicks without an adjustment factor). Equality is identity.
 */
public class CalculationItem {

    private final double distance;
    private final double syReal;
    private final double syRealMoa;
    private final double mil;
    private final double totalClicks;
    private final double winddrift;
    private final double winddriftMoa;
    private final double milWinddrift;
    private final double totalClicksDrift;
    private final double vges;
    private final double energie;
    private final double time;

    public CalculationItem(final double distance, final double syReal, final double syRealMoa, final double mil,
                           final double totalClicks, final double winddrift, final double winddriftMoa,
                           final double milWinddrift, final double totalClicksDrift, final double vges,
                           final double energie, final double time) {
        this.distance = distance;
        this.syReal = syReal;
        this.syRealMoa = syRealMoa;
        this.mil = mil;
        this.totalClicks = totalClicks;
        this.winddrift = winddrift;
        this.winddriftMoa = winddriftMoa;
        this.milWinddrift = milWinddrift;
        this.totalClicksDrift = totalClicksDrift;
        this.vges = vges;
        this.energie = energie;
        this.time = time;
    }

    /** Distance along the line of sight, m | yd. */
    public double getDistance() {
        return distance;
    }

    /** Height of the trajectory above the line of sight, m | yd (negative = below). */
    public double getSyReal_() {
        return syReal;
    }

    /** Elevation correction in MOA, positive = dial up. */
    public double getSyRealMoa_() {
        return syRealMoa;
    }

    /** Elevation correction in mrad, positive = dial up. */
    public double getMil() {
        return mil;
    }

    /** Elevation correction in clicks of the adjustment factor, positive = dial up. */
    public double getTotalClicks() {
        return totalClicks;
    }

    /** Wind drift, cm | in, positive in the direction the wind blows. */
    public double getWinddrift() {
        return winddrift;
    }

    /** Windage correction in MOA, positive = dial against the drift. */
    public double getWinddriftMoa() {
        return winddriftMoa;
    }

    /** Windage correction in mrad, positive = dial against the drift. */
    public double getMilWinddrift() {
        return milWinddrift;
    }

    /** Windage correction in clicks of the horizontal adjustment factor. */
    public double getTotalClicksDrift() {
        return totalClicksDrift;
    }

    /** Bullet velocity, m/s | ft/s. */
    public double getVges() {
        return vges;
    }

    /** Bullet energy, J | ft·lbf (NaN without a bullet weight). */
    public double getEnergie() {
        return energie;
    }

    /** Time of flight, s. */
    public double getTime() {
        return time;
    }
}
