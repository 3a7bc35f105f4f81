/*
 * Loads the ballistic coefficient calculation input stored for one ballistic configuration and
 * converts it to the shared model; the row is found through its configuration foreign key column
 * rather than its own id.
 */
package com.pelberio.mobileballistics.repositories;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.entities.configuration.BallisticCoefficientCalculationInputEntity;
import com.pelberio.mobileballistics.entities.configuration.BallisticCoefficientCalculationInputEntity_Table;
import com.pelberio.mobileballistics.repositories.base.BaseRepository;
import com.pelberio.shared.models.BallisticCoefficientCalculationInput;
import com.pelberio.shared.repositories.interfaces.BallisticCoefficientCalculationInputRepository;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

public class DBBallisticCoefficientCalculationInputRepository extends BaseRepository<BallisticCoefficientCalculationInputEntity, BallisticCoefficientCalculationInput> implements BallisticCoefficientCalculationInputRepository {

    public DBBallisticCoefficientCalculationInputRepository(final EntityConverter<BallisticCoefficientCalculationInputEntity, BallisticCoefficientCalculationInput> entityConverter) {
        super(entityConverter, BallisticCoefficientCalculationInputEntity.class);
    }

    @Override
    public BallisticCoefficientCalculationInput readForConfiguration(long configurationId) {
        // Matches configurationId_id against the given configuration id; if several rows share it,
        // querySingle yields just one of them.
        BallisticCoefficientCalculationInputEntity input = SQLite.select().from(BallisticCoefficientCalculationInputEntity.class)
                .where(BallisticCoefficientCalculationInputEntity_Table.configurationId_id.eq(configurationId))
                .querySingle();
        // Children are always loaded here, since true is passed, and a missing row gives null.
        return input != null ? getEntityConverter().convertToModel(input, true) : null;
    }
}
