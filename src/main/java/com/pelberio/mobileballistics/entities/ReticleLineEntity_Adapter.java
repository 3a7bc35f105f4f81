/*
 * Maps ReticleLineEntity objects to and from the ReticleLineEntity table: it supplies the create
 * and insert SQL, binds entity fields to ContentValues or to numbered statement parameters, and
 * fills entities back from cursors. externalId is both the primary key and the single caching
 * column, and each save, insert, update and delete override keeps the model cache in step with the
 * database write. The column order in the insert SQL, the bind positions and the creation query
 * must stay aligned, because the statement binder addresses parameters by number.
 */
package com.pelberio.mobileballistics.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class ReticleLineEntity_Adapter extends ModelAdapter<ReticleLineEntity> {
    /**
     * The holder argument is not used; only the database definition is passed on.
     */
    public ReticleLineEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ReticleLineEntity> getModelClass() {
        return ReticleLineEntity.class;
    }

    @Override
    public final String getTableName() {
        return "`ReticleLineEntity`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ReticleLineEntity_Table.getAllColumnProperties();
    }

    /**
     * Cacheable loaders go together with cachingEnabled returning true and read through the model
     * cache that the write overrides below maintain.
     */
    @Override
    public final SingleModelLoader createSingleModelLoader() {
        return new CacheableModelLoader<>(getModelClass());
    }

    @Override
    public final ListModelLoader createListModelLoader() {
        return new CacheableListModelLoader<>(getModelClass());
    }

    @Override
    public final CacheableListModelSaver<ReticleLineEntity, ModelAdapter<ReticleLineEntity>> createListModelSaver() {
        return new CacheableListModelSaver<ReticleLineEntity, ModelAdapter<ReticleLineEntity>>(getModelSaver());
    }

    /**
     * Fills slot 0 of the caller's array with the primary key, the single column named in
     * createCachingColumns, and returns that same array.
     */
    @Override
    public final Object[] getCachingColumnValuesFromModel(Object[] id, ReticleLineEntity reticleLineEntity) {
        id[0] = reticleLineEntity.externalId;
        return id;
    }

    /**
     * The key goes into slot 0, the position getCachingColumnValuesFromModel also uses, so ids
     * built from a row and from an object line up.
     */
    @Override
    public final Object[] getCachingColumnValuesFromCursor(Object[] id, Cursor cursor) {
        id[0] = cursor.getInt(cursor.getColumnIndex("externalId"));
        return id;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`externalId`"};
    }

    /**
     * Rebuilds only the reticle link: a missing or null key column sets the link to null,
     * otherwise a new container holds just the key and the reticle itself is read later through
     * load().
     */
    @Override
    public final void reloadRelationships(ReticleLineEntity reticleLineEntity, Cursor cursor) {
        int index_reticleEntityForeignKeyContainer_externalId = cursor.getColumnIndex("reticleEntityForeignKeyContainer_externalId");
        if (index_reticleEntityForeignKeyContainer_externalId != -1 && !cursor.isNull(index_reticleEntityForeignKeyContainer_externalId)) {
            reticleLineEntity.reticleEntityForeignKeyContainer = new ForeignKeyContainer<ReticleEntity>(ReticleEntity.class);
            reticleLineEntity.reticleEntityForeignKeyContainer.put("externalId", cursor.getInt(index_reticleEntityForeignKeyContainer_externalId));
        } else {
            reticleLineEntity.reticleEntityForeignKeyContainer = null;
        }
    }

    /**
     * Object fields are written as null when absent, while int fields are always written, so an
     * unset offset is stored as 0. A link whose key is null and no link at all both store a null
     * reticle key.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, ReticleLineEntity reticleLineEntity) {
        if (reticleLineEntity.externalId != null) {
            values.put(ReticleLineEntity_Table.externalId.getCursorKey(), reticleLineEntity.externalId);
        } else {
            values.putNull(ReticleLineEntity_Table.externalId.getCursorKey());
        }
        if (reticleLineEntity.reticleEntityForeignKeyContainer != null) {
            if (reticleLineEntity.reticleEntityForeignKeyContainer.getIntegerValue("externalId") != null) {
                values.put(ReticleLineEntity_Table.reticleEntityForeignKeyContainer_externalId.getCursorKey(), reticleLineEntity.reticleEntityForeignKeyContainer.getIntegerValue("externalId"));
            } else {
                values.putNull(ReticleLineEntity_Table.reticleEntityForeignKeyContainer_externalId.getCursorKey());
            }
        } else {
            values.putNull("`reticleEntityForeignKeyContainer_externalId`");
        }

        if (reticleLineEntity.getCorrectionFactor() != null) {
            values.put(ReticleLineEntity_Table.correctionFactor.getCursorKey(), reticleLineEntity.getCorrectionFactor());
        } else {
            values.putNull(ReticleLineEntity_Table.correctionFactor.getCursorKey());
        }

        if (reticleLineEntity.getCorrectionFactorMoa() != null) {
            values.put(ReticleLineEntity_Table.correctionFactorMoa.getCursorKey(), reticleLineEntity.getCorrectionFactorMoa());
        } else {
            values.putNull(ReticleLineEntity_Table.correctionFactorMoa.getCursorKey());
        }

        // displayPosition and horizontalOffset are primitives, so they are written directly with
        // no null check.
        values.put(ReticleLineEntity_Table.displayPosition.getCursorKey(), reticleLineEntity.getDisplayPosition());
        values.put(ReticleLineEntity_Table.horizontalOffset.getCursorKey(), reticleLineEntity.getHorizontalOffset());

        if (reticleLineEntity.getName() != null) {
            values.put(ReticleLineEntity_Table.name.getCursorKey(), reticleLineEntity.getName());
        } else {
            values.putNull(ReticleLineEntity_Table.name.getCursorKey());
        }

        values.put(ReticleLineEntity_Table.verticalOffset.getCursorKey(), reticleLineEntity.getVerticalOffset());
    }

    /**
     * Updates reuse the insert values, including the primary key.
     */
    @Override
    public final void bindToContentValues(ContentValues values, ReticleLineEntity reticleLineEntity) {
        bindToInsertValues(values, reticleLineEntity);
    }

    /**
     * Parameter positions are shifted by start; with start 0, externalId binds at 1, the reticle
     * key at 2, the correction factors at 3 and 4, displayPosition and horizontalOffset at 5 and
     * 6, name at 7 and verticalOffset at 8, matching the column order of both insert queries.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ReticleLineEntity reticleLineEntity, int start) {
        if (reticleLineEntity.externalId != null) {
            statement.bindLong(1 + start, reticleLineEntity.externalId);
        } else {
            statement.bindNull(1 + start);
        }
        if (reticleLineEntity.reticleEntityForeignKeyContainer != null) {
            if (reticleLineEntity.reticleEntityForeignKeyContainer.getIntegerValue("externalId") != null) {
                statement.bindLong(2 + start, reticleLineEntity.reticleEntityForeignKeyContainer.getIntegerValue("externalId"));
            } else {
                statement.bindNull(2 + start);
            }
        } else {
            statement.bindNull(2 + start);
        }

        //String fields
        if (reticleLineEntity.getCorrectionFactor() != null) {
            statement.bindString(3 + start, reticleLineEntity.getCorrectionFactor());
        } else {
            statement.bindNull(3 + start);
        }

        if (reticleLineEntity.getCorrectionFactorMoa() != null) {
            statement.bindString(4 + start, reticleLineEntity.getCorrectionFactorMoa());
        } else {
            statement.bindNull(4 + start);
        }

        //Int fields
        statement.bindLong(5 + start, reticleLineEntity.getDisplayPosition());
        statement.bindLong(6 + start, reticleLineEntity.getHorizontalOffset());

        //String fields
        if (reticleLineEntity.getName() != null) {
            statement.bindString(7 + start, reticleLineEntity.getName());
        } else {
            statement.bindNull(7 + start);
        }

        //Int field
        statement.bindLong(8 + start, reticleLineEntity.getVerticalOffset());
    }

    /**
     * Binds from position 1, the first placeholder of the insert statement.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, ReticleLineEntity reticleLineEntity) {
        bindToInsertStatement(statement, reticleLineEntity, 0);
    }

    /**
     * externalId is the primary key, so a second plain insert with the same id violates the key
     * constraint; deleting a ReticleEntity row removes its lines through ON DELETE CASCADE when
     * SQLite foreign keys are enabled. The referenced table name is looked up from FlowManager
     * each time the query is built.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ReticleLineEntity`(`externalId` INTEGER,`reticleEntityForeignKeyContainer_externalId` INTEGER,`correctionFactor` TEXT,`correctionFactorMoa` TEXT,`displayPosition` INTEGER,`horizontalOffset` INTEGER,`name` TEXT,`verticalOffset` INTEGER, PRIMARY KEY(`externalId`), FOREIGN KEY(`reticleEntityForeignKeyContainer_externalId`) REFERENCES " + FlowManager.getTableName(ReticleEntity.class) + "(`externalId`) ON UPDATE NO ACTION ON DELETE CASCADE);";
    }

    /**
     * A column index of -1 means the cursor lacks that column, so partial projections still load;
     * absent or null values become null for text fields and 0 for ints.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, ReticleLineEntity reticleLineEntity) {
        int index_externalId = cursor.getColumnIndex("externalId");
        if (index_externalId != -1 && !cursor.isNull(index_externalId)) {
            reticleLineEntity.externalId = cursor.getInt(index_externalId);
        } else {
            reticleLineEntity.externalId = null;
        }
        // Unlike reloadRelationships, this leaves the existing link as it was when the key column
        // is absent or null.
        int index_reticleEntityForeignKeyContainer_externalId = cursor.getColumnIndex("reticleEntityForeignKeyContainer_externalId");
        if (index_reticleEntityForeignKeyContainer_externalId != -1 && !cursor.isNull(index_reticleEntityForeignKeyContainer_externalId)) {
            reticleLineEntity.reticleEntityForeignKeyContainer = new ForeignKeyContainer<ReticleEntity>(ReticleEntity.class);
            reticleLineEntity.reticleEntityForeignKeyContainer.put("externalId", cursor.getInt(index_reticleEntityForeignKeyContainer_externalId));
        }

        int index_correctionFactor = cursor.getColumnIndex("correctionFactor");
        if (index_correctionFactor != -1 && !cursor.isNull(index_correctionFactor)) {
            reticleLineEntity.setCorrectionFactor(cursor.getString(index_correctionFactor));
        } else {
            reticleLineEntity.setCorrectionFactor(null);
        }

        int index_correctionFactorMoa = cursor.getColumnIndex("correctionFactorMoa");
        if (index_correctionFactorMoa != -1 && !cursor.isNull(index_correctionFactorMoa)) {
            reticleLineEntity.setCorrectionFactorMoa(cursor.getString(index_correctionFactorMoa));
        } else {
            reticleLineEntity.setCorrectionFactorMoa(null);
        }

        // A missing displayPosition yields 0, the same value a fresh entity has, so the two cannot
        // be told apart by position.
        int index_displayPosition = cursor.getColumnIndex("displayPosition");
        if (index_displayPosition != -1 && !cursor.isNull(index_displayPosition)) {
            reticleLineEntity.setDisplayPosition(cursor.getInt(index_displayPosition));
        } else {
            reticleLineEntity.setDisplayPosition(0);
        }

        int index_horizontalOffset = cursor.getColumnIndex("horizontalOffset");
        if (index_horizontalOffset != -1 && !cursor.isNull(index_horizontalOffset)) {
            reticleLineEntity.setHorizontalOffset(cursor.getInt(index_horizontalOffset));
        } else {
            reticleLineEntity.setHorizontalOffset(0);
        }

        int index_name = cursor.getColumnIndex("name");
        if (index_name != -1 && !cursor.isNull(index_name)) {
            reticleLineEntity.setName(cursor.getString(index_name));
        } else {
            reticleLineEntity.setName(null);
        }

        int index_verticalOffset = cursor.getColumnIndex("verticalOffset");
        if (index_verticalOffset != -1 && !cursor.isNull(index_verticalOffset)) {
            reticleLineEntity.setVerticalOffset(cursor.getInt(index_verticalOffset));
        } else {
            reticleLineEntity.setVerticalOffset(0);
        }
    }

    /**
     * Counts rows whose externalId equals the entity's, so true means a row with that key is
     * stored, whatever its other columns hold.
     */
    @Override
    public final boolean exists(ReticleLineEntity reticleLineEntity, DatabaseWrapper wrapper) {
        return new Select(Method.count()).from(ReticleLineEntity.class).where(getPrimaryConditionClause(reticleLineEntity)).count(wrapper) > 0;
    }

    /**
     * One condition is enough because externalId alone forms the primary key.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(ReticleLineEntity reticleLineEntity) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(ReticleLineEntity_Table.externalId.eq(reticleLineEntity.externalId));
        return clause;
    }

    /**
     * The cache entry is removed before the row is deleted, so it is gone even if the delete
     * throws.
     */
    @Override
    public final void delete(ReticleLineEntity reticleLineEntity) {
        getModelCache().removeModel(getCachingId(reticleLineEntity));
        super.delete(reticleLineEntity);
    }

    @Override
    public final void delete(ReticleLineEntity reticleLineEntity, DatabaseWrapper wrapper) {
        getModelCache().removeModel(getCachingId(reticleLineEntity));
        super.delete(reticleLineEntity, wrapper);
    }

    /**
     * The cache is updated only after the write returns; if super.save throws, the cache keeps
     * whatever it held before.
     */
    @Override
    public final void save(ReticleLineEntity reticleLineEntity) {
        super.save(reticleLineEntity);
        getModelCache().addModel(getCachingId(reticleLineEntity), reticleLineEntity);
    }

    /**
     * Same order as save: write first, then cache the instance under its externalId.
     */
    @Override
    public final void insert(ReticleLineEntity reticleLineEntity) {
        super.insert(reticleLineEntity);
        getModelCache().addModel(getCachingId(reticleLineEntity), reticleLineEntity);
    }

    @Override
    public final void update(ReticleLineEntity reticleLineEntity) {
        super.update(reticleLineEntity);
        getModelCache().addModel(getCachingId(reticleLineEntity), reticleLineEntity);
    }

    /**
     * The wrapper overloads repeat the same write-then-cache order on the given database
     * connection.
     */
    @Override
    public final void save(ReticleLineEntity reticleLineEntity, DatabaseWrapper wrapper) {
        super.save(reticleLineEntity, wrapper);
        getModelCache().addModel(getCachingId(reticleLineEntity), reticleLineEntity);
    }

    @Override
    public final void insert(ReticleLineEntity reticleLineEntity, DatabaseWrapper wrapper) {
        super.insert(reticleLineEntity, wrapper);
        getModelCache().addModel(getCachingId(reticleLineEntity), reticleLineEntity);
    }

    @Override
    public final void update(ReticleLineEntity reticleLineEntity, DatabaseWrapper wrapper) {
        super.update(reticleLineEntity, wrapper);
        getModelCache().addModel(getCachingId(reticleLineEntity), reticleLineEntity);
    }

    /**
     * Returns a blank entity with null text fields and zero int fields, ready to be filled by
     * loadFromCursor.
     */
    @Override
    public final ReticleLineEntity newInstance() {
        return new ReticleLineEntity();
    }

    @Override
    public final BaseProperty getProperty(String s) {
        return ReticleLineEntity_Table.getProperty(s);
    }

    @Override
    public final boolean cachingEnabled() {
        return true;
    }

    /**
     * Same SQL as getInsertStatementQuery; both depend on the eight positions bound in
     * bindToInsertStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ReticleLineEntity`(`externalId`,`reticleEntityForeignKeyContainer_externalId`,`correctionFactor`,`correctionFactorMoa`,`displayPosition`,`horizontalOffset`,`name`,`verticalOffset`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ReticleLineEntity`(`externalId`,`reticleEntityForeignKeyContainer_externalId`,`correctionFactor`,`correctionFactorMoa`,`displayPosition`,`horizontalOffset`,`name`,`verticalOffset`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
