/*
 * A deprecated view model for the configuration overview screen. It builds five navigation rows
 * (rifle scope, scope height, ammunition, conditions, zero range) and a save row, each with
 * display text and validity read from the current configuration. Integer item types 0 to 4 key
 * both the row configuration map and the observer-key map, and the save row uses type 5. onCreate
 * loads the configuration and registers with the observer registry, and onDestroy unregisters.
 * Edits go through ballisticConfigurationChanged, which saves and broadcasts them, and
 * onConfigurationChanged swaps in the new configuration. Navigation requests are emitted on
 * publish subjects.
 */
package com.pelberio.shared.ui.configuration.navigation.overview;

import at.solvonex.mobile.csslib.mvvm.viewmodel.BaseViewModel;
import at.solvonex.mobile.csslib.rx.Empty;

import com.pelberio.shared.R;
import com.pelberio.shared.business.analytics.dataobjects.BaseScreenName;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.observers.configuration.BaseConfigurationObserverKey;
import com.pelberio.shared.business.observers.configuration.ConfigurationObserverRegistry;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.analytics.AnalyticsViewModelComponent;
import com.pelberio.shared.ui.base.fragments.BaseFragmentType;
import com.pelberio.shared.ui.configuration.navigation.ConfigScreenContract;
import com.pelberio.shared.ui.configuration.navigation.NavigationItemValueProvider;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItem;
import com.pelberio.shared.ui.configuration.navigation.viewmodels.NavigationItemConfiguration;
import com.pelberio.shared.ui.resource.ResourceProvider;
import com.pelberio.shared.ui.toolbar.ToolbarViewModelComponent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
@kotlin.Deprecated(message = "Use configuration navigation components in ui module")
public class ConfigScreenOverviewViewModel<ConfigurationType extends BaseConfiguration, ScreenName extends BaseScreenName> extends BaseViewModel implements ConfigScreenContract<ConfigurationType> {

    private final ToolbarViewModelComponent toolbarViewModelComponent;
    private final AnalyticsViewModelComponent<BaseScreenName> analyticsComponent;

    /**
     * Wraps baseConfiguration and is rebuilt in onCreate and on every onConfigurationChanged. It
     * is null until onCreate runs, and its isValid drives the save row and isCurrentConfigValid.
     */
    private BaseConfigurationProxy configurationProxy;

    private final ConfigurationObserverRegistry<BaseConfiguration, BaseConfigurationObserverKey> configurationObserverRegistry;
    private final ResourceProvider resourceProvider;
    private final BaseMeasurementSystemProxyFactory proxyFactory;
    private final ConfigurationRepository<ConfigurationType> configurationRepository;
    private final boolean shouldShowRifleScopeSection;
    private final ScreenName analyticsScreenName;

    /**
     * Maps observer keys to item types, and several keys can share one type. It is filled once in
     * the constructor because shouldShowRifleScopeSection never changes afterwards.
     */
    private final HashMap<BaseConfigurationObserverKey, Integer> navigationItemTypes = new HashMap<>();
    private ConfigurationType baseConfiguration;
    /**
     * Captured once in onCreate from the stored completed flag. Later saves update that flag only
     * when this was true at load time.
     */
    private boolean canConfigurationBeCompletedWithAutomaticSave;

    /**
     * Keyed by item type 0 to 4, and type 0 is absent when the rifle scope section is hidden.
     */
    private final HashMap<Integer, NavigationItemConfiguration<ConfigurationType>> navigationItemConfigurations = new HashMap<>();
    /**
     * The same list instance is returned by every createAndGetNavigationItemList call, so a caller
     * keeping a reference sees it cleared and refilled.
     */
    private final ArrayList<NavigationItem> navigationItemList = new ArrayList<>();

    /**
     * Publish subjects deliver only events emitted after subscription; nothing is replayed to late
     * subscribers.
     */
    private final PublishSubject<Empty> navigateToResultScreen = PublishSubject.create();
    private final PublishSubject<BaseFragmentType> showDetailScreenStream = PublishSubject.create();

    public ConfigScreenOverviewViewModel(
            ConfigurationObserverRegistry<BaseConfiguration, BaseConfigurationObserverKey> configurationObserverRegistry,
            ResourceProvider resourceProvider,
            BaseMeasurementSystemProxyFactory proxyFactory,
            ConfigurationRepository<ConfigurationType> configurationRepository,
            boolean shouldShowRifleScopeSection,
            ScreenName analyticsScreenName
    ) {
        this.configurationObserverRegistry = configurationObserverRegistry;
        this.resourceProvider = resourceProvider;
        this.proxyFactory = proxyFactory;
        this.configurationRepository = configurationRepository;
        this.shouldShowRifleScopeSection = shouldShowRifleScopeSection;
        this.analyticsScreenName = analyticsScreenName;

        // The components are registered with the base view model through addViewModelComponent,
        // and the returned instances are kept for the getters.
        this.toolbarViewModelComponent = addViewModelComponent(new ToolbarViewModelComponent());
        this.analyticsComponent = addViewModelComponent(new AnalyticsViewModelComponent<>());
        createMappedObservationKeys();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets onConfigurationChanged receive broadcasts, including those this class
        // sends itself from ballisticConfigurationChanged.
        configurationObserverRegistry.register(this);
        baseConfiguration = configurationRepository.getCurrentConfiguration();
        // The completion state at load time decides for the whole lifetime whether automatic saves
        // may rewrite the completed flag.
        canConfigurationBeCompletedWithAutomaticSave = baseConfiguration.getCompleted();
        configurationProxy = proxyFactory.createProxy(baseConfiguration);
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsComponent.trackScreenByName(analyticsScreenName);
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no configuration broadcast reaches this instance while the
        // base class tears down.
        configurationObserverRegistry.unregister(this);
        super.onDestroy();
    }

    @Override
    public void navigateToResultScreen() {
        navigateToResultScreen.onNext(Empty.INSTANCE);
    }

    @Override
    public HashMap<Integer, NavigationItemConfiguration<ConfigurationType>> createAndGetNavigationItemConfigurations() {
        String riflescopeTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_RIFLE_SCOPE);
        String scopeHeightTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_SIGHT_HEIGHT);
        String ammunitionTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_AMMUNITION);
        String conditionsTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_CONDITIONS);
        String zeroRangeTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_TITLE_DISTANCE);

        // Clearing first means a rebuild reflects the current baseConfiguration and drops nothing
        // but entries that are re-added below.
        navigationItemConfigurations.clear();
        if (shouldShowRifleScopeSection) {
            NavigationItemConfiguration<ConfigurationType> riflescopeItem = new NavigationItemConfiguration<>(0,
                    riflescopeTitle, true, BaseFragmentType.RIFLE_SCOPE, baseConfiguration, new NavigationItemValueProvider<ConfigurationType>() {
                @Override
                public String getValue(ConfigurationType configuration) {
                    // When no scope is selected the value is null and the row is invalid; a
                    // selected scope is always valid.
                    return configuration.getSelectedRifleScope() != null
                            ? configuration.getSelectedRifleScope().getName()
                            : null;
                }

                @Override
                public boolean isValueValid(ConfigurationType configuration) {
                    return configuration.getSelectedRifleScope() != null;
                }
            });
            navigationItemConfigurations.put(0, riflescopeItem);
        }

        NavigationItemConfiguration<ConfigurationType> scopeHeightItem = new NavigationItemConfiguration<>(1,
                scopeHeightTitle, true, BaseFragmentType.SCOPE_HEIGHT, baseConfiguration, new NavigationItemValueProvider<ConfigurationType>() {
            @Override
            public String getValue(BaseConfiguration configuration) {
                // Shows the mount's proxy display text. Validity needs both a mount and a proxy
                // that reports it as valid.
                return configuration.getRifleScopeMount() != null
                        ? proxyFactory.createProxy(configuration.getRifleScopeMount()).getDisplayText()
                        : null;
            }

            @Override
            public boolean isValueValid(BaseConfiguration configuration) {
                return configuration.getRifleScopeMount() != null && proxyFactory.createProxy(configuration.getRifleScopeMount()).isValid();
            }
        });
        navigationItemConfigurations.put(1, scopeHeightItem);

        NavigationItemConfiguration<ConfigurationType> ammunitionItem = new NavigationItemConfiguration<>(2,
                ammunitionTitle, true, BaseFragmentType.AMMUNITION, baseConfiguration, new NavigationItemValueProvider<ConfigurationType>() {
            @Override
            public String getValue(ConfigurationType configuration) {
                // Unlike the other rows, a missing ammunition yields an empty string rather than
                // null. Validity is checked against the configuration's calculation model.
                BaseConfigurationProxy proxy = proxyFactory.createProxy(configuration);
                return proxy.getConfiguration().getSelectedAmmunition() != null
                        ? proxyFactory.createProxy(proxy.getConfiguration().getSelectedAmmunition()).getDisplayText()
                        : "";
            }

            @Override
            public boolean isValueValid(ConfigurationType configuration) {
                BaseConfigurationProxy proxy = proxyFactory.createProxy(configuration);
                return proxy.getConfiguration().getSelectedAmmunition() != null
                        && proxyFactory.createProxy(proxy.getConfiguration().getSelectedAmmunition()).isValid(proxy.getConfiguration().getCalculationModel());
            }
        });
        navigationItemConfigurations.put(2, ammunitionItem);

        NavigationItemConfiguration<ConfigurationType> conditionsItem = new NavigationItemConfiguration<>(3,
                conditionsTitle, true, BaseFragmentType.CONDITIONS, baseConfiguration, new NavigationItemValueProvider<ConfigurationType>() {
            @Override
            public String getValue(ConfigurationType configuration) {
                return configuration.getExternalConditions() != null
                        ? proxyFactory.createProxy(configuration.getExternalConditions()).getDisplayText()
                        : null;
            }

            @Override
            public boolean isValueValid(ConfigurationType configuration) {
                return configuration.getExternalConditions() != null && proxyFactory.createProxy(configuration.getExternalConditions()).isValid();
            }
        });
        navigationItemConfigurations.put(3, conditionsItem);

        NavigationItemConfiguration<ConfigurationType> zeroRangeItem = new NavigationItemConfiguration<>(4,
                zeroRangeTitle, false, BaseFragmentType.ZERO_RANGE, baseConfiguration, new NavigationItemValueProvider<ConfigurationType>() {
            @Override
            public String getValue(ConfigurationType configuration) {
                BaseConfigurationProxy proxy = proxyFactory.createProxy(configuration);
                String description;
                // Null zero range settings select the disabled description, the same as settings
                // whose getIdentifyMRD is false.
                if (proxy.getConfiguration().getZeroRangeSettings() != null && proxy.getConfiguration().getZeroRangeSettings().getIdentifyMRD()) {
                    description = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_DISTANCE_DESCRIPTION_GEE_ENABLED);
                } else {
                    description = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_DISTANCE_DESCRIPTION_GEE_DISABLED);
                }
                // Combines the zero range from the configuration proxy with the chosen description
                // in the settings proxy's display text.
                return proxyFactory.createProxy(configuration.getZeroRangeSettings()).getDisplayText(proxy.getZeroRange(), description);
            }

            @Override
            public boolean isValueValid(ConfigurationType configuration) {
                return configuration.getZeroRangeSettings() != null && proxyFactory.createProxy(configuration.getZeroRangeSettings()).isValid();
            }
        });
        navigationItemConfigurations.put(4, zeroRangeItem);

        // Returns the field map itself, not a copy, so the next call clears and refills what the
        // caller holds.
        return navigationItemConfigurations;
    }

    @Override
    public HashMap<BaseConfigurationObserverKey, Integer> getMappedObservationKeys() {
        // Returns the live map built in the constructor.
        return navigationItemTypes;
    }

    private void createMappedObservationKeys() {
        if (shouldShowRifleScopeSection) {
            // The rifle scope key is mapped only when its row exists, so changes to it affect no
            // row otherwise.
            navigationItemTypes.put(BaseConfigurationObserverKey.RIFLE_SCOPE, 0);
        }

        navigationItemTypes.put(BaseConfigurationObserverKey.SCOPE_HEIGHT, 1);

        navigationItemTypes.put(BaseConfigurationObserverKey.AMMUNITION, 2);
        // The ammunition row also depends on overwritten ballistic coefficient and muzzle
        // velocity, so those keys map to type 2 as well.
        navigationItemTypes.put(BaseConfigurationObserverKey.OVERWRITTEN_BALLISTIC_COEFFICIENT, 2);
        navigationItemTypes.put(BaseConfigurationObserverKey.OVERWRITTEN_MUZZLE_VELOCITY, 2);

        navigationItemTypes.put(BaseConfigurationObserverKey.EXTERNAL_CONDITIONS, 3);
        navigationItemTypes.put(BaseConfigurationObserverKey.ZERO_RANGE, 4);
    }

    @Override
    public ArrayList<NavigationItem> createAndGetNavigationItemList() {
        // Reads navigationItemConfigurations, baseConfiguration and configurationProxy, so
        // createAndGetNavigationItemConfigurations and onCreate have to run first.
        createNavigationItemList();
        return navigationItemList;
    }

    private void createNavigationItemList() {
        navigationItemList.clear();
        String saveButtonTitle = resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_SAVE_BUTTON);

        if (shouldShowRifleScopeSection) {
            // The types are added in ascending order, so each insert index equals the current list
            // size and works as an append. For example, with the section hidden, type 1 goes to
            // index 0 and type 4 to index 3.
            addNavigationItem(0);
        }
        addNavigationItem(1);
        addNavigationItem(2);
        addNavigationItem(3);
        addNavigationItem(4);
        // The save row comes last with type 5, and its flag comes from the whole configuration's
        // validity rather than any single row.
        navigationItemList.add(new NavigationItem(5, saveButtonTitle, configurationProxy.isValid()));
    }

    private void addNavigationItem(int type) {
        // Item types double as list positions; without the rifle scope item every position moves up by one
        int index = type;
        if(!shouldShowRifleScopeSection) {
            // Example: with the section hidden, type 2 lands at index 1.
            index--;
        }
        NavigationItemConfiguration<ConfigurationType> configuration = navigationItemConfigurations.get(type);
        NavigationItem item = createNavigationItem(baseConfiguration, configuration);
        navigationItemList.add(index, item);
    }

    private NavigationItem createNavigationItem(
            ConfigurationType configuration,
            NavigationItemConfiguration<ConfigurationType> navigationItemConfiguration
    ) {
        boolean valueValid;
        String value;
        // A null configuration produces a row with a null value that is marked invalid, and the
        // value provider is not called.
        if (configuration != null) {
            value = navigationItemConfiguration.getValueProvider().getValue(configuration);
            valueValid = navigationItemConfiguration.getValueProvider().isValueValid(configuration);
        } else {
            value = null;
            valueValid = false;
        }

        return new NavigationItem(
                navigationItemConfiguration.getType(),
                navigationItemConfiguration.getTitle(),
                value,
                valueValid,
                navigationItemConfiguration.getShowDivider(),
                navigationItemConfiguration.getFragmentType()
        );
    }

    @Override
    public void changeDetailScreen(BaseFragmentType fragmentType) {
        // Subscribers to getShowDetailScreenStream receive the fragment type to open.
        showDetailScreenStream.onNext(fragmentType);
    }

    @Override
    public void configurationItemSelected() {
    }

    @Override
    public boolean isCurrentConfigValid() {
        // Reflects the proxy from the latest onConfigurationChanged, or from onCreate if nothing
        // has changed since.
        return configurationProxy.isValid();
    }

    @Override
    public void onConfigurationChanged(BaseConfigurationObserverKey configurationKey, ConfigurationType configuration) {
        // Only the held configuration and proxy are replaced; the rows are not rebuilt until
        // createAndGetNavigationItemList is called again.
        this.baseConfiguration = configuration;
        this.configurationProxy = proxyFactory.createProxy(configuration);
    }

    @Override
    public void ballisticConfigurationChanged(ConfigurationType baseConfiguration, BaseConfigurationObserverKey key) {
        // The order matters. The completed flag is set before saving so the stored copy carries
        // it, and the broadcast comes last so observers, this instance included, receive the saved
        // state.
        setConfigurationCompletedIfPossible(baseConfiguration);
        configurationRepository.save(baseConfiguration);
        configurationObserverRegistry.onConfigurationChanged(key, baseConfiguration);
    }

    private void setConfigurationCompletedIfPossible(ConfigurationType baseConfiguration) {
        // Example: if the configuration was completed when loaded, an edit that makes it invalid
        // saves it with completed set to false, and a later valid edit sets it back to true. If it
        // was loaded incomplete, this method never changes the flag.
        if (canConfigurationBeCompletedWithAutomaticSave) {
            baseConfiguration.setCompleted(proxyFactory.createProxy(baseConfiguration).isValid());
        }
    }

    public Observable<Empty> getNavigateToResultScreen() {
        // Exposed as an Observable so subscribers can listen but cannot emit.
        return navigateToResultScreen;
    }

    public Observable<BaseFragmentType> getShowDetailScreenStream() {
        return showDetailScreenStream;
    }

    public ToolbarViewModelComponent getToolbarViewModelComponent() {
        return toolbarViewModelComponent;
    }

    public AnalyticsViewModelComponent<BaseScreenName> getAnalyticsComponent() {
        return analyticsComponent;
    }
}
