/*
 * Models a temperature as a measurement value held in Celsius, with a Fahrenheit converter
 * supplied in its configuration. Both factories pass a nullable BigDecimal to
 * MeasurementValue.decimal, together with the shared CONFIGURATION and the caller's measurement
 * system. As a result, every instance they build shares the same range, default and scaling.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalScaling
import com.pelberio.shared.domain.models.values.measurement.MeasurementValue
import com.pelberio.shared.domain.models.values.measurement.MeasurementValueConverters
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValue
import com.pelberio.shared.domain.models.values.measurement.decimal.DecimalMeasurementValueConfiguration
import com.pelberio.shared.domain.models.values.measurement.decimal.decimal
import java.math.BigDecimal

data class Temperature(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION,
) : DecimalMeasurementValue {

    companion object {

        /**
         * Passes no number, so the result depends on how MeasurementValue.decimal treats a null
         * value under CONFIGURATION.
         */
        fun default(measurementSystem: MeasurementSystem): Temperature = value(measurementSystem = measurementSystem)

        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem): Temperature =
            Temperature(MeasurementValue.decimal(value, CONFIGURATION, measurementSystem))

        /**
         * The step lambda checks its ranges in order, so a shared bound goes to the earlier
         * branch: -10.0 gives 1.0 and 10.0 gives 0.5. Anything outside -20..50, such as 55.0,
         * gives 0.0.
         */
        val CONFIGURATION: MeasurementValue<DecimalMeasurementValueConfiguration> = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromDoubleValues(
                baseUnit = MeasurementSystemConstants.Units.CELSIUS,
                converter = MeasurementValueConverters.CELSIUS_TO_FAHRENHEIT,
                formattedValueRange = -20.0..50.0,
                defaultValue = 15.0,
                scaling = DecimalScaling(1),
            ),
            /**
             * Editing steps:
             * -1° steps between -20° and -10°
             * -0.5° steps between -10° and 10°
             * 1° steps between 10° and 50°
             **/
            implicitMetricEditingStepConfiguration = { temperature ->
                when (temperature) {
                    in -20.0..-10.0 -> 1.0
                    in -10.0..10.0 -> 0.5
                    in 10.0..50.0 -> 1.0
                    else -> 0.0
                }
            },
        )
    }
}
