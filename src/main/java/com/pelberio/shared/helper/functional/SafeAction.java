package com.pelberio.shared.helper.functional;

/**
 * An action without arguments or result that throws no checked exception.
 */
public interface SafeAction {

    void run();
}
