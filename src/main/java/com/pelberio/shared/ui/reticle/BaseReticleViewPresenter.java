package com.pelberio.shared.ui.reticle;

import com.pelberio.shared.helper.Point;
import com.pelberio.shared.helper.Size;

/**
 * Shows a reticle item on its view: the image at once, the values once the view has laid the
 * image out (they are placed relative to it), and again whenever the layout changes.
 */
public abstract class BaseReticleViewPresenter<I extends BaseReticleItem> {

    private final BaseReticleViewContract.View<I> view;

    public BaseReticleViewPresenter(BaseReticleViewContract.View<I> view) {
        this.view = view;
    }

    /**
     * A null item clears the view.
     */
    public void onViewInitialized(I reticleItem) {
        setReticleItem(reticleItem);
        view.removeReticleValues();
        view.showReticleImage(reticleItem != null ? reticleItem.getImagePath() : null);
    }

    /**
     * Called by the view after it has laid the image out.
     *
     * @param reticleSize      the size the image is drawn in
     * @param reticleOrigin    the top left corner of the drawn image in the view
     * @param containerSize    the size of the view, in which the values are placed
     * @param reticleImageSize the size of the image file in pixels
     */
    public void onReticleLaidOut(Size reticleSize, Point reticleOrigin, Size containerSize, Size reticleImageSize) {
        view.removeReticleValues();
        addReticleValues(reticleSize, reticleOrigin, containerSize, reticleImageSize);
    }

    protected abstract void setReticleItem(I reticleItem);

    /**
     * Places the item's values; the parameters are those of {@link #onReticleLaidOut}.
     */
    protected abstract void addReticleValues(Size reticleSize, Point reticleOrigin, Size containerSize, Size reticleImageSize);
}
