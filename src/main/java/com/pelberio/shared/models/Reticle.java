package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelberio.shared.models.base.ProductModel;

import java.util.List;

/**
 * A reticle of a rifle scope with its lines. The image ids name the image files of the catalogue;
 * the paths are set when the images are installed. Whether the reticle has zero range settings is
 * not part of the catalogue: the app that knows its reticles sets it.
 */
public class Reticle extends ProductModel {

    private String name;
    private String imageId;
    private String imagePath;
    private String previewImageId;
    private String previewImagePath;
    private List<ReticleLine> reticleLines;
    private boolean isZeroRangeSettingsAvailable;

    @JsonCreator
    public Reticle(@JsonProperty("externalId") Integer externalId) {
        this.externalId = externalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getPreviewImageId() {
        return previewImageId;
    }

    public void setPreviewImageId(String previewImageId) {
        this.previewImageId = previewImageId;
    }

    public String getPreviewImagePath() {
        return previewImagePath;
    }

    public void setPreviewImagePath(String previewImagePath) {
        this.previewImagePath = previewImagePath;
    }

    public List<ReticleLine> getReticleLines() {
        return reticleLines;
    }

    public void setReticleLines(List<ReticleLine> reticleLines) {
        this.reticleLines = reticleLines;
    }

    public boolean getIsZeroRangeSettingsAvailable() {
        return isZeroRangeSettingsAvailable;
    }

    public void setIsZeroRangeSettingsAvailable(boolean isZeroRangeSettingsAvailable) {
        this.isZeroRangeSettingsAvailable = isZeroRangeSettingsAvailable;
    }
}
