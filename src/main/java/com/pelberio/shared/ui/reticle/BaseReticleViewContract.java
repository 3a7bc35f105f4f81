package com.pelberio.shared.ui.reticle;

/**
 * Contract between a reticle view and its presenter.
 */
public interface BaseReticleViewContract {

    interface View<I extends BaseReticleItem> {

        /**
         * Shows the image file at this path; null or a missing file shows no image.
         */
        void showReticleImage(String imagePath);

        /**
         * Removes the values shown on the reticle.
         */
        void removeReticleValues();
    }
}
