/*
 * Converts a product platform, with its ammunition manufacturer database and rifle scope database,
 * between model and entity, handing the lists to AmmunitionManufacturerConverter and
 * RifleScopeConverter and copying the release dates and SOA flag as they are.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.entities.ProductPlatformEntity;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class ProductPlatformConverter
        extends BaseConverter<ProductPlatformEntity, ProductPlatform> {

    public ProductPlatformEntity convertToEntity(ProductPlatform model) {
        if (model == null) {
            return null;
        }

        ProductPlatformEntity entity = new ProductPlatformEntity(model.getId());
        entity.setAmmunitionDatabase(new AmmunitionManufacturerConverter()
                .convertToEntities(model.getAmmunitionDatabase()));
        entity.setReleaseDateAmmunition(model.getReleaseDateAmmunition());
        entity.setRifleScopeDatabase(new RifleScopeConverter()
                .convertToEntities(model.getRifleScopeDatabase()));
        entity.setReleaseDateRifleScopes(model.getReleaseDateRifleScopes());
        entity.setSOA(model.getIsSOA());
        return entity;
    }

    public ProductPlatform convertToModel(ProductPlatformEntity entity, boolean fetchLazyProperties) {
        if (entity == null) {
            return null;
        }

        ProductPlatform productPlatform = new ProductPlatform(entity.getId());
        // Both databases are converted only when fetchLazyProperties is false, and that same flag
        // goes on to the manufacturer converter, which then also fills each manufacturer's
        // ammunition; with true both lists stay unset while the dates and flag are still copied.
        if (!fetchLazyProperties) {
            productPlatform.setAmmunitionDatabase(new AmmunitionManufacturerConverter()
                    .convertToModels(entity.getAmmunitionDatabase(), fetchLazyProperties));
            productPlatform.setRifleScopeDatabase(new RifleScopeConverter()
                    .convertToModels(entity.getRifleScopeDatabase(), fetchLazyProperties));
        }
        productPlatform.setReleaseDateAmmunition(entity.getReleaseDateAmmunition());
        productPlatform.setReleaseDateRifleScopes(entity.getReleaseDateRifleScopes());
        productPlatform.setIsSOA(entity.isSOA());
        return productPlatform;
    }
}
