/*
 * Declares the roles of the turret explanation screen: the presenter picks a video path per turret
 * type, and the view shows its preview frame or plays it.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.explanation;

import com.pelberio.mobileballistics.models.RifleScopeTurretType;
import com.pelberio.mobileballistics.ui.result.ballisticturret.base.BaseBallisticTurretContract;

public interface BallisticTurretExplanationContract {

    interface View {

        void showVideoPreviewImage(RifleScopeTurretType turretType, String videoPath);

        void playVideo(String videoPath);
    }

    interface Presenter extends BaseBallisticTurretContract.Presenter {

        void onVideoViewClicked(RifleScopeTurretType turretType);

    }
}
