/*
 * Reads and writes the table result inputs: shot and maximum distance, interval, wind speed and
 * direction, and terrain angle, plus the chosen measurement unit and notation.
 */
package com.pelberio.mobileballistics.ui.result;

import com.pelberio.mobileballistics.ui.result.table.spinner.Notation;
import com.pelberio.mobileballistics.ui.result.table.spinner.Unit;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;

import java.math.BigDecimal;

public interface TableResultProvider {
	void setShotDistance(BigDecimal shotDistance);
	void setMaxDistance(BigDecimal maxDistance);
	void setInterval(BigDecimal interval);
	void setWindSpeed(BigDecimal value);
	void setWindDirection(BigDecimal value);
	void setTableResultTerrainAngle(BigDecimal tableResultTerrainAngle);
	void setMeasurementUnit(Unit unit);
	void setMeasurementNotation(Notation notation);

	Unit getMeasurementUnit();
	Notation getMeasurementNotation();
	
	/**
	 * Values are set as plain BigDecimal but read back wrapped in MeasurementValueWrapper.
	 */
	MeasurementValueWrapper<BigDecimal> getShotDistance();
	MeasurementValueWrapper<BigDecimal> getMaxDistance();
	MeasurementValueWrapper<BigDecimal> getInterval();
	MeasurementValueWrapper<BigDecimal> getWindSpeed();
	MeasurementValueWrapper<BigDecimal> getWindDirection();
	MeasurementValueWrapper<BigDecimal> getTableResultTerrainAngle();
}
