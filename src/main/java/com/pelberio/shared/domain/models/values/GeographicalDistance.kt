/*
 * Wraps a distance as a MeasurementValue of BigDecimal that is tied to a shared metric
 * configuration in meters with a yard converter. Callers go through the companion value factory,
 * which hands the raw number, CONFIGURATION and the chosen measurement system to
 * MeasurementValue.decimal.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValueConfiguration
import com.pelberio.shared.domain.models.values.measurement.decimal.decimal
import java.math.BigDecimal

data class GeographicalDistance(
    override val value: MeasurementValue<BigDecimal>,

    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {

    companion object {
        /**
         * This is shared by every instance built through value(). Its bounds are whole meters from
         * 0 to 10000 with a default of 100, and ::geographicalDistanceConfigurationFunction is
         * passed alongside them.
         */
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromIntValues(
                metricUnit = MeasurementSystemConstants.Units.METER,
                converter = MeasurementValueConverters.METER_TO_YARDS,
                valueRange = 0..10000,
                defaultValue = 100
            ),
            ::geographicalDistanceConfigurationFunction
        )

        /**
         * A null value is forwarded unchanged, so the outcome depends on how
         * MeasurementValue.decimal handles it.
         */
        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem
        ): GeographicalDistance = GeographicalDistance(
            value = MeasurementValue.decimal(
                value = value,
                configuration = CONFIGURATION,
                measurementSystem = measurementSystem
            )
        )
    }
}
