/*
 * Loads the ammunition that matches the caliber and manufacturer chosen in the steps before,
 * through a task from the task factory that the base step starts. The loaded ammunition is mapped
 * to rows with values in the user's units and shown in the view. The clicked row's external id
 * goes into the model as the picker's result.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps;

import android.content.Context;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;

import com.pelberio.shared.R;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionContract;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionModel;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionItemMapper;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;

import java.util.List;

/**
 * Last step, number 2: the chosen manufacturer's ammunition of the chosen caliber, with bullet
 * weight and muzzle velocity in the user's units. Its choice is the ammunition's external id.
 */
public class SelectAmmunitionStepBullet extends BaseSelectAmmunitionStep<List<Ammunition>> {

    public SelectAmmunitionStepBullet(AsyncTaskManager asyncTaskManager,
                                      BaseTaskFactory taskFactory,
                                      BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
                                      SelectAmmunitionContract.View view) {
        // The key is the two strings joined, "TASK_KEY_LOAD_AMMUNITIONStepBullet", which differs
        // from the caliber step's key.
        super(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view,
                String.format("%s%s", "TASK_KEY_LOAD_AMMUNITION", "StepBullet"));
    }

    @Override
    public String getStepTitle(Context context) {
        return context.getString(R.string.PRODUCT_CONFIGURATION_SELECT_AMMUNITION_BULLET_TITLE);
    }

    @Override
    public void getItems(SelectAmmunitionModel selectAmmunitionModel) {
        // Uses the caliber name set in step 1 and the manufacturer name set in step 0.
        super.startGetItems(taskFactory.readAmmunitionTask(selectAmmunitionModel.getAmmunitionCaliberName(),
                selectAmmunitionModel.getAmmunitionManufacturer()));
    }

    @Override
    public void saveAmmunitionSelectionState(SelectAmmunitionListItem listItem,
                                             SelectAmmunitionModel selectAmmunitionModel) {
        // This step's rows come from mapAmmunition, so the id stored here is the ammunition's
        // external id.
        selectAmmunitionModel.setAmmunitionId(listItem.getAmmunitionId());
    }

    @Override
    protected void onAmmunitionDataLoaded(List<Ammunition> result) {
        // Receives the task's result; the proxy factory gives the bullet weights and velocity
        // their units.
        view.showListItems(SelectAmmunitionItemMapper.mapAmmunition(result, measurementSystemProxyFactory));
    }

    @Override
    public String getPreviousSelectedTitle(SelectAmmunitionModel selectAmmunitionModel) {
        // Manufacturer "Alpha" and caliber "7x64" give the subtitle "Alpha, 7x64".
        return selectAmmunitionModel.getAmmunitionManufacturer() + ", " + selectAmmunitionModel.getAmmunitionCaliberName();
    }
}
