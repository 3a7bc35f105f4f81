/*
 * Pairs a view showing a reticle and MOA toggle with a presenter driven by lifecycle and toggle
 * events.
 */
package com.pelberio.mobileballistics.ui.result.reticle;

public interface ReticleContract {

    interface View {
        void showReticle(ReticleItem reticleItem);

        void setMoaButtonSelected(boolean isChecked);
    }

    interface Presenter {
        void onCreate();

        void onDestroy();

        void setMoaEnabled(boolean isChecked);
    }
}
