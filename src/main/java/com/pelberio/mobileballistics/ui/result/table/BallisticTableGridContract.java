/*
 * Defines the two sides of the ballistic table input grid: the presenter builds the grid items
 * over the fragment lifecycle, and the view shows them and supplies the keyboard service.
 */
package com.pelberio.mobileballistics.ui.result.table;

import android.view.inputmethod.InputMethodManager;

import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

import java.util.ArrayList;

public interface BallisticTableGridContract {

    interface View {
        void setGridItems(ArrayList<BaseGridItem> gridItems);
        InputMethodManager getInputMethodManager();
    }

    interface Presenter {
        void onCreate();
        void onDestroy();
        void createGridItems();
    }

}
