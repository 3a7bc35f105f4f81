package com.pelberio.shared.helper;

/**
 * A width and a height in whole pixels.
 */
public class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * A size can be used for positioning once both sides are greater than zero, that is once the
     * view it was taken from has been laid out.
     */
    public boolean isValid() {
        return width > 0 && height > 0;
    }
}
