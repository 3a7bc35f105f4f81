/*
 * Describes one reticle line read from the catalogue. Jackson builds each line through the
 * externalId creator and then fills the other fields through the setters. The nested
 * DisplayPosition enum is read and written as a plain number through forValue and getValue.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.pelberio.shared.models.base.ProductModel;

import java.math.BigDecimal;

/**
 * One holdover line of a reticle: its correction factor, its offset in the reticle image and the
 * side its value is shown on.
 */
public class ReticleLine extends ProductModel {

    /**
     * Stored and published as its number.
     */
    public enum DisplayPosition {
        /**
         * Its number is 0, which forValue maps back to LEFT.
         */
        LEFT(0),
        /**
         * Its number is 1, but forValue also maps any number other than 0 to RIGHT.
         */
        RIGHT(1);

        private final int value;

        DisplayPosition(int value) {
            this.value = value;
        }

        @JsonValue
        public int getValue() {
            return value;
        }

        /**
         * Unknown numbers give RIGHT.
         */
        @JsonCreator
        public static DisplayPosition forValue(int value) {
            // Only an exact match with 0 gives LEFT. For example, forValue(0) gives LEFT, while
            // forValue(1) and forValue(5) both give RIGHT.
            return value == LEFT.value ? LEFT : RIGHT;
        }
    }

    private String name;
    /**
     * This value and correctionFactorMoa are set independently; nothing in this class converts one
     * into the other.
     */
    private BigDecimal correctionFactor;
    private BigDecimal correctionFactorMoa;
    /**
     * Stays null when the input has no value for it, since only the setter assigns it.
     */
    private DisplayPosition displayPosition;
    /**
     * The two offsets are ints, so when they are missing from the input they stay at 0 rather than
     * null.
     */
    private int horizontalOffset;
    private int verticalOffset;

    /**
     * Assigns the protected field inherited from ProductModel, because ProductModel has no
     * constructor or setter for it.
     */
    @JsonCreator
    public ReticleLine(@JsonProperty("externalId") Integer externalId) {
        this.externalId = externalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getCorrectionFactor() {
        return correctionFactor;
    }

    public void setCorrectionFactor(BigDecimal correctionFactor) {
        this.correctionFactor = correctionFactor;
    }

    public BigDecimal getCorrectionFactorMoa() {
        return correctionFactorMoa;
    }

    public void setCorrectionFactorMoa(BigDecimal correctionFactorMoa) {
        this.correctionFactorMoa = correctionFactorMoa;
    }

    public DisplayPosition getDisplayPosition() {
        return displayPosition;
    }

    public void setDisplayPosition(DisplayPosition displayPosition) {
        this.displayPosition = displayPosition;
    }

    public int getHorizontalOffset() {
        return horizontalOffset;
    }

    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public int getVerticalOffset() {
        return verticalOffset;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }
}
