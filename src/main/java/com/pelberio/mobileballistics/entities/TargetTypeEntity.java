/*
 * Holds a target type keyed by the inherited externalId, plus two integer tolerances that the
 * adapter and container in this package read and write directly as columns.
 */
package com.pelberio.mobileballistics.entities;

import com.pelberio.mobileballistics.entities.base.ProductEntity;

public class TargetTypeEntity extends ProductEntity {

    int toleranceCentimeters;

    int toleranceInch;

    /**
     * Both tolerances stay 0 until they are set.
     */
    public TargetTypeEntity(Integer externalId) {
        this.externalId = externalId;
    }

    public TargetTypeEntity() {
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
