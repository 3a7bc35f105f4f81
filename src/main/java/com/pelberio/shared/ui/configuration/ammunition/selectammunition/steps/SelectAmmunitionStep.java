package com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps;

import android.content.Context;

import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionModel;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

/**
 * One step of the ammunition picker: what it lists and what its choice writes into the model.
 */
public interface SelectAmmunitionStep {

    String getStepTitle(Context context);

    /**
     * Loads the step's items for the choices in the model; they reach the view when loaded.
     */
    void getItems(SelectAmmunitionModel selectAmmunitionModel);

    void saveAmmunitionSelectionState(SelectAmmunitionListItem listItem, SelectAmmunitionModel selectAmmunitionModel);

    /**
     * The choices of the steps before, as the step's subtitle.
     */
    String getPreviousSelectedTitle(SelectAmmunitionModel selectAmmunitionModel);

    void unregisterGetItems();
}
