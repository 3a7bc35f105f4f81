/*
 * Represents a terrain angle in angular degrees as a plain decimal value with no
 * measurement-system variants, limited by CONFIGURATION to a formatted range of 0 to 60 with a
 * default of 0.
 */
package com.pelberio.shared.domain.models.values

import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystemConstants
import com.pelberio.shared.domain.models.values.decimal.DecimalValue
import com.pelberio.shared.domain.models.values.decimal.DecimalValueConfiguration
import com.pelberio.shared.domain.models.values.decimal.applyConfiguration
import java.math.BigDecimal

/**
 * The constructor is private, so outside code must go through value() or default(), which first
 * pass the number through applyConfiguration.
 */
data class TerrainAngle private constructor(
    override val value: BigDecimal,
    override val configuration: DecimalValueConfiguration = CONFIGURATION,
) : DecimalValue {

    companion object {

        fun default(): TerrainAngle = value()

        fun value(value: BigDecimal? = null): TerrainAngle =
            TerrainAngle(
                value = value.applyConfiguration(
                    configuration = CONFIGURATION,
                ),
            )

        val CONFIGURATION: DecimalValueConfiguration = DecimalValueConfiguration.fromIntValues(
            baseUnit = MeasurementSystemConstants.Units.ANGULAR_DEGREE,
            formattedValueRange = 0..60,
            defaultValue = 0,
        )
    }
}
