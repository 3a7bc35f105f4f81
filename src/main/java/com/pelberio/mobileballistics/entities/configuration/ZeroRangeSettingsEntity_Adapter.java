/*
 * Maps ZeroRangeSettingsEntity objects to and from rows of a SQLite table keyed by an
 * autoincrementing id, for the DBFlow model layer. bindToInsertStatement and bindToInsertValues
 * write the four non-key columns in a fixed order. bindToStatement and bindToContentValues write
 * the id first and then delegate to them. loadFromCursor copies each column that is present and
 * non-NULL back into the model. Caching is enabled and keyed by the id column alone, so each save,
 * insert and update override adds the model to the model cache after the database call, and each
 * delete override removes it before.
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

/**
 * Holds no state of its own; every method works only on the model, cursor or statement it is
 * given.
 */
public final class ZeroRangeSettingsEntity_Adapter extends ModelAdapter<ZeroRangeSettingsEntity> {
  public ZeroRangeSettingsEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_Configuration) {
    super(databaseDefinition_Configuration);
  }

  @Override
  public final Class<ZeroRangeSettingsEntity> getModelClass() {
    return ZeroRangeSettingsEntity.class;
  }

  @Override
  public final void updateAutoIncrement(ZeroRangeSettingsEntity model, Number id) {
    // Receives the key the database assigned and narrows any Number to long, so a value such as
    // Integer 7 becomes 7L on model.id.
    model.id= id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ZeroRangeSettingsEntity model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getTableName() {
    // The backticks quote the name for SQL; the same quoted form appears in every query string
    // below.
    return "`ZeroRangeSettingsEntity`";
  }

  @Override
  public final ZeroRangeSettingsEntity newInstance() {
    return new ZeroRangeSettingsEntity();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ZeroRangeSettingsEntity_Table.getAllColumnProperties();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return ZeroRangeSettingsEntity_Table.getProperty(columnName);
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // The loaders are the cache-aware kinds, which matches cachingEnabled returning true below.
    return new CacheableModelLoader<ZeroRangeSettingsEntity>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<ZeroRangeSettingsEntity>(getModelClass());
  }

  @Override
  public final CacheableListModelSaver<ZeroRangeSettingsEntity, ModelAdapter<ZeroRangeSettingsEntity>> createListModelSaver() {
    return new CacheableListModelSaver<ZeroRangeSettingsEntity, ModelAdapter<ZeroRangeSettingsEntity>>(getModelSaver());
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] values,
      ZeroRangeSettingsEntity model) {
    // Slot 0 is the only caching column, as declared by createCachingColumns, so the caller's
    // array needs room for at least one value.
    values[0] = model.id;
    return values;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] values, Cursor cursor) {
    // Must produce the same key as getCachingColumnValuesFromModel, so a row loaded from a cursor
    // and a saved model with the same id map to one cache entry.
    values[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return values;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`id`"};
  }

  @Override
  public final void reloadRelationships(ZeroRangeSettingsEntity model, Cursor cursor) {
    // Rebuilds only the foreign-key reference. Unlike loadFromCursor, it sets the field to null
    // when the column is absent or NULL, so the model never keeps a stale reference.
    int index_ballisticConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
    if(index_ballisticConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_ballisticConfigurationEntityForeignKeyContainer_id)) {
      // The container holds just the referenced key under "id"; no BallisticConfigurationEntity
      // row is read at this point.
      model.ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<BallisticConfigurationEntity>(BallisticConfigurationEntity.class);
      ((ForeignKeyContainer<BallisticConfigurationEntity>)model.ballisticConfigurationEntityForeignKeyContainer).put("id", cursor.getLong(index_ballisticConfigurationEntityForeignKeyContainer_id));
    } else {
      model.ballisticConfigurationEntityForeignKeyContainer = null;
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ZeroRangeSettingsEntity model) {
    if (model.ballisticConfigurationEntityForeignKeyContainer != null) {
      values.put(ZeroRangeSettingsEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.getCursorKey(), model.ballisticConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      values.putNull("`ballisticConfigurationEntityForeignKeyContainer_id`");
    }

    // The Boolean goes through the registered Boolean TypeConverter only when it is non-null, so
    // an unset flag is stored as SQL NULL and never as a converted false.
    Integer ref_IdentifyMRD = null;
    if(model.isIdentifyMRD() != null) {
      ref_IdentifyMRD = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isIdentifyMRD());
    }
    if (ref_IdentifyMRD != null) {
      values.put(ZeroRangeSettingsEntity_Table.IdentifyMRD.getCursorKey(), ref_IdentifyMRD);
    } else {
      values.putNull(ZeroRangeSettingsEntity_Table.IdentifyMRD.getCursorKey());
    }

    // Distances are kept as Strings and stored verbatim in TEXT columns; for example, "100" is
    // written as "100" with no numeric parsing.
    if (model.getDistanceMeters() != null) {
      values.put(ZeroRangeSettingsEntity_Table.distanceMeters.getCursorKey(), model.getDistanceMeters());
    } else {
      values.putNull(ZeroRangeSettingsEntity_Table.distanceMeters.getCursorKey());
    }

    if (model.getDistanceYards() != null) {
      values.put(ZeroRangeSettingsEntity_Table.distanceYards.getCursorKey(), model.getDistanceYards());
    } else {
      values.putNull(ZeroRangeSettingsEntity_Table.distanceYards.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, ZeroRangeSettingsEntity model) {
    // Puts the id before the other columns so the same values can address an existing row, while
    // insert values leave the id to the database.
    values.put(ZeroRangeSettingsEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ZeroRangeSettingsEntity model, int start) {
    // Positions are start+1 through start+4 and follow the column order of
    // getInsertStatementQuery. With start 0, the foreign key binds at 1, IdentifyMRD at 2, meters
    // at 3 and yards at 4.
    if (model.ballisticConfigurationEntityForeignKeyContainer != null) {
      statement.bindLong(1 + start, model.ballisticConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }

    Integer ref_IdentifyMRD = null;
    if(model.isIdentifyMRD() != null) {
      ref_IdentifyMRD = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isIdentifyMRD());
    }
    if (ref_IdentifyMRD != null) {
      statement.bindLong(2 + start, ref_IdentifyMRD);
    } else {
      statement.bindNull(2 + start);
    }

    if (model.getDistanceMeters() != null) {
      // bindString matches the TEXT column type declared in getCreationQuery.
      statement.bindString(3 + start, model.getDistanceMeters());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getDistanceYards() != null) {
      statement.bindString(4 + start, model.getDistanceYards());
    } else {
      statement.bindNull(4 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ZeroRangeSettingsEntity model) {
    // The id takes position 1, and start 1 shifts the other four columns to positions 2 through 5,
    // which fills the five placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(ZeroRangeSettingsEntity model, DatabaseWrapper wrapper) {
    // An id of 0 or less, such as the 0 that loadFromCursor assigns when there is no id,
    // short-circuits to false without a query. Otherwise it counts the rows whose id matches.
    return model.id > 0 && new Select(Method.count()).from(ZeroRangeSettingsEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ZeroRangeSettingsEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The row is identified by id alone; exists relies on this clause.
    clause.and(ZeroRangeSettingsEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so SQLite assigns it through AUTOINCREMENT; updateAutoIncrement then receives that
    // value.
    return "INSERT INTO `ZeroRangeSettingsEntity`(`ballisticConfigurationEntityForeignKeyContainer_id`,`IdentifyMRD`,`distanceMeters`,`distanceYards`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ZeroRangeSettingsEntity`(`id`,`ballisticConfigurationEntityForeignKeyContainer_id`,`IdentifyMRD`,`distanceMeters`,`distanceYards`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The foreign key references the id of BallisticConfigurationEntity's table, with that table's
    // name resolved through FlowManager when the query is built; NO ACTION means updates and
    // deletes there do not cascade here.
    return "CREATE TABLE IF NOT EXISTS `ZeroRangeSettingsEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`ballisticConfigurationEntityForeignKeyContainer_id` INTEGER,`IdentifyMRD` INTEGER,`distanceMeters` TEXT,`distanceYards` TEXT, FOREIGN KEY(`ballisticConfigurationEntityForeignKeyContainer_id`) REFERENCES " + FlowManager.getTableName(BallisticConfigurationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ZeroRangeSettingsEntity model) {
    // Each column is read only when the cursor has it and it is non-NULL; a missing id falls back
    // to 0, which exists treats as not yet stored.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0L;
    }
    int index_ballisticConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
    if(index_ballisticConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_ballisticConfigurationEntityForeignKeyContainer_id)) {
      // When the column is absent or NULL, this field is left as it was, unlike the other fields,
      // which are reset to null.
      model.ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<BallisticConfigurationEntity>(BallisticConfigurationEntity.class);
      ((ForeignKeyContainer<BallisticConfigurationEntity>)model.ballisticConfigurationEntityForeignKeyContainer).put("id", cursor.getLong(index_ballisticConfigurationEntityForeignKeyContainer_id));
    }
    int index_IdentifyMRD = cursor.getColumnIndex("IdentifyMRD");
    if(index_IdentifyMRD != -1 && !cursor.isNull(index_IdentifyMRD)) {
      // Reverses the write path: the stored INTEGER goes back through the Boolean TypeConverter.
      model.setIdentifyMRD((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_IdentifyMRD)));
    } else {
      model.setIdentifyMRD(null);
    }
    int index_distanceMeters = cursor.getColumnIndex("distanceMeters");
    if(index_distanceMeters != -1 && !cursor.isNull(index_distanceMeters)) {
      model.setDistanceMeters(cursor.getString(index_distanceMeters));
    } else {
      model.setDistanceMeters(null);
    }
    int index_distanceYards = cursor.getColumnIndex("distanceYards");
    if(index_distanceYards != -1 && !cursor.isNull(index_distanceYards)) {
      model.setDistanceYards(cursor.getString(index_distanceYards));
    } else {
      model.setDistanceYards(null);
    }
  }

  @Override
  public final void delete(ZeroRangeSettingsEntity model) {
    // The cache entry is removed before the row is deleted, using the id the model still holds.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void delete(ZeroRangeSettingsEntity model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    super.delete(model, wrapper);
  }

  @Override
  public final void save(ZeroRangeSettingsEntity model) {
    // The cache is updated after the database call, so getCachingId reads whatever id that call
    // left on the model.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(ZeroRangeSettingsEntity model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(ZeroRangeSettingsEntity model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void save(ZeroRangeSettingsEntity model, DatabaseWrapper wrapper) {
    super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(ZeroRangeSettingsEntity model, DatabaseWrapper wrapper) {
    super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(ZeroRangeSettingsEntity model, DatabaseWrapper wrapper) {
    super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }
}
