/*
 * Target model holding size tolerances in centimeters and in inches, plus resource and image keys.
 * externalId is a field inherited from ProductModel.
 */
package com.pelberio.mobileballistics.models;

import com.pelberio.shared.models.base.ProductModel;

public class TargetType extends ProductModel {

    private int toleranceCentimeters;
    private int toleranceInch;
    private int resourceKey;
    private int imageKey;

    /**
     * Tolerances and keys stay at 0 until their setters are called.
     */
    public TargetType(Integer externalId) {
        this.externalId = externalId;
    }

    /**
     * Both tolerances are stored as given, and nothing checks that they match. Resource and image
     * keys stay at 0.
     */
    public TargetType(Integer externalId, int toleranceCentimeters, int toleranceInch) {
        this.toleranceInch = toleranceInch;
        this.externalId = externalId;
        this.toleranceCentimeters = toleranceCentimeters;
    }

    public int getResourceKey() {
        return resourceKey;
    }

    public void setResourceKey(int resourceKey) {
        this.resourceKey = resourceKey;
    }

    public int getImageKey() {
        return imageKey;
    }

    public void setImageKey(int imageKey) {
        this.imageKey = imageKey;
    }

    public int getToleranceCentimeters() {
        return toleranceCentimeters;
    }

    public void setToleranceCentimeters(int toleranceCentimeters) {
        this.toleranceCentimeters = toleranceCentimeters;
    }

    public int getToleranceInch() {
        return toleranceInch;
    }

    public void setToleranceInch(int toleranceInch) {
        this.toleranceInch = toleranceInch;
    }
}
