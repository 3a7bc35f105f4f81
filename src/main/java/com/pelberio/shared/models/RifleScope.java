/*
 * Holds the catalogue data of one rifle scope: zoom range, click and turret values, availability
 * flags and its reticles. Jackson builds it through the two-argument creator and then fills the
 * rest through setters. Two derived getters turn raw numbers into what the calculation uses:
 * moaPrecision becomes a double divisor, and pxcTableType becomes a TableType. Several flags are
 * Boolean wrappers and can be null when the input omits them.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelberio.shared.models.base.ProductModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * A rifle scope of the catalogue with its zoom range, turret data and reticles. Catalogue lists
 * are ordered by nodeOrder.
 */
public class RifleScope extends ProductModel {

    /**
     * Final, with no setter: the value passed to the creator stays for the object's lifetime and
     * may be null if the input lacks it.
     */
    private final Integer nodeOrder;
    private String name;
    private BigDecimal defaultZoomForReticle;
    private BigDecimal zoomRangeFrom;
    private BigDecimal zoomRangeFromDisplay;
    private BigDecimal zoomRangeTo;
    private BigDecimal zoomRangeToDisplay;
    /**
     * The vertical factor; horizontalCorrectionFactorPerClick is kept separately and is not
     * derived from it.
     */
    private BigDecimal correctionFactorPerClick;
    private BigDecimal horizontalCorrectionFactorPerClick;
    /**
     * A Boolean wrapper, so isReticleOnFirstLayer can return null; a caller that unboxes it into a
     * boolean gets a NullPointerException in that case.
     */
    private Boolean reticleOnFirstLayer;
    /**
     * A primitive int, so a scope without it reads as 0. The same value feeds
     * getMoaPrecisionRoundDivisor.
     */
    private int moaPrecision;
    private int numberOfClicks;
    private int numberOfClicksEngraved;
    /**
     * Like pxcAvailable, this is a Boolean wrapper that is null when absent, not false.
     */
    private Boolean pbcAvailable;
    private String pbcProductNumberPrefix;
    private Boolean pxcAvailable;
    private int clickCountPerTurn;
    private BigDecimal pxcCorrectionFactorPerClick;
    private BigDecimal pxcMoaPerCompleteTurn;
    private String pxcProductNumberPrefix;
    /**
     * Kept as the raw number; getTableType turns it into a TableType.
     */
    private int pxcTableType;
    private int turretType;
    /**
     * A BigDecimal, unlike the int click counts above.
     */
    private BigDecimal maxHorizontalClicks;
    private List<Reticle> reticles;

    /**
     * Assigns externalId to the inherited protected field and nodeOrder to the final field; every
     * other field is set later by setters.
     */
    @JsonCreator
    public RifleScope(@JsonProperty("externalId") Integer externalId, @JsonProperty("nodeOrder") Integer nodeOrder) {
        this.externalId = externalId;
        this.nodeOrder = nodeOrder;
    }

    public Integer getNodeOrder() {
        return nodeOrder;
    }

    /**
     * How many steps one MOA is rounded to in the ballistic table: the scope's moaPrecision, e.g.
     * 4 for quarter MOA.
     */
    public double getMoaPrecisionRoundDivisor() {
        // The int is widened to a double, so 4 gives 4.0. With moaPrecision left at 0 the divisor
        // is 0.0, and a double division by it gives Infinity or NaN rather than an exception.
        return moaPrecision;
    }

    /**
     * The table layout given by pxcTableType.
     */
    public TableType getTableType() {
        // TableType.forValue looks the number up among the enum values. For example, 3 gives X5, 4
        // gives X5Metric (both report isX5), and 9 or an unset 0 give Standard.
        return TableType.forValue(pxcTableType);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getDefaultZoomForReticle() {
        return defaultZoomForReticle;
    }

    public void setDefaultZoomForReticle(BigDecimal defaultZoomForReticle) {
        this.defaultZoomForReticle = defaultZoomForReticle;
    }

    public BigDecimal getZoomRangeFrom() {
        return zoomRangeFrom;
    }

    public void setZoomRangeFrom(BigDecimal zoomRangeFrom) {
        this.zoomRangeFrom = zoomRangeFrom;
    }

    public BigDecimal getZoomRangeFromDisplay() {
        return zoomRangeFromDisplay;
    }

    public void setZoomRangeFromDisplay(BigDecimal zoomRangeFromDisplay) {
        this.zoomRangeFromDisplay = zoomRangeFromDisplay;
    }

    public BigDecimal getZoomRangeTo() {
        return zoomRangeTo;
    }

    public void setZoomRangeTo(BigDecimal zoomRangeTo) {
        this.zoomRangeTo = zoomRangeTo;
    }

    public BigDecimal getZoomRangeToDisplay() {
        return zoomRangeToDisplay;
    }

    public void setZoomRangeToDisplay(BigDecimal zoomRangeToDisplay) {
        this.zoomRangeToDisplay = zoomRangeToDisplay;
    }

    public BigDecimal getCorrectionFactorPerClick() {
        return correctionFactorPerClick;
    }

    public void setCorrectionFactorPerClick(BigDecimal correctionFactorPerClick) {
        this.correctionFactorPerClick = correctionFactorPerClick;
    }

    public BigDecimal getHorizontalCorrectionFactorPerClick() {
        return horizontalCorrectionFactorPerClick;
    }

    public void setHorizontalCorrectionFactorPerClick(BigDecimal horizontalCorrectionFactorPerClick) {
        this.horizontalCorrectionFactorPerClick = horizontalCorrectionFactorPerClick;
    }

    public Boolean isReticleOnFirstLayer() {
        return reticleOnFirstLayer;
    }

    public void setReticleOnFirstLayer(Boolean reticleOnFirstLayer) {
        this.reticleOnFirstLayer = reticleOnFirstLayer;
    }

    public int getMoaPrecision() {
        return moaPrecision;
    }

    public void setMoaPrecision(int moaPrecision) {
        this.moaPrecision = moaPrecision;
    }

    public int getNumberOfClicks() {
        return numberOfClicks;
    }

    public void setNumberOfClicks(int numberOfClicks) {
        this.numberOfClicks = numberOfClicks;
    }

    public int getNumberOfClicksEngraved() {
        return numberOfClicksEngraved;
    }

    public void setNumberOfClicksEngraved(int numberOfClicksEngraved) {
        this.numberOfClicksEngraved = numberOfClicksEngraved;
    }

    public Boolean getPbcAvailable() {
        return pbcAvailable;
    }

    public void setPbcAvailable(Boolean pbcAvailable) {
        this.pbcAvailable = pbcAvailable;
    }

    public String getPbcProductNumberPrefix() {
        return pbcProductNumberPrefix;
    }

    public void setPbcProductNumberPrefix(String pbcProductNumberPrefix) {
        this.pbcProductNumberPrefix = pbcProductNumberPrefix;
    }

    /**
     * Returns the wrapper as held, so a missing value is null rather than false.
     */
    public Boolean getPxcAvailable() {
        return pxcAvailable;
    }

    public void setPxcAvailable(Boolean pxcAvailable) {
        this.pxcAvailable = pxcAvailable;
    }

    public int getClickCountPerTurn() {
        return clickCountPerTurn;
    }

    public void setClickCountPerTurn(int clickCountPerTurn) {
        this.clickCountPerTurn = clickCountPerTurn;
    }

    public BigDecimal getPxcCorrectionFactorPerClick() {
        return pxcCorrectionFactorPerClick;
    }

    public void setPxcCorrectionFactorPerClick(BigDecimal pxcCorrectionFactorPerClick) {
        this.pxcCorrectionFactorPerClick = pxcCorrectionFactorPerClick;
    }

    public BigDecimal getPxcMoaPerCompleteTurn() {
        return pxcMoaPerCompleteTurn;
    }

    public void setPxcMoaPerCompleteTurn(BigDecimal pxcMoaPerCompleteTurn) {
        this.pxcMoaPerCompleteTurn = pxcMoaPerCompleteTurn;
    }

    public String getPxcProductNumberPrefix() {
        return pxcProductNumberPrefix;
    }

    public void setPxcProductNumberPrefix(String pxcProductNumberPrefix) {
        this.pxcProductNumberPrefix = pxcProductNumberPrefix;
    }

    public int getPxcTableType() {
        return pxcTableType;
    }

    public void setPxcTableType(int pxcTableType) {
        this.pxcTableType = pxcTableType;
    }

    public int getTurretType() {
        return turretType;
    }

    public void setTurretType(int turretType) {
        this.turretType = turretType;
    }

    public BigDecimal getMaxHorizontalClicks() {
        return maxHorizontalClicks;
    }

    public void setMaxHorizontalClicks(BigDecimal maxHorizontalClicks) {
        this.maxHorizontalClicks = maxHorizontalClicks;
    }

    /**
     * Returns the stored list itself, so changes made through it change this scope's reticles.
     */
    public List<Reticle> getReticles() {
        return reticles;
    }

    public void setReticles(List<Reticle> reticles) {
        this.reticles = reticles;
    }
}
