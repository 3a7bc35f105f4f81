package com.pelberio.mobileballistics.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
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
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps TargetTypeEntity to its table and keeps a model cache keyed by externalId.
 */
public final class TargetTypeEntity_Adapter extends ModelAdapter<TargetTypeEntity> {

  /**
   * Creates the adapter for {@link TargetTypeEntity} using the {@link DatabaseDefinition}.
   *
   * @param databaseHolder The {@link DatabaseHolder} that houses this adapter.
   */
  public TargetTypeEntity_Adapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * @return The {@link Class} that represents the table in this adapter.
   */
  @Override
  public final Class<TargetTypeEntity> getModelClass() {
    return TargetTypeEntity.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return TargetTypeEntity_Table.getAllColumnProperties();
  }

  /**
   * @return A new {@link SingleModelLoader}
   */
  @Override
  public final SingleModelLoader createSingleModelLoader() {
    return new CacheableModelLoader<>(getModelClass());
  }

  /**
   * @return A new {@link ListModelLoader}
   */
  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<>(getModelClass());
  }

  /**
   * @return A new {@link CacheableListModelSaver}
   */
  @Override
  public final CacheableListModelSaver<TargetTypeEntity, ModelAdapter<TargetTypeEntity>> createListModelSaver() {
    return new CacheableListModelSaver<>(getModelSaver());
  }

  /**
   * @param inValue The array to fill with the caching column values.
   * @return The value for one of the update/delete caching columns
   */
  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValue,
      TargetTypeEntity model) {
    // Slot 0 matches the single caching column returned by createCachingColumns.
    inValue[0] = model.externalId;
    return inValue;
  }

  /**
   * @param inValue The array to fill with the caching column values.
   * @param cursor  The cursor to extract the PK from.
   * @return The value for one of the update/delete caching columns
   */
  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValue, Cursor cursor) {
    // Cursor column names carry no backticks, unlike the caching column name.
    inValue[0] = cursor.getInt(cursor.getColumnIndex("externalId"));
    return inValue;
  }

  /**
   * @return A String array of columns
   */
  @Override
  public final String[] createCachingColumns() {
    return new String[]{
        "`externalId`"
    };
  }

  /**
   * Binds the {@link TargetTypeEntity} to the {@link ContentValues}
   *
   * @param contentValues The {@link ContentValues} to bind to
   * @param model         The model to get data from.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, TargetTypeEntity model) {
    // A null key is written as SQL NULL rather than left out, so the key column is always present
    // in the values.
    if (model.externalId != null) {
      contentValues.put(TargetTypeEntity_Table.externalId.getCursorKey(), model.externalId);
    } else {
      contentValues.putNull(TargetTypeEntity_Table.externalId.getCursorKey());
    }
    // The tolerances are primitive ints, so an unset tolerance is written as 0.
    contentValues.put(TargetTypeEntity_Table.toleranceCentimeters.getCursorKey(), model.toleranceCentimeters);
    contentValues.put(TargetTypeEntity_Table.toleranceInch.getCursorKey(), model.toleranceInch);
  }

  /**
   * Binds the {@link TargetTypeEntity} to the {@link ContentValues}
   *
   * @param contentValues The {@link ContentValues} to bind to
   * @param model         The model to get data from.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, TargetTypeEntity model) {
    bindToInsertValues(contentValues, model);
  }

  /**
   * Binds the {@link TargetTypeEntity} to the {@link DatabaseStatement}
   *
   * @param databaseStatement The {@link DatabaseStatement} to bind to
   * @param model             The model to get data from.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      TargetTypeEntity model, int start) {
    // Statement indices are 1-based and shifted by start. The order must match the column list in
    // getCompiledStatementQuery: with start 0, externalId binds to 1, toleranceCentimeters to 2
    // and toleranceInch to 3.
    if (model.externalId != null) {
      databaseStatement.bindLong(1 + start, model.externalId);
    } else {
      databaseStatement.bindNull(1 + start);
    }
    databaseStatement.bindLong(2 + start, model.toleranceCentimeters);
    databaseStatement.bindLong(3 + start, model.toleranceInch);
  }

  /**
   * Binds the {@link TargetTypeEntity} to the {@link DatabaseStatement}
   *
   * @param databaseStatement The {@link DatabaseStatement} to bind to
   * @param model             The model to get data from.
   */
  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, TargetTypeEntity model) {
    bindToInsertStatement(databaseStatement, model, 0);
  }

  /**
   * Loads a {@link TargetTypeEntity} from the {@link Cursor}.
   *
   * @param cursor The cursor to load from
   * @param model  The {@link TargetTypeEntity} to load into.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, TargetTypeEntity model) {
    int index_externalId = cursor.getColumnIndex("externalId");
    // A missing column (index -1) or a NULL value leaves the key null and the tolerances 0 instead
    // of throwing. This lets partial projections load.
    if (index_externalId != -1 && !cursor.isNull(index_externalId)) {
      model.externalId = cursor.getInt(index_externalId);
    } else {
      model.externalId = null;
    }
    int index_toleranceCentimeters = cursor.getColumnIndex("toleranceCentimeters");
    if (index_toleranceCentimeters != -1 && !cursor.isNull(index_toleranceCentimeters)) {
      model.toleranceCentimeters = cursor.getInt(index_toleranceCentimeters);
    } else {
      model.toleranceCentimeters = 0;
    }
    int index_toleranceInch = cursor.getColumnIndex("toleranceInch");
    if (index_toleranceInch != -1 && !cursor.isNull(index_toleranceInch)) {
      model.toleranceInch = cursor.getInt(index_toleranceInch);
    } else {
      model.toleranceInch = 0;
    }
  }

  /**
   * @param model          The model to check
   * @param databaseWrapper The wrapper to use to access the database
   * @return true if the model exists within the underlying DB.
   */
  @Override
  public final boolean exists(TargetTypeEntity model, DatabaseWrapper databaseWrapper) {
    // Returns true when at least one row has this model's key.
    return new Select(Method.count()).from(TargetTypeEntity.class).where(getPrimaryConditionClause(model)).count(databaseWrapper) > 0;
  }

  /**
   * Returns the {@link ConditionGroup} of the primary keys.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(TargetTypeEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is externalId alone.
    clause.and(TargetTypeEntity_Table.externalId.eq(model.externalId));
    return clause;
  }

  /**
   * Deletes {@link TargetTypeEntity} from the {@link DatabaseWrapper}. Also removes it
   * from the cache.
   */
  @Override
  public final void delete(TargetTypeEntity model) {
    // The cache entry is removed before the database delete. If the delete throws, the cache still
    // no longer holds the model.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  /**
   * Deletes {@link TargetTypeEntity} from the {@link DatabaseWrapper}. Also removes it
   * from the cache.
   */
  @Override
  public final void delete(TargetTypeEntity model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    super.delete(model, wrapper);
  }

  /**
   * Also adds the model to the cache.
   */
  @Override
  public final void save(TargetTypeEntity model) {
    // The cache is updated only after the database write returns. If the write throws, the cache
    // is left unchanged.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Also adds the model to the cache.
   */
  @Override
  public final void insert(TargetTypeEntity model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Also adds the model to the cache.
   */
  @Override
  public final void update(TargetTypeEntity model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Also adds the model to the cache.
   */
  @Override
  public final void save(TargetTypeEntity model, DatabaseWrapper wrapper) {
    super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Also adds the model to the cache.
   */
  @Override
  public final void insert(TargetTypeEntity model, DatabaseWrapper wrapper) {
    super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Also adds the model to the cache.
   */
  @Override
  public final void update(TargetTypeEntity model, DatabaseWrapper wrapper) {
    super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Returning true makes the cacheable loaders and the cache updates in save, insert, update and
   * delete take effect.
   */
  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String getCreationQuery() {
    // A single INTEGER primary key makes externalId the SQLite rowid alias, so inserting a NULL
    // key gets a number assigned. IF NOT EXISTS leaves an existing table unchanged, so column
    // changes here do not reach installed databases.
    return "CREATE TABLE IF NOT EXISTS `TargetTypeEntity`(`externalId` INTEGER,`toleranceCentimeters` INTEGER,`toleranceInch` INTEGER, PRIMARY KEY(`externalId`));";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return TargetTypeEntity_Table.getProperty(columnName);
  }

  /**
   * Creates a new, empty instance of the {@link TargetTypeEntity}
   */
  @Override
  public final TargetTypeEntity newInstance() {
    return new TargetTypeEntity();
  }

  /**
   * There are no related models, so there is nothing to reload.
   */
  @Override
  public final void reloadRelationships(TargetTypeEntity model, Cursor cursor) {
  }

  /**
   * @return The query to compile the statement for inserts.
   */
  @Override
  public final String getCompiledStatementQuery() {
    // This is the same text as getInsertStatementQuery. Both must keep the column order that
    // bindToInsertStatement binds.
    return "INSERT INTO `TargetTypeEntity`(`externalId`,`toleranceCentimeters`,`toleranceInch`) VALUES (?,?,?)";
  }

  /**
   * @return The insert query
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `TargetTypeEntity`(`externalId`,`toleranceCentimeters`,`toleranceInch`) VALUES (?,?,?)";
  }

  /**
   * @return The name of the table
   */
  @Override
  public final String getTableName() {
    return "`TargetTypeEntity`";
  }
}
