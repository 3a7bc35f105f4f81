/*
 * Reads ammunition manufacturers from the local SQLite database through DBFlow queries and turns
 * each entity row into a shared model with the converter given to the constructor. Single lookups
 * go by manufacturer name, and the list read sorts by name; both pass the loadChildren flag on to
 * the converter.
 */
package com.pelberio.mobileballistics.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.AmmunitionManufacturerEntity;
import com.pelberio.mobileballistics.entities.AmmunitionManufacturerEntity_Table;
import com.pelberio.mobileballistics.repositories.base.BaseRepository;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.repositories.interfaces.AmmunitionManufacturerRepository;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

import java.util.List;

public class DBAmmunitionManufacturerRepository extends BaseRepository<AmmunitionManufacturerEntity, AmmunitionManufacturer> implements AmmunitionManufacturerRepository {

    /**
     * Hands the converter and entity class to the base repository; both queries below read the
     * converter back with getEntityConverter.
     */
    public DBAmmunitionManufacturerRepository(final EntityConverter<AmmunitionManufacturerEntity, AmmunitionManufacturer> entityConverter) {
        super(entityConverter, AmmunitionManufacturerEntity.class);
    }

    /**
     * A manufacturer is looked up by its name. If several rows share the name, querySingle gives
     * back only one of them.
     */
    @Override
    public AmmunitionManufacturer read(final String name, boolean loadChildren) {
        AmmunitionManufacturerEntity entity = SQLite.select()
                .from(AmmunitionManufacturerEntity.class)
                .where(AmmunitionManufacturerEntity_Table.name.eq(name))
                .querySingle();
        // A missing row gives null rather than calling the converter.
        return entity == null ? null : getEntityConverter().convertToModel(entity, loadChildren);
    }

    @Override
    public List<AmmunitionManufacturer> readAll(boolean loadChildren) {
        List<AmmunitionManufacturerEntity> entityList = SQLite.select()
                .from(AmmunitionManufacturerEntity.class)
                .orderBy(AmmunitionManufacturerEntity_Table.name, true)
                .queryList();
        // Rows come back in ascending name order; the null check keeps a null query result as null
        // instead of converting it.
        return entityList == null ? null : getEntityConverter().convertToModels(entityList, loadChildren);
    }
}
