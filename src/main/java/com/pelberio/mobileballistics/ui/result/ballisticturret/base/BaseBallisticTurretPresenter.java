/*
 * Base presenter that subscribes itself to the shared result observer registry for as long as its
 * view exists, leaving subclasses to implement onReticleResultChanged. onCreate registers and
 * onDestroyView unregisters, so the two must be called in pairs; without onDestroyView the
 * presenter stays registered and keeps receiving result changes.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.base;

import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserver;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;

public abstract class BaseBallisticTurretPresenter implements BaseBallisticTurretContract.Presenter, BallisticResultObserver {

    /**
     * Kept for subclasses; the base class itself never reads it.
     */
    protected BallisticResultProvider ballisticResultProvider;
    protected BallisticResultObserverRegistry ballisticResultObserverRegistry;

    public BaseBallisticTurretPresenter(BallisticResultProvider ballisticResultProvider, BallisticResultObserverRegistry ballisticResultObserverRegistry) {
        this.ballisticResultProvider = ballisticResultProvider;
        this.ballisticResultObserverRegistry = ballisticResultObserverRegistry;
    }

    @Override
    public void onCreate() {
        ballisticResultObserverRegistry.register(this);
    }

    @Override
    public void onDestroyView() {
        ballisticResultObserverRegistry.unregister(this);
    }

    @Override
    public abstract void onReticleResultChanged(String reticleResult);
}
