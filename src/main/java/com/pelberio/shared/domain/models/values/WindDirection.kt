/*
 * Represents wind direction in angular degrees as a plain decimal value, with CONFIGURATION
 * setting a formatted range of 0 to 180 and a default of 90.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration
import java.math.BigDecimal

/**
 * Unlike TerrainAngle, this constructor is public, so a direct call skips the applyConfiguration
 * step that value() and default() perform.
 */
data class WindDirection(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION,
) : DecimalValue {

    companion object {

        fun default(): WindDirection = value()

        fun value(value: BigDecimal? = null): WindDirection =
            WindDirection(
                value = value.applyConfiguration(
                    configuration = CONFIGURATION,
                ),
            )

        val CONFIGURATION: DecimalValueConfiguration = DecimalValueConfiguration.fromIntValues(
            baseUnit = MeasurementSystemConstants.Units.ANGULAR_DEGREE,
            formattedValueRange = 0..180,
            defaultValue = 90,
        )
    }
}
