/*
 * Reads ammunition from the local database with DBFlow queries and converts the entity rows into
 * shared Ammunition models. Single lookups go by external id; list reads are sorted by name,
 * either across all rows or narrowed to one caliber and one manufacturer.
 */
package com.pelberio.mobileballistics.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.AmmunitionEntity;
import com.pelberio.mobileballistics.entities.AmmunitionEntity_Table;
import com.pelberio.mobileballistics.repositories.base.BaseRepository;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

import java.util.List;

public class DBAmmunitionRepository extends BaseRepository<AmmunitionEntity, Ammunition> implements AmmunitionRepository {

    public DBAmmunitionRepository(final EntityConverter<AmmunitionEntity, Ammunition> entityConverter) {
        super(entityConverter, AmmunitionEntity.class);
    }

    @Override
    public Ammunition read(final Integer externalId, boolean loadChildren) {
        // Matches the externalId column, not the row id; if no row matches, null is returned and
        // the converter is not called.
        AmmunitionEntity entity = SQLite.select()
                .from(AmmunitionEntity.class)
                .where(AmmunitionEntity_Table.externalId.eq(externalId))
                .querySingle();
        return entity == null ? null : getEntityConverter().convertToModel(entity, loadChildren);
    }

    @Override
    public List<Ammunition> readWithCaliberName(String caliberName, String manufacturerName, boolean loadChildren) {
        // Both conditions must hold: the caliber column equals caliberName and the manufacturer
        // foreign key name column equals manufacturerName; an empty result is still passed to the
        // converter.
        List<AmmunitionEntity> entityList = SQLite.select()
                .from(AmmunitionEntity.class)
                .where(AmmunitionEntity_Table.caliber.eq(caliberName))
                .and(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.eq(manufacturerName))
                .orderBy(AmmunitionEntity_Table.name, true)
                .queryList();
        return entityList == null ? null : getEntityConverter().convertToModels(entityList, loadChildren);
    }


    @Override
    public List<Ammunition> readAll(boolean loadChildren) {
        // Same ascending name order as the filtered read, but with no condition, so every
        // ammunition row is returned.
        List<AmmunitionEntity> entityList = SQLite.select()
                .from(AmmunitionEntity.class)
                .orderBy(AmmunitionEntity_Table.name, true)
                .queryList();
        return entityList == null ? null : getEntityConverter().convertToModels(entityList, loadChildren);
    }
}
