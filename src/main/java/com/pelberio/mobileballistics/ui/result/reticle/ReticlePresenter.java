/*
 * Drives the reticle screen. It listens for ballistic result events and, when the selected reticle
 * has an image file on disk, starts a background task that turns the configuration and results
 * into a ReticleItem. onCreate registers the presenter as a result observer and as the listener
 * for the reticle task key, then replays a LOADED event; onDestroy removes both registrations. The
 * task's item goes to the view's showReticle, and null goes there on error or when the image is
 * missing. The MOA flag is stored on the shared result provider, not in this presenter.
 */
package com.pelberio.mobileballistics.ui.result.reticle;

import android.util.Log;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;

import com.pelberio.mobileballistics.business.async.TaskFactory;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserver;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.models.Reticle;

import java.io.File;

public class ReticlePresenter implements ReticleContract.Presenter, BallisticResultObserver {

    private static String TAG = ReticlePresenter.class.getSimpleName();

    private ReticleContract.View view;

    private BallisticResultProvider ballisticResultProvider;

    private BallisticResultObserverRegistry ballisticResultObserverRegistry;

    private AsyncTaskManager asyncTaskManager;

    private TaskFactory taskFactory;

    MeasurementSystemProxyFactory measurementSystemProxyFactory;

    ConfigurationObserverRegistry configurationObserverRegistry;

    private ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy;

    public ReticlePresenter(ReticleContract.View view, PersistenceModule persistenceModule, BallisticResultObserverRegistry ballisticResultObserverRegistry,
                            BallisticResultProvider ballisticResultProvider, AsyncTaskManager asyncTaskManager, TaskFactory taskFactory,
                            MeasurementSystemProxyFactory measurementSystemProxyFactory, ConfigurationObserverRegistry configurationObserverRegistry) {

        this.view = view;
        this.ballisticResultProvider = ballisticResultProvider;
        this.ballisticResultObserverRegistry = ballisticResultObserverRegistry;
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
        this.configurationObserverRegistry = configurationObserverRegistry;

        // The configuration is read only once, here. The proxy built from it is never reassigned,
        // so every later calculation uses this configuration.
        BallisticConfiguration configuration = persistenceModule.getConfigurationRepository().getCurrentConfiguration();
        this.ballisticConfigurationProxy = measurementSystemProxyFactory.createProxy(configuration);
    }

    @Override
    public void onCreate() {
        this.ballisticResultObserverRegistry.register(this);
        // The same key string is used when the task starts, which links finished tasks to this
        // listener.
        this.asyncTaskManager.registerListener("TASK_KEY_RETICLE_LINE_CALCULATE", this.reticleCalculationListener);
        // A synthetic LOADED event takes the same path as a real one: it syncs the MOA toggle and
        // starts the first calculation without waiting for a result event.
        onReticleResultChanged("LOADED");
    }

    @Override
    public void onReticleResultChanged(String ballisticResultEvent) {
        // Events that arrive before the provider is initialized are dropped, so nothing reads an
        // unset reticle selection or result.
        if (ballisticResultProvider == null || !ballisticResultProvider.isInitialized()) return;
        // Only LOADED also syncs the MOA toggle; every other event just recalculates the lines.
        switch (ballisticResultEvent) {
            case "LOADED":
                setMoaStateOnView();
                startReticleLineCalculation();
                break;
            default:
                startReticleLineCalculation();
        }
    }

    /**
     * Table result events are ignored; only reticle events lead to a recalculation.
     */
    @Override
    public void onTableResultChanged(String ballisticResultEvent) {

    }

    @Override
    public void onDestroy() {
        ballisticResultObserverRegistry.unregister(this);
        asyncTaskManager.unregisterListener("TASK_KEY_RETICLE_LINE_CALCULATE", reticleCalculationListener);
    }

    @Override
    public void setMoaEnabled(boolean isMoaEnabled) {
        // No recalculation starts here, so a changed reticle only appears after a later reticle
        // result event.
        ballisticResultProvider.setMoaEnabled(isMoaEnabled);
    }

    private void setMoaStateOnView() {
        view.setMoaButtonSelected(ballisticResultProvider.getMoaEnabled());
    }

    private void startReticleLineCalculation() {
        Reticle reticle = ballisticResultProvider.getSelectedReticle();

        // The reticle counts as available only if its image path is non-null, non-empty and names
        // an existing file; a path to a deleted file, for example, shows no reticle.
        boolean isReticleAvailable = reticle != null &&
                reticle.getImagePath() != null &&
                !reticle.getImagePath().isEmpty() &&
                new File(reticle.getImagePath()).exists();

        if (isReticleAvailable) {
            AsyncTaskKey taskKey = new AsyncTaskKey("TASK_KEY_RETICLE_LINE_CALCULATE");
            // The task gets the configuration proxy built in the constructor and the provider
            // itself.
            asyncTaskManager.startAsyncTask(taskKey, true,
                    taskFactory.createCalculateReticleLineItemsTask(ballisticConfigurationProxy, ballisticResultProvider));
        } else {
            view.showReticle(null);
        }
    }

    /**
     * Runs when a task under the reticle key finishes: a null result is ignored, an error clears
     * the reticle and logs the message, and otherwise the computed item is shown.
     */
    AsyncTaskListener<ReticleItem> reticleCalculationListener = new SimpleAsyncTaskListener<ReticleItem>() {
        @Override
        public void onFinished(AsyncTaskKey asyncTaskKey, AsyncTaskResult<ReticleItem> asyncTaskResult) {
            if (asyncTaskResult == null) return;
            if (asyncTaskResult.getError() == null) {
                view.showReticle(asyncTaskResult.getData());
            } else {
                view.showReticle(null);
                Log.e(TAG, asyncTaskResult.getError().getErrorMessage());
            }
        }
    };
}
