package com.pelberio.shared.ui.reticle;

/**
 * Display data of a reticle shared by the apps: the path of its image file.
 */
public class BaseReticleItem {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
