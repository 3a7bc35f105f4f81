/*
 * Calculates the elevation at the zero range in the background and tells the view to show an info
 * text only when the chosen zero distance exceeds its default. onCreate registers the result
 * listener under the elevation task key, subscribes to ballistic result changes and starts a first
 * calculation. A reticle load or a reticle MOA or zero range change restarts the calculation. The
 * listener formats the finished elevation and builds the text from the zero range settings, and
 * onDestroy unregisters both the listener and the observer.
 */
package com.pelberio.mobileballistics.ui.result.zerorangeinfo;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;
import at.solvonex.mobile.csslib.log.Log;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.async.TaskFactory;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserver;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.helper.DataHelper;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ZeroRangeInfoPresenter implements ZeroRangeInfoContract.Presenter, BallisticResultObserver {

    private final ZeroRangeInfoContract.View view;
    private final BallisticResultProvider ballisticResultProvider;
    private final ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy;
    private final TaskFactory taskFactory;
    private final AsyncTaskManager asyncTaskManager;
    private final BallisticResultObserverRegistry ballisticResultObserverRegistry;
    private final ResourceProvider resourceProvider;
    private final UserSettingsManager userSettingsManager;

    public ZeroRangeInfoPresenter(ZeroRangeInfoContract.View view,
                            BallisticResultProvider ballisticResultProvider,
                            ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy,
                            TaskFactory taskFactory,
                            AsyncTaskManager asyncTaskManager,
                            BallisticResultObserverRegistry ballisticResultObserverRegistry,
                            ResourceProvider resourceProvider,
                            UserSettingsManager userSettingsManager) {

        this.view = view;
        this.ballisticResultProvider = ballisticResultProvider;
        this.ballisticConfigurationProxy = ballisticConfigurationProxy;
        this.taskFactory = taskFactory;
        this.asyncTaskManager = asyncTaskManager;
        this.ballisticResultObserverRegistry = ballisticResultObserverRegistry;
        this.resourceProvider = resourceProvider;
        this.userSettingsManager = userSettingsManager;
    }

    /**
     * Runs when the elevation task finishes. A null result or null elevation leaves the view
     * unchanged and an error is only logged. Otherwise the elevation is rounded to one place and
     * printed without a trailing zero, so 3.46 becomes "3.5" and 2.04 becomes "2".
     */
    public AsyncTaskListener<BigDecimal> elevationCalculateListener = new SimpleAsyncTaskListener<BigDecimal>() {
        @Override
        public void onFinished(final AsyncTaskKey key, final AsyncTaskResult<BigDecimal> result) {
            if (result != null) {
                if (result.getError() != null) {
                    Log.d(this, result.getError().getErrorMessage());
                } else {
                    final BigDecimal elevation = result.getData();
                    final DecimalFormat decimalFormat = new DecimalFormat("#.#");
                    if (elevation != null) {
                        final String elevationText = decimalFormat.format(DataHelper.round(elevation.doubleValue(), 1));
                        createResultInfoText(elevationText);
                    }
                }
            }
        }
    };

    @Override
    public void onTableResultChanged(String action) {
        // does not matter in this use case
    }

    @Override
    public void onReticleResultChanged(String action) {
        // Recalculates only when a provider exists and is initialized, and only for the three
        // listed actions; every other action is ignored.
        if (ballisticResultProvider != null && ballisticResultProvider.isInitialized()) {
            switch (action) {
                case "LOADED":
                case "RETICLE_MOA_CHANGED":
                case "RETICLE_ZERO_RANGE_CHANGED": {
                    startCalculateElevationTask();
                    break;
                }
            }
        }
    }

    private void startCalculateElevationTask() {
        if (ballisticResultProvider.isInitialized()) {
            // The task is given the zero range settings as they are at start and runs under the
            // same key string that the listener is registered with in onCreate and onDestroy.
            ManagedAsyncTask task = taskFactory.createCalculateElevationTask(ballisticConfigurationProxy, ballisticResultProvider.getZeroRangeSettings());
            asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_ELEVATION_CALCULATE"), true, task, new Void[0]);
        }
    }

    private void createResultInfoText(String elevationText) {
        // The settings are read again when the result arrives, so the distances shown come from
        // the provider at that moment.
        ZeroRangeProxy zeroRangeProxy = ballisticResultProvider.getZeroRangeSettings();

        final double currentDistance = zeroRangeProxy.getDistance().getValue().doubleValue();
        final double defaultDistance = zeroRangeProxy.getDistance().getDefaultValue().doubleValue();
        // Only a distance beyond the default produces text; for example, a default of 100 with a
        // current distance of 150 shows it, while 100 or 80 hides it.
        if (currentDistance > defaultDistance) {
            final String infoText = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_DISTANCE_ZERO_RANGE_INFO_TEXT);
            final String defaultDistanceStr = String.valueOf(zeroRangeProxy.getDistance().getDefaultValue()) + " " + zeroRangeProxy.getDistance().getUnit();
            // The resource format string receives, in order, the current distance with its unit,
            // the elevation with its unit, and the default distance with its unit.
            final String result = String.format(infoText, zeroRangeProxy.getDistance().getStringValue() + " " + zeroRangeProxy.getDistance().getUnit(), elevationText + " " + getElevationUnit(), defaultDistanceStr);
            view.showResultInfoText(result);
        } else {
            view.hideResultInfoText();
        }
    }

    private String getElevationUnit() {
        String elevationUnit;
        // Imperial gives inches and any other system gives centimeters. The setting is read on
        // each call, so a changed system appears in the next text.
        if (userSettingsManager.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL) {
            elevationUnit = resourceProvider.getString(MeasurementSystemConstants.Units.INCH.getResourceKey());
        } else {
            elevationUnit = resourceProvider.getString(MeasurementSystemConstants.Units.CENTIMETER.getResourceKey());
        }
        return elevationUnit;
    }

    @Override
    public void onCreate() {
        asyncTaskManager.registerListener("TASK_KEY_ELEVATION_CALCULATE", elevationCalculateListener);
        ballisticResultObserverRegistry.register(this);
        // The listener is registered before the first task starts so that its result can be
        // delivered to it.
        startCalculateElevationTask();
    }

    @Override
    public void onDestroy() {
        // Both registrations made in onCreate are undone here with the same key and objects.
        asyncTaskManager.unregisterListener("TASK_KEY_ELEVATION_CALCULATE", elevationCalculateListener);
        ballisticResultObserverRegistry.unregister(this);
    }
}
