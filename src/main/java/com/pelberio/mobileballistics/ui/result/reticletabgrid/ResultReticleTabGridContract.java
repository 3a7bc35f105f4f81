/*
 * Defines the two sides of the reticle tab. The presenter is driven by the fragment's create and
 * destroy callbacks and builds the grid items. The view hands the presenter its spinner adapters
 * and input method manager, and receives the finished item list and column changes.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid;

import android.view.inputmethod.InputMethodManager;

import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.reticle.ReticleListAdapter;
import com.pelberio.mobileballistics.ui.result.reticletabgrid.spinner.targettype.TargetTypeListAdapter;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.BaseGridItem;

import java.util.ArrayList;

public interface ResultReticleTabGridContract {

    interface Presenter {
        void onCreate();
        void onDestroy();
        void createGridItems();
    }

    interface View {
        void setGridItems(ArrayList<BaseGridItem> gridItems);
        void changeGridColumnCount(int columnCount);
        ReticleListAdapter getReticleListAdapter();
        TargetTypeListAdapter getTargetTypeListAdapter();

        GridAdapter getGridAdapter();

        InputMethodManager getInputMethodManager();
    }

}
