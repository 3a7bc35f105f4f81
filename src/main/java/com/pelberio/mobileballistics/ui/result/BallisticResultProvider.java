/*
 * Combines the reticle, table and turret result interfaces with the initialization state, the zero
 * range settings and the configuration id.
 */
package com.pelberio.mobileballistics.ui.result;

import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;

public interface BallisticResultProvider extends ReticleResultProvider, TableResultProvider, BallisticTurretProvider {
	boolean isInitialized();
	ZeroRangeProxy getZeroRangeSettings();
	long getBallisticConfigurationId();
}
