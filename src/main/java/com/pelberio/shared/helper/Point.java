package com.pelberio.shared.helper;

/**
 * A position in whole pixels or offsets, x to the right and y downwards.
 */
public class Point {

    private final int x;
    private final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
