/*
 * Converts hand-loaded ammunition between model and entity; numeric values become bigDecimalFormat
 * text on write and are parsed back on read, while name, caliber and manufacturer are copied as
 * they are.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.entities.HandloadAmmunitionEntity;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.repositories.converter.BaseConverter;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

public class HandloadAmmunitionConverter extends BaseConverter<HandloadAmmunitionEntity, HandloadAmmunition>
        implements EntityConverter<HandloadAmmunitionEntity, HandloadAmmunition> {

    @Override
    public HandloadAmmunitionEntity convertToEntity(HandloadAmmunition model) {
        if (model == null) {
            return null;
        }

        // Unlike AmmunitionConverter, the entity is keyed by the model's id, and the manufacturer
        // is a plain value rather than a converted manufacturer entity, so no other converter is
        // involved.
        HandloadAmmunitionEntity entity = new HandloadAmmunitionEntity(model.getId());
        entity.setManufacturer(model.getManufacturer());
        entity.setName(model.getName());
        entity.setCaliber(model.getCaliber());
        entity.setBallisticCoefficient(bigDecimalFormat.format(model.getBallisticCoefficient()));
        entity.setBallisticCoefficientG7(bigDecimalFormat.format(model.getBallisticCoefficientG7()));
        entity.setBulletWeightGrains(bigDecimalFormat.format(model.getBulletWeightGrains()));
        entity.setBulletWeightGrams(bigDecimalFormat.format(model.getBulletWeightGrams()));
        entity.setMuzzleVelocityFeetPerSecond(bigDecimalFormat.format(model.getMuzzleVelocityFeetPerSecond()));
        entity.setMuzzleVelocityMetersPerSecond(bigDecimalFormat.format(model.getMuzzleVelocityMetersPerSecond()));

        return entity;
    }

    @Override
    public HandloadAmmunition convertToModel(HandloadAmmunitionEntity entity, boolean fetchLazyProperties) {
        if (entity == null) {
            return null;
        }

        // The entity's id is handed back to the model, so a round trip keeps the same id.
        return new HandloadAmmunition(entity.getId(),
                bigDecimalFormat.parseNumber(entity.getBallisticCoefficient()), bigDecimalFormat.parseNumber(entity.getBallisticCoefficientG7()),
                bigDecimalFormat.parseNumber(entity.getBulletWeightGrains()), bigDecimalFormat.parseNumber(entity.getBulletWeightGrams()),
                entity.getCaliber(), bigDecimalFormat.parseNumber(entity.getMuzzleVelocityFeetPerSecond()),
                bigDecimalFormat.parseNumber(entity.getMuzzleVelocityMetersPerSecond()), entity.getName(),
                entity.getManufacturer());
    }
}
