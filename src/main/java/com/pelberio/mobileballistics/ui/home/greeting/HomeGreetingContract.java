/*
 * Pairs the greeting view, which opens configuration, with its click-handling presenter.
 */
package com.pelberio.mobileballistics.ui.home.greeting;

public class HomeGreetingContract {

    public interface View {
        void showConfigurationScreen();
    }

    interface Presenter {
        void onCreateConfigurationClick();
    }
}
