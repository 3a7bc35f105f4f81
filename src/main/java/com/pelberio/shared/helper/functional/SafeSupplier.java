package com.pelberio.shared.helper.functional;

/**
 * Supplies a value when asked, so that it can be looked up later than the supplier is made.
 */
public interface SafeSupplier<T> {

    T get();
}
