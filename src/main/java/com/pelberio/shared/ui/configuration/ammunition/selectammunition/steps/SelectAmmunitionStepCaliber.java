/*
 * Loads the calibers offered for the manufacturer chosen in step 0 and shows them as rows that
 * have only a name. The clicked caliber's name goes into the model, where the bullet step reads it
 * to load its ammunition.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps;

import android.content.Context;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;

import com.pelberio.shared.R;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionContract;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionModel;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionItemMapper;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

import java.util.List;

/**
 * Second step, number 1: the calibers of the chosen manufacturer's ammunition.
 */
public class SelectAmmunitionStepCaliber extends BaseSelectAmmunitionStep<List<String>> {

    public SelectAmmunitionStepCaliber(AsyncTaskManager asyncTaskManager,
                                       BaseTaskFactory taskFactory,
                                       BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
                                       SelectAmmunitionContract.View view) {
        // The key joins to "TASK_KEY_LOAD_AMMUNITION_CALIBERSStepCaliber", which differs from the
        // bullet step's key.
        super(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view,
                String.format("%s%s", "TASK_KEY_LOAD_AMMUNITION_CALIBERS", "StepCaliber"));
    }

    @Override
    public String getStepTitle(Context context) {
        return context.getString(R.string.PRODUCT_CONFIGURATION_SELECT_AMMUNITION_CALIBER_TITLE);
    }

    @Override
    public void getItems(SelectAmmunitionModel selectAmmunitionModel) {
        // Filters by the manufacturer name that step 0 wrote into the model.
        super.startGetItems(taskFactory.readAmmunitionCalibersTask(selectAmmunitionModel.getAmmunitionManufacturer()));
    }

    @Override
    public void saveAmmunitionSelectionState(SelectAmmunitionListItem listItem,
                                             SelectAmmunitionModel selectAmmunitionModel) {
        // The row's name is the caliber string itself, as mapAmmunitionCalibers builds it, so it
        // passes straight to the bullet step's task.
        selectAmmunitionModel.setAmmunitionCaliberName(listItem.getName());
    }

    @Override
    protected void onAmmunitionDataLoaded(List<String> result) {
        // Each caliber string becomes one row, in the order the task returned them.
        view.showListItems(SelectAmmunitionItemMapper.mapAmmunitionCalibers(result));
    }

    @Override
    public String getPreviousSelectedTitle(SelectAmmunitionModel selectAmmunitionModel) {
        // Only step 0 comes before this one, so the subtitle is the manufacturer alone, for
        // example "Alpha".
        return selectAmmunitionModel.getAmmunitionManufacturer();
    }
}
