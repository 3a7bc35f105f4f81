/*
 * Converts the input of a ballistic coefficient calculation between model and entity: the id and
 * configuration id are copied as they are, each measured quantity is stored as bigDecimalFormat
 * text in both its metric and imperial form, and the measurement point two type is stored as text.
 * Each pair of units is kept in two separate columns, so neither value is recomputed from the
 * other here.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.entities.configuration.BallisticCoefficientCalculationInputEntity;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.models.BallisticCoefficientMeasurementPointTwoType;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class BallisticCoefficientCalculationInputConverter extends BaseConverter<BallisticCoefficientCalculationInputEntity, BallisticCoefficientCalculationInput> {
    @Override
    public BallisticCoefficientCalculationInputEntity convertToEntity(BallisticCoefficientCalculationInput model) {
        if (model == null) {
            return null;
        }

        BallisticCoefficientCalculationInputEntity entity = new BallisticCoefficientCalculationInputEntity();
        // The model's id and configuration id are copied unchanged, so the entity keeps the same
        // identity and the link to its configuration.
        entity.id = model.getId();
        entity.configurationId = model.getConfigurationId();
        entity.velocityPointOneMeterPerSecond = bigDecimalFormat.format(model.getVelocityPointOneMeterPerSecond());
        entity.velocityPointOneFeetPerSecond = bigDecimalFormat.format(model.getVelocityPointOneFeetPerSecond());
        entity.velocityPointTwoMeterPerSecond = bigDecimalFormat.format(model.getVelocityPointTwoMeterPerSecond());
        entity.velocityPointTwoFeetPerSecond = bigDecimalFormat.format(model.getVelocityPointTwoFeetPerSecond());
        entity.distanceMeters = bigDecimalFormat.format(model.getDistanceMeters());
        entity.distanceYards = bigDecimalFormat.format(model.getDistanceYards());
        entity.airPressureMBar = bigDecimalFormat.format(model.getAirPressureMBar());
        entity.airPressureInHg = bigDecimalFormat.format(model.getAirPressureInHg());
        entity.temperatureFahrenheit = bigDecimalFormat.format(model.getTemperatureFahrenheit());
        entity.temperatureCelsius = bigDecimalFormat.format(model.getTemperatureCelsius());
        entity.relativeElevationOffsetCentimeters = bigDecimalFormat.format(model.getRelativeElevationOffsetCentimeters());
        entity.relativeElevationOffsetInch = bigDecimalFormat.format(model.getRelativeElevationOffsetInch());
        // The enum is stored as its toString text and read back with valueOf, so both must give
        // the constant's name; a null type throws here.
        entity.measurementPointTwoType = model.getMeasurementPointTwoType().toString();
        entity.referenceBallisticCoefficient = bigDecimalFormat.format(model.getReferenceBallisticCoefficient());
        return entity;
    }

    @Override
    public BallisticCoefficientCalculationInput convertToModel(BallisticCoefficientCalculationInputEntity entity, boolean fetchLazyProperties) {
        // valueOf throws IllegalArgumentException when the stored text names no constant of
        // BallisticCoefficientMeasurementPointTwoType, so renaming a constant breaks reading rows
        // stored under the old name.
        return new BallisticCoefficientCalculationInput(entity.id, entity.configurationId,
                bigDecimalFormat.parseNumber(entity.velocityPointOneMeterPerSecond), bigDecimalFormat.parseNumber(entity.velocityPointOneFeetPerSecond),
                bigDecimalFormat.parseNumber(entity.velocityPointTwoMeterPerSecond), bigDecimalFormat.parseNumber(entity.velocityPointTwoFeetPerSecond),
                bigDecimalFormat.parseNumber(entity.distanceMeters), bigDecimalFormat.parseNumber(entity.distanceYards),
                bigDecimalFormat.parseNumber(entity.airPressureMBar), bigDecimalFormat.parseNumber(entity.airPressureInHg),
                bigDecimalFormat.parseNumber(entity.temperatureFahrenheit), bigDecimalFormat.parseNumber(entity.temperatureCelsius),
                bigDecimalFormat.parseNumber(entity.relativeElevationOffsetCentimeters), bigDecimalFormat.parseNumber(entity.relativeElevationOffsetInch),
                BallisticCoefficientMeasurementPointTwoType.valueOf(entity.measurementPointTwoType),
                bigDecimalFormat.parseNumber(entity.referenceBallisticCoefficient));
    }
}
