package at.solvonex.mobile.csslib.utils;

/**
 * A function that throws no checked exception.
 */
public interface SafeFunction<A, B> {
    B apply(A value);
}
