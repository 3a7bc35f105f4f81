/*
 * Callbacks telling an observer that reticle or table results changed, and why.
 */
package com.pelberio.mobileballistics.business.observer.result;

public interface BallisticResultObserver {
    void onReticleResultChanged(String cause);

    void onTableResultChanged(String cause);
}
