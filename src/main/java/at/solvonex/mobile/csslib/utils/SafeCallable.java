package at.solvonex.mobile.csslib.utils;

/**
 * A supplier that throws no checked exception.
 */
public interface SafeCallable<T> {
    T call();
}
