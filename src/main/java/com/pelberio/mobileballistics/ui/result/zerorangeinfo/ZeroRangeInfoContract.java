/*
 * Presenter and view roles for the zero range info text, which the presenter shows or hides.
 */
package com.pelberio.mobileballistics.ui.result.zerorangeinfo;

public interface ZeroRangeInfoContract {

    interface Presenter {
        void onCreate();
        void onDestroy();
    }

    interface View {
        void hideResultInfoText();
        void showResultInfoText(String data);
    }
}
