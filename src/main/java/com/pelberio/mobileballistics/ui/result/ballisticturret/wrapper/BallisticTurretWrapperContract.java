/*
 * Declares a view that shows one of two turret click screens and a presenter that chooses between
 * them.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.wrapper;

import com.pelberio.mobileballistics.ui.result.ballisticturret.base.BaseBallisticTurretContract;

public interface BallisticTurretWrapperContract {
    interface View {

        void showBallisticTurretF();

        void showBallisticTurret();
    }

    interface Presenter extends BaseBallisticTurretContract.Presenter {
    }
}
