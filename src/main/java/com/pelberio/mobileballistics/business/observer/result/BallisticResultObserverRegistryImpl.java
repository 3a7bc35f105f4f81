/*
 * Holds observers in a list and forwards each reticle or table notification to all of them in
 * registration order.
 */
package com.pelberio.mobileballistics.business.observer.result;

import java.util.ArrayList;
import java.util.List;

public class BallisticResultObserverRegistryImpl implements BallisticResultObserverRegistry {

    private List<BallisticResultObserver> ballisticResultObservers = new ArrayList<>();

    @Override
    public void register(BallisticResultObserver ballisticResultObserver) {
        // No duplicate check, so registering an observer twice doubles its notifications.
        this.ballisticResultObservers.add(ballisticResultObserver);
    }

    @Override
    public void unregister(BallisticResultObserver ballisticResultObserver) {
        // Removes just the first equal entry; unknown observers are ignored.
        this.ballisticResultObservers.remove(ballisticResultObserver);
    }

    @Override
    public void onReticleResultChanged(String cause) {
        // Observers changing registration from inside a callback can trigger
        // ConcurrentModificationException.
        for (BallisticResultObserver ballisticResultObserver : ballisticResultObservers) {
            ballisticResultObserver.onReticleResultChanged(cause);
        }
    }

    @Override
    public void onTableResultChanged(String cause) {
        for (BallisticResultObserver ballisticResultObserver : ballisticResultObservers) {
            ballisticResultObserver.onTableResultChanged(cause);
        }
    }
}
