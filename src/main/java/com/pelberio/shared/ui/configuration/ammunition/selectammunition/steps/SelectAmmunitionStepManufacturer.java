/*
 * Supplies the first selection step, which lists ammunition manufacturers. getItems ignores the
 * model it is given and starts the manufacturer read task through the base class. The loaded list
 * is kept and mapped to list items, which are then shown in the view. A click stores the item's
 * name in the model as both the manufacturer id and the manufacturer. There is no subtitle, since
 * no earlier choice exists.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps;

import android.content.Context;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;

import com.pelberio.shared.R;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionContract;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionModel;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionItemMapper;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

import java.util.ArrayList;
import java.util.List;

public class SelectAmmunitionStepManufacturer extends BaseSelectAmmunitionStep<List<AmmunitionManufacturer>> {

    private static final String TAG = SelectAmmunitionStepManufacturer.class.getSimpleName();

    private List<AmmunitionManufacturer> ammunitionManufacturerList;

    public SelectAmmunitionStepManufacturer(AsyncTaskManager asyncTaskManager,
                                            BaseTaskFactory taskFactory,
                                            BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
                                            SelectAmmunitionContract.View view) {
        // The key joins two literals into a single string unique to this step; the base class uses
        // it for both the listener and the task.
        super(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view,
                String.format("%s%s", "TASK_KEY_LOAD_AMMUNITION_MANUFACTURERS", "StepManufacturer"));
    }

    @Override
    public String getStepTitle(Context context) {
        return context.getString(R.string.PRODUCT_CONFIGURATION_SELECT_AMMUNITION_MANUFACTURER_TITLE);
    }

    @Override
    public void getItems(SelectAmmunitionModel selectAmmunitionModel) {
        // The model argument is not needed here because the manufacturer list does not depend on
        // any earlier choice.
        super.startGetItems(taskFactory.readAmmunitionManufacturersTask());
    }

    @Override
    public void saveAmmunitionSelectionState(SelectAmmunitionListItem listItem,
                                             SelectAmmunitionModel selectAmmunitionModel) {
        // Both model fields receive the same list item name; the presenter then copies both into
        // the next step's model.
        selectAmmunitionModel.setAmmunitionManufacturerId(listItem.getName());
        selectAmmunitionModel.setAmmunitionManufacturer(listItem.getName());
    }

    @Override
    protected void onAmmunitionDataLoaded(List<AmmunitionManufacturer> result) {
        // Keeps the raw manufacturer list beside the mapped items that are passed to the view.
        ammunitionManufacturerList = result;
        ArrayList<SelectAmmunitionListItem> listItems = SelectAmmunitionItemMapper.mapAmmunitionManufacturers(result);

        view.showListItems(listItems);
    }

    @Override
    public String getPreviousSelectedTitle(SelectAmmunitionModel selectAmmunitionModel) {
        // Step 0 has no previous selection, so the presenter sets an empty subtitle.
        return "";
    }
}
