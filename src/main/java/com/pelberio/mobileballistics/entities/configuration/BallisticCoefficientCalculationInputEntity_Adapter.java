/*
 * Maps BallisticCoefficientCalculationInputEntity to and from its SQLite table through the DBFlow
 * ModelAdapter contract. Writes go through ContentValues, where bindToInsertValues handles the
 * fields and bindToContentValues adds id. They can also go through prepared statements, whose
 * placeholder order must match the column lists in the two INSERT strings. Reads go through
 * loadFromCursor, which resolves each column by name. Fourteen string fields map to TEXT columns
 * and configurationId maps to the configurationId_id foreign-key column. Caching is enabled and
 * keyed on id alone, so each save, insert, update and delete override also updates the model cache
 * around its superclass call.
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
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class BallisticCoefficientCalculationInputEntity_Adapter extends ModelAdapter<BallisticCoefficientCalculationInputEntity> {

  public BallisticCoefficientCalculationInputEntity_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<BallisticCoefficientCalculationInputEntity> getModelClass() {
    return BallisticCoefficientCalculationInputEntity.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, the same way the table is quoted inside every SQL string in this adapter.
    return "`BallisticCoefficientCalculationInputEntity`";
  }

  /**
   * Writes back the key produced by an insert; the Number is narrowed with longValue, so for
   * example an Integer 7 becomes 7L in the primitive id field.
   */
  @Override
  public final void updateAutoIncrement(BallisticCoefficientCalculationInputEntity model,
      Number id) {
    ((BallisticCoefficientCalculationInputEntity)model).id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(BallisticCoefficientCalculationInputEntity model) {
    return ((BallisticCoefficientCalculationInputEntity)model).id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the same column that getCreationQuery declares as INTEGER PRIMARY KEY
    // AUTOINCREMENT.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return BallisticCoefficientCalculationInputEntity_Table.getAllColumnProperties();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Lists all sixteen columns with id first; bindToStatement fills placeholder 1 with id and
    // shifts every other field by one, so this column order and bindToInsertStatement must change
    // together.
    return "INSERT INTO `BallisticCoefficientCalculationInputEntity`(`id`,`velocityPointOneMeterPerSecond`,`velocityPointOneFeetPerSecond`,`velocityPointTwoMeterPerSecond`,`velocityPointTwoFeetPerSecond`,`distanceMeters`,`distanceYards`,`airPressureMBar`,`airPressureInHg`,`temperatureFahrenheit`,`temperatureCelsius`,`elevationCentimeters`,`elevationInch`,`measurementPointTwoType`,`referenceBallisticCoefficient`,`configurationId_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so SQLite's AUTOINCREMENT assigns it; its fifteen placeholders line up with
    // bindToInsertStatement called with start 0.
    return "INSERT INTO `BallisticCoefficientCalculationInputEntity`(`velocityPointOneMeterPerSecond`,`velocityPointOneFeetPerSecond`,`velocityPointTwoMeterPerSecond`,`velocityPointTwoFeetPerSecond`,`distanceMeters`,`distanceYards`,`airPressureMBar`,`airPressureInHg`,`temperatureFahrenheit`,`temperatureCelsius`,`elevationCentimeters`,`elevationInch`,`measurementPointTwoType`,`referenceBallisticCoefficient`,`configurationId_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Cacheable loader variant, consistent with cachingEnabled returning true.
    return new CacheableModelLoader<BallisticCoefficientCalculationInputEntity>(
        getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    // List loader counterpart, also the cacheable variant.
    return new CacheableListModelLoader<BallisticCoefficientCalculationInputEntity>(
        getModelClass());
  }

  @Override
  public final CacheableListModelSaver<BallisticCoefficientCalculationInputEntity, ModelAdapter<BallisticCoefficientCalculationInputEntity>> createListModelSaver() {
    // Wraps this adapter's own model saver, so list saves use the same cached save path as single
    // saves.
    return new CacheableListModelSaver<>(getModelSaver());
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
      BallisticCoefficientCalculationInputEntity model) {
    // Fills slot 0 with id; the array needs at least one element, matching the single column that
    // createCachingColumns declares.
    inValues[0] = model.id;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Looks up id by name without the -1 check used in loadFromCursor, so the cursor is expected
    // to include the id column.
    inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    // id is the only caching column, so the cache key is the row id alone.
    return new String[]{
        "`id`"
    };
  }

  @Override
  public final void reloadRelationships(BallisticCoefficientCalculationInputEntity model,
      Cursor cursor) {
    // Refreshes only configurationId, since the linked configuration is held as a plain id; a
    // missing column (index -1) or NULL value yields 0.
    int index_configurationId = cursor.getColumnIndex("configurationId_id");
    if(index_configurationId != -1 && !cursor.isNull(index_configurationId)) {
      model.configurationId = cursor.getLong(index_configurationId);
    } else {
      model.configurationId = 0;
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      BallisticCoefficientCalculationInputEntity model) {
    // Each nullable text field is written with putNull when null, so the key is still present and
    // the column is set to NULL explicitly rather than left out of the ContentValues.
    if (model.velocityPointOneMeterPerSecond != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.velocityPointOneMeterPerSecond.getCursorKey(), model.velocityPointOneMeterPerSecond);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.velocityPointOneMeterPerSecond.getCursorKey());
    }
    if (model.velocityPointOneFeetPerSecond != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.velocityPointOneFeetPerSecond.getCursorKey(), model.velocityPointOneFeetPerSecond);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.velocityPointOneFeetPerSecond.getCursorKey());
    }
    if (model.velocityPointTwoMeterPerSecond != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.velocityPointTwoMeterPerSecond.getCursorKey(), model.velocityPointTwoMeterPerSecond);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.velocityPointTwoMeterPerSecond.getCursorKey());
    }
    if (model.velocityPointTwoFeetPerSecond != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.velocityPointTwoFeetPerSecond.getCursorKey(), model.velocityPointTwoFeetPerSecond);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.velocityPointTwoFeetPerSecond.getCursorKey());
    }
    if (model.distanceMeters != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.distanceMeters.getCursorKey(), model.distanceMeters);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.distanceMeters.getCursorKey());
    }
    if (model.distanceYards != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.distanceYards.getCursorKey(), model.distanceYards);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.distanceYards.getCursorKey());
    }
    if (model.airPressureMBar != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.airPressureMBar.getCursorKey(), model.airPressureMBar);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.airPressureMBar.getCursorKey());
    }
    if (model.airPressureInHg != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.airPressureInHg.getCursorKey(), model.airPressureInHg);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.airPressureInHg.getCursorKey());
    }
    if (model.temperatureFahrenheit != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.temperatureFahrenheit.getCursorKey(), model.temperatureFahrenheit);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.temperatureFahrenheit.getCursorKey());
    }
    if (model.temperatureCelsius != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.temperatureCelsius.getCursorKey(), model.temperatureCelsius);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.temperatureCelsius.getCursorKey());
    }
    // The two elevation offset fields are written to columns named elevationCentimeters and
    // elevationInch, not to columns named after the fields; loadFromCursor reads them back from
    // these same names.
    if (model.relativeElevationOffsetCentimeters != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.elevationCentimeters.getCursorKey(), model.relativeElevationOffsetCentimeters);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.elevationCentimeters.getCursorKey());
    }
    if (model.relativeElevationOffsetInch != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.elevationInch.getCursorKey(), model.relativeElevationOffsetInch);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.elevationInch.getCursorKey());
    }
    if (model.measurementPointTwoType != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.measurementPointTwoType.getCursorKey(), model.measurementPointTwoType);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.measurementPointTwoType.getCursorKey());
    }
    if (model.referenceBallisticCoefficient != null) {
      values.put(BallisticCoefficientCalculationInputEntity_Table.referenceBallisticCoefficient.getCursorKey(), model.referenceBallisticCoefficient);
    } else {
      values.putNull(BallisticCoefficientCalculationInputEntity_Table.referenceBallisticCoefficient.getCursorKey());
    }
    // configurationId is a primitive long, so it has no null branch and is always written; an
    // unset link is stored as 0.
    values.put(BallisticCoefficientCalculationInputEntity_Table.configurationId_id.getCursorKey(), model.configurationId);
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      BallisticCoefficientCalculationInputEntity model) {
    // Puts id first, then reuses bindToInsertValues for the other fifteen columns, giving the full
    // sixteen-column set.
    values.put(BallisticCoefficientCalculationInputEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      BallisticCoefficientCalculationInputEntity model, int start) {
    // Positions are 1-based SQLite indices offset by start. With start 0 the fields take 1 to 15,
    // as in getInsertStatementQuery. With start 1, as passed from bindToStatement, they take 2 to
    // 16 after id.
    if (model.velocityPointOneMeterPerSecond != null) {
      statement.bindString(1 + start, model.velocityPointOneMeterPerSecond);
    } else {
      statement.bindNull(1 + start);
    }
    if (model.velocityPointOneFeetPerSecond != null) {
      statement.bindString(2 + start, model.velocityPointOneFeetPerSecond);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.velocityPointTwoMeterPerSecond != null) {
      statement.bindString(3 + start, model.velocityPointTwoMeterPerSecond);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.velocityPointTwoFeetPerSecond != null) {
      statement.bindString(4 + start, model.velocityPointTwoFeetPerSecond);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.distanceMeters != null) {
      statement.bindString(5 + start, model.distanceMeters);
    } else {
      statement.bindNull(5 + start);
    }
    if (model.distanceYards != null) {
      statement.bindString(6 + start, model.distanceYards);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.airPressureMBar != null) {
      statement.bindString(7 + start, model.airPressureMBar);
    } else {
      statement.bindNull(7 + start);
    }
    if (model.airPressureInHg != null) {
      statement.bindString(8 + start, model.airPressureInHg);
    } else {
      statement.bindNull(8 + start);
    }
    if (model.temperatureFahrenheit != null) {
      statement.bindString(9 + start, model.temperatureFahrenheit);
    } else {
      statement.bindNull(9 + start);
    }
    if (model.temperatureCelsius != null) {
      statement.bindString(10 + start, model.temperatureCelsius);
    } else {
      statement.bindNull(10 + start);
    }
    // Index 11 plus start holds the centimeter offset, matching the position of
    // elevationCentimeters in both INSERT strings.
    if (model.relativeElevationOffsetCentimeters != null) {
      statement.bindString(11 + start, model.relativeElevationOffsetCentimeters);
    } else {
      statement.bindNull(11 + start);
    }
    if (model.relativeElevationOffsetInch != null) {
      statement.bindString(12 + start, model.relativeElevationOffsetInch);
    } else {
      statement.bindNull(12 + start);
    }
    if (model.measurementPointTwoType != null) {
      statement.bindString(13 + start, model.measurementPointTwoType);
    } else {
      statement.bindNull(13 + start);
    }
    if (model.referenceBallisticCoefficient != null) {
      statement.bindString(14 + start, model.referenceBallisticCoefficient);
    } else {
      statement.bindNull(14 + start);
    }
    // Last placeholder at 15 plus start, for example 16 when bindToStatement passes start 1,
    // matching the sixteen placeholders of the compiled query.
    statement.bindLong(15 + start, model.configurationId);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      BallisticCoefficientCalculationInputEntity model) {
    // id takes placeholder 1 and the remaining fields follow from 2, matching the column order in
    // getCompiledStatementQuery.
    statement.bindLong(1 , model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String getCreationQuery() {
    // configurationId_id references the id column of BallisticConfigurationEntity's table, whose
    // quoted name is looked up through FlowManager each time this string is built. NO ACTION on
    // update and delete adds no cascading to these rows. IF NOT EXISTS lets the statement run on a
    // database that already has the table.
    return "CREATE TABLE IF NOT EXISTS `BallisticCoefficientCalculationInputEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`velocityPointOneMeterPerSecond` TEXT,`velocityPointOneFeetPerSecond` TEXT,`velocityPointTwoMeterPerSecond` TEXT,`velocityPointTwoFeetPerSecond` TEXT,`distanceMeters` TEXT,`distanceYards` TEXT,`airPressureMBar` TEXT,`airPressureInHg` TEXT,`temperatureFahrenheit` TEXT,`temperatureCelsius` TEXT,`elevationCentimeters` TEXT,`elevationInch` TEXT,`measurementPointTwoType` TEXT,`referenceBallisticCoefficient` TEXT,`configurationId_id` INTEGER, FOREIGN KEY(`configurationId_id`) REFERENCES "+FlowManager.getTableName(BallisticConfigurationEntity.class)+"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, BallisticCoefficientCalculationInputEntity model) {
    // Each column is found by name, so cursor column order does not matter. A column absent from
    // the cursor (index -1) or holding NULL resets the field to 0 for longs and null for strings,
    // rather than keeping the model's old value.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_velocityPointOneMeterPerSecond = cursor.getColumnIndex("velocityPointOneMeterPerSecond");
    if(index_velocityPointOneMeterPerSecond != -1 && !cursor.isNull(index_velocityPointOneMeterPerSecond)) {
      model.velocityPointOneMeterPerSecond = cursor.getString(index_velocityPointOneMeterPerSecond);
    } else {
      model.velocityPointOneMeterPerSecond = null;
    }
    int index_velocityPointOneFeetPerSecond = cursor.getColumnIndex("velocityPointOneFeetPerSecond");
    if(index_velocityPointOneFeetPerSecond != -1 && !cursor.isNull(index_velocityPointOneFeetPerSecond)) {
      model.velocityPointOneFeetPerSecond = cursor.getString(index_velocityPointOneFeetPerSecond);
    } else {
      model.velocityPointOneFeetPerSecond = null;
    }
    int index_velocityPointTwoMeterPerSecond = cursor.getColumnIndex("velocityPointTwoMeterPerSecond");
    if(index_velocityPointTwoMeterPerSecond != -1 && !cursor.isNull(index_velocityPointTwoMeterPerSecond)) {
      model.velocityPointTwoMeterPerSecond = cursor.getString(index_velocityPointTwoMeterPerSecond);
    } else {
      model.velocityPointTwoMeterPerSecond = null;
    }
    int index_velocityPointTwoFeetPerSecond = cursor.getColumnIndex("velocityPointTwoFeetPerSecond");
    if(index_velocityPointTwoFeetPerSecond != -1 && !cursor.isNull(index_velocityPointTwoFeetPerSecond)) {
      model.velocityPointTwoFeetPerSecond = cursor.getString(index_velocityPointTwoFeetPerSecond);
    } else {
      model.velocityPointTwoFeetPerSecond = null;
    }
    int index_distanceMeters = cursor.getColumnIndex("distanceMeters");
    if(index_distanceMeters != -1 && !cursor.isNull(index_distanceMeters)) {
      model.distanceMeters = cursor.getString(index_distanceMeters);
    } else {
      model.distanceMeters = null;
    }
    int index_distanceYards = cursor.getColumnIndex("distanceYards");
    if(index_distanceYards != -1 && !cursor.isNull(index_distanceYards)) {
      model.distanceYards = cursor.getString(index_distanceYards);
    } else {
      model.distanceYards = null;
    }
    int index_airPressureMBar = cursor.getColumnIndex("airPressureMBar");
    if(index_airPressureMBar != -1 && !cursor.isNull(index_airPressureMBar)) {
      model.airPressureMBar = cursor.getString(index_airPressureMBar);
    } else {
      model.airPressureMBar = null;
    }
    int index_airPressureInHg = cursor.getColumnIndex("airPressureInHg");
    if(index_airPressureInHg != -1 && !cursor.isNull(index_airPressureInHg)) {
      model.airPressureInHg = cursor.getString(index_airPressureInHg);
    } else {
      model.airPressureInHg = null;
    }
    int index_temperatureFahrenheit = cursor.getColumnIndex("temperatureFahrenheit");
    if(index_temperatureFahrenheit != -1 && !cursor.isNull(index_temperatureFahrenheit)) {
      model.temperatureFahrenheit = cursor.getString(index_temperatureFahrenheit);
    } else {
      model.temperatureFahrenheit = null;
    }
    int index_temperatureCelsius = cursor.getColumnIndex("temperatureCelsius");
    if(index_temperatureCelsius != -1 && !cursor.isNull(index_temperatureCelsius)) {
      model.temperatureCelsius = cursor.getString(index_temperatureCelsius);
    } else {
      model.temperatureCelsius = null;
    }
    // Reads the centimeter offset from elevationCentimeters, the same column the write paths use
    // for this field.
    int index_relativeElevationOffsetCentimeters = cursor.getColumnIndex("elevationCentimeters");
    if(index_relativeElevationOffsetCentimeters != -1 && !cursor.isNull(index_relativeElevationOffsetCentimeters)) {
      model.relativeElevationOffsetCentimeters = cursor.getString(index_relativeElevationOffsetCentimeters);
    } else {
      model.relativeElevationOffsetCentimeters = null;
    }
    int index_relativeElevationOffsetInch = cursor.getColumnIndex("elevationInch");
    if(index_relativeElevationOffsetInch != -1 && !cursor.isNull(index_relativeElevationOffsetInch)) {
      model.relativeElevationOffsetInch = cursor.getString(index_relativeElevationOffsetInch);
    } else {
      model.relativeElevationOffsetInch = null;
    }
    int index_measurementPointTwoType = cursor.getColumnIndex("measurementPointTwoType");
    if(index_measurementPointTwoType != -1 && !cursor.isNull(index_measurementPointTwoType)) {
      model.measurementPointTwoType = cursor.getString(index_measurementPointTwoType);
    } else {
      model.measurementPointTwoType = null;
    }
    int index_referenceBallisticCoefficient = cursor.getColumnIndex("referenceBallisticCoefficient");
    if(index_referenceBallisticCoefficient != -1 && !cursor.isNull(index_referenceBallisticCoefficient)) {
      model.referenceBallisticCoefficient = cursor.getString(index_referenceBallisticCoefficient);
    } else {
      model.referenceBallisticCoefficient = null;
    }
    // Same rule as reloadRelationships: a missing or NULL configurationId_id column leaves the
    // link at 0.
    int index_configurationId = cursor.getColumnIndex("configurationId_id");
    if(index_configurationId != -1 && !cursor.isNull(index_configurationId)) {
      model.configurationId = cursor.getLong(index_configurationId);
    } else {
      model.configurationId = 0;
    }
  }

  @Override
  public final boolean exists(BallisticCoefficientCalculationInputEntity model,
      DatabaseWrapper databaseWrapper) {
    // The id > 0 test short-circuits, so a model with id 0, such as one from newInstance, returns
    // false without running the COUNT query. Otherwise the count of rows matching the primary key
    // clause must be above 0.
    return model.id > 0 && new Select(Method.count()).from(BallisticCoefficientCalculationInputEntity.class).where(getPrimaryConditionClause(model)).count(databaseWrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      BallisticCoefficientCalculationInputEntity model) {
    // Primary key is id alone, so the clause is a single equality, for example id = 42 for a model
    // whose id is 42.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(BallisticCoefficientCalculationInputEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(BallisticCoefficientCalculationInputEntity model) {
    // Evicts the cache entry before the row is deleted, using the id the model still holds as the
    // key.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void delete(BallisticCoefficientCalculationInputEntity model,
      DatabaseWrapper wrapper) {
    // Same eviction-before-delete order as the single-argument delete, for a given database
    // wrapper.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model, wrapper);
  }

  @Override
  public final void save(BallisticCoefficientCalculationInputEntity model) {
    // The cache entry is added after the superclass write, so its key is taken from the model as
    // that write leaves it, including any id set through updateAutoIncrement.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(BallisticCoefficientCalculationInputEntity model) {
    // Same write-then-cache order as save, so a newly assigned id becomes the cache key.
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(BallisticCoefficientCalculationInputEntity model) {
    // Re-adding after the update keeps the cached instance under the same id key as the updated
    // row.
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void save(BallisticCoefficientCalculationInputEntity model,
      DatabaseWrapper wrapper) {
    // Wrapper variant of save with the same write-then-cache order.
    super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(BallisticCoefficientCalculationInputEntity model,
      DatabaseWrapper wrapper) {
    // Wrapper variant of insert; the cache key is read only after the row is written.
    super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(BallisticCoefficientCalculationInputEntity model,
      DatabaseWrapper wrapper) {
    // Wrapper variant of update, caching the model after the write.
    super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final BallisticCoefficientCalculationInputEntity newInstance() {
    // A fresh entity has id 0, configurationId 0 and all text fields null, so exists reports it as
    // not stored.
    return new BallisticCoefficientCalculationInputEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Looks the property up by column name through the companion _Table class, the same class that
    // supplies the cursor keys used in bindToInsertValues.
    return BallisticCoefficientCalculationInputEntity_Table.getProperty(name);
  }
}
