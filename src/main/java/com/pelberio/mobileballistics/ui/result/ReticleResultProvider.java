/*
 * Reads and writes the reticle result state: MOA mode, selected reticle, target type, zoom factor,
 * zero range automatic mode, terrain angle and the selected rifle scope.
 */
package com.pelberio.mobileballistics.ui.result;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.reticleresult.TerrainAngleProxy;
import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.models.RifleScope;

import java.math.BigDecimal;

public interface ReticleResultProvider {
	void setMoaEnabled(boolean moaEnabled);
	boolean getMoaEnabled();
	
	/**
	 * Selections are set by Integer id but read back as resolved Reticle and TargetType objects.
	 */
	void setSelectedReticleId(Integer selectedReticleId);
	void setSelectedTargetTypeId(Integer selectedTargetTypeId);
	void setZoomFactor(BigDecimal zoomFactor);
	
	Reticle getSelectedReticle();

	TargetType getSelectedTargetType();
	BigDecimal getZoomFactor();
	void setZeroRangeAutomaticModeEnabled(boolean enabled);

	boolean getZeroRangeAutomaticModeEnabled();

	void setReticleResultTerrainAngle(BigDecimal angle);
	TerrainAngleProxy getReticleResultTerrainAngle();
	RifleScope getSelectedRifleScope();
}
