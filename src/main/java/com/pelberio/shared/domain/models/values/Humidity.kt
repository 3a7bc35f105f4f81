/*
 * Represents relative humidity in percent as a BigDecimal. Both factories route through
 * applyConfiguration with the shared CONFIGURATION, so calling the constructor directly is the
 * only path that skips it.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration
import java.math.BigDecimal

data class Humidity(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION
) : DecimalValue {

    companion object {

        val CONFIGURATION = DecimalValueConfiguration.fromIntValues(
            metricUnit = MeasurementSystemConstants.Units.PERCENT,
            valueRange = 0..100,
            defaultValue = 78
        )

        fun value(value: BigDecimal? = null): Humidity =
            Humidity(value = applyConfiguration(value, CONFIGURATION))

        /**
         * Passes null, so the result is whatever applyConfiguration yields for a missing value
         * under a configuration whose defaultValue is 78.
         */
        fun default(): Humidity =
            value()

    }

}
