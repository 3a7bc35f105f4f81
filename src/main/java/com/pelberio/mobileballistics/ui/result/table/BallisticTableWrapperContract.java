/*
 * Defines how the result table screen's presenter drives its view: filling the unit and notation
 * spinners, showing table cells, toggling a progress dialog and reporting the layout type.
 */
package com.pelberio.mobileballistics.ui.result.table;

import com.pelberio.mobileballistics.ui.result.table.spinner.SpinnerItem;
import com.pelberio.mobileballistics.ui.result.table.viewmodel.resulttable.TableCell;

import java.util.ArrayList;
import java.util.List;

public interface BallisticTableWrapperContract {

    interface View {
        void setUnitSpinnerItems (List<SpinnerItem> spinnerItems);
        void setNotationSpinnerItems (List<SpinnerItem> spinnerItems);
        void showTableCells(ArrayList<TableCell> tableCells, int columnCount);
        void showProgressDialog(boolean show);
        boolean isPhoneLayout();
    }
    interface Presenter {
        void onCreate();
        /**
         * The view calls refreshTable when its refresh button is pressed.
         */
        void refreshTable();
        void onDestroyView();
    }
}
