/*
 * Creates the unit-specific proxy for each model and asks the provider for the current measurement
 * system on every call: IMPERIAL yields the Imperial proxy, and any other value yields the Metric
 * one. The resource provider is handed to every proxy, while the external condition types go only
 * to the external-conditions proxy. The ballistic coefficient proxy is built on an
 * external-conditions proxy that this factory first makes from the configuration. The
 * configuration overload is left to subclasses.
 */
package com.pelberio.shared.business.measurementsystem.proxies;

import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.ImperialAmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.MetricAmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.ImperialBallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.MetricBallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ImperialExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.MetricExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.ImperialRifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.MetricRifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ImperialZeroRangeProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.MetricZeroRangeProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.ui.configuration.externalconditions.ExternalConditionType;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.util.List;

/**
 * Every overload but the configuration's own: each call asks the provider for the current system
 * and makes the Imperial proxy for IMPERIAL, the Metric one otherwise.
 */
public abstract class BaseMeasurementSystemProxyFactoryImpl<ConfigType extends BaseConfiguration, ProxyFactoryType extends BaseMeasurementSystemProxyFactory>
        implements BaseMeasurementSystemProxyFactory<ConfigType, ProxyFactoryType> {

    /**
     * Read on each createProxy call rather than cached, so a change of system takes effect for the
     * next proxy made, while proxies already made keep their system.
     */
    protected final MeasurementSystemProvider provider;
    /**
     * Passed to every proxy to look up unit texts.
     */
    protected final ResourceProvider resourceProvider;
    /**
     * The external conditions the app offers; only these are validated and shown.
     */
    private final List<ExternalConditionType> externalConditionTypes;

    /**
     * All three are stored as given, with no null checks here.
     */
    public BaseMeasurementSystemProxyFactoryImpl(MeasurementSystemProvider provider, ResourceProvider resourceProvider,
                                                 List<ExternalConditionType> externalConditionTypes) {
        this.provider = provider;
        this.resourceProvider = resourceProvider;
        this.externalConditionTypes = externalConditionTypes;
    }

    private boolean isImperial() {
        // Compared by identity with the enum constant, so a null system counts as not imperial,
        // just as METRIC does.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL;
    }

    @Override
    public ZeroRangeProxy createProxy(ZeroRangeSettings zeroRangeSettings) {
        // One provider read picks the class, as in the overloads below.
        return isImperial() ? new ImperialZeroRangeProxy(zeroRangeSettings, resourceProvider) : new MetricZeroRangeProxy(zeroRangeSettings, resourceProvider);
    }

    @Override
    public ExternalConditionsProxy createProxy(ExternalConditions externalConditions) {
        return isImperial() ? new ImperialExternalConditionsProxy(externalConditions, externalConditionTypes, resourceProvider)
                : new MetricExternalConditionsProxy(externalConditions, externalConditionTypes, resourceProvider);
    }

    @Override
    public RifleScopeMountProxy createProxy(RifleScopeMount rifleScopeMount) {
        return isImperial() ? new ImperialRifleScopeMountProxy(rifleScopeMount, resourceProvider) : new MetricRifleScopeMountProxy(rifleScopeMount, resourceProvider);
    }

    @Override
    public <AmmunitionType extends BaseAmmunition> AmmunitionProxy<AmmunitionType> createProxy(AmmunitionType ammunition) {
        // The diamond keeps the caller's ammunition type, so catalogue ammunition comes back as a
        // proxy of that type; null ammunition makes the proxy constructor throw
        // IllegalArgumentException.
        return isImperial() ? new ImperialAmmunitionProxy<>(ammunition, resourceProvider) : new MetricAmmunitionProxy<>(ammunition, resourceProvider);
    }

    /**
     * Air pressure and temperature defaults come from the configuration's external conditions.
     */
    @Override
    public BallisticCoefficientCalculationInputProxy createProxy(BallisticCoefficientCalculationInput ballisticCoefficientCalculationInput,
                                                                 ConfigurationProxy<ConfigType> configurationProxy) {
        // The external-conditions proxy is made first through the overload above, so it is in the
        // current system and the input proxy can copy its air pressure and temperature when
        // setDefaultValues runs.
        final ExternalConditionsProxy externalConditionsProxy = createProxy(configurationProxy.getConfiguration().getExternalConditions());
        // The provider is read again here, apart from the read inside the nested createProxy.
        return isImperial()
                ? new ImperialBallisticCoefficientCalculationInputProxy(ballisticCoefficientCalculationInput, externalConditionsProxy, resourceProvider)
                : new MetricBallisticCoefficientCalculationInputProxy(ballisticCoefficientCalculationInput, externalConditionsProxy, resourceProvider);
    }
}
