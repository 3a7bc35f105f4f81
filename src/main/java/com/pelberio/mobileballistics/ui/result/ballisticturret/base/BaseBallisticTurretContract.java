/*
 * Declares the presenter lifecycle callbacks that turret result screens drive.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.base;

public class BaseBallisticTurretContract {
    public interface Presenter {

        void onCreate();

        void onDestroyView();
    }
}
