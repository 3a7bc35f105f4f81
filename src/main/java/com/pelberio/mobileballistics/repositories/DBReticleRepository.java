/*
 * Reads reticles from the local database with DBFlow, either one by external id or all of them
 * sorted by name, and converts rows to shared Reticle models with the injected converter.
 */
package com.pelberio.mobileballistics.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.ReticleEntity;
import com.pelberio.mobileballistics.entities.ReticleEntity_Table;
import com.pelberio.mobileballistics.repositories.base.BaseRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ReticleRepository;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

import java.util.List;

public class DBReticleRepository extends BaseRepository<ReticleEntity, Reticle> implements ReticleRepository {
    public DBReticleRepository(final EntityConverter<ReticleEntity, Reticle> entityConverter) {
        super(entityConverter, ReticleEntity.class);
    }

    @Override
    public Reticle read(Integer externalId, boolean loadChildren) {
        // No match gives null; loadChildren only reaches the converter when a row is found.
        ReticleEntity entity = SQLite.select()
                .from(ReticleEntity.class)
                .where(ReticleEntity_Table.externalId.eq(externalId))
                .querySingle();
        return entity == null ? null : getEntityConverter().convertToModel(entity, loadChildren);
    }

    @Override
    public List<Reticle> readAll(boolean loadChildren) {
        List<ReticleEntity> entityList = SQLite.select()
                .from(ReticleEntity.class)
                .orderBy(ReticleEntity_Table.name, true)
                .queryList();
        // Rows are in ascending name order; a null list stays null rather than being converted.
        return entityList == null ? null : getEntityConverter().convertToModels(entityList, loadChildren);
    }
}
