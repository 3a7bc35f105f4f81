/*
 * Drives a configuration navigation screen: it loads the current configuration in the background,
 * builds the navigation items through the screen contract, and publishes item lists, warning
 * state, per-position refreshes and a save signal on Rx subjects. onCreate starts the load task,
 * and its listener fills the item list, the item configurations and the key-to-type map that later
 * updates rely on. Configuration change callbacks swap the shared configurationProxy, refresh the
 * warning, the save button and the changed item, and may start a zero range calculation. That
 * calculation's listener writes its result or turns identification off, refreshes the zero range
 * item and saves the configuration.
 */
package com.pelberio.shared.ui.configuration.navigation;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskListener;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;
import at.solvonex.mobile.csslib.log.Log;
import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;

import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserver;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.business.usersettings.base.BaseUserSettingsManager;
import com.pelberio.shared.helper.rx.RxEmptyObject;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItemConfiguration;
import com.pelberio.shared.ui.resource.ResourceProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as a configuration observer as well as a view model, so both the registry callbacks and the
 * async task listeners mutate the same proxy and item list.
 */
@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class ConfigNavigationViewModel extends BaseViewModel implements ConfigurationObserver<BaseConfiguration> {
    /**
     * A BehaviorSubject replays its latest value, so a view that subscribes after loading still
     * receives the current warning state.
     */
    private final BehaviorSubject<Boolean> showWarningStream = BehaviorSubject.create();
    /**
     * Also a BehaviorSubject: a late subscriber gets the most recently loaded item list.
     */
    private final BehaviorSubject<ArrayList<NavigationItem>> navigationItemsStream = BehaviorSubject.create();
    /**
     * A PublishSubject reaches only current subscribers, so the save signal is a one-off event and
     * isn't replayed.
     */
    private final PublishSubject<Object> showConfigurationResultStream = PublishSubject.create();
    /**
     * Carries adapter positions to rebind, both for replaced navigation items and for the save
     * button.
     */
    private final PublishSubject<Integer> updateNavigationItemOnPositionStream = PublishSubject.create();

    private final ConfigScreenContract configScreenContract;
    private ConfigNavigationAdapter adapter;
    private AsyncTaskManager asyncTaskManager;
    private BaseTaskFactory taskFactory;
    private ConfigurationObserverRegistry configurationObserverRegistry;
    private BaseConfigurationProxy configurationProxy;
    private ConfigurationRepository configurationRepository;
    private BaseMeasurementSystemProxyFactory proxyFactory;
    /**
     * Stays null until the load listener runs; the change callback and the zero range listener use
     * that null to skip item refreshes.
     */
    private ArrayList<NavigationItem> navigationItemList;
    /**
     * Keyed by navigation item type; each entry supplies the title, value provider, divider flag
     * and fragment type for that item.
     */
    private HashMap<Integer, NavigationItemConfiguration<BaseConfiguration>> navigationItemConfigurations = new HashMap<>();
    /**
     * Maps the key reported by a configuration change to the navigation item type to refresh.
     */
    private HashMap<BaseConfigurationObserverKey, Integer> navigationItemTypes = new HashMap<>();

    public ConfigNavigationViewModel(ConfigScreenContract configScreenContract, ConfigNavigationAdapter adapter, AsyncTaskManager asyncTaskManager,
                                     BaseTaskFactory taskFactory, ConfigurationObserverRegistry configurationObserverRegistry,
                                     BaseUserSettingsManager userSettingsManager, ResourceProvider resourceProvider,
                                     ConfigurationRepository configurationRepository,
                                     BaseMeasurementSystemProxyFactory measurementSystemProxyFactory) {
        this.configScreenContract = configScreenContract;
        this.adapter = adapter;
        this.asyncTaskManager = asyncTaskManager;
        this.taskFactory = taskFactory;
        this.configurationRepository = configurationRepository;
        this.proxyFactory = measurementSystemProxyFactory;
        this.configurationObserverRegistry = configurationObserverRegistry;
        // The view model watches configuration changes from construction; it unregisters in
        // onDestroy and in finalize.
        this.configurationObserverRegistry.register(this);
        // Creating the proxy at construction lets the save handler and the change callback work
        // before the load task has finished.
        configurationProxy = proxyFactory.createProxy(configurationRepository.getCurrentConfiguration());
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        configurationObserverRegistry.unregister(this);
    }

    /**
     * Does nothing when the proxy reports the configuration as invalid, so neither the save nor
     * the result signal happens.
     */
    public void onSavingBallisticConfiguration() {
        if (configurationProxy.isValid()) {
            // Each value below is read and written back through its proxy setter, so whatever that
            // setter does on assignment is applied to the current value before saving.
            RifleScopeMountProxy proxyMount = proxyFactory.createProxy(configurationProxy.getConfiguration().getRifleScopeMount());

            // re-assign the current value through the setter
            BigDecimal sightHeight = proxyMount.getSightHeight().getValue();
            proxyMount.getSightHeight().setValue(sightHeight);

            ExternalConditionsProxy conditionsProxy = proxyFactory.createProxy(configurationProxy.getConfiguration().getExternalConditions());

            // re-assign the current value through the setter
            BigDecimal seaLevel = conditionsProxy.getSeaLevel().getValue();
            conditionsProxy.getSeaLevel().setValue(seaLevel);

            // re-assign the current value through the setter
            Integer humidityPercentage = conditionsProxy.getHumidityPercentage().getValue();
            conditionsProxy.getHumidityPercentage().setValue(humidityPercentage);

            // re-assign the current value through the setter
            BigDecimal temperature = conditionsProxy.getTemperature().getValue();
            conditionsProxy.getTemperature().setValue(temperature);

            // re-assign the current value through the setter
            BigDecimal pressure = conditionsProxy.getAirPressure().getValue();
            conditionsProxy.getAirPressure().setValue(pressure);

            ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(configurationProxy.getConfiguration().getZeroRangeSettings());
            // re-assign the current value through the setter
            BigDecimal zeroRangeProxyDistance = zeroRangeProxy.getDistance().getValue();
            zeroRangeProxy.getDistance().setValue(zeroRangeProxyDistance);

            // The configuration is marked completed and no longer initial before it is saved, then
            // a payload-less object signals the view to show the result.
            BaseConfiguration baseConfiguration = configurationProxy.getConfiguration();
            baseConfiguration.setCompleted(true);
            baseConfiguration.setInitial(false);
            configurationRepository.save(baseConfiguration);

            showConfigurationResultStream.onNext(RxEmptyObject.OBJECT);
        }
    }

    public void onNavigationItemClicked(BaseFragmentType fragmentType) {
        // Navigation is delegated entirely to the screen contract; the view model keeps no record
        // of the selected screen.
        configScreenContract.changeDetailScreen(fragmentType);
    }

    @Override
    public void onCreate() {
        // The listener is registered under the same key string before the task starts, so the
        // finishing result has a listener to reach.
        asyncTaskManager.registerListener("TASK_KEY_CURRENT_CONFIGURATION_LOAD", asyncTaskListener);
        ManagedAsyncTask task = taskFactory.createLoadCurrentConfigurationTask();
        AsyncTaskKey taskKey = new AsyncTaskKey("TASK_KEY_CURRENT_CONFIGURATION_LOAD");
        asyncTaskManager.startAsyncTask(taskKey, false, task);
    }

    @Override
    public void onDestroy() {
        // Both listeners are removed even if the zero range calculation never ran, since that
        // listener is registered only on demand.
        asyncTaskManager.unregisterListener("TASK_KEY_ZERO_RANGE_CALCULATE", asyncTaskListenerZeroRange);
        asyncTaskManager.unregisterListener("TASK_KEY_CURRENT_CONFIGURATION_LOAD", asyncTaskListener);
        configurationObserverRegistry.unregister(this);
    }

    @Override
    public void onConfigurationChanged(BaseConfigurationObserverKey ballisticConfigurationKey, BaseConfiguration ballisticConfiguration) {
        // The proxy is replaced first, so the item refresh and the zero range task below both see
        // the new configuration.
        configurationProxy = proxyFactory.createProxy(ballisticConfiguration);

        // UI updates wait until the item list is loaded and the adapter holds items, because
        // enableSaveButton and updateNavigationItem index into them.
        if (navigationItemList != null && adapter != null && adapter.getItems() != null) {
            if (configScreenContract.isCurrentConfigValid()) {
                showWarningStream.onNext(false);
                enableSaveButton(true);
            } else {
                showWarningStream.onNext(true);
                enableSaveButton(false);
            }
            // The key must be present in the map, since the looked-up Integer is unboxed to int.
            int navigationItemType = navigationItemTypes.get(ballisticConfigurationKey);
            updateNavigationItem(navigationItemType);
        }
        // A calculation starts only for a valid configuration with zero range settings that
        // request identification; a change reported under ZERO_RANGE itself starts none.
        if (ballisticConfigurationKey != BaseConfigurationObserverKey.ZERO_RANGE && configurationProxy.isValid()
            && ballisticConfiguration.getZeroRangeSettings() != null && ballisticConfiguration.getZeroRangeSettings().getIdentifyMRD()) {
            asyncTaskManager.registerListener("TASK_KEY_ZERO_RANGE_CALCULATE", asyncTaskListenerZeroRange);
            ManagedAsyncTask task = taskFactory.createCalculateZeroRangeTask(configurationProxy);
            AsyncTaskKey taskKey = new AsyncTaskKey("TASK_KEY_ZERO_RANGE_CALCULATE");
            asyncTaskManager.startAsyncTask(taskKey, false, task);
        }
    }


    /**
     * Replaces the item in place rather than mutating it: for a type found at index 2, the old
     * item is removed at 2, a fresh one built from the current configuration is inserted at 2, and
     * 2 is emitted.
     */
    private void updateNavigationItem(int type) {
        int position = getPositionOfNavigationItemType(type);
        navigationItemList.remove(position);
        NavigationItemConfiguration<BaseConfiguration> config = navigationItemConfigurations.get(type);
        NavigationItem navigationItem = createNavigationItem(configurationProxy.getConfiguration(), config);
        navigationItemList.add(position, navigationItem);
        updateNavigationItemOnPositionStream.onNext(position);
    }

    /**
     * Linear scan returning the first matching index, or -1 when no item has that type.
     */
    private int getPositionOfNavigationItemType(int type) {
        for (int i = 0; i < navigationItemList.size(); i++) {
            if (navigationItemList.get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the raw NavigationItemConfiguration, so its value provider is applied to whatever
     * configuration is passed in.
     */
    private NavigationItem createNavigationItem(BaseConfiguration ballisticConfiguration,
                                                NavigationItemConfiguration navigationItemConfiguration) {
        String title = navigationItemConfiguration.getTitle();

        // Without a configuration the item has no value and is marked invalid.
        String value = null;
        boolean isValid = false;
        if (ballisticConfiguration != null) {
            value = navigationItemConfiguration.getValueProvider().getValue(ballisticConfiguration);
            isValid = navigationItemConfiguration.getValueProvider().isValueValid(ballisticConfiguration);
        }
        return new NavigationItem(navigationItemConfiguration.getType(), title, value,
            isValid, navigationItemConfiguration.getShowDivider(), navigationItemConfiguration.getFragmentType());
    }

    private void enableSaveButton(boolean isEnabled) {
        // The save button is found by view type in the adapter's own items, not in
        // navigationItemList, and its flag is changed on the existing object before its position
        // is emitted.
        int saveButtonPosition = adapter.getPositionOfViewType(ConfigNavigationAdapter.VIEW_TYPE_SAVE_BUTTON);
        NavigationItem navigationItem = adapter.getItems().get(saveButtonPosition);
        navigationItem.setIsEnabled(isEnabled);
        updateNavigationItemOnPositionStream.onNext(saveButtonPosition);
    }

    /**
     * ASYNC TASKS
     **/

    private AsyncTaskListener<BaseConfiguration> asyncTaskListener = new SimpleAsyncTaskListener<BaseConfiguration>() {

        @Override
        public void onFinished(AsyncTaskKey key, AsyncTaskResult<BaseConfiguration> asyncTaskResult) {
            // A null result keeps the previous proxy, but the item data and warning are still
            // rebuilt and emitted.
            BaseConfiguration ballisticConfiguration = asyncTaskResult.getData();
            if (ballisticConfiguration != null) {
                configurationProxy = proxyFactory.createProxy(ballisticConfiguration);
            }
            // These three fields are replaced together here, and later change callbacks and zero
            // range refreshes read them.
            navigationItemConfigurations = configScreenContract.createAndGetNavigationItemConfigurations();
            navigationItemTypes = configScreenContract.getMappedObservationKeys();
            navigationItemList = configScreenContract.createAndGetNavigationItemList();

            if (configScreenContract.isCurrentConfigValid()) {
                showWarningStream.onNext(false);
            } else {
                showWarningStream.onNext(true);
            }
            // The list is emitted after the warning state, as the same instance later refreshes
            // modify in place.
            navigationItemsStream.onNext(navigationItemList);
        }
    };

    private AsyncTaskListener<BigDecimal> asyncTaskListenerZeroRange = new SimpleAsyncTaskListener<BigDecimal>() {

        @Override
        public void onFinished(AsyncTaskKey key, AsyncTaskResult<BigDecimal> asyncTaskResult) {
            // A null result is ignored entirely: nothing is refreshed or saved.
            if (asyncTaskResult == null) {
                return;
            }
            // Success means the result carries no error; the returned data itself isn't checked.
            boolean isCalculationSuccessful = asyncTaskResult.getError() == null;
            if (isCalculationSuccessful) {
                // The flag is checked again at completion, so a result that arrives after
                // identification was turned off isn't written.
                boolean isMRDIdentificationEnabled = configurationProxy.getConfiguration().getZeroRangeSettings().getIdentifyMRD();
                if (isMRDIdentificationEnabled) {
                    configurationProxy.getZeroRange().setValue(asyncTaskResult.getData());
                }
            } else {
                Log.d(this, asyncTaskResult.getError().getErrorMessage());
                //disable mrd identification in case of negative result
                configurationProxy.getConfiguration().getZeroRangeSettings().setIdentifyMRD(false);
            }
            // Runs after both success and failure, so the zero range item is refreshed and the
            // configuration saved either way. ZERO_RANGE must be mapped; the item is refreshed
            // only once the item list is loaded.
            if (navigationItemList != null) {
                int navigationItemType = navigationItemTypes.get(BaseConfigurationObserverKey.ZERO_RANGE);
                updateNavigationItem(navigationItemType);
            }
            configurationRepository.save(configurationProxy.getConfiguration());
        }
    };

    /* ------------------
    RX STREAMS
    ------------------*/
    public Observable<Boolean> getShowWarningStream() {
        // Each subject is returned typed as Observable, so the view subscribes to it without the
        // emitting methods being part of the declared return type.
        return showWarningStream;
    }

    public Observable<ArrayList<NavigationItem>> getNavigationItemsStream() {
        return navigationItemsStream;
    }

    public Observable<Object> getShowConfigurationResultStream() {
        return showConfigurationResultStream;
    }

    public Observable<Integer> getUpdateNavigationItemOnPositionStream() {
        return updateNavigationItemOnPositionStream;
    }
}
