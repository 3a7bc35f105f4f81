/*
 * Maps an ammunition manufacturer and its ammunition list between model and entity, handing each
 * ammunition to AmmunitionConverter; the name serves both as the constructor argument and as the
 * stored name.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.entities.AmmunitionManufacturerEntity;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class AmmunitionManufacturerConverter
        extends BaseConverter<AmmunitionManufacturerEntity, AmmunitionManufacturer> {

    public AmmunitionManufacturerEntity convertToEntity(AmmunitionManufacturer model) {
        if (model == null) {
            return null;
        }

        AmmunitionManufacturerEntity entity = new AmmunitionManufacturerEntity(model.getName());
        entity.setName(model.getName());
        entity.setAmmunition(new AmmunitionConverter().convertToEntities(model.getAmmunition()));
        return entity;
    }

    public AmmunitionManufacturer convertToModel(AmmunitionManufacturerEntity entity, boolean fetchLazyProperties) {
        if (entity == null) {
            return null;
        }

        AmmunitionManufacturer ammunitionManufacturer = new AmmunitionManufacturer(entity.getName());
        ammunitionManufacturer.setName(entity.getName());
        // The ammunition list is converted only when fetchLazyProperties is false;
        // AmmunitionConverter calls this with true, which leaves the list unset and keeps the two
        // converters from calling each other in a loop.
        if (!fetchLazyProperties) {
            ammunitionManufacturer.setAmmunition(new AmmunitionConverter().convertToModels(entity.getAmmunition(), fetchLazyProperties));
        }
        return ammunitionManufacturer;
    }
}
