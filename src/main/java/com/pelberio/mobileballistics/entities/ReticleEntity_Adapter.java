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
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps ReticleEntity to the `ReticleEntity` table and keeps a model cache keyed by externalId.
 * Every write and delete below updates or evicts that cache, so cached entries follow the rows
 * written through this adapter.
 */
public final class ReticleEntity_Adapter extends ModelAdapter<ReticleEntity> {
  /**
   * Creates an instance of this adapter to bind to database statements.
   * @param databaseDefinition
   */
  public ReticleEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * @return The table name escaped with backquotes in SQLite
   */
  @Override
  public final String getTableName() {
    return "`ReticleEntity`";
  }

  /**
   * @return An array of columnProperties properties
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ReticleEntity_Table.getAllColumnProperties();
  }

  /**
   * @return A new loader for this table's data.
   */
  @Override
  public final SingleModelLoader<ReticleEntity> createSingleModelLoader() {
    return new CacheableModelLoader<ReticleEntity>(getModelClass());
  }

  /**
   * @return A new list-based loader for this {@link ReticleEntity}
   */
  @Override
  public final ListModelLoader<ReticleEntity> createListModelLoader() {
    return new CacheableListModelLoader<ReticleEntity>(getModelClass());
  }

  /**
   * @return A new list saver for {@link ReticleEntity}
   */
  @Override
  public final CacheableListModelSaver<ReticleEntity, ModelAdapter<ReticleEntity>> createListModelSaver() {
    return new CacheableListModelSaver<ReticleEntity, ModelAdapter<ReticleEntity>>(getModelSaver());
  }

  /**
   * @return The class that is bound to this table.
   */
  @Override
  public final Class<ReticleEntity> getModelClass() {
    return ReticleEntity.class;
  }

  /**
   * Fills slot 0 with the caching key. The slot order must match createCachingColumns, which lists
   * only externalId. A null externalId is passed through unchanged.
   */
  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
      ReticleEntity model) {
    inValues[0] = model.externalId;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Read as int to match the Integer type of model.externalId, so a key taken from a cursor and
    // one taken from a model describe the same value.
    inValues[0] = cursor.getInt(cursor.getColumnIndex("externalId"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[] {"`externalId`"};
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  /**
   * Reloads relationships into the model {@link ReticleEntity}
   * from the specified <code>cursor</code>.
   * @param model
   * @param cursor
   */
  @Override
  public final void reloadRelationships(ReticleEntity model, Cursor cursor) {
    // Unlike loadFromCursor, this sets the link to null when the column is absent or NULL, so a
    // reload never keeps an earlier link.
    int index_RifleScopeEntityForeignKeyContainer_externalId = cursor.getColumnIndex("rifleScopeEntityForeignKeyContainer_externalId");
    if (index_RifleScopeEntityForeignKeyContainer_externalId != -1 && !cursor.isNull(index_RifleScopeEntityForeignKeyContainer_externalId)) {
      // Only the key goes into the container. The RifleScopeEntity row itself is not read here.
      ForeignKeyContainer<RifleScopeEntity> rifleScopeEntityForeignKeyContainer = new ForeignKeyContainer(RifleScopeEntity.class);
      rifleScopeEntityForeignKeyContainer.put("externalId", cursor.getInt(index_RifleScopeEntityForeignKeyContainer_externalId));
      model.rifleScopeEntityForeignKeyContainer = rifleScopeEntityForeignKeyContainer;
    } else {
      model.rifleScopeEntityForeignKeyContainer = null;
    }
  }

  /**
   * Binds a {@link ReticleEntity} to {@link ContentValues} for an insert.
   * @param values
   * @param model
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ReticleEntity model) {
    // Each column gets an explicit putNull when its value is null, so all seven columns are always
    // present in the ContentValues.
    if (model.externalId != null) {
      values.put(ReticleEntity_Table.externalId.getCursorKey(), model.externalId);
    } else {
      values.putNull(ReticleEntity_Table.externalId.getCursorKey());
    }
    // A missing container and a container without an externalId both store NULL, which the foreign
    // key column accepts.
    if (model.rifleScopeEntityForeignKeyContainer != null) {
      if (model.rifleScopeEntityForeignKeyContainer.getIntegerValue("externalId") != null){
        values.put(ReticleEntity_Table.rifleScopeEntityForeignKeyContainer_externalId.getCursorKey(), model.rifleScopeEntityForeignKeyContainer.getIntegerValue("externalId"));
      } else {
        values.putNull(ReticleEntity_Table.rifleScopeEntityForeignKeyContainer_externalId.getCursorKey());
      }
    } else {
      values.putNull("`rifleScopeEntityForeignKeyContainer_externalId`");
    }
    if (model.getPreviewImageId() != null) {
      values.put(ReticleEntity_Table.previewImageId.getCursorKey(), model.getPreviewImageId());
    } else {
      values.putNull(ReticleEntity_Table.previewImageId.getCursorKey());
    }
    if (model.getPreviewImagePath() != null) {
      values.put(ReticleEntity_Table.previewImagePath.getCursorKey(), model.getPreviewImagePath());
    } else {
      values.putNull(ReticleEntity_Table.previewImagePath.getCursorKey());
    }
    if (model.getImagePath() != null) {
      values.put(ReticleEntity_Table.imagePath.getCursorKey(), model.getImagePath());
    } else {
      values.putNull(ReticleEntity_Table.imagePath.getCursorKey());
    }
    if (model.getImageId() != null) {
      values.put(ReticleEntity_Table.imageId.getCursorKey(), model.getImageId());
    } else {
      values.putNull(ReticleEntity_Table.imageId.getCursorKey());
    }
    if (model.getName() != null) {
      values.put(ReticleEntity_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(ReticleEntity_Table.name.getCursorKey());
    }
  }

  /**
   * Binds a {@link ReticleEntity} to {@link ContentValues}.
   * @param values
   * @param model
   */
  @Override
  public final void bindToContentValues(ContentValues values, ReticleEntity model) {
    // Updates use the same seven columns as inserts, so an update writes NULL over any column
    // whose model value is null.
    bindToInsertValues(values, model);
  }

  /**
   * Binds a {@link ReticleEntity} to an existing SQLiteStatement
   * @param sqLiteStatement
   * @param model
   * @param start
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ReticleEntity model,
      int start) {
    // Positions 1+start through 7+start must follow the column order of the INSERT query. With
    // start 0 they bind 1 to 7. A nonzero start lets these values follow other parameters in the
    // same statement.
    if (model.externalId != null) {
      // The Integer is unboxed and widened for bindLong. The null check above is what keeps the
      // unboxing from failing.
      sqLiteStatement.bindLong(1 + start, model.externalId);
    } else {
      sqLiteStatement.bindNull(1 + start);
    }
    if (model.rifleScopeEntityForeignKeyContainer != null) {
      if (model.rifleScopeEntityForeignKeyContainer.getIntegerValue("externalId") != null){
        // getIntegerValue is called twice. The first call only decides between binding a value and
        // binding NULL.
        sqLiteStatement.bindLong(2 + start, model.rifleScopeEntityForeignKeyContainer.getIntegerValue("externalId"));
      } else {
        sqLiteStatement.bindNull(2 + start);
      }
    } else {
      sqLiteStatement.bindNull(2 + start);
    }
    if (model.getPreviewImageId() != null) {
      sqLiteStatement.bindString(3 + start, model.getPreviewImageId());
    } else {
      sqLiteStatement.bindNull(3 + start);
    }
    if (model.getPreviewImagePath() != null) {
      sqLiteStatement.bindString(4 + start, model.getPreviewImagePath());
    } else {
      sqLiteStatement.bindNull(4 + start);
    }
    if (model.getImagePath() != null) {
      sqLiteStatement.bindString(5 + start, model.getImagePath());
    } else {
      sqLiteStatement.bindNull(5 + start);
    }
    if (model.getImageId() != null) {
      sqLiteStatement.bindString(6 + start, model.getImageId());
    } else {
      sqLiteStatement.bindNull(6 + start);
    }
    if (model.getName() != null) {
      sqLiteStatement.bindString(7 + start, model.getName());
    } else {
      sqLiteStatement.bindNull(7 + start);
    }
  }

  /**
   * Binds a {@link ReticleEntity} to an existing SQLiteStatement
   * @param sqLiteStatement
   * @param model
   */
  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, ReticleEntity model) {
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  /**
   * Returns the query used to compile the insert statement for the table.
   */
  @Override
  public final String getCompiledStatementQuery() {
    // This query and getInsertStatementQuery are identical. Their column list is the order the
    // bind methods rely on.
    return "INSERT INTO `ReticleEntity`(`externalId`,`rifleScopeEntityForeignKeyContainer_externalId`,`previewImageId`,`previewImagePath`,`imagePath`,`imageId`,`name`) VALUES (?,?,?,?,?,?,?)";
  }

  /**
   * Returns the insert query for the table.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ReticleEntity`(`externalId`,`rifleScopeEntityForeignKeyContainer_externalId`,`previewImageId`,`previewImagePath`,`imagePath`,`imageId`,`name`) VALUES (?,?,?,?,?,?,?)";
  }

  /**
   * Creates the table for this adapter.
   */
  @Override
  public final String getCreationQuery() {
    // externalId is both the primary key and the cache key. Deleting a RifleScopeEntity row
    // cascades to its reticles, although SQLite enforces this only while foreign keys are enabled
    // on the connection. The parent table name is resolved at runtime through FlowManager.
    return "CREATE TABLE IF NOT EXISTS `ReticleEntity`(`externalId` INTEGER,`rifleScopeEntityForeignKeyContainer_externalId` INTEGER,`previewImageId` TEXT,`previewImagePath` TEXT,`imagePath` TEXT,`imageId` TEXT,`name` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`rifleScopeEntityForeignKeyContainer_externalId`) REFERENCES "
              + FlowManager.getTableName(RifleScopeEntity.class) + "(`externalId`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  /**
   * Loads the columns of the specified <code>cursor</code> into the {@link ReticleEntity}.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ReticleEntity model) {
    // For each field below, a missing column (index -1) and a NULL value both end up as null on
    // the model.
    int index_externalId = cursor.getColumnIndex("externalId");
    if (index_externalId != -1 && !cursor.isNull(index_externalId)) {
      model.externalId = cursor.getInt(index_externalId);
    } else {
      model.externalId = null;
    }

    int index_RifleScopeEntityForeignKeyContainer_externalId = cursor.getColumnIndex("rifleScopeEntityForeignKeyContainer_externalId");
    if (index_RifleScopeEntityForeignKeyContainer_externalId != -1 && !cursor.isNull(index_RifleScopeEntityForeignKeyContainer_externalId)) {
      ForeignKeyContainer<RifleScopeEntity> rifleScopeEntityForeignKeyContainer = new ForeignKeyContainer(RifleScopeEntity.class);
      rifleScopeEntityForeignKeyContainer.put("externalId", cursor.getInt(index_RifleScopeEntityForeignKeyContainer_externalId));
      model.rifleScopeEntityForeignKeyContainer = rifleScopeEntityForeignKeyContainer;
    }
    int index_previewImageId = cursor.getColumnIndex("previewImageId");
    if (index_previewImageId != -1 && !cursor.isNull(index_previewImageId)) {
      model.setPreviewImageId(cursor.getString(index_previewImageId));
    } else {
      model.setPreviewImageId(null);
    }
    int index_previewImagePath = cursor.getColumnIndex("previewImagePath");
    if (index_previewImagePath != -1 && !cursor.isNull(index_previewImagePath)) {
      model.setPreviewImagePath(cursor.getString(index_previewImagePath));
    } else {
      model.setPreviewImagePath(null);
    }
    int index_imagePath = cursor.getColumnIndex("imagePath");
    if (index_imagePath != -1 && !cursor.isNull(index_imagePath)) {
      model.setImagePath(cursor.getString(index_imagePath));
    } else {
      model.setImagePath(null);
    }
    int index_imageId = cursor.getColumnIndex("imageId");
    if (index_imageId != -1 && !cursor.isNull(index_imageId)) {
      model.setImageId(cursor.getString(index_imageId));
    } else {
      model.setImageId(null);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
  }

  /**
   * Used to bind the primary key(s) of the {@link ReticleEntity} to list-based queries.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(ReticleEntity model) {
    // The clause has a single condition because externalId is the only key column.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ReticleEntity_Table.externalId.eq(model.externalId));
    return clause;
  }

  /**
   * Returns true if this {@link ReticleEntity} exists in the database.
   */
  @Override
  public final boolean exists(ReticleEntity model, DatabaseWrapper wrapper) {
    // Returns true when at least one row matches the model's externalId.
    return new Select(Method.count()).from(ReticleEntity.class)
        .where(getPrimaryConditionClause(model))
        .count(wrapper) > 0;
  }

  /**
   * Deletes the {@link ReticleEntity} and its reticle lines, then removes it from the cache.
   * @param model
   */
  @Override
  public final void delete(ReticleEntity model) {
    // The reticle lines are deleted one by one before the reticle row itself. A null list is
    // skipped.
    if (model.getReticleLines() != null) {
      for (BaseModel baseModel : model.getReticleLines()){
        baseModel.delete();
      }
    }
    // Clearing the list stops the model from holding children that were just deleted.
    model.reticleLines = null;
    // The cache entry is removed before the row is deleted. The key comes from externalId, which
    // the delete leaves unchanged on the model.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  /**
   * Deletes the {@link ReticleEntity} and its reticle lines, then removes it from the cache.
   * @param model
   */
  @Override
  public final void delete(ReticleEntity model, DatabaseWrapper wrapper) {
    if (model.getReticleLines() != null) {
      for (BaseModel baseModel : model.getReticleLines()){
        baseModel.delete(wrapper);
      }
    }
    model.reticleLines = null;
    getModelCache().removeModel(getCachingId(model));
    super.delete(model, wrapper);
  }

  /**
   * Saves the {@link ReticleEntity} object to the DB and caches it.
   * @param model
   */
  @Override
  public final void save(ReticleEntity model) {
    // The cache is updated only after the write returns. If the write throws, the cache keeps its
    // previous entry.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Inserts the {@link ReticleEntity} object into the DB and caches it.
   * @param model
   */
  @Override
  public final void insert(ReticleEntity model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Updates the {@link ReticleEntity} object in the DB and caches it.
   * @param model
   */
  @Override
  public final void update(ReticleEntity model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Saves the {@link ReticleEntity} object to the DB and caches it.
   * @param model
   */
  @Override
  public final void save(ReticleEntity model, DatabaseWrapper wrapper) {
    super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Inserts the {@link ReticleEntity} object into the DB and caches it.
   * @param model
   */
  @Override
  public final void insert(ReticleEntity model, DatabaseWrapper wrapper) {
    super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Updates the {@link ReticleEntity} object in the DB and caches it.
   * @param model
   */
  @Override
  public final void update(ReticleEntity model, DatabaseWrapper wrapper) {
    super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * New instance of the {@link ReticleEntity} object
   */
  @Override
  public final ReticleEntity newInstance() {
    return new ReticleEntity();
  }

  /**
   * Used to retrieve the column property for a specific field name.
   * @param fieldName
   */
  @Override
  public final BaseProperty getProperty(String fieldName) {
    return ReticleEntity_Table.getProperty(fieldName);
  }
}
