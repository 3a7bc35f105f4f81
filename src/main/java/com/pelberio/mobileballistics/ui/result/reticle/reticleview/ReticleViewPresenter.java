/*
 * Computes where the text labels of a ReticleItem go on screen. The base presenter calls these
 * hooks to set the item and to add values once the reticle, origin, container and image sizes are
 * measured. Each line's offsets from the reticle center are scaled to the image size and then to
 * the view size. Every line yields three labels: its value at the center on its own side, plus its
 * left and right values mirrored around the center.
 */
package com.pelberio.mobileballistics.ui.result.reticle.reticleview;

import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.ui.result.reticle.ReticleItem;
import com.pelberio.mobileballistics.ui.result.reticle.ReticleLineItem;
import com.pelberio.shared.helper.Point;
import com.pelberio.shared.helper.Size;
import com.pelberio.shared.models.ReticleLine.DisplayPosition;
import com.pelberio.shared.ui.reticle.BaseReticleViewPresenter;
import com.pelberio.shared.ui.reticle.ReticleValueDisplayPosition;

import java.util.List;

public class ReticleViewPresenter extends BaseReticleViewPresenter<ReticleItem> {

    private ReticleViewContract.View view;

    private ReticleItem reticleItem;

    public ReticleViewPresenter(ReticleViewContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    protected void setReticleItem(ReticleItem reticleItem) {
        this.reticleItem = reticleItem;
    }

    @Override
    protected void addReticleValues(Size reticleSize, Point reticleOrigin, Size containerSize, Size reticleImageSize) {
        // Nothing is placed until every size is valid and an item is set, for example before the
        // first measurement or after a null item.
        if (!reticleSize.isValid() ||
                !containerSize.isValid() ||
                !reticleImageSize.isValid() || reticleItem == null)
            return;

        List<ReticleLineItem> reticleLineItems = reticleItem.getLines();
        // line positions are scaled from a 366 x 366 reference to the actual image size
        float imageXRatio = reticleImageSize.getWidth() / Preferences.RETICLE_IMAGE_SIZE_CONVERSION_FACTOR;
        float imageYRatio = reticleImageSize.getHeight() / Preferences.RETICLE_IMAGE_SIZE_CONVERSION_FACTOR;

        if (reticleLineItems != null && reticleLineItems.size() > 0) {
            for (ReticleLineItem itemLine : reticleLineItems) {
                Point linePosition = itemLine.getPositionFromCenter();

                // All three labels of a line share yPos; the vertical offset gets the image ratio
                // here and the view-to-image ratio inside calculatePosition.
                int yPos = calculateVerticalPosition(reticleSize.getHeight(), reticleOrigin.getY(), Math.round(linePosition.getY() * imageYRatio), reticleImageSize.getHeight());
                // The main value uses offset 0, so it sits at the reticle's horizontal center; its
                // side only chooses the gravity in the view.
                int xPos = calculateHorizontalPosition(reticleSize.getWidth(), reticleOrigin.getX(), toReticleValue(itemLine.getDisplayPosition()), 0, reticleImageSize.getWidth());

                // The side values use the line's x offset mirrored: LEFT subtracts the scaled
                // offset and RIGHT adds it, placing the two symmetrically around the center.
                int xPosLeft = calculateHorizontalPosition(reticleSize.getWidth(), reticleOrigin.getX(), toReticleValue(DisplayPosition.LEFT), Math.round(itemLine.getPositionFromCenter().getX() * imageXRatio), reticleImageSize.getWidth());
                int xPosRight = calculateHorizontalPosition(reticleSize.getWidth(), reticleOrigin.getX(), toReticleValue(DisplayPosition.RIGHT), Math.round(itemLine.getPositionFromCenter().getX() * imageXRatio), reticleImageSize.getWidth());

                // Three labels are requested for every line.
                view.addReticleValue(itemLine.getValue(), toReticleValue(itemLine.getDisplayPosition()), new Point(xPos, yPos), containerSize);
                view.addReticleValue(itemLine.getLeftValue(), toReticleValue(DisplayPosition.LEFT), new Point(xPosLeft, yPos), containerSize);
                view.addReticleValue(itemLine.getRightValue(), toReticleValue(DisplayPosition.RIGHT), new Point(xPosRight, yPos), containerSize);
            }
        }
    }

    private ReticleValueDisplayPosition toReticleValue(DisplayPosition displayPosition) {
        // Any display position other than LEFT or RIGHT falls back to RIGHT.
        switch (displayPosition) {
            case LEFT:
                return ReticleValueDisplayPosition.LEFT;
            case RIGHT:
                return ReticleValueDisplayPosition.RIGHT;
        }

        return ReticleValueDisplayPosition.RIGHT;
    }

    private int calculateHorizontalPosition(int viewWidth, int reticleOriginX, ReticleValueDisplayPosition displayPosition, int positionFromCenter, int imageWidth) {
        // LEFT is the only position that mirrors the offset to the left of center.
        return calculatePosition(viewWidth, reticleOriginX, positionFromCenter, imageWidth, displayPosition == ReticleValueDisplayPosition.LEFT);
    }

    private int calculateVerticalPosition(int viewHeight, int reticleOriginY, int positionFromCenter, int imageHeight) {
        return calculatePosition(viewHeight, reticleOriginY, positionFromCenter, imageHeight, false);
    }

    /**
     * Result is reticleOrigin + viewSize/2 ± offset × viewSize/imageSize; for example, viewSize
     * 300, reticleOrigin 50, imageSize 600 and offset 100 give 50 + 150 + 50 = 250, or 150 when
     * isLeft is set.
     */
    private int calculatePosition(int viewSize, int reticleOrigin, int positionFromCenter, int imageSize, boolean isLeft) {
        float scaleFactor = viewSize / (float) imageSize;
        // The cast truncates toward zero, so 33 × 0.5 = 16.5 gives 16 and −33 × 0.5 gives −16.
        int scaledPosition = (int) (positionFromCenter * scaleFactor);
        return (int) (reticleOrigin + ((viewSize / (float) 2)) + (isLeft ? -scaledPosition : scaledPosition));
    }
}
