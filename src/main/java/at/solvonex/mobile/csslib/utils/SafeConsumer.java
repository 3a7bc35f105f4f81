package at.solvonex.mobile.csslib.utils;

/**
 * A consumer that throws no checked exception.
 */
public interface SafeConsumer<T> {
    void accept(T value);
}
