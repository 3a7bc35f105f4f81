/*
 * Maps RifleScopeMountEntity objects to and from rows of the `RifleScopeMountEntity` SQLite table
 * through DBFlow's ModelAdapter, covering the schema, prepared-statement binding, cursor loading
 * and primary-key lookups. Values leave through bindToInsertValues and bindToInsertStatement,
 * which skip id so that SQLite's autoincrement can assign it. They also leave through
 * bindToContentValues and bindToStatement, which put id first and then delegate to those two.
 * Caching is on and keyed on the single id column: each save, insert and update override adds the
 * model to the model cache after the database write, and each delete removes it before the write.
 * The link to BallisticConfigurationEntity is held as a ForeignKeyContainer that carries only the
 * referenced id.
 */
package com.pelberio.mobileballistics.entities.configuration;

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

public final class RifleScopeMountEntity_Adapter extends ModelAdapter<RifleScopeMountEntity> {
  public RifleScopeMountEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RifleScopeMountEntity> getModelClass() {
    return RifleScopeMountEntity.class;
  }

  @Override
  public final void updateAutoIncrement(RifleScopeMountEntity model, Number id) {
     // Writes the row id produced by an insert back onto the model, so that getCachingId and
     // getPrimaryConditionClause see the stored id afterwards.
     model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(RifleScopeMountEntity model) {
    // Boxes the primitive id, so an unsaved model reports 0, which exists() treats as not stored.
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return RifleScopeMountEntity_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Cache-aware loaders, in line with cachingEnabled() returning true.
    return new CacheableModelLoader<RifleScopeMountEntity>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<RifleScopeMountEntity>(getModelClass());
  }

  @Override
  public final CacheableListModelSaver<RifleScopeMountEntity, ModelAdapter<RifleScopeMountEntity>> createListModelSaver() {
    return new CacheableListModelSaver<>(getModelSaver());
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
      RifleScopeMountEntity model) {
    // Only slot 0 is filled because createCachingColumns declares exactly one caching column, so
    // the caller's array must hold at least one element.
    inValues[0] = model.id;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // The index is used without a -1 check, so the cursor must include an `id` column.
    inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`id`"};
  }

  @Override
  public final void reloadRelationships(RifleScopeMountEntity variable, Cursor cursor) {
    // Rebuilds only the foreign key reference from the current row; a missing or null column
    // resets the reference to null.
    int index_ballisticConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
    if (index_ballisticConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_ballisticConfigurationEntityForeignKeyContainer_id)) {
      variable.ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<BallisticConfigurationEntity>(BallisticConfigurationEntity.class);
      variable.ballisticConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(index_ballisticConfigurationEntityForeignKeyContainer_id));
    } else {
      variable.ballisticConfigurationEntityForeignKeyContainer = null;
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RifleScopeMountEntity model) {
    // The referenced configuration is stored as its id, read from the container under "id";
    // without a container the column becomes SQL NULL.
    if (model.ballisticConfigurationEntityForeignKeyContainer != null) {
      values.put(RifleScopeMountEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.getCursorKey(), model.ballisticConfigurationEntityForeignKeyContainer.getLngValue("id")); 
    } else {
      values.putNull("`ballisticConfigurationEntityForeignKeyContainer_id`");
    }

    // Sight heights are stored as TEXT strings, not numbers, and a null getter result becomes SQL
    // NULL.
    if (model.getSightHeightInch() != null) {
      values.put(RifleScopeMountEntity_Table.sightHeightInch.getCursorKey(), model.getSightHeightInch()); 
    } else {
      values.putNull(RifleScopeMountEntity_Table.sightHeightInch.getCursorKey());
    }

    if (model.getSightHeightCentimeters() != null) {
      values.put(RifleScopeMountEntity_Table.sightHeightCentimeters.getCursorKey(), model.getSightHeightCentimeters()); 
    } else {
      values.putNull(RifleScopeMountEntity_Table.sightHeightCentimeters.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, RifleScopeMountEntity model) {
    // Unlike bindToInsertValues, this also writes id, putting it before the other three columns.
    values.put(RifleScopeMountEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RifleScopeMountEntity model,
      int start) {
    if (model.ballisticConfigurationEntityForeignKeyContainer != null) {
      // Slots 1 to 3 are offset by start. With start 0 they match the three placeholders of
      // getInsertStatementQuery. With start 1 they become 2 to 4 of getCompiledStatementQuery:
      // foreign key at 2, inch at 3, centimeters at 4.
      statement.bindLong(1  + start, model.ballisticConfigurationEntityForeignKeyContainer.getLngValue("id")); 
    } else {
      statement.bindNull(1  + start);
    }

    if (model.getSightHeightInch() != null) {
      statement.bindString(2  + start, model.getSightHeightInch());
    } else {
      statement.bindNull(2  + start);
    }

    if (model.getSightHeightCentimeters() != null) {
      statement.bindString(3  + start, model.getSightHeightCentimeters());
    } else {
      statement.bindNull(3  + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, RifleScopeMountEntity model) {
    // id takes placeholder 1 of getCompiledStatementQuery, which is why the remaining columns are
    // bound with start 1.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model,1);
  }

  @Override
  public final String getCreationQuery() {
    // id is an autoincrement primary key, and the referenced table name is resolved at runtime
    // through FlowManager. With NO ACTION on update and delete, SQLite does not cascade changes to
    // a configuration onto mount rows.
    return "CREATE TABLE IF NOT EXISTS `RifleScopeMountEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`ballisticConfigurationEntityForeignKeyContainer_id` INTEGER,`sightHeightInch` TEXT,`sightHeightCentimeters` TEXT, FOREIGN KEY(`ballisticConfigurationEntityForeignKeyContainer_id`) REFERENCES " + FlowManager.getTableName(BallisticConfigurationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, RifleScopeMountEntity model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      // A missing or null id loads as 0, the value exists() reads as not stored.
      model.id = 0;
    }

    // Unlike reloadRelationships, a missing or null column leaves whatever reference the model
    // already holds.
    int index_ballisticConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
    if (index_ballisticConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_ballisticConfigurationEntityForeignKeyContainer_id)) {
      model.ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<BallisticConfigurationEntity>(BallisticConfigurationEntity.class);
      model.ballisticConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(index_ballisticConfigurationEntityForeignKeyContainer_id));
    }

    int index_sightHeightInch = cursor.getColumnIndex("sightHeightInch");
    if(index_sightHeightInch != -1 && !cursor.isNull(index_sightHeightInch)) {
      // A missing column and a SQL NULL both load as a null string.
      model.setSightHeightInch(cursor.getString(index_sightHeightInch));
    } else {
      model.setSightHeightInch(null);
    }

    int index_sightHeightCentimeters = cursor.getColumnIndex("sightHeightCentimeters");
    if(index_sightHeightCentimeters != -1 && !cursor.isNull(index_sightHeightCentimeters)) {
      model.setSightHeightCentimeters(cursor.getString(index_sightHeightCentimeters));
    } else {
      model.setSightHeightCentimeters(null);
    }

  }

  @Override
  public final boolean exists(RifleScopeMountEntity model, DatabaseWrapper wrapper) {
    // Short-circuits for ids of 0 or below without querying; otherwise it counts rows whose id
    // matches the model's id.
    return model.id > 0 && new Select(Method.count()).from(RifleScopeMountEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(RifleScopeMountEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RifleScopeMountEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(RifleScopeMountEntity model) {
    // The model is dropped from the cache before the row is deleted, with the cache key computed
    // from the model's current id.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void delete(RifleScopeMountEntity model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    super.delete(model, wrapper);
  }

  @Override
  public final void save(RifleScopeMountEntity model) {
    // The cache entry is added after the write, so the key reflects any id the insert assigned
    // through updateAutoIncrement.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(RifleScopeMountEntity model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(RifleScopeMountEntity model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void save(RifleScopeMountEntity model, DatabaseWrapper wrapper) {
    super.save(model, wrapper);
    // Same post-write caching as the no-wrapper save, but for a write made through the given
    // DatabaseWrapper.
    getModelCache().addModel( getCachingId(model), model);
  }

  @Override
  public final void insert(RifleScopeMountEntity model, DatabaseWrapper wrapper) {
    super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(RifleScopeMountEntity model, DatabaseWrapper wrapper) {
    super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final RifleScopeMountEntity newInstance() {
    return new RifleScopeMountEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return RifleScopeMountEntity_Table.getProperty(name);
  }

  @Override
  public final boolean cachingEnabled() {
    // Turning this off would stop the cacheable loaders and saver above from having a model cache
    // to consult.
    return true;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the same column that updateAutoIncrement and getAutoIncrementingId work on.
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Full-row form with id first, matching bindToStatement's layout.
    return "INSERT INTO `RifleScopeMountEntity`(`id`,`ballisticConfigurationEntityForeignKeyContainer_id`,`sightHeightInch`,`sightHeightCentimeters`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite assigns it, matching bindToInsertStatement with start 0.
    return "INSERT INTO `RifleScopeMountEntity`(`ballisticConfigurationEntityForeignKeyContainer_id`,`sightHeightInch`,`sightHeightCentimeters`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`RifleScopeMountEntity`";
  }
}
