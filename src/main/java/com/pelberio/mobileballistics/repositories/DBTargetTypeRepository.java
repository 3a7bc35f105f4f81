/*
 * Reads target types from the local database and converts rows to shared TargetType models, either
 * one by external id or all of them.
 */
package com.pelberio.mobileballistics.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.TargetTypeEntity;
import com.pelberio.mobileballistics.entities.TargetTypeEntity_Table;
import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.mobileballistics.repositories.base.BaseRepository;
import com.pelberio.mobileballistics.repositories.interfaces.TargetTypeRepository;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

import java.util.List;

public class DBTargetTypeRepository extends BaseRepository<TargetTypeEntity, TargetType> implements TargetTypeRepository {
    public DBTargetTypeRepository(final EntityConverter<TargetTypeEntity, TargetType> entityConverter) {
        super(entityConverter, TargetTypeEntity.class);
    }

    @Override
    public TargetType read(final Integer id) {
        // The id parameter is compared with the externalId column, not the row's primary key; no
        // match gives null, and children are never loaded.
        TargetTypeEntity entity = SQLite.select()
                .from(TargetTypeEntity.class)
                .where(TargetTypeEntity_Table.externalId.eq(id))
                .querySingle();
        return entity == null ? null : getEntityConverter().convertToModel(entity, false);
    }

    @Override
    public List<TargetType> readAll(boolean loadChildren) {
        // Sorted by toleranceCentimeters from smallest to largest; loadChildren is ignored and
        // false is passed to the converter.
        List<TargetTypeEntity> entityList = SQLite.select()
                .from(TargetTypeEntity.class)
                .orderBy(TargetTypeEntity_Table.toleranceCentimeters, true)
                .queryList();
        return entityList == null ? null : getEntityConverter().convertToModels(entityList, false);
    }
}
