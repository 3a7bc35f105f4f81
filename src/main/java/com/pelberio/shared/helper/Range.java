package com.pelberio.shared.helper;

/**
 * Inclusive range of two values. Both bounds are mutable: a range handed out by a configuration is
 * shared, so a bound set by one caller is seen by every other holder of the same range.
 */
public class Range<T> {

    private T min;
    private T max;

    public Range(T min, T max) {
        this.min = min;
        this.max = max;
    }

    public T getMin() {
        return min;
    }

    public void setMin(T min) {
        this.min = min;
    }

    public T getMax() {
        return max;
    }

    public void setMax(T max) {
        this.max = max;
    }
}
