package com.pelberio.shared.ui.reticle;

/**
 * The side of its anchor point a reticle value is shown on: LEFT values end at the point, RIGHT
 * values start there.
 */
public enum ReticleValueDisplayPosition {
    LEFT,
    RIGHT
}
