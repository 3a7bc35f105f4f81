/*
 * Picks which turret click screen to show and records it as a screen view. This happens on a
 * reticle result with status LOADED, an initialized provider and a selected scope. A BTF turret
 * type shows the F variant and tracks ScreenName.BTF, while any other type shows the plain variant
 * and tracks ScreenName.BT. Each such event repeats the swap and the tracking.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.wrapper;

import com.pelberio.mobileballistics.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.models.RifleScopeTurretType;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.ballisticturret.base.BaseBallisticTurretPresenter;
import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.models.RifleScope;

public class BallisticTurretWrapperPresenter extends BaseBallisticTurretPresenter implements BallisticTurretWrapperContract.Presenter {

    private BallisticTurretWrapperContract.View view;

    private AnalyticsManager googleAnalyticsManager;

    public BallisticTurretWrapperPresenter(BallisticTurretWrapperContract.View view, BallisticResultProvider ballisticResultProvider,
                                           BallisticResultObserverRegistry ballisticResultObserverRegistry, AnalyticsManager googleAnalyticsManager) {
        super(ballisticResultProvider, ballisticResultObserverRegistry);

        this.view = view;
        this.googleAnalyticsManager = googleAnalyticsManager;
    }

    @Override
    public void onReticleResultChanged(String status) {
        // status must be non-null; compareTo equals zero only for LOADED, and any other status is
        // ignored.
        if (status.compareTo("LOADED") == 0 && ballisticResultProvider != null && ballisticResultProvider.isInitialized()) {
            RifleScope scope = ballisticResultProvider.getSelectedRifleScope();

            if (scope == null) {
                return;
            }

            // Any result other than BTF, null included, takes the else branch and gets the plain
            // variant.
            if (RifleScopeTurretType.getEnum(scope.getTurretType()) == RifleScopeTurretType.BTF) {
                view.showBallisticTurretF();
                googleAnalyticsManager.trackScreenName(null, ScreenName.BTF);
            } else {
                view.showBallisticTurret();
                googleAnalyticsManager.trackScreenName(null, ScreenName.BT);
            }
        }
    }

    @Override
    public void onTableResultChanged(String status) {
        // Not needed here
    }
}
