/*
 * Builds the key-value rows of the configuration summary and rebuilds them when reticle results
 * change. In onCreate the presenter registers itself with the result observer registry, and in
 * onDestroy it unregisters, so both calls must be paired to avoid a stale observer. Rows are shown
 * only when the result provider is present and initialized: once on creation if it is ready, and
 * again on the LOADED or RETICLE_ZERO_RANGE_CHANGED notifications. Each refresh reads the
 * repository's current configuration, wraps it in a measurement-system proxy and adds the rifle
 * scope row. The base class then appends its rows using the provider's zero range settings.
 */
package com.pelberio.mobileballistics.ui.result.configuration;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserver;
import com.pelberio.mobileballistics.business.observer.result.BallisticResultObserverRegistry;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem;
import com.pelberio.shared.ui.configuration.summary.BaseConfigurationSummaryPresenter;
import com.pelberio.shared.ui.configuration.summary.ConfigurationSummaryContract;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationSummaryPresenter extends BaseConfigurationSummaryPresenter implements BallisticResultObserver {

    /**
     * The factory and repository are also passed to the base constructor; this class keeps its own
     * references because showConfiguration uses them directly.
     */
    private MeasurementSystemProxyFactory factory;
    private BallisticConfigurationRepository ballisticConfigurationRepository;
    private BallisticResultObserverRegistry ballisticResultObserverRegistry;

    /**
     * May be null when the fragment's onAttach has not set it; every use below is guarded by a
     * null and isInitialized check.
     */
    private BallisticResultProvider ballisticResultProvider;

    public ConfigurationSummaryPresenter(ConfigurationSummaryContract.View view, ResourceProvider resourceProvider,
                                         MeasurementSystemProxyFactory factory, BallisticConfigurationRepository ballisticConfigurationRepository,
                                         BallisticResultObserverRegistry ballisticResultObserverRegistry, BallisticResultProvider ballisticResultProvider) {
        super(view, ballisticConfigurationRepository, resourceProvider, factory);

        this.factory = factory;
        this.ballisticConfigurationRepository = ballisticConfigurationRepository;
        this.ballisticResultObserverRegistry = ballisticResultObserverRegistry;

        this.ballisticResultProvider = ballisticResultProvider;
    }

    @Override
    public void onCreate() {
        // Registration comes before the readiness check, so a provider that becomes ready later
        // still triggers a refresh through a LOADED notification.
        ballisticResultObserverRegistry.register(this);
        if (ballisticResultProvider != null && ballisticResultProvider.isInitialized()) {
            showConfiguration();
        }
    }

    @Override
    public void onDestroy() {
        ballisticResultObserverRegistry.unregister(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onReticleResultChanged(String changeReason) {
        // Notifications that arrive before the provider is initialized are dropped, because
        // showConfiguration reads the provider's zero range settings.
        if (ballisticResultProvider == null || !ballisticResultProvider.isInitialized()) {
            return;
        }

        // A switch on a String throws NullPointerException when changeReason is null, so callers
        // must always pass a reason.
        switch (changeReason) {
            case "LOADED":
            case "RETICLE_ZERO_RANGE_CHANGED":
                showConfiguration();
                break;

            // Any other reason leaves the shown rows unchanged.
            default:
                break;
        }

    }

    /**
     * Table result changes never refresh the summary.
     */
    @Override
    public void onTableResultChanged(String changeReason) {

    }

    private void showConfiguration() {
        // Always reads the repository's current configuration rather than one cached here, so each
        // refresh reflects the latest saved selection.
        ConfigurationProxy ballisticConfigurationProxy = factory.createProxy(ballisticConfigurationRepository.getCurrentConfiguration());

        List<SimpleKeyValueItem> summaryItems = new ArrayList<>();
        // The rifle scope row is added first, so it heads the list. The proxy's configuration is
        // cast to BallisticConfiguration to reach the selected scope, and checkEmptyName from the
        // base class handles a blank name.
        summaryItems.add(new SimpleKeyValueItem(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_RIFLE_SCOPE),
                checkEmptyName(((BallisticConfiguration) ballisticConfigurationProxy.getConfiguration()).getSelectedRifleScope().getName())));

        // The base class receives the scope row list and the provider's zero range settings, and
        // returns the full list that is handed to the view.
        List<SimpleKeyValueItem> configurationItems = addBaseConfigurationItems(summaryItems, ballisticResultProvider.getZeroRangeSettings());

        view.showConfiguration(configurationItems);
    }

}
