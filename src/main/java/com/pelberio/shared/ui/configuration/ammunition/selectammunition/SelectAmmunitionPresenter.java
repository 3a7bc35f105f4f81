/*
 * Runs a three-step ammunition pick: step 0 is the manufacturer step, step 1 caliber and step 2
 * bullet, chosen from the step number held in the model. The constructor builds the matching step
 * object once and sets the screen title and subtitle from it. loadData asks that step to fetch its
 * list items; the step fills the view when the data arrives. On a click the step writes the choice
 * into the model, and the presenter either hands the view a new model for the next step or, after
 * the last one, closes with the chosen ammunition id. onDestroy detaches the step's listener, and
 * saveInstanceState stores the model so the same step can be rebuilt.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition;

import android.content.Context;
import android.os.Bundle;

import at.solvonex.mobile.csslib.async.AsyncTaskManager;

import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.listview.SelectAmmunitionListItem;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps.SelectAmmunitionStep;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps.SelectAmmunitionStepBullet;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps.SelectAmmunitionStepCaliber;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps.SelectAmmunitionStepManufacturer;

public class SelectAmmunitionPresenter implements SelectAmmunitionContract.Presenter {

    private static final String TAG = SelectAmmunitionPresenter.class.getSimpleName();
    /**
     * Step numbers run 0 to 2, so this is the exclusive upper bound: on step 1 the next number is
     * 2 and a further step is loaded, while on step 2 the next number is 3, which is not below 3,
     * so the selection closes.
     */
    private static final int numberOfSteps = 3;

    private AsyncTaskManager asyncTaskManager;
    private BaseTaskFactory taskFactory;
    private SelectAmmunitionContract.View view;
    private AmmunitionRepository ammunitionRepository;
    private ConfigurationRepository ballisticConfigurationRepository;
    private ConfigurationObserverRegistry configurationObserverRegistry;
    private BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    /**
     * Set only in the constructor, so one presenter always serves a single step.
     */
    private SelectAmmunitionStep currentStep;
    /**
     * Holds the choices made so far plus the step number; it decides which step is built and is
     * what gets saved in the bundle.
     */
    private SelectAmmunitionModel selectAmmunitionModel;

    public SelectAmmunitionPresenter(AsyncTaskManager asyncTaskManager,
                              BaseTaskFactory taskFactory,
                              BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
                              SelectAmmunitionContract.View view,
                              SelectAmmunitionModel selectAmmunitionModel,
                              Context context,
                              AmmunitionRepository ammunitionRepository,
                              ConfigurationRepository ballisticConfigurationRepository,
                              ConfigurationObserverRegistry configurationObserverRegistry) {
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.view = view;
        this.ammunitionRepository = ammunitionRepository;
        this.ballisticConfigurationRepository = ballisticConfigurationRepository;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.configurationObserverRegistry = configurationObserverRegistry;

        this.selectAmmunitionModel = selectAmmunitionModel;

        // unknown step numbers fall back to the manufacturer step
        switch (selectAmmunitionModel.getCurrentStep()) {
            case 1:
                currentStep = new SelectAmmunitionStepCaliber(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view);
                break;
            case 2:
                currentStep = new SelectAmmunitionStepBullet(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view);
                break;
            case 0:
            default:
                currentStep = new SelectAmmunitionStepManufacturer(asyncTaskManager, taskFactory, measurementSystemProxyFactory, view);
                break;
        }

        // The subtitle shows earlier choices read from the model; for the manufacturer step it is
        // an empty string because nothing was chosen before it.
        view.setTitle(currentStep.getStepTitle(context));
        view.setSubTitle(currentStep.getPreviousSelectedTitle(this.selectAmmunitionModel));
    }

    @Override
    public void onListItemClicked(SelectAmmunitionListItem listItem) {
        // Saving must come first, so the copy made below already holds the choice from this click.
        currentStep.saveAmmunitionSelectionState(listItem, selectAmmunitionModel);

        int nextStepNumber = selectAmmunitionModel.getCurrentStep() + 1;
        if (nextStepNumber < numberOfSteps) {
            // A fresh model is passed on rather than the current one, so this screen keeps its own
            // step number. Only the caliber name, ammunition id and manufacturer id and name are
            // carried over, together with the next step number.
            SelectAmmunitionModel newAmmunitionModel = new SelectAmmunitionModel();
            newAmmunitionModel.setAmmunitionCaliberName(selectAmmunitionModel.getAmmunitionCaliberName());
            newAmmunitionModel.setAmmunitionId(selectAmmunitionModel.getAmmunitionId());
            newAmmunitionModel.setAmmunitionManufacturerId(selectAmmunitionModel.getAmmunitionManufacturerId());
            newAmmunitionModel.setAmmunitionManufacturer(selectAmmunitionModel.getAmmunitionManufacturer());
            newAmmunitionModel.setCurrentStep(nextStepNumber);
            view.loadNextStep(newAmmunitionModel);
        } else {    //last step
            // On the last step only the ammunition id leaves this flow; the other model fields are
            // not passed to closeSteps.
            view.closeSteps(selectAmmunitionModel.getAmmunitionId());
        }
    }

    @Override
    public void loadData() {
        // Returns at once; results come back later through the step's task listener, not through
        // this method.
        currentStep.getItems(selectAmmunitionModel);
    }


    @Override
    public void onDestroy() {
        // Removes the step's listener from the task manager, so a task that finishes after this
        // point no longer reaches the step or its view.
        currentStep.unregisterGetItems();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Whatever restores this screen must read the model back under this same key.
        outState.putParcelable("SELECT_AMMUNITION_CURRENT_STEP", selectAmmunitionModel);
    }


}
