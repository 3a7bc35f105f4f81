package com.pelberio.shared.ui.configuration.ammunition.selectammunition;

import android.os.Bundle;

import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

import java.util.ArrayList;

/**
 * One step of the catalogue ammunition picker (manufacturer, caliber, bullet): the view lists the
 * step's items, the presenter takes the chosen one.
 */
public interface SelectAmmunitionContract {

    interface View {

        void setTitle(String title);

        /**
         * What was chosen in the steps before; empty on the first step.
         */
        void setSubTitle(String subTitle);

        void showListItems(ArrayList<SelectAmmunitionListItem> listItems);

        /**
         * Shows the step of the model, which carries the choices made so far.
         */
        void loadNextStep(SelectAmmunitionModel selectAmmunitionModel);

        /**
         * The last choice is made: ends the picker with the external id of the chosen ammunition.
         */
        void closeSteps(Integer ammunitionId);
    }

    interface Presenter {

        void onListItemClicked(SelectAmmunitionListItem listItem);

        void loadData();

        void onDestroy();

        void saveInstanceState(Bundle outState);
    }
}
