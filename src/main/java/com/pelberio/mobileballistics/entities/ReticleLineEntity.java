/*
 * Holds one line of a reticle: its name, display position, horizontal and vertical offsets and two
 * correction factors kept as text, plus a link to the owning ReticleEntity. The link lives in a
 * foreign-key container that the adapter in this package reads and writes directly, while
 * associateReticle and getReticle convert between that container and a full ReticleEntity.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.pelberio.mobileballistics.entities.base.ProductEntity;

public class ReticleLineEntity extends ProductEntity {

    private String correctionFactor;
    private String correctionFactorMoa;
    private int displayPosition;
    private int horizontalOffset;
    private String name;
    private int verticalOffset;

    /**
     * Package-private so the adapter can set it while loading; null means no reticle is linked,
     * and the adapter then stores a null reticle key.
     */
    ForeignKeyContainer<ReticleEntity> reticleEntityForeignKeyContainer = null;

    public ReticleLineEntity() {

    }

    /**
     * externalId is inherited and is the value the adapter uses as primary key and cache key.
     */
    public ReticleLineEntity(Integer externalId) {
        this.externalId = externalId;
    }

    /**
     * The container keeps the reticle's key, which is what the adapter writes into the reticle key
     * column.
     */
    public void associateReticle(ReticleEntity reticleEntity) {
        this.reticleEntityForeignKeyContainer = FlowManager.getContainerAdapter(ReticleEntity.class).toForeignKeyContainer(reticleEntity);
    }

    /**
     * Needs a container set by associateReticle or by a database load; load() fetches the reticle
     * row by the stored key.
     */
    public ReticleEntity getReticle() {
        return reticleEntityForeignKeyContainer.load();
    }

    public String getCorrectionFactor() {
        return correctionFactor;
    }

    public void setCorrectionFactor(String correctionFactor) {
        this.correctionFactor = correctionFactor;
    }

    public String getCorrectionFactorMoa() {
        return correctionFactorMoa;
    }

    public void setCorrectionFactorMoa(String correctionFactorMoa) {
        this.correctionFactorMoa = correctionFactorMoa;
    }

    public int getDisplayPosition() {
        return displayPosition;
    }

    public void setDisplayPosition(int displayPosition) {
        this.displayPosition = displayPosition;
    }

    public int getHorizontalOffset() {
        return horizontalOffset;
    }

    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVerticalOffset() {
        return verticalOffset;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }
}
