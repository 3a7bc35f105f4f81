/*
 * Stand-in for the maker's ballistic engine library (com.pelberio.ballisticcore), written from its callers.
 */
package com.pelberio.ballisticcore;

/**
 * Distances (m | yd) belonging to one holdover line of a reticle. Each value is -1 when it cannot
 * be reached.
 */
public class ReticleLine {

    private final double reticleLineValue;
    private final double minReticleLineValue;
    private final double maxReticleLineValue;

    /**
     * @param reticleLineValue    distance at which the line covers the point of impact exactly
     * @param minReticleLineValue nearest distance at which the impact stays within half the target
     *                            width of the line
     * @param maxReticleLineValue farthest such distance
     */
    public ReticleLine(final double reticleLineValue, final double minReticleLineValue, final double maxReticleLineValue) {
        this.reticleLineValue = reticleLineValue;
        this.minReticleLineValue = minReticleLineValue;
        this.maxReticleLineValue = maxReticleLineValue;
    }

    public double getReticleLineValue() {
        return reticleLineValue;
    }

    public double getMinReticleLineValue() {
        return minReticleLineValue;
    }

    public double getMaxReticleLineValue() {
        return maxReticleLineValue;
    }
}
