package com.pelberio.shared.ui.configuration.riflescope;

import com.pelberio.shared.ui.configuration.riflescope.recyclerview.RifleScopeListItem;

import java.util.ArrayList;

/**
 * The rifle scope choice: the list of the catalogue's rifle scopes; a tap chooses one.
 */
public interface ConfigRifleScopeContract {

    interface View {

        void setListItems(ArrayList<RifleScopeListItem> list);

        void closeDetailFragment();
    }

    interface Presenter {

        void onRifleScopeClicked(RifleScopeListItem rifleScopeListItem, int position);

        void onMenuConfirmClicked();

        void onCreate();

        void onDestroy();
    }
}
