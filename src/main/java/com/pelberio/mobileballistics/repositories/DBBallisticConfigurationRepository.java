/*
 * Stores ballistic configurations in the local database and keeps three rules on writes: create
 * removes older incomplete configurations before adding an incomplete one, create and save move
 * the current flag onto the written model, and completed configurations are capped. Writes run as
 * Transaction objects passed through the injected unitOfWork, with the flag reset and old-row
 * cleanup in the same onExecute as the insert or update. Reads convert rows without loading
 * children.
 */
package com.pelberio.mobileballistics.repositories;

import at.solvonex.mobile.csslib.utils.SafeFunction;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.entities.configuration.BallisticConfigurationEntity;
import com.pelberio.mobileballistics.entities.configuration.BallisticConfigurationEntity_Table;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.repositories.base.BaseRepository;
import com.pelberio.mobileballistics.repositories.base.Transaction;
import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

import java.util.Date;
import java.util.List;

public class DBBallisticConfigurationRepository extends BaseRepository<BallisticConfigurationEntity, BallisticConfiguration> implements BallisticConfigurationRepository {

    public static final String TAG = DBBallisticConfigurationRepository.class.getName();
    /**
     * Takes a Transaction and returns one; create reads the result with getResult, while save
     * ignores the returned transaction.
     */
    private final SafeFunction<Transaction<BallisticConfiguration>, Transaction<BallisticConfiguration>> unitOfWork;

    public DBBallisticConfigurationRepository(final EntityConverter<BallisticConfigurationEntity, BallisticConfiguration> entityConverter,
                                              final SafeFunction<Transaction<BallisticConfiguration>, Transaction<BallisticConfiguration>> unitOfWork) {
        super(entityConverter, BallisticConfigurationEntity.class);
        this.unitOfWork = unitOfWork;
    }

    @Override
    public BallisticConfiguration read(final long id) {
        BallisticConfigurationEntity result = SQLite.select().from(BallisticConfigurationEntity.class)
                .where(BallisticConfigurationEntity_Table.id.eq(id))
                .querySingle();
        return result == null ? null :
                getEntityConverter().convertToModel(result, false);
    }

    @Override
    public BallisticConfiguration getCurrentConfiguration() {
        // Create and save clear the flag on every current row before writing a current model, so
        // one row is expected here; with several, querySingle yields only one.
        BallisticConfigurationEntity result = SQLite.select().from(BallisticConfigurationEntity.class)
                .where(BallisticConfigurationEntity_Table.current.eq(true))
                .querySingle();
        return result == null ? null :
                getEntityConverter().convertToModel(result, false);
    }

    @Override
    public List<BallisticConfiguration> getConfigurations(final boolean onlyCompleted) {
        // With onlyCompleted, only completed rows are read, newest lastModified first; otherwise
        // every row comes from the base readAll.
        return onlyCompleted ? getEntityConverter().convertToModels(
                SQLite.select()
                        .from(BallisticConfigurationEntity.class)
                        .where(BallisticConfigurationEntity_Table.completed.eq(true))
                        .orderBy(BallisticConfigurationEntity_Table.lastModified, false)
                        .queryList(), false) : super.readAll(false);
    }

    @Override
    public Boolean configurationsAvailable(final boolean onlyCompleted) {
        return (configurationsCount(onlyCompleted) > 0);
    }

    @Override
    public BallisticConfiguration create(final BallisticConfiguration model) {
        // getResult hands back what onExecute returned, the created model.
        return unitOfWork.apply(new Transaction<BallisticConfiguration>() {
            @Override
            protected BallisticConfiguration onExecute() {
                // An incomplete configuration replaces any previous incomplete ones.
                if (!model.getCompleted())
                    SQLite.delete().from(BallisticConfigurationEntity.class).where(BallisticConfigurationEntity_Table.completed.eq(false)).query();
                if (model.getCurrent()) {
                    resetCurrentState();
                }
                // The qualified super is needed because inside the anonymous Transaction a plain
                // create call would recurse into this override; the cleanup after it runs once the
                // insert is done, so a new completed row is counted.
                final BallisticConfiguration created = DBBallisticConfigurationRepository.super.create(model);
                // Delete oldest completed configurations to limit the list to 5 items.
                deleteOldConfigs();
                return created;
            }
        }).getResult();
    }

    @Override
    public void save(final BallisticConfiguration model) {
        unitOfWork.apply(new Transaction<BallisticConfiguration>() {
            @Override
            protected BallisticConfiguration onExecute() {
                // Unlike create, save leaves other incomplete configurations in place and only
                // moves the current flag.
                if (model.getCurrent()) {
                    resetCurrentState();
                }
                // Set on the caller's model before the write, so the saved row sorts as newest
                // when deleteOldConfigs orders by lastModified.
                model.setLastModifiedDate(new Date());
                DBBallisticConfigurationRepository.super.save(model);
                deleteOldConfigs();
                return model;
            }
        });
    }

    private long configurationsCount(boolean onlyCompleted) {
        return onlyCompleted ? SQLite.selectCountOf()
                .from(BallisticConfigurationEntity.class)
                .where(BallisticConfigurationEntity_Table.completed.eq(true))
                .count() : SQLite.selectCountOf()
                .from(BallisticConfigurationEntity.class)
                .count();
    }

    private void resetCurrentState() {
        // One UPDATE sets current to false on every row that has it; the following write then
        // stores the model's own flag.
        SQLite.update(BallisticConfigurationEntity.class).set(BallisticConfigurationEntity_Table.current.eq(false))
                .where(BallisticConfigurationEntity_Table.current.eq(true)).query();
    }

    private void deleteOldConfigs() {
        // diff is how many completed rows exceed the limit; the long count is cast to int before
        // subtracting.
        int diff = (int) configurationsCount(true) - Preferences.MAX_COMPLETED_BALLISTIC_CONFIGURATIONS;

        if (diff > 0) {
            // The subquery picks the ids of the diff completed rows with the oldest lastModified
            // and the outer DELETE removes them; with two rows over the limit, the two least
            // recently modified completed rows go, and incomplete rows are untouched.
            SQLite.delete().from(BallisticConfigurationEntity.class)
                    .where(BallisticConfigurationEntity_Table.id.in(
                            SQLite.select(BallisticConfigurationEntity_Table.id)
                                    .from(BallisticConfigurationEntity.class)
                                    .where(BallisticConfigurationEntity_Table.completed.eq(true))
                                    .orderBy(BallisticConfigurationEntity_Table.lastModified, true)
                                    .limit(diff)
                    )).query();
        }
    }
}
