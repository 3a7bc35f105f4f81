/*
 * Serializable holder for the reticle view's choices: reticle and target type ids, zoom factor,
 * terrain angle, and two mode flags. Every object field starts null, so readers must handle null
 * until a setter has run. The zero range automatic mode starts enabled and MOA measurement starts
 * disabled. The class has no logic beyond its getters and setters.
 */
package com.pelberio.mobileballistics.ui.result.models;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReticleResult implements Serializable {

    /**
     * The ids are boxed Integers so that they can hold the null the constructor gives them;
     * unboxing them to int while they are still null would throw.
     */
    private Integer selectedReticleId;
    private Integer selectedTargetTypeId;
    private BigDecimal zoomFactor;
    private TerrainAngle terrainAngle;
    private boolean zeroRangeAutomaticModeEnabled;
    private boolean measurementTypeMoaEnabled;

    /**
     * The null assignments match Java's defaults. The only defaults that differ are automatic zero
     * range mode set to true, and the explicit false for MOA.
     */
    public ReticleResult() {
        selectedReticleId = null;
        selectedTargetTypeId = null;
        zoomFactor = null;
        terrainAngle = null;
        // Starts true, unlike a plain boolean field, so automatic zero range mode is on until a
        // caller turns it off.
        zeroRangeAutomaticModeEnabled = true;
        measurementTypeMoaEnabled = false;
    }

    public Integer getSelectedReticleId() {
        return selectedReticleId;
    }

    public void setSelectedReticleId(Integer selectedReticleId) {
        this.selectedReticleId = selectedReticleId;
    }

    public Integer getSelectedTargetTypeId() {
        return selectedTargetTypeId;
    }

    public void setSelectedTargetTypeId(Integer selectedTargetTypeId) {
        this.selectedTargetTypeId = selectedTargetTypeId;
    }

    public BigDecimal getZoomFactor() {
        return zoomFactor;
    }

    public void setZoomFactor(BigDecimal zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    public TerrainAngle getTerrainAngle() {
        return terrainAngle;
    }

    public void setTerrainAngle(TerrainAngle terrainAngle) {
        this.terrainAngle = terrainAngle;
    }

    public boolean isZeroRangeAutomaticModeEnabled() {
        return zeroRangeAutomaticModeEnabled;
    }

    public void setZeroRangeAutomaticModeEnabled(boolean zeroRangeAutomaticModeEnabled) {
        this.zeroRangeAutomaticModeEnabled = zeroRangeAutomaticModeEnabled;
    }

    public boolean isMeasurementTypeMoaEnabled() {
        return measurementTypeMoaEnabled;
    }

    public void setMeasurementTypeMoaEnabled(boolean measurementTypeMoaEnabled) {
        this.measurementTypeMoaEnabled = measurementTypeMoaEnabled;
    }
}
