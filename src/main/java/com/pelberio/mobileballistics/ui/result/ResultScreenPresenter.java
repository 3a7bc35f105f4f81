/*
 * Backs the ballistic result screen, with its reticle, table and ballistic turret tabs, by keeping
 * one BallisticResult that every getter reads and every setter changes. The result is built with
 * defaults on first data display or on restore, or taken from the saved state, and it must exist
 * before the getters are used, since they dereference it without checks. Reticle setters may
 * recalculate the zero range: either asynchronously through the task manager under the key
 * "TASK_KEY_ZERO_RANGE_AUTOMATIC_CALCULATE", whose listener is registered in onCreated and removed
 * in onDestroy, or synchronously from the current configuration. Each change is reported to the
 * observer registry as a string event key.
 */
package com.pelberio.mobileballistics.ui.result;

import android.os.Bundle;
import android.util.Log;

import at.solvonex.mobile.csslib.async.AsyncTaskKey;
import at.solvonex.mobile.csslib.async.AsyncTaskManager;
import at.solvonex.mobile.csslib.async.AsyncTaskResult;
import at.solvonex.mobile.csslib.async.ManagedAsyncTask;
import at.solvonex.mobile.csslib.async.SimpleAsyncTaskListener;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.async.TaskFactory;
import com.pelberio.mobileballistics.business.google.analytics.dataobjects.ScreenName;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.BallisticTurretProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.reticleresult.TerrainAngleProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableresult.TableResultProxy;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.database.PersistenceModule;
import com.pelberio.mobileballistics.models.RifleScopeTurretType;
import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.mobileballistics.models.TargetTypes;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.base.fragments.FragmentType;
import com.pelberio.mobileballistics.ui.base.tab.TabType;
import com.pelberio.mobileballistics.ui.base.tab.TabsView;
import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurret;
import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurretClickItem;
import com.pelberio.mobileballistics.ui.result.models.BallisticResult;
import com.pelberio.mobileballistics.ui.result.models.TerrainAngle;
import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.business.analytics.AnalyticsManager;
import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ResultScreenPresenter implements ResultScreenContract.Presenter {

    private static final String TAG = ResultScreenPresenter.class.getSimpleName();

    /**
     * External id of the DISC target type, preferred when initialization picks a default target
     * type and set again whenever setMoaEnabled changes the measurement type.
     */
    private static final Integer TARGET_TYPE_DEFAULT_ID = TargetTypes.DISC.getValue();

    /**
     * The tab is always written to the saved state; the result is written only when it exists, so
     * a restore without it falls back to a fresh default result.
     */
    private static final String BUNDLE_KEY_TAB = "BUNDLE_KEY_TAB";
    private static final String BUNDLE_KEY_RESULT = "BUNDLE_KEY_RESULT";

    /**
     * Receives fragment switches and the automatic-mode error dialog, while tabsView only shows,
     * hides and titles tabs.
     */
    private ResultScreenContract.View view;
    private TabsView tabsView;
    private PersistenceModule persistenceModule;

    /**
     * Every state change is published here as a string key such as "LOADED", "RETICLE_CHANGED" or
     * "TABLE_INTERVAL_CHANGED".
     */
    private BallisticResultObserverRegistry ballisticResultObserverRegistry;

    /**
     * Wraps model objects (table result, zero range settings, configuration, turret) in proxies
     * that expose their values as MeasurementValueWrapper objects; most getters build a new proxy
     * on each call.
     */
    private MeasurementSystemProxyFactory proxyFactory;

    private TaskFactory taskFactory;

    private AsyncTaskManager asyncTaskManager;

    private ResourceProvider resourceProvider;

    /**
     * Stays null until initializeBallisticResult runs or a saved result is restored; isInitialized
     * checks for this.
     */
    private BallisticResult ballisticResult = null;

    /**
     * Read by the zero range calculation and fallback; assigned in initializeBallisticResult and
     * when a saved result is restored.
     */
    private BallisticConfiguration currentConfiguration;

    private AnalyticsManager googleAnalyticsManager;

    /**
     * Starts on the reticle tab, is replaced by onTabChanged or by a restored value, and decides
     * which fragment showActiveTab displays.
     */
    private TabType tabType = TabType.RETICLE;

    /**
     * Only stores the collaborators; no listener is registered and no result is built until the
     * lifecycle methods run.
     */
    public ResultScreenPresenter(ResultScreenContract.View view, TabsView tabsView,
                                 PersistenceModule persistenceModule,
                                 BallisticResultObserverRegistry ballisticResultObserverRegistry,
                                 MeasurementSystemProxyFactory proxyFactory,
                                 AsyncTaskManager asyncTaskManager, TaskFactory taskFactory,
                                 ResourceProvider resourceProvider,
                                 AnalyticsManager googleAnalyticsManager) {

        this.view = view;
        this.tabsView = tabsView;
        this.persistenceModule = persistenceModule;
        this.ballisticResultObserverRegistry = ballisticResultObserverRegistry;
        this.proxyFactory = proxyFactory;
        this.taskFactory = taskFactory;
        this.asyncTaskManager = asyncTaskManager;
        this.resourceProvider = resourceProvider;
        this.googleAnalyticsManager = googleAnalyticsManager;
    }

    /**
     * Called from onCreated, onResume and onTabChanged so the displayed fragment always follows
     * the current tabType.
     */
    private void showActiveTab() {
        FragmentType type = mapTabTypeToFragmentType(tabType);

        view.changeFragment(type);
    }

    /**
     * Starts from RETICLE so any tab value without its own case, via the empty default branch,
     * still shows the reticle fragment.
     */
    private FragmentType mapTabTypeToFragmentType(TabType type) {
        FragmentType fragmentType = FragmentType.RETICLE;

        switch (type) {
            case BALLISTIC_TURRET:
                fragmentType = FragmentType.BALLISTIC_TURRET;
                break;
            case TABLE:
                fragmentType = FragmentType.BALLISTIC_TABLE;
                break;
            case RETICLE:
                fragmentType = FragmentType.RETICLE;
                break;
            default:
                break;
        }

        return fragmentType;
    }

    /**
     * Registers the zero range listener under the same key that calculateZeroRangeIfNeeded uses to
     * start and cancel the task, so results of that task reach this presenter.
     */
    @Override
    public void onCreated() {
        showActiveTab();

        // register listener
        asyncTaskManager.registerListener("TASK_KEY_ZERO_RANGE_AUTOMATIC_CALCULATE", zeroRangeAutomaticModeListener);
    }

    @Override
    public void onResume() {
        showActiveTab();
    }

    /**
     * Builds the default result on first use, then adjusts tab visibility from the selected scope.
     * The reticle tab is shown only when the scope has at least one reticle. The turret tab is
     * titled by turret type, flexible for BTF and plain for BT, and hidden for any other type.
     * Observers are then told that data is loaded.
     */
    @Override
    public void onShowData() {

        if (this.ballisticResult == null) {
            initializeBallisticResult();
        }

        RifleScope currentRifleScope = currentConfiguration.getSelectedRifleScope();

        if (currentRifleScope.getReticles() != null && currentRifleScope.getReticles().size() > 0) {
            tabsView.showReticleResultTab();
        } else {
            tabsView.hideReticleResultTab();
        }

        if (currentRifleScope != null) {
            tabsView.showBallisticTurretTab();

            RifleScopeTurretType turretType = RifleScopeTurretType.getEnum(currentRifleScope.getTurretType());
            if (turretType == RifleScopeTurretType.BTF) {
                // Flexible Ballistic Turret
                tabsView.setBallisticTurretTab(resourceProvider.getString(R.string.TAB_TITLE_BALLISTIC_TURRET_FLEXIBLE));
            } else if (turretType == RifleScopeTurretType.BT) {
                // Ballistic Turret
                tabsView.setBallisticTurretTab(resourceProvider.getString(R.string.TAB_TITLE_BALLISTIC_TURRET));
            } else {
                // no turret available so hide tab
                tabsView.hideBallisticTurretTab();
            }
        } else {
            tabsView.hideBallisticTurretTab();
        }

        // send loaded message
        ballisticResultObserverRegistry.onReticleResultChanged("LOADED");
    }

    /**
     * Stores the new tab before switching the fragment, so a later onResume or saved state shows
     * the same tab.
     */
    @Override
    public void onTabChanged(TabType tabType) {
        this.tabType = tabType;
        showActiveTab();

        trackScreenNameForGoogleAnalytics(tabType);
    }

    /**
     * Only the reticle and table tabs send a screen name; switching to the ballistic turret tab
     * reports nothing.
     */
    private void trackScreenNameForGoogleAnalytics(TabType type) {
        switch (type) {
            case RETICLE:
                googleAnalyticsManager.trackScreenName(null, ScreenName.RETICLE);
                break;

            case TABLE:
                googleAnalyticsManager.trackScreenName(null, ScreenName.TABLE);
                break;
        }
    }

    /**
     * Both values go into a new Bundle, the tab as a serializable enum and the result as a
     * serializable object.
     */
    @Override
    public Bundle onSaveInstanceState() {
        Bundle outState = new Bundle();

        outState.putSerializable(BUNDLE_KEY_TAB, tabType);

        if (ballisticResult != null) {
            outState.putSerializable(BUNDLE_KEY_RESULT, ballisticResult);
        }

        return outState;
    }

    /**
     * A restored result comes without its configuration, so currentConfiguration is reloaded from
     * the repository; when no result was saved, a default one is built, which also loads the
     * configuration.
     */
    @Override
    public void onRestoreSaveInstanceState(Bundle savedInstanceState) {
        // get ballistic result
        if (savedInstanceState.containsKey(BUNDLE_KEY_RESULT)) {
            ballisticResult = (BallisticResult) savedInstanceState.getSerializable(BUNDLE_KEY_RESULT);
            currentConfiguration = this.persistenceModule.getConfigurationRepository().getCurrentConfiguration();
        }

        // ballistic result not available so create a default one
        if (this.ballisticResult == null) {
            initializeBallisticResult();
        }

        // The tab is restored without calling showActiveTab here; the fragment changes on the next
        // onResume or tab change.
        if (savedInstanceState.containsKey(BUNDLE_KEY_TAB)) {
            tabType = (TabType) savedInstanceState.get(BUNDLE_KEY_TAB);
        }

        ballisticResultObserverRegistry.onReticleResultChanged("LOADED");
    }

    /**
     * Counterpart of the registration in onCreated, using the same key and listener instance.
     */
    @Override
    public void onDestroy() {
        // unregister listener
        asyncTaskManager.unregisterListener("TASK_KEY_ZERO_RANGE_AUTOMATIC_CALCULATE", zeroRangeAutomaticModeListener);
    }

    private void initializeBallisticResult() {
        // Must be assigned first: turning automatic mode off further down runs
        // calculateZeroRangeIfNeeded, which reads currentConfiguration and copies the
        // configuration's zero range into the result before the X5 defaults and the turret are
        // set. currentConfiguration is also assigned when a saved result is restored.
        currentConfiguration = this.persistenceModule.getConfigurationRepository().getCurrentConfiguration();

        // The configuration id is read from the repository again and fixed in the result, and
        // getBallisticConfigurationId returns it later.
        this.ballisticResult = new BallisticResult(this.persistenceModule.getConfigurationRepository().getCurrentConfiguration().getId());

        // Picks the first reticle whose zero range settings are not available; if every reticle
        // has them, the last one is taken, because the continue is skipped at the final index.
        // Example: [A with settings, B without, C] selects B, and [A with, B with] selects B. An
        // empty list leaves the id null.
        if (this.ballisticResult.getReticleResult().getSelectedReticleId() == null) {
            // choose first available reticle without zero range settings
            List<Reticle> reticles = currentConfiguration.getSelectedRifleScope().getReticles();
            for (int i = 0; i < reticles.size(); i++) {
                if (reticles.get(i).getIsZeroRangeSettingsAvailable()) {
                    // reticle has zero range settings
                    int nextIndex = i + 1;
                    if (nextIndex != reticles.size()) {
                        // we have at least one more reticle to check
                        continue;
                    }
                }

                this.ballisticResult.getReticleResult().setSelectedReticleId(reticles.get(i).getExternalId());

                break;
            }
        }

        // Same pattern as the reticle choice: the first target type whose external id equals DISC
        // wins, otherwise the last one in the list. Example: [X, DISC, Y] selects DISC, [X, Y]
        // selects Y, and an empty list leaves the id null.
        if (this.ballisticResult.getReticleResult().getSelectedTargetTypeId() == null) {
            // default target type is DISC
            List<TargetType> targetTypes = this.persistenceModule.getTargetTypeRepository().readAll(false);

            for (int i = 0; i < targetTypes.size(); i++) {
                if (!targetTypes.get(i).getExternalId().equals(TARGET_TYPE_DEFAULT_ID)) {
                    // target type is not DISC
                    int nextIndex = i + 1;
                    if (nextIndex != targetTypes.size()) {
                        // we have at least one more targetType to check
                        continue;
                    }
                }

                this.ballisticResult.getReticleResult().setSelectedTargetTypeId(targetTypes.get(i).getExternalId());

                break;
            }
        }

        // A missing terrain angle becomes 0 so later comparisons in setReticleResultTerrainAngle
        // have a value to compare.
        if (this.ballisticResult.getReticleResult().getTerrainAngle() == null) {
            TerrainAngle terrainAngle = new TerrainAngle();
            terrainAngle.setTerrainAngleValue(new BigDecimal(0));
            this.ballisticResult.getReticleResult().setTerrainAngle(terrainAngle);
        }

        // zoom
        if (this.ballisticResult.getReticleResult().getZoomFactor() == null) {
            // A reticle on the first layer starts at the scope's display zoom; otherwise the
            // scope's default zoom for the reticle is used.
            RifleScope selectedRifleScope = this.getSelectedRifleScope();

            if (selectedRifleScope.isReticleOnFirstLayer()) {
                this.ballisticResult.getReticleResult().setZoomFactor(selectedRifleScope.getZoomRangeToDisplay());
            } else {
                this.ballisticResult.getReticleResult().setZoomFactor(selectedRifleScope.getDefaultZoomForReticle());
            }
        }

        // zero range settings (reticle)
        this.setZeroRangeAutomaticModeEnabled(false);

        // default values for X5 scope
        if (this.getSelectedRifleScope().getTableType().isX5()) {
            // X5 table types get their own interval and max distance defaults, written through a
            // table result proxy after the zero range has been set.
            TableResultProxy proxy = proxyFactory.createProxy(ballisticResult.getTableResult());
            proxy.getInterval().setValue(MeasurementValueConfigurations.INTERVAL_DEFAULT_X5);
            proxy.getMaxDistance().setValue(MeasurementValueConfigurations.MAX_DISTANCE_DEFAULT_X5);
        }

        // BallisticTurret
        if (this.ballisticResult.getBallisticTurret() == null) {
            // The user relative vertical item starts at zero values and 0.
            BallisticTurretClickItem userRelativeVertical = new BallisticTurretClickItem(BigDecimal.ZERO, BigDecimal.ZERO, 0);

            int numberOfClickItems;
            // BT is the fallback when no rifle scope is selected; a BTF scope gets four click
            // items, BT or any other type three.
            RifleScopeTurretType type = RifleScopeTurretType.BT;
            if (currentConfiguration.getSelectedRifleScope() != null) {
                type = RifleScopeTurretType.getEnum(currentConfiguration.getSelectedRifleScope().getTurretType());
            }

            if (type == RifleScopeTurretType.BTF) {
                numberOfClickItems = 4;
            } else {
                numberOfClickItems = 3;
            }

            // Creates that number of zeroed click items.
            List<BallisticTurretClickItem> emptyClickItems = new ArrayList<BallisticTurretClickItem>();
            for (int i = 0; i < numberOfClickItems; i++) {
                emptyClickItems.add(new BallisticTurretClickItem(BigDecimal.ZERO, BigDecimal.ZERO, 0));
            }

            BallisticTurret ballisticTurret = new BallisticTurret(emptyClickItems, userRelativeVertical);

            this.ballisticResult.setBallisticTurret(ballisticTurret);
        }
    }

    /**
     * True only when the result and its reticle result, table result and ballistic turret all
     * exist, meaning the getters below can be used.
     */
    @Override
    public boolean isInitialized() {
        return ballisticResult != null
                && ballisticResult.getReticleResult() != null
                && ballisticResult.getTableResult() != null
                && ballisticResult.getBallisticTurret() != null;
    }

    /**
     * Returns the configuration id stored when the result was built or restored, not the
     * repository's current one.
     */
    @Override
    public long getBallisticConfigurationId() {
        return ballisticResult.getBallisticConfigurationId();
    }

    /**
     * Reads the repository on every call instead of using the currentConfiguration field, so it
     * follows the repository's current configuration.
     */
    @Override
    public RifleScope getSelectedRifleScope() {
        return this.persistenceModule.getConfigurationRepository().getCurrentConfiguration().getSelectedRifleScope();
    }

    /**
     * Looks the reticle up by the stored id on each call; a null reticle makes
     * calculateZeroRangeIfNeeded treat the zero range as unavailable.
     */
    @Override
    public Reticle getSelectedReticle() {
        return persistenceModule.getReticleRepository().read(ballisticResult.getReticleResult().getSelectedReticleId(), false);
    }

    @Override
    public ZeroRangeProxy getZeroRangeSettings() {
        return proxyFactory.createProxy(ballisticResult.getZeroRangeSettings());
    }

    @Override
    public BigDecimal getZoomFactor() {
        return ballisticResult.getReticleResult().getZoomFactor();
    }

    /**
     * Compares with BigDecimal.equals, which also checks scale: changing from 3.0 to 3.00 counts
     * as a change and starts a zero range recalculation. An equal value changes nothing.
     */
    @Override
    public void setZoomFactor(BigDecimal zoomFactor) {
        if (ballisticResult.getReticleResult().getZoomFactor() == null || !ballisticResult.getReticleResult().getZoomFactor().equals(zoomFactor)) {
            // zoom factor has changed

            ballisticResult.getReticleResult().setZoomFactor(zoomFactor);

            calculateZeroRangeIfNeeded();
        }
    }

    @Override
    public TerrainAngleProxy getReticleResultTerrainAngle() {
        return new TerrainAngleProxy(ballisticResult.getReticleResult().getTerrainAngle(), resourceProvider);
    }

    /**
     * Compares with compareTo, so 0 and 0.0 count as the same angle and trigger no zero range
     * recalculation.
     */
    @Override
    public void setReticleResultTerrainAngle(BigDecimal terrainAngle) {
        if (ballisticResult.getReticleResult().getTerrainAngle().getTerrainAngleValue() == null || ballisticResult.getReticleResult().getTerrainAngle().getTerrainAngleValue().compareTo(terrainAngle) != 0) {
            // terrain angle has changed

            ballisticResult.getReticleResult().getTerrainAngle().setTerrainAngleValue(terrainAngle);

            calculateZeroRangeIfNeeded();
        }
    }

    @Override
    public TargetType getSelectedTargetType() {
        // The target type is looked up by the id stored in the reticle result.
        return persistenceModule.getTargetTypeRepository().read(ballisticResult.getReticleResult().getSelectedTargetTypeId());
    }

    @Override
    public BallisticTurretProxy getBallisticTurret() {
        return proxyFactory.createProxy(ballisticResult.getBallisticTurret());
    }

    /**
     * The zero range is recalculated before RETICLE_CHANGED is sent, so in the synchronous branch
     * observers see RETICLE_ZERO_RANGE_CHANGED first. Passing the current id does nothing.
     */
    @Override
    public void setSelectedReticleId(Integer reticleId) {
        if (ballisticResult.getReticleResult().getSelectedReticleId() == null || !ballisticResult.getReticleResult().getSelectedReticleId().equals(reticleId)) {
            ballisticResult.getReticleResult().setSelectedReticleId(reticleId);

            calculateZeroRangeIfNeeded();

            ballisticResultObserverRegistry.onReticleResultChanged("RETICLE_CHANGED");
        }
    }

    /**
     * A target type change does not affect the zero range, so only the event is sent.
     */
    @Override
    public void setSelectedTargetTypeId(Integer targetTypeId) {
        if (ballisticResult.getReticleResult().getSelectedTargetTypeId() == null || !ballisticResult.getReticleResult().getSelectedTargetTypeId().equals(targetTypeId)) {
            ballisticResult.getReticleResult().setSelectedTargetTypeId(targetTypeId);
            ballisticResultObserverRegistry.onReticleResultChanged("RETICLE_TARGET_TYPE_CHANGED");
        }
    }

    @Override
    public boolean getZeroRangeAutomaticModeEnabled() {
        return ballisticResult.getReticleResult().isZeroRangeAutomaticModeEnabled();
    }

    /**
     * Recalculates even when the flag keeps its value, so it also works to refresh the zero range,
     * as initializeBallisticResult does by passing false.
     */
    @Override
    public void setZeroRangeAutomaticModeEnabled(boolean automaticModeEnabled) {
        ballisticResult.getReticleResult().setZeroRangeAutomaticModeEnabled(automaticModeEnabled);

        calculateZeroRangeIfNeeded();
    }

    /**
     * zero range calculation task listener
     */
    private SimpleAsyncTaskListener<BigDecimal> zeroRangeAutomaticModeListener = new SimpleAsyncTaskListener<BigDecimal>() {
        @Override
        public void onFinished(AsyncTaskKey taskKey, AsyncTaskResult<BigDecimal> taskResult) {
            // Null results, and results with neither an error nor data, are ignored.
            if (taskResult != null && (taskResult.getError() != null || taskResult.getData() != null)) {
                // On success a new ZeroRangeSettings holding only the calculated distance replaces
                // the result's settings; an exception while building it is logged and no event is
                // sent.
                if (taskResult.getError() == null && taskResult.getData() != null) {
                    // store new zero range settings for automatic mode
                    try {
                        Log.i(TAG, "calculated new zero range (automatic mode): " + String.valueOf(taskResult.getData()));

                        ZeroRangeSettings zeroRangeSettings = new ZeroRangeSettings();
                        ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(zeroRangeSettings);

                        zeroRangeProxy.getDistance().setValue(taskResult.getData());

                        ballisticResult.setZeroRangeSettings(zeroRangeProxy.getZeroRangeSettings());

                        ballisticResultObserverRegistry.onReticleResultChanged("RETICLE_ZERO_RANGE_CHANGED");

                    } catch (Exception e) {
                        Log.e(TAG, "error while calculating zero range settings (automatic mode)", e);

                    }
                } else if (taskResult.getError() != null) {
                    // error occurred while calculating zero range automatic mode

                    // disable zero range automatic mode
                    ballisticResult.getReticleResult().setZeroRangeAutomaticModeEnabled(false);

                    // set zero range to configuration
                    ballisticResult.setZeroRangeSettings(persistenceModule.getConfigurationRepository().getCurrentConfiguration().getZeroRangeSettings());

                    ballisticResultObserverRegistry.onReticleResultChanged("RETICLE_ZERO_RANGE_CHANGED");

                    // show error message
                    view.showErrorDialog(R.string.RESULT_RETICLE_AUTOMATIC_MODE_ERROR_MESSAGE);
                }
            }
        }
    };

    /**
     * Automatic calculation runs only when a selected reticle exists, has zero range settings and
     * automatic mode is on; in every other case the configuration value is used.
     */
    private void calculateZeroRangeIfNeeded() {
        boolean isZeroRangeAvailable = this.getSelectedReticle() != null && this.getSelectedReticle().getIsZeroRangeSettingsAvailable();
        boolean isZeroRangeAutomaticModeEnabled = this.getZeroRangeAutomaticModeEnabled();

        if (isZeroRangeAvailable && isZeroRangeAutomaticModeEnabled) {
            // calculate new zero range

            ConfigurationProxy configurationProxy = proxyFactory.createProxy(currentConfiguration);

            ManagedAsyncTask task = taskFactory.createCalculateZeroRangeAutomaticTask(configurationProxy, this);

            // execute task
            asyncTaskManager.startAsyncTask(new AsyncTaskKey("TASK_KEY_ZERO_RANGE_AUTOMATIC_CALCULATE"), true, task, new Void[0]);
        } else {
            // zero range automatic mode disabled so cancel active running task
            asyncTaskManager.cancelAsyncTask(new AsyncTaskKey("TASK_KEY_ZERO_RANGE_AUTOMATIC_CALCULATE"));

            setZeroRangeFromConfiguration();

            ballisticResultObserverRegistry.onReticleResultChanged("RETICLE_ZERO_RANGE_CHANGED");
        }
    }

    /**
     * Takes the zero range value from the configuration proxy, writes it as distance into a proxy
     * over the configuration's ZeroRangeSettings, and stores those settings in the result.
     */
    private void setZeroRangeFromConfiguration() {
        ConfigurationProxy configurationProxy = proxyFactory.createProxy(currentConfiguration);
        MeasurementValueWrapper<BigDecimal> zeroRangeWrapper = configurationProxy.getZeroRange();

        ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(configurationProxy.getConfiguration().getZeroRangeSettings());
        zeroRangeProxy.getDistance().setValue(zeroRangeWrapper.getValue());

        ballisticResult.setZeroRangeSettings(zeroRangeProxy.getZeroRangeSettings());
    }

    /**
     * The shot distance range is reset on each call: its minimum is the current zero range
     * distance and its maximum the table's max distance. Example: zero range 100 and max distance
     * 500 give an allowed range of 100 to 500.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getShotDistance() {
        ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(ballisticResult.getZeroRangeSettings());
        TableResultProxy tableResultProxy = proxyFactory.createProxy(ballisticResult.getTableResult());

        MeasurementValueWrapper<BigDecimal> shotDistance = tableResultProxy.getShotDistance();
        shotDistance.getRange().setMin(zeroRangeProxy.getDistance().getValue());
        shotDistance.getRange().setMax(tableResultProxy.getMaxDistance().getValue());

        return shotDistance;
    }

    /**
     * Table setters store the value through a proxy and send a table event each time; unlike the
     * reticle setters, they neither compare with the old value nor touch the zero range.
     */
    @Override
    public void setShotDistance(BigDecimal shotDistance) {
        proxyFactory.createProxy(ballisticResult.getTableResult()).getShotDistance().setValue(shotDistance);
        ballisticResultObserverRegistry.onTableResultChanged("TABLE_SHOT_DISTANCE_CHANGED");
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getTableResultTerrainAngle() {
        return proxyFactory.createProxy(ballisticResult.getTableResult()).getTerrainAngle();
    }

    @Override
    public void setTableResultTerrainAngle(BigDecimal terrainAngle) {
        proxyFactory.createProxy(ballisticResult.getTableResult()).getTerrainAngle().setValue(terrainAngle);
        ballisticResultObserverRegistry.onTableResultChanged("TABLE_TERRAIN_ANGLE_CHANGED");
    }

    /**
     * Only the minimum is bound, to the zero range distance, so the max distance cannot be set
     * below the zero range shown by its range.
     */
    @Override
    public MeasurementValueWrapper<BigDecimal> getMaxDistance() {
        ZeroRangeProxy zeroRangeProxy = proxyFactory.createProxy(ballisticResult.getZeroRangeSettings());
        MeasurementValueWrapper<BigDecimal> maxDistance = proxyFactory.createProxy(ballisticResult.getTableResult()).getMaxDistance();
        maxDistance.getRange().setMin(zeroRangeProxy.getDistance().getValue());

        return maxDistance;
    }

    @Override
    public void setMaxDistance(BigDecimal maxDistance) {
        proxyFactory.createProxy(ballisticResult.getTableResult()).getMaxDistance().setValue(maxDistance);
        ballisticResultObserverRegistry.onTableResultChanged("TABLE_MAX_DISTANCE_CHANGED");
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getWindSpeed() {
        return proxyFactory.createProxy(ballisticResult.getTableResult()).getWindSpeed();
    }

    @Override
    public void setWindSpeed(BigDecimal windSpeed) {
        proxyFactory.createProxy(ballisticResult.getTableResult()).getWindSpeed().setValue(windSpeed);
        ballisticResultObserverRegistry.onTableResultChanged("TABLE_WIND_SPEED_CHANGED");
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getWindDirection() {
        return proxyFactory.createProxy(ballisticResult.getTableResult()).getWindDirection();
    }

    @Override
    public void setWindDirection(BigDecimal windDirection) {
        proxyFactory.createProxy(ballisticResult.getTableResult()).getWindDirection().setValue(windDirection);
        ballisticResultObserverRegistry.onTableResultChanged("TABLE_WIND_DIRECTION_CHANGED");
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getInterval() {
        return proxyFactory.createProxy(ballisticResult.getTableResult()).getInterval();
    }

    @Override
    public void setInterval(BigDecimal interval) {
        proxyFactory.createProxy(ballisticResult.getTableResult()).getInterval().setValue(interval);
        ballisticResultObserverRegistry.onTableResultChanged("TABLE_INTERVAL_CHANGED");
    }

    /**
     * Unit and notation are stored directly on the table result without a proxy.
     */
    @Override
    public Unit getMeasurementUnit() {
        return ballisticResult.getTableResult().getMeasurementUnit();
    }

    @Override
    public void setMeasurementUnit(Unit unit) {
        ballisticResult.getTableResult().setMeasurementUnit(unit);

        ballisticResultObserverRegistry.onTableResultChanged("TABLE_MEASUREMENT_UNIT_CHANGED");
    }

    @Override
    public Notation getMeasurementNotation() {
        return ballisticResult.getTableResult().getMeasurementNotation();
    }

    @Override
    public void setMeasurementNotation(Notation notation) {
        ballisticResult.getTableResult().setMeasurementNotation(notation);

        ballisticResultObserverRegistry.onTableResultChanged("TABLE_MEASUREMENT_NOTATION_CHANGED");
    }

    @Override
    public boolean getMoaEnabled() {
        // Reads the MOA flag stored in the reticle result.
        return this.ballisticResult.getReticleResult().isMeasurementTypeMoaEnabled();
    }

    /**
     * On a real change the zoom is reset to the scope's zoom range upper value, unlike the display
     * or default zoom used at initialization, and the target type to DISC. The fields are set
     * directly rather than through setZoomFactor or setSelectedTargetTypeId, so only
     * RETICLE_MOA_CHANGED is sent and no zero range calculation starts.
     */
    @Override
    public void setMoaEnabled(boolean isMeasurementTypeMoaEnabled) {
        if (ballisticResult.getReticleResult().isMeasurementTypeMoaEnabled() != isMeasurementTypeMoaEnabled) {
            // measurement type has changed
            this.ballisticResult.getReticleResult().setMeasurementTypeMoaEnabled(isMeasurementTypeMoaEnabled);

            // reset values to first defaults
            this.ballisticResult.getReticleResult().setZoomFactor(getSelectedRifleScope().getZoomRangeTo());
            this.ballisticResult.getReticleResult().setSelectedTargetTypeId(TARGET_TYPE_DEFAULT_ID);

            // send notification about changes
            ballisticResultObserverRegistry.onReticleResultChanged("RETICLE_MOA_CHANGED");
        }
    }
}
