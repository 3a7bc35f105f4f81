package com.pelberio.shared.helper.functional;

/**
 * A function that throws no checked exception.
 */
public interface SafeFunction<T, R> {

    R apply(T value);
}
