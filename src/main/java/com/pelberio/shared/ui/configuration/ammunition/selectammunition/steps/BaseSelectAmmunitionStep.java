/*
 * Shared base for the ammunition selection steps, where T is the type of data one step loads. It
 * holds the dependencies the steps need and one task key string. startGetItems registers the
 * listener under that key and then starts the given task with it. When the task finishes, the
 * listener drops null results, errors and null data, logging each case. Otherwise it unregisters
 * itself and passes the data to the subclass through onAmmunitionDataLoaded.
 */
package com.pelberio.shared.ui.configuration.ammunition.selectammunition.steps;

import android.util.Log;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;

import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.ui.configuration.ammunition.selectammunition.SelectAmmunitionContract;

public abstract class BaseSelectAmmunitionStep<T> implements SelectAmmunitionStep {

    protected static final String TAG = SelectAmmunitionStepManufacturer.class.getSimpleName();

    protected AsyncTaskManager asyncTaskManager;
    protected BaseTaskFactory taskFactory;
    protected BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    protected SelectAmmunitionContract.View view;
    /**
     * Used both to register the listener and to start the task, which ties the two together; each
     * subclass passes in its own key.
     */
    protected String asyncTaskKey;

    public BaseSelectAmmunitionStep(AsyncTaskManager asyncTaskManager,
                                    BaseTaskFactory taskFactory,
                                    BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
                                    SelectAmmunitionContract.View view,
                                    String asyncTaskKey) {
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.view = view;
        this.asyncTaskKey = asyncTaskKey;

    }

    /**
     * Receives only non-null data, and only after the listener has already been unregistered.
     */
    protected abstract void onAmmunitionDataLoaded(T result);

    protected void startGetItems(ManagedAsyncTask<Void, T> asyncTask) {
        // The listener is registered before the task starts, so it is in place whenever the task
        // finishes.
        asyncTaskManager.registerListener(asyncTaskKey, asyncTaskListener);
        asyncTaskManager.startAsyncTask(new AsyncTaskKey(asyncTaskKey), false, asyncTask);
    }

    @Override
    public void unregisterGetItems() {
        asyncTaskManager.unregisterListener(asyncTaskKey, asyncTaskListener);
    }

    protected SimpleAsyncTaskListener<T> asyncTaskListener = new SimpleAsyncTaskListener<T>() {

        @Override
        public void onFinished(AsyncTaskKey key,
                               AsyncTaskResult<T> result) {
            // On each of these early returns the listener stays registered; only a successful
            // result with data unregisters it here.
            if (result == null) {
                Log.d(TAG, "Get Ammunition returned with result null");
                return;
            }

            if (result.getError() != null) {
                Log.d(TAG, String.format("Get Ammunition returned with error message: %s", result.getError().getErrorMessage()));
                return;
            }

            T resultData = result.getData();

            if (resultData == null) {
                Log.d(TAG, "Get Ammunition returned with no ammunitionManufacturers");
                return;
            }

            // Unregistering before handing over means one started task delivers its data at most
            // once.
            unregisterGetItems();

            onAmmunitionDataLoaded(resultData);
        }
    };
}
