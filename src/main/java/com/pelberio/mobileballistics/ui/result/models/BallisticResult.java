/*
 * Holds the state of one ballistic result screen, tied to a configuration id: reticle selections,
 * table inputs, zero range settings and a turret model. The constructor creates empty reticle and
 * table parts, while zero range settings and the turret stay null until their setters run. Java
 * serialization of this object also requires every non-null field object to be serializable.
 */
package com.pelberio.mobileballistics.ui.result.models;

import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurret;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;

import java.io.Serializable;

public class BallisticResult implements Serializable {

    /**
     * Identifies the configuration this result belongs to; it can be replaced later through its
     * setter.
     */
    private long ballisticConfigurationId;

    private ReticleResult reticleResult;
    /**
     * Null until setZeroRangeSettings is called.
     */
    private ZeroRangeSettings zeroRangeSettings;
    private TableResult tableResult;

    /**
     * Null until setBallisticTurret is called.
     */
    private BallisticTurret ballisticTurret;

    /**
     * Only the reticle and table parts are created here, so callers can read and update them at
     * once without null checks.
     */
    public BallisticResult(long ballisticConfigurationId) {
        this.ballisticConfigurationId = ballisticConfigurationId;
        reticleResult = new ReticleResult();
        tableResult = new TableResult();
    }

    public long getBallisticConfigurationId() {
        return ballisticConfigurationId;
    }

    public void setBallisticConfigurationId(long ballisticConfigurationId) {
        this.ballisticConfigurationId = ballisticConfigurationId;
    }

    public ReticleResult getReticleResult() {
        return reticleResult;
    }

    public void setReticleResult(ReticleResult reticleResult) {
        this.reticleResult = reticleResult;
    }

    public ZeroRangeSettings getZeroRangeSettings() {
        return zeroRangeSettings;
    }

    public void setZeroRangeSettings(ZeroRangeSettings zeroRangeSettings) {
        this.zeroRangeSettings = zeroRangeSettings;
    }

    public TableResult getTableResult() {
        return tableResult;
    }

    public void setTableResult(TableResult tableResult) {
        this.tableResult = tableResult;
    }

    public BallisticTurret getBallisticTurret() {
        return ballisticTurret;
    }

    public void setBallisticTurret(BallisticTurret ballisticTurret) {
        this.ballisticTurret = ballisticTurret;
    }
}
