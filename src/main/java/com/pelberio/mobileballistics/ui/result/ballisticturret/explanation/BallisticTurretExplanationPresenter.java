/*
 * Turns the selected scope's turret type into a video URI. When a reticle result arrives with
 * status LOADED, onReticleResultChanged reads the selected scope from the inherited provider and
 * asks the view to preview the matching video. The view later reports a tap with the same turret
 * type, and onVideoViewClicked picks the video the same way. BTF maps to the F video ID, and every
 * other type maps to the plain one.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.explanation;

import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.models.RifleScopeTurretType;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.ballisticturret.base.BaseBallisticTurretPresenter;
import com.pelberio.shared.models.RifleScope;

public class BallisticTurretExplanationPresenter extends BaseBallisticTurretPresenter implements BallisticTurretExplanationContract.Presenter {

    private BallisticTurretExplanationContract.View view;

    private String applicationPackageName;
    /**
     * Raw resource IDs; the fragment passes R.raw.bt_web and R.raw.btf_web.
     */
    private int ballisticTurretVideoId;
    private int ballisticTurretFVideoId;

    public BallisticTurretExplanationPresenter(BallisticTurretExplanationContract.View view, BallisticResultProvider ballisticResultProvider,
                                               BallisticResultObserverRegistry ballisticResultObserverRegistry, String applicationPackageName,
                                               int ballisticTurretVideoId, int ballisticTurretFVideoId) {
        super(ballisticResultProvider, ballisticResultObserverRegistry);

        this.view = view;
        this.applicationPackageName = applicationPackageName;
        this.ballisticTurretVideoId = ballisticTurretVideoId;
        this.ballisticTurretFVideoId = ballisticTurretFVideoId;
    }

    @Override
    public void onVideoViewClicked(RifleScopeTurretType turretType) {
        if (turretType == RifleScopeTurretType.BTF) {
            view.playVideo(getVideoPath(ballisticTurretFVideoId));
        } else {
            view.playVideo(getVideoPath(ballisticTurretVideoId));
        }
    }

    private String getVideoPath(int videoId) {
        return String.format("android.resource://%s/%s", applicationPackageName, videoId);
    }

    @Override
    public void onReticleResultChanged(String status) {
        // compareTo equals zero exactly when status equals LOADED; status must not be null, and
        // other statuses are ignored.
        if (status.compareTo("LOADED") == 0 && ballisticResultProvider != null && ballisticResultProvider.isInitialized()) {
            RifleScope scope = ballisticResultProvider.getSelectedRifleScope();
            // No selected scope means nothing to preview, so the view is left unchanged.
            if (scope == null) {
                return;
            }

            RifleScopeTurretType scopeTurretType = RifleScopeTurretType.getEnum(scope.getTurretType());
            if (scopeTurretType == RifleScopeTurretType.BTF) {
                view.showVideoPreviewImage(scopeTurretType, getVideoPath(ballisticTurretFVideoId));
            } else {
                view.showVideoPreviewImage(scopeTurretType, getVideoPath(ballisticTurretVideoId));
            }
        }
    }

    @Override
    public void onTableResultChanged(String status) {
        // Not needed here
    }
}
