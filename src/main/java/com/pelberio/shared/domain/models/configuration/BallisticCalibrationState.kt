/*
 * Holds one ballistic calibration profile with a handload and a database ammunition state side by
 * side, and uses activeAmmunition to pick which one is read. Each active-ammunition getter
 * switches on that flag, so changing it redirects values, info, id and ballistic coefficient
 * together. The two validity checks combine sight height, the active ammunition values under
 * calculationModel, and the external conditions.
 */
package com.pelberio.shared.domain.models.configuration

import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionInfo
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionType
import com.pelberio.shared.domain.models.configuration.ammunition.AmmunitionValues
import com.pelberio.shared.domain.models.configuration.ammunition.DatabaseAmmunitionState
import com.pelberio.shared.domain.models.configuration.ammunition.HandloadAmmunitionState
import com.pelberio.shared.domain.models.configuration.externalConditions.ExternalConditions
import com.pelberio.shared.domain.models.configuration.zeroRangeDistance.ZeroRangeDistanceCalculation
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.values.BallisticCoefficient
import com.pelberio.shared.domain.models.values.SightHeight
import com.pelberio.shared.domain.models.values.ZeroRangeDistance
import java.util.Date
import java.util.UUID

data class BallisticCalibrationState(
    val id: UUID,
    val handloadAmmunition: HandloadAmmunitionState,
    val databaseAmmunition: DatabaseAmmunitionState,
    val activeAmmunition: AmmunitionType,
    val modified: Date,
    val calculationModel: CalculationModel,
    val sightHeight: SightHeight,
    val zeroRangeDistanceCalculation: ZeroRangeDistanceCalculation,
    val configuredZeroRangeDistance: ZeroRangeDistance,
    val externalConditions: ExternalConditions
) {
    // Calculated value if present, otherwise the configured one
    val zeroRangeDistance: ZeroRangeDistance
        get() = zeroRangeDistanceCalculation.calculatedValues?.value ?: configuredZeroRangeDistance

    /**
     * Returns null when the selected ammunition state has no values, and the validity checks below
     * then report false.
     */
    fun getActiveAmmunitionValues(): AmmunitionValues? {
        return when (activeAmmunition) {
            AmmunitionType.HANDLOAD -> handloadAmmunition.values
            AmmunitionType.DATABASE -> databaseAmmunition.values
        }
    }

    fun getActiveAmmunitionInfo(): AmmunitionInfo? {
        return when (activeAmmunition) {
            AmmunitionType.HANDLOAD -> handloadAmmunition.info
            AmmunitionType.DATABASE -> databaseAmmunition.info
        }
    }

    fun getActiveAmmunitionId(): UUID? {
        return when (activeAmmunition) {
            AmmunitionType.HANDLOAD -> handloadAmmunition.id
            AmmunitionType.DATABASE -> databaseAmmunition.id
        }
    }

    /**
     * Reads from configuredValues rather than values, keyed by calculationModel, so it yields null
     * if no coefficient is stored for the current model.
     */
    fun getActiveBallisticCoefficient(): BallisticCoefficient? {
        return when (activeAmmunition) {
            AmmunitionType.HANDLOAD -> handloadAmmunition.configuredValues.ballisticCoefficients[calculationModel]
            AmmunitionType.DATABASE -> databaseAmmunition.configuredValues.ballisticCoefficients[calculationModel]
        }
    }

    /**
     * Checks run left to right and stop at the first failure; the zero range distance tested is
     * the derived one, so a calculated value is checked instead of the configured one when
     * present.
     */
    fun isValid(measurementSystem: MeasurementSystem): Boolean {
        return sightHeight.isValid(measurementSystem) &&
                getActiveAmmunitionValues()?.isValid(calculationModel, measurementSystem) == true &&
                externalConditions.isValid(measurementSystem) &&
                zeroRangeDistance.isValid(measurementSystem)

    }

    /**
     * Differs from isValid by requiring zeroRangeDistanceCalculation.isActive and by not checking
     * any zero range distance.
     */
    fun areDependenciesForMostRecommendedDistanceCalculationValid(measurementSystem: MeasurementSystem): Boolean {
        return zeroRangeDistanceCalculation.isActive &&
                getActiveAmmunitionValues()?.isValid(calculationModel, measurementSystem) == true &&
                externalConditions.isValid(measurementSystem) &&
                sightHeight.isValid(measurementSystem)
    }
}
