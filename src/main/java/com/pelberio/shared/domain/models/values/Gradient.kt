/*
 * Holds an angle in degrees as a plain BigDecimal, checked against one shared configuration. The
 * companion factory is the entry point, and it runs every input through applyConfiguration.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration
import java.math.BigDecimal

data class Gradient(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION
) : DecimalValue {

    companion object {
        /**
         * The range -179..180 covers 360 whole degrees, with a default of 0. Because configuration
         * is a data-class property, instances with other configurations compare unequal.
         */
        val CONFIGURATION = DecimalValueConfiguration.fromIntValues(
            metricUnit = MeasurementSystemConstants.Units.ANGULAR_DEGREE,
            valueRange = -179..180,
            defaultValue = 0
        )

        fun value(value: BigDecimal? = null): Gradient =
            Gradient(value = applyConfiguration(value, CONFIGURATION))

    }

}
