package com.pelberio.mobileballistics.ui.result.reticle;

import com.pelberio.shared.helper.Point;
import com.pelberio.shared.models.ReticleLine.DisplayPosition;

/**
 * The labels of one reticle line: the main value on the line's display side, and the left and
 * right values beside it. A null label shows nothing. The position is the line's offset from the
 * reticle centre on the 366 x 366 reference image.
 */
public class ReticleLineItem {

    private String value;
    private String leftValue;
    private String rightValue;
    private DisplayPosition displayPosition;
    private Point positionFromCenter;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLeftValue() {
        return leftValue;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public DisplayPosition getDisplayPosition() {
        return displayPosition;
    }

    public void setDisplayPosition(DisplayPosition displayPosition) {
        this.displayPosition = displayPosition;
    }

    public Point getPositionFromCenter() {
        return positionFromCenter;
    }

    public void setPositionFromCenter(Point positionFromCenter) {
        this.positionFromCenter = positionFromCenter;
    }
}
