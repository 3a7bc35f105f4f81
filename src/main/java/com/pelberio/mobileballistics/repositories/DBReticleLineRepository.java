/*
 * Looks up one reticle line by its external id in the local database and converts it to the shared
 * ReticleLine model.
 */
package com.pelberio.mobileballistics.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.ReticleLineEntity;
import com.pelberio.mobileballistics.entities.ReticleLineEntity_Table;
import com.pelberio.mobileballistics.repositories.base.BaseRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ReticleLineRepository;
import com.pelberio.shared.models.ReticleLine;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

public class DBReticleLineRepository extends BaseRepository<ReticleLineEntity, ReticleLine> implements ReticleLineRepository {

    public DBReticleLineRepository(final EntityConverter<ReticleLineEntity, ReticleLine> entityConverter) {
        super(entityConverter, ReticleLineEntity.class);
    }

    @Override
    public ReticleLine read(final Integer externalId, boolean loadChildren) {
        // Matches the externalId column, not the row id; with no match null is returned, otherwise
        // loadChildren is handed to the converter.
        ReticleLineEntity entity = SQLite.select()
                .from(ReticleLineEntity.class)
                .where(ReticleLineEntity_Table.externalId.eq(externalId))
                .querySingle();
        return entity == null ? null : getEntityConverter().convertToModel(entity, loadChildren);
    }
}
