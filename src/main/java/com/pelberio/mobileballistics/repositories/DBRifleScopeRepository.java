/*
 * Reads rifle scopes from the local database and converts rows to shared RifleScope models; single
 * reads go by external id and the full list is sorted by nodeOrder, then by name.
 */
package com.pelberio.mobileballistics.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.RifleScopeEntity;
import com.pelberio.mobileballistics.entities.RifleScopeEntity_Table;
import com.pelberio.mobileballistics.repositories.base.BaseRepository;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.repositories.interfaces.EntityConverter;
import com.pelberio.shared.repositories.interfaces.RifleScopeRepository;

import java.util.List;

public class DBRifleScopeRepository extends BaseRepository<RifleScopeEntity, RifleScope> implements RifleScopeRepository {
    public DBRifleScopeRepository(final EntityConverter<RifleScopeEntity, RifleScope> entityConverter) {
        super(entityConverter, RifleScopeEntity.class);
    }

    @Override
    public RifleScope read(final Integer externalId, boolean loadChildren) {
        // A row is matched on the externalId column; without a match entity stays null and null is
        // returned.
        RifleScopeEntity entity = externalId.equals("") ? null : SQLite.select()
                .from(RifleScopeEntity.class)
                .where(RifleScopeEntity_Table.externalId.eq(externalId))
                .querySingle();
        return entity == null ? null : getEntityConverter().convertToModel(entity, loadChildren);
    }

    @Override
    public List<RifleScope> readAll(boolean loadChildren) {
        // Sorted by nodeOrder ascending first, then by name ascending within the same nodeOrder;
        // for example nodeOrder 1 "B" and nodeOrder 1 "A" come out as A then B, both before any
        // nodeOrder 2.
        List<RifleScopeEntity> entityList = SQLite.select()
                .from(RifleScopeEntity.class)
                .orderBy(RifleScopeEntity_Table.nodeOrder, true)
                .orderBy(RifleScopeEntity_Table.name, true)
                .queryList();
        return entityList == null ? null : getEntityConverter().convertToModels(entityList, loadChildren);
    }
}
