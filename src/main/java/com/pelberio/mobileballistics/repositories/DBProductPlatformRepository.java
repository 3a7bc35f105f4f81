/*
 * Reads the product platform record from the local database and turns it into the shared
 * ProductPlatform model.
 */
package com.pelberio.mobileballistics.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.ProductPlatformEntity;
import com.pelberio.mobileballistics.repositories.base.BaseRepository;
import com.pelberio.mobileballistics.repositories.converter.ProductPlatformConverter;
import com.pelberio.mobileballistics.repositories.interfaces.ProductPlatformRepository;
import com.pelberio.shared.business.update.ProductPlatform;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

public class DBProductPlatformRepository extends BaseRepository<ProductPlatformEntity, ProductPlatform> implements ProductPlatformRepository {

    public DBProductPlatformRepository(EntityConverter<ProductPlatformEntity, ProductPlatform> entityConverter) {
        super(entityConverter, ProductPlatformEntity.class);
    }

    @Override
    public ProductPlatform read(boolean loadChildren) {
        // The query has no condition, so querySingle yields one row of the table, whatever it
        // holds, or null when the table is empty.
        ProductPlatformEntity productPlatformEntity = SQLite.select()
                                                            .from(ProductPlatformEntity.class)
                                                            .querySingle();

        // Conversion uses a new ProductPlatformConverter rather than the converter passed to the
        // constructor; loadChildren is passed through.
        return productPlatformEntity == null ? null :
                new ProductPlatformConverter().convertToModel(productPlatformEntity, loadChildren);
    }
}
