/*
 * Stand-in for the maker's ballistic engine library (com.pelberio.ballisticcore), written from its callers.
 */
package com.pelberio.ballisticcore;

import java.util.List;

/**
 * Result of a reticle calculation: one line per input factor, in input order (empty, never null,
 * on error), and the zero distance (m | yd) the lines were calculated with (NaN on error).
 */
public class ReticleOutput {

    private final ErrorCode errorCode;
    private final List<ReticleLine> reticleLines;
    private final double calculationZeroRange;

    public ReticleOutput(final ErrorCode errorCode, final List<ReticleLine> reticleLines, final double calculationZeroRange) {
        this.errorCode = errorCode;
        this.reticleLines = reticleLines;
        this.calculationZeroRange = calculationZeroRange;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public List<ReticleLine> getReticleLines() {
        return reticleLines;
    }

    public double getCalculationZeroRange() {
        return calculationZeroRange;
    }
}
