/*
 * Reads single handload ammunition records from the local database by primary id and converts them
 * to shared models.
 */
package com.pelberio.mobileballistics.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.HandloadAmmunitionEntity;
import com.pelberio.mobileballistics.entities.HandloadAmmunitionEntity_Table;
import com.pelberio.mobileballistics.repositories.base.BaseRepository;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.repositories.interfaces.EntityConverter;
import com.pelberio.shared.repositories.interfaces.HandloadAmmunitionRepository;

public class DBHandloadAmmunitionRepository extends BaseRepository<HandloadAmmunitionEntity, HandloadAmmunition> implements HandloadAmmunitionRepository {


    public DBHandloadAmmunitionRepository(final EntityConverter<HandloadAmmunitionEntity, HandloadAmmunition> entityConverter) {
        super(entityConverter, HandloadAmmunitionEntity.class);
    }

    @Override
    public HandloadAmmunition read(final long id) {
        // False is always passed to the converter, so children are never loaded here, and an
        // unknown id gives null instead of a converted model.
        HandloadAmmunitionEntity entity = SQLite.select()
                .from(HandloadAmmunitionEntity.class)
                .where(HandloadAmmunitionEntity_Table.id.eq(id))
                .querySingle();
        return entity == null ? null : getEntityConverter().convertToModel(entity, false);
    }
}
