/*
 * Validates an imperial ballistic configuration, passing the configuration, proxy factory and
 * resource provider straight to the shared imperial base proxy.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisticconfiguration;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.MeasurementSystemProxyFactory;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ImperialBaseConfigurationProxy;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class ImperialBallisticConfigurationProxy extends ImperialBaseConfigurationProxy<BallisticConfiguration, MeasurementSystemProxyFactory> {

    public ImperialBallisticConfigurationProxy(BallisticConfiguration configuration, MeasurementSystemProxyFactory factory, ResourceProvider resourceProvider) {
        super(configuration, factory, resourceProvider);
    }

    @Override
    public boolean isValid() {
        // A configuration that passes the base checks is still invalid until a rifle scope is
        // selected; the scope check runs only when the base checks pass, because &&
        // short-circuits.
        return super.isValid() && getConfiguration().getSelectedRifleScope() != null;
    }
}
