/*
 * Splits the result screen into two parts. The presenter is also the BallisticResultProvider and
 * saves its own state. The view swaps fragments and shows error dialogs by string resource id.
 */
package com.pelberio.mobileballistics.ui.result;

import com.pelberio.mobileballistics.ui.base.fragments.FragmentType;
import com.pelberio.mobileballistics.ui.base.tab.TabType;
import com.pelberio.shared.ui.base.SaveInstanceStatePresenter;

public interface ResultScreenContract {
    interface Presenter extends BallisticResultProvider, SaveInstanceStatePresenter {
        void onCreated();

        void onDestroy();

        void onResume();

        void onTabChanged(TabType type);

        void onShowData();
    }

    interface View {
        void changeFragment(FragmentType type);

        void showErrorDialog(int errorMessageId);
    }
}
