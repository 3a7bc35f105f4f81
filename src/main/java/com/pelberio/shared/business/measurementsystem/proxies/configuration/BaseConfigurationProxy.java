package com.pelberio.shared.business.measurementsystem.proxies.configuration;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * Base of the configuration proxies. The proxies of the configuration's parts are made through the
 * factory when they are needed, so they follow the measurement system current at that time.
 */
public abstract class BaseConfigurationProxy<ConfigurationType extends BaseConfiguration, ProxyFactoryType extends BaseMeasurementSystemProxyFactory>
        implements ConfigurationProxy<ConfigurationType> {

    /**
     * May be null (no current configuration yet); such a proxy is never valid.
     */
    private final ConfigurationType configuration;
    protected final ProxyFactoryType factory;
    protected final ResourceProvider resourceProvider;

    public BaseConfigurationProxy(ConfigurationType configuration, ProxyFactoryType factory, ResourceProvider resourceProvider) {
        this.configuration = configuration;
        this.factory = factory;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public ConfigurationType getConfiguration() {
        return configuration;
    }

    protected boolean isMostRecommendedDistanceIdentified() {
        final ZeroRangeSettings zeroRangeSettings = configuration.getZeroRangeSettings();
        return zeroRangeSettings != null && Boolean.TRUE.equals(zeroRangeSettings.getIdentifyMRD());
    }

    /**
     * Valid when the mount, the selected ammunition (for the configuration's drag model), the
     * external conditions and the zero range are. Subclasses add their own parts.
     */
    @Override
    public boolean isValid() {
        if (configuration == null || configuration.getRifleScopeMount() == null || configuration.getExternalConditions() == null
                || configuration.getZeroRangeSettings() == null) {
            return false;
        }
        final BaseAmmunition ammunition = configuration.getSelectedAmmunition();
        if (ammunition == null) {
            return false;
        }
        final AmmunitionProxy<?> ammunitionProxy = factory.createProxy(ammunition);
        return factory.createProxy(configuration.getRifleScopeMount()).isValid()
                && ammunitionProxy.isValid(configuration.getCalculationModel())
                && factory.createProxy(configuration.getExternalConditions()).isValid()
                && factory.createProxy(configuration.getZeroRangeSettings()).isValid()
                && getZeroRange().isValid();
    }
}
