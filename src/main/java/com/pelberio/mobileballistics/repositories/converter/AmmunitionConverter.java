/*
 * Maps ammunition between the shared model and its database entity, storing every numeric value as
 * text formatted by bigDecimalFormat and parsing it back on read. The entity is keyed by the
 * model's external id, and reading also builds the manufacturer through
 * AmmunitionManufacturerConverter.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.entities.AmmunitionEntity;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.repositories.converter.BaseConverter;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

public class AmmunitionConverter extends BaseConverter<AmmunitionEntity, Ammunition>
        implements EntityConverter<AmmunitionEntity, Ammunition> {

    @Override
    public AmmunitionEntity convertToEntity(Ammunition model) {
        if (model == null) {
            return null;
        }

        // The manufacturer is not set on the entity here, so writing an ammunition never reaches
        // back into its manufacturer.
        AmmunitionEntity entity = new AmmunitionEntity(model.getExternalId());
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
    public Ammunition convertToModel(AmmunitionEntity entity, boolean fetchLazyProperties) {
        if (entity == null) {
            return null;
        }

        // Passing true makes the manufacturer converter skip its ammunition list, so converting an
        // ammunition does not convert the manufacturer's ammunition again and bounce between the
        // two converters.
        AmmunitionManufacturer ammunitionManufacturer = new AmmunitionManufacturerConverter()
                .convertToModel(entity.getManufacturer(), true);

        // The first constructor argument is always 0 here; the external id is the only identifier
        // taken from the entity.
        return new Ammunition(0, entity.getExternalId(),
                bigDecimalFormat.parseNumber(entity.getBallisticCoefficient()), bigDecimalFormat.parseNumber(entity.getBallisticCoefficientG7()),
                bigDecimalFormat.parseNumber(entity.getBulletWeightGrains()), bigDecimalFormat.parseNumber(entity.getBulletWeightGrams()),
                entity.getCaliber(), bigDecimalFormat.parseNumber(entity.getMuzzleVelocityFeetPerSecond()),
                bigDecimalFormat.parseNumber(entity.getMuzzleVelocityMetersPerSecond()), entity.getName(),
                ammunitionManufacturer);
    }
}
