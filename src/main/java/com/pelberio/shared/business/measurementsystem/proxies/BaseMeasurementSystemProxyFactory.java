package com.pelberio.shared.business.measurementsystem.proxies;

import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.externalconditions.ExternalConditionsProxy;
import com.pelberio.shared.business.measurementsystem.proxies.riflescopemount.RifleScopeMountProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;

/**
 * Makes the proxies that show models in the measurement system current at the time of the call.
 * The overload is chosen by the declared type of the argument.
 */
public interface BaseMeasurementSystemProxyFactory<ConfigType extends BaseConfiguration, ProxyFactoryType extends BaseMeasurementSystemProxyFactory> {

    BaseConfigurationProxy<ConfigType, ProxyFactoryType> createProxy(ConfigType configuration);

    ZeroRangeProxy createProxy(ZeroRangeSettings zeroRangeSettings);

    ExternalConditionsProxy createProxy(ExternalConditions externalConditions);

    RifleScopeMountProxy createProxy(RifleScopeMount rifleScopeMount);

    /**
     * Catalogue and handload ammunition alike; the proxy keeps the type it was given.
     */
    <AmmunitionType extends BaseAmmunition> AmmunitionProxy<AmmunitionType> createProxy(AmmunitionType ammunition);

    BallisticCoefficientCalculationInputProxy createProxy(BallisticCoefficientCalculationInput ballisticCoefficientCalculationInput,
                                                          ConfigurationProxy<ConfigType> configurationProxy);
}
