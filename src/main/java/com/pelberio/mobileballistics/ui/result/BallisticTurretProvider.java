/*
 * Supplies ballistic turret data, as a proxy, to the result screens.
 */
package com.pelberio.mobileballistics.ui.result;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.BallisticTurretProxy;

public interface BallisticTurretProvider {
	BallisticTurretProxy getBallisticTurret();
}
