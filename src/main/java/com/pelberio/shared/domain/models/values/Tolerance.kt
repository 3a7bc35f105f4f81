/*
 * Models a tolerance as a measurement value held in centimeters, with a converter to inches in its
 * configuration. Both factories pass a nullable BigDecimal, the shared CONFIGURATION and the
 * caller's measurement system to MeasurementValue.decimal. The constructor stays public, so a
 * caller can also build an instance directly from an existing MeasurementValue.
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

data class Tolerance(
    override val value: MeasurementValue<BigDecimal>,
    override val configuration: MeasurementValue<DecimalMeasurementValueConfiguration> = CONFIGURATION,
) : DecimalMeasurementValue {

    companion object {

        /**
         * Supplies no number, leaving the outcome to how MeasurementValue.decimal handles null
         * under CONFIGURATION.
         */
        fun default(measurementSystem: MeasurementSystem): Tolerance = value(measurementSystem = measurementSystem)

        fun value(value: BigDecimal? = null, measurementSystem: MeasurementSystem): Tolerance =
            Tolerance(MeasurementValue.decimal(value, CONFIGURATION, measurementSystem))

        /**
         * Branches are tried in order, so 10.0 falls in the first range and gets a 1.0 step, while
         * 35.0 gets 5.0. Any value outside 0..35, such as -1.0, gets 0.0.
         */
        val CONFIGURATION: MeasurementValue<DecimalMeasurementValueConfiguration> = MeasurementValue.metric(
            DecimalMeasurementValueConfiguration.fromDoubleValues(
                baseUnit = MeasurementSystemConstants.Units.CENTIMETER,
                converter = MeasurementValueConverters.CENTIMETERS_TO_INCH,
                formattedValueRange = 0.0..35.0,
                defaultValue = 0.0,
                scaling = DecimalScaling(0),
            ),
            /**
             * Editing steps:
             * -1cm steps between 0 and 10cm
             * -5cm steps between 10cm and 35cm
             **/
            implicitMetricEditingStepConfiguration = { tolerance ->
                when (tolerance) {
                    in 0.0..10.0 -> 1.0
                    in 10.0..35.0 -> 5.0
                    else -> 0.0
                }
            },
        )
    }
}
