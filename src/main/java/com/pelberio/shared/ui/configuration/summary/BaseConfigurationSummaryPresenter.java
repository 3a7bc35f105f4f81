package com.pelberio.shared.ui.configuration.summary;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.ui.base.adapter.SimpleKeyValueItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;
import java.util.List;

/**
 * Builds the rows of the configuration summary that every app shares, from the current
 * configuration in the measurement system current when they are built. Apps add their own rows
 * and decide when to show them.
 */
public abstract class BaseConfigurationSummaryPresenter implements ConfigurationSummaryContract.Presenter {

    private static final String EMPTY_NAME = "-";

    protected ConfigurationSummaryContract.View view;
    protected ResourceProvider resourceProvider;

    private final ConfigurationRepository<? extends BaseConfiguration> configurationRepository;
    private final BaseMeasurementSystemProxyFactory<?, ?> proxyFactory;

    public BaseConfigurationSummaryPresenter(ConfigurationSummaryContract.View view,
                                             ConfigurationRepository<? extends BaseConfiguration> configurationRepository,
                                             ResourceProvider resourceProvider,
                                             BaseMeasurementSystemProxyFactory<?, ?> proxyFactory) {
        this.view = view;
        this.configurationRepository = configurationRepository;
        this.resourceProvider = resourceProvider;
        this.proxyFactory = proxyFactory;
    }

    /**
     * A missing or blank name shows as "-".
     */
    protected String checkEmptyName(String name) {
        return name == null || name.trim().isEmpty() ? EMPTY_NAME : name.trim();
    }

    /**
     * Adds sight height, ammunition, external conditions and the zero range of the given settings
     * (which may differ from the configuration's, e.g. in an automatic mode) to the items.
     *
     * @return the items
     */
    protected List<SimpleKeyValueItem> addBaseConfigurationItems(List<SimpleKeyValueItem> items, ZeroRangeProxy zeroRangeProxy) {
        final BaseConfiguration configuration = configurationRepository.getCurrentConfiguration();

        items.add(new SimpleKeyValueItem(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_SIGHT_HEIGHT),
                proxyFactory.createProxy(configuration.getRifleScopeMount()).getDisplayText()));

        final BaseAmmunition ammunition = configuration.getSelectedAmmunition();
        items.add(new SimpleKeyValueItem(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_AMMUNITION),
                checkEmptyName(ammunition != null ? proxyFactory.createProxy(ammunition).getDisplayText() : null)));

        items.add(new SimpleKeyValueItem(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_CONDITIONS),
                proxyFactory.createProxy(configuration.getExternalConditions()).getDisplayText()));

        final MeasurementValueWrapper<BigDecimal> distance = zeroRangeProxy.getDistance();
        items.add(new SimpleKeyValueItem(resourceProvider.getString(R.string.RESULT_CONFIGURATION_TITLE_DISTANCE),
                distance.getStringValue() + " " + distance.getUnit()));

        return items;
    }
}
