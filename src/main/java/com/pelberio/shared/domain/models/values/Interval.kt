/*
 * Models a spacing in meters, convertible to yards, as a MeasurementValue of BigDecimal. It is
 * built the same way as GeographicalDistance but with tighter limits, and both companion factories
 * end in MeasurementValue.decimal with CONFIGURATION and the caller's measurement system.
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

data class Interval(
    override val value: MeasurementValue<BigDecimal>,

    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION
) : DecimalMeasurementValue {

    companion object {
        /**
         * The limits are whole meters from 5 to 100 with a default of 25, and
         * ::intervalConfigurationFunction is handed to MeasurementValue.metric with them.
         */
        val CONFIGURATION = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromIntValues(
                metricUnit = MeasurementSystemConstants.Units.METER,
                converter = MeasurementValueConverters.METER_TO_YARDS,
                valueRange = 5..100,
                defaultValue = 25
            ),
            ::intervalConfigurationFunction
        )

        /**
         * The measurement system has no default and must always be supplied.
         */
        fun value(
            value: BigDecimal? = null,
            measurementSystem: MeasurementSystem
        ): Interval = Interval(
            value = MeasurementValue.decimal(
                value = value,
                configuration = CONFIGURATION,
                measurementSystem = measurementSystem
            )
        )

        /**
         * Sends an explicit null through value(), which leaves the result to
         * MeasurementValue.decimal and the configuration's defaultValue of 25.
         */
        fun default(
            measurementSystem: MeasurementSystem
        ): Interval = value(
            value = null,
            measurementSystem = measurementSystem
        )
    }
}
