/*
 * Maps BallisticConfigurationEntity objects to and from rows of the `BallisticConfigurationEntity`
 * table through DBFlow's ModelAdapter contract. Writes go through ContentValues or through
 * positional statement binding, and reads go through loadFromCursor. The two references to
 * RifleScopeEntity and AmmunitionEntity are stored as their externalId values and resolved back
 * with one extra query each. Booleans pass through the Boolean type converter from FlowManager,
 * and lastModified passes through the DateConverter taken from the database holder. A model cache
 * keyed on the single `id` column is filled after every save, insert and update, and cleared
 * before every delete.
 */
package com.pelberio.mobileballistics.entities.configuration;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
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
import com.pelberio.mobileballistics.entities.AmmunitionEntity;
import com.pelberio.mobileballistics.entities.AmmunitionEntity_Table;
import com.pelberio.mobileballistics.entities.RifleScopeEntity;
import com.pelberio.mobileballistics.entities.RifleScopeEntity_Table;

import java.util.Date;

public final class BallisticConfigurationEntity_Adapter extends ModelAdapter<BallisticConfigurationEntity> {
  /**
   * Turns lastModified into a Long for storage and back into a Date on load. It is set once in the
   * constructor and shared by all binding and loading methods.
   */
  private final DateConverter global_Typeconverter_DateConverter;

/**
   * Initialize the adapter using the database
   * @param databaseHolder
   * The holder that holds the specific definitions
   * @param databaseDefinition
   * The databasedefinition that allows connection to the database.
   * 
   */
  public BallisticConfigurationEntity_Adapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's converter for Date to be a DateConverter; any other
    // registered converter type makes construction fail with a ClassCastException.
    global_Typeconverter_DateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<BallisticConfigurationEntity> getModelClass() {
    return BallisticConfigurationEntity.class;
  }

  @Override
  public final void updateAutoIncrement(BallisticConfigurationEntity model, Number id) {
    // Receives the key that the database assigned after an insert, so a model written with id 0
    // gets its real id before the cache entry is added.
    model.id= (long) id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(BallisticConfigurationEntity model) {
    // exists treats an id of 0 or less as not yet stored, so a freshly constructed model reports
    // as new until updateAutoIncrement runs.
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return BallisticConfigurationEntity_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // The cacheable loader can return an instance already held in the model cache for the row's id
    // instead of building a new one.
    return new CacheableModelLoader<BallisticConfigurationEntity>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    // The list variant applies the same cache lookup to every row of a multi-row result.
    return new CacheableListModelLoader<BallisticConfigurationEntity>(getModelClass());
  }

  @Override
  public final CacheableListModelSaver<BallisticConfigurationEntity, ModelAdapter<BallisticConfigurationEntity>> createListModelSaver() {
    // Wraps the single-model saver so that saving a list goes through the same per-model save path
    // as saving one model.
    return new CacheableListModelSaver(getModelSaver());
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
      BallisticConfigurationEntity model) {
    // Slot 0 must hold the same column that createCachingColumns lists first; id is the only
    // caching column, so the array has one used slot.
    inValues[0] = model.id;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // There is no -1 check here, unlike in loadFromCursor, so any cursor used for a cache lookup
    // must contain the id column.
    inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    // This matches the single value that both getCachingColumnValues methods place at index 0.
    return new String[]{"`id`"};
  }

  @Override
  public final void reloadRelationships(BallisticConfigurationEntity model, Cursor cursor) {
    // This resolves each reference by running a fresh query on the referenced table. A missing or
    // NULL key column clears the reference, and a key with no matching row also leaves null,
    // because querySingle finds nothing.
    int index_selectedRifleScope_externalId = cursor.getColumnIndex("selectedRifleScope_externalId");
    if(index_selectedRifleScope_externalId != -1 && !cursor.isNull(index_selectedRifleScope_externalId)) {
      model.selectedRifleScope = new Select().from(RifleScopeEntity.class).where(RifleScopeEntity_Table.externalId.eq(cursor.getInt(index_selectedRifleScope_externalId)))
          .querySingle();
    } else {
      model.selectedRifleScope = null;
    }

    int index_selectedAmmunition_externalId = cursor.getColumnIndex("selectedAmmunition_externalId");
    if(index_selectedAmmunition_externalId != -1 && !cursor.isNull(index_selectedAmmunition_externalId)) {
      model.selectedAmmunition = new Select().from(AmmunitionEntity.class).where(AmmunitionEntity_Table.externalId.eq(cursor.getInt(index_selectedAmmunition_externalId)))
          .querySingle();
    } else {
      model.selectedAmmunition = null;
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      BallisticConfigurationEntity model) {
    // Two cases store NULL: no referenced scope at all, or a scope whose externalId is still null.
    // Only a scope with a set externalId produces a stored key.
    if (model.selectedRifleScope != null) {
      if (model.selectedRifleScope.externalId != null) {
        values.put(BallisticConfigurationEntity_Table.selectedRifleScope_externalId.getCursorKey(), model.selectedRifleScope.externalId);
      } else {
  values.putNull(BallisticConfigurationEntity_Table.selectedRifleScope_externalId.getCursorKey());
}

    } else {
      values.putNull("`selectedRifleScope_externalId`");
    }

    // The ammunition reference follows the same two-level null rule as the rifle scope above.
    if (model.selectedAmmunition != null) {
      if (model.selectedAmmunition.externalId != null) {
        values.put(BallisticConfigurationEntity_Table.selectedAmmunition_externalId.getCursorKey(), model.selectedAmmunition.externalId);
      } else {
  values.putNull(BallisticConfigurationEntity_Table.selectedAmmunition_externalId.getCursorKey());
}

    } else {
      values.putNull("`selectedAmmunition_externalId`");
    }

    // The overwritten values are kept as strings in TEXT columns. Null means no override and is
    // stored as SQL NULL, not as an empty string.
    if (model.overwrittenMuzzleVelocityFeetPerSecond != null) {
      values.put(BallisticConfigurationEntity_Table.overwrittenMuzzleVelocityFeetPerSecond.getCursorKey(), model.overwrittenMuzzleVelocityFeetPerSecond);
    } else {
      values.putNull(BallisticConfigurationEntity_Table.overwrittenMuzzleVelocityFeetPerSecond.getCursorKey());
    }

    if (model.overwrittenMuzzleVelocityMeterPerSecond != null) {
      values.put(BallisticConfigurationEntity_Table.overwrittenMuzzleVelocityMeterPerSecond.getCursorKey(), model.overwrittenMuzzleVelocityMeterPerSecond);
    } else {
      values.putNull(BallisticConfigurationEntity_Table.overwrittenMuzzleVelocityMeterPerSecond.getCursorKey());
    }

    if (model.overwrittenBallisticCoefficient != null) {
      values.put(BallisticConfigurationEntity_Table.overwrittenBallisticCoefficient.getCursorKey(), model.overwrittenBallisticCoefficient);
    } else {
      values.putNull(BallisticConfigurationEntity_Table.overwrittenBallisticCoefficient.getCursorKey());
    }

    if (model.overwrittenBallisticCoefficientG7 != null) {
      values.put(BallisticConfigurationEntity_Table.overwrittenBallisticCoefficientG7.getCursorKey(), model.overwrittenBallisticCoefficientG7);
    } else {
      values.putNull(BallisticConfigurationEntity_Table.overwrittenBallisticCoefficientG7.getCursorKey());
    }

    if (model.overwrittenZeroRangeMeters != null) {
      values.put(BallisticConfigurationEntity_Table.overwrittenZeroRangeMeters.getCursorKey(), model.overwrittenZeroRangeMeters);
    } else {
      values.putNull(BallisticConfigurationEntity_Table.overwrittenZeroRangeMeters.getCursorKey());
    }

    if (model.overwrittenZeroRangeYards != null) {
      values.put(BallisticConfigurationEntity_Table.overwrittenZeroRangeYards.getCursorKey(), model.overwrittenZeroRangeYards);
    } else {
      values.putNull(BallisticConfigurationEntity_Table.overwrittenZeroRangeYards.getCursorKey());
    }

    // The converter turns a Boolean into an Integer. A null Boolean skips the converter, so the
    // column holds NULL rather than a false value, and loadFromCursor gives back null again.
    Integer refcompleted = model.isCompleted() != null? ((TypeConverter<Boolean, Integer>)FlowManager.getTypeConverterForClass(Boolean.class)).getDBValue(model.isCompleted()): null;
    if (refcompleted != null) {
      values.put(BallisticConfigurationEntity_Table.completed.getCursorKey(), refcompleted);
    } else {
      values.putNull(BallisticConfigurationEntity_Table.completed.getCursorKey());
    }

    Integer refcurrent = model.isCurrent() != null? ((TypeConverter<Boolean, Integer>)FlowManager.getTypeConverterForClass(Boolean.class)).getDBValue(model.isCurrent()): null;
    if (refcurrent != null) {
      values.put(BallisticConfigurationEntity_Table.current.getCursorKey(), refcurrent);
    } else {
      values.putNull(BallisticConfigurationEntity_Table.current.getCursorKey());
    }

    // The Date is turned into a Long by the shared DateConverter. A null date stays NULL in the
    // column.
    Long refDatelastModified = model.getLastModified() != null? global_Typeconverter_DateConverter.getDBValue(model.getLastModified()): null;
    if (refDatelastModified != null) {
      values.put(BallisticConfigurationEntity_Table.lastModified.getCursorKey(), refDatelastModified);
    } else {
      values.putNull(BallisticConfigurationEntity_Table.lastModified.getCursorKey());
    }

    // The column name and the getter both carry the "is" prefix, while the setter used in
    // loadFromCursor drops it.
    Integer refhandloadAmmunition = model.isHandloadAmmunition() != null? ((TypeConverter<Boolean, Integer>)FlowManager.getTypeConverterForClass(Boolean.class)).getDBValue(model.isHandloadAmmunition()): null;
    if (refhandloadAmmunition != null) {
      values.put(BallisticConfigurationEntity_Table.isHandloadAmmunition.getCursorKey(), refhandloadAmmunition);
    } else {
      values.putNull(BallisticConfigurationEntity_Table.isHandloadAmmunition.getCursorKey());
    }

    // calculationModel is written as plain TEXT, with no converter.
    if (model.getCalculationModel() != null) {
      values.put(BallisticConfigurationEntity_Table.calculationModel.getCursorKey(), model.getCalculationModel());
    } else {
      values.putNull(BallisticConfigurationEntity_Table.calculationModel.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values,
      BallisticConfigurationEntity model) {
    // id is added ahead of the insert values only here. bindToInsertValues leaves id out, so the
    // autoincrement column assigns it on a plain insert.
    values.put(BallisticConfigurationEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      BallisticConfigurationEntity model, int start) {
    // Positions are 1 + start through 13 + start, in the same column order as both INSERT queries.
    // With start 0 they fill the thirteen placeholders of getInsertStatementQuery; with start 1
    // the rifle scope key lands at position 2, right after id.
    if (model.selectedRifleScope != null) {
      if (model.selectedRifleScope.externalId != null) {
        // The externalId is unboxed and bound as a long, which matches the INTEGER key column that
        // references RifleScopeEntity.externalId.
        statement.bindLong(1 + start, model.selectedRifleScope.externalId);
      } else {
  statement.bindNull(1 + start);
}

    } else {
      statement.bindNull(1 + start);
    }

    if (model.selectedAmmunition != null) {
      if (model.selectedAmmunition.externalId != null) {
        // This binds the ammunition key at position 2 + start, so it is 3 when bindToStatement has
        // already placed id at position 1.
        statement.bindLong(2 + start, model.selectedAmmunition.externalId);
      } else {
  statement.bindNull(2 + start);
}

    } else {
      statement.bindNull(2 + start);
    }

    // Override strings are bound as text at positions 3 to 8 (plus start). Their order here must
    // match the column order in both INSERT strings, or values land in the wrong columns.
    if (model.overwrittenMuzzleVelocityFeetPerSecond != null) {
      statement.bindString(3 + start, model.overwrittenMuzzleVelocityFeetPerSecond);
    } else {
      statement.bindNull(3 + start);
    }

    if (model.overwrittenMuzzleVelocityMeterPerSecond != null) {
      statement.bindString(4 + start, model.overwrittenMuzzleVelocityMeterPerSecond);
    } else {
      statement.bindNull(4 + start);
    }

    if (model.overwrittenBallisticCoefficient != null) {
      statement.bindString(5 + start, model.overwrittenBallisticCoefficient);
    } else {
      statement.bindNull(5 + start);
    }

    if (model.overwrittenBallisticCoefficientG7 != null) {
      statement.bindString(6 + start, model.overwrittenBallisticCoefficientG7);
    } else {
      statement.bindNull(6 + start);
    }

    if (model.overwrittenZeroRangeMeters != null) {
      statement.bindString(7 + start, model.overwrittenZeroRangeMeters);
    } else {
      statement.bindNull(7 + start);
    }

    if (model.overwrittenZeroRangeYards != null) {
      statement.bindString(8 + start, model.overwrittenZeroRangeYards);
    } else {
      statement.bindNull(8 + start);
    }

    // Booleans become integers through the same converter used in bindToInsertValues, so both
    // write paths store identical values.
    Integer refcompleted = model.isCompleted() != null? ((TypeConverter<Boolean, Integer>)FlowManager.getTypeConverterForClass(Boolean.class)).getDBValue(model.isCompleted()): null;
    if (refcompleted != null) {
      statement.bindLong(9 + start, refcompleted);
    } else {
      statement.bindNull(9 + start);
    }

    Integer refcurrent = model.isCurrent() != null? ((TypeConverter<Boolean, Integer>)FlowManager.getTypeConverterForClass(Boolean.class)).getDBValue(model.isCurrent()): null;
    if (refcurrent != null) {
      statement.bindLong(10 + start, refcurrent);
    } else {
      statement.bindNull(10 + start);
    }

    // lastModified is bound at 11 + start as the Long produced by the DateConverter.
    Long refDatelastModified = model.getLastModified() != null? global_Typeconverter_DateConverter.getDBValue(model.getLastModified()): null;
    if (refDatelastModified != null) {
      statement.bindLong(11 + start, refDatelastModified);
    } else {
      statement.bindNull(11 + start);
    }

    Integer refhandloadAmmunition = model.isHandloadAmmunition() != null? ((TypeConverter<Boolean, Integer>)FlowManager.getTypeConverterForClass(Boolean.class)).getDBValue(model.isHandloadAmmunition()): null;
    if (refhandloadAmmunition != null) {
      statement.bindLong(12 + start, refhandloadAmmunition);
    } else {
      statement.bindNull(12 + start);
    }

    // calculationModel is the last column, at 13 + start; with start 1 that is position 14, the
    // final placeholder of the compiled query.
    if (model.getCalculationModel() != null) {
      statement.bindString(13 + start, model.getCalculationModel());
    } else {
      statement.bindNull(13 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, BallisticConfigurationEntity model) {
    // id takes position 1 and start = 1 shifts the other thirteen columns to positions 2 to 14.
    // For example, completed moves from 9 + 0 to 9 + 1 = 10, matching the fourteen placeholders of
    // getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getCreationQuery() {
    // id is an AUTOINCREMENT primary key. Both references are INTEGER columns with foreign keys to
    // the externalId columns of the other two tables, whose names are resolved through
    // FlowManager. NO ACTION means deleting or changing a scope or ammunition row neither cascades
    // nor nulls these keys.
    return "CREATE TABLE IF NOT EXISTS `BallisticConfigurationEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`selectedRifleScope_externalId` INTEGER,`selectedAmmunition_externalId` INTEGER,`overwrittenMuzzleVelocityFeetPerSecond` TEXT,`overwrittenMuzzleVelocityMeterPerSecond` TEXT,`overwrittenBallisticCoefficient` TEXT,`overwrittenBallisticCoefficientG7` TEXT,`overwrittenZeroRangeMeters` TEXT,`overwrittenZeroRangeYards` TEXT,`completed` INTEGER,`current` INTEGER,`lastModified` INTEGER,`isHandloadAmmunition` INTEGER,`calculationModel` TEXT, FOREIGN KEY(`selectedRifleScope_externalId`) REFERENCES " + FlowManager.getTableName(RifleScopeEntity.class) + "(`externalId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`selectedAmmunition_externalId`) REFERENCES " + FlowManager.getTableName(AmmunitionEntity.class) + "(`externalId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, BallisticConfigurationEntity model) {
    // Each column is optional: when it is absent from the cursor or holds NULL, the field is
    // reset, so a model reused for another row keeps no stale values. A missing id becomes 0,
    // which exists then reports as not stored.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    int index_selectedRifleScope_externalId = cursor.getColumnIndex("selectedRifleScope_externalId");
    if(index_selectedRifleScope_externalId != -1 && !cursor.isNull(index_selectedRifleScope_externalId)) {
      // As in reloadRelationships and every other field here, a missing or NULL key sets the
      // current reference on the model to null. A matching key with no row in RifleScopeEntity
      // still yields null from querySingle.
      model.selectedRifleScope = new Select().from(RifleScopeEntity.class).where(RifleScopeEntity_Table.externalId.eq(cursor.getInt(index_selectedRifleScope_externalId)))
          .querySingle();
    } else {
      model.selectedRifleScope = null;
    }

    int index_selectedAmmunition_externalId = cursor.getColumnIndex("selectedAmmunition_externalId");
    if(index_selectedAmmunition_externalId != -1 && !cursor.isNull(index_selectedAmmunition_externalId)) {
      // The same rule applies as for the rifle scope: a missing or NULL key clears whatever
      // ammunition reference the model already holds.
      model.selectedAmmunition = new Select().from(AmmunitionEntity.class).where(AmmunitionEntity_Table.externalId.eq(cursor.getInt(index_selectedAmmunition_externalId)))
          .querySingle();
    } else {
      model.selectedAmmunition = null;
    }

    // Override strings are read back exactly as stored, with no parsing; null stands for an absent
    // or NULL column.
    int index_overwrittenMuzzleVelocityFeetPerSecond = cursor.getColumnIndex("overwrittenMuzzleVelocityFeetPerSecond");
    if(index_overwrittenMuzzleVelocityFeetPerSecond != -1 && !cursor.isNull(index_overwrittenMuzzleVelocityFeetPerSecond)) {
      model.overwrittenMuzzleVelocityFeetPerSecond = cursor.getString(index_overwrittenMuzzleVelocityFeetPerSecond);
    } else {
      model.overwrittenMuzzleVelocityFeetPerSecond = null;
    }

    int index_overwrittenMuzzleVelocityMeterPerSecond = cursor.getColumnIndex("overwrittenMuzzleVelocityMeterPerSecond");
    if(index_overwrittenMuzzleVelocityMeterPerSecond != -1 && !cursor.isNull(index_overwrittenMuzzleVelocityMeterPerSecond)) {
      model.overwrittenMuzzleVelocityMeterPerSecond = cursor.getString(index_overwrittenMuzzleVelocityMeterPerSecond);
    } else {
      model.overwrittenMuzzleVelocityMeterPerSecond = null;
    }

    int index_overwrittenBallisticCoefficient = cursor.getColumnIndex("overwrittenBallisticCoefficient");
    if(index_overwrittenBallisticCoefficient != -1 && !cursor.isNull(index_overwrittenBallisticCoefficient)) {
      model.overwrittenBallisticCoefficient = cursor.getString(index_overwrittenBallisticCoefficient);
    } else {
      model.overwrittenBallisticCoefficient = null;
    }

    int index_overwrittenBallisticCoefficientG7 = cursor.getColumnIndex("overwrittenBallisticCoefficientG7");
    if(index_overwrittenBallisticCoefficientG7 != -1 && !cursor.isNull(index_overwrittenBallisticCoefficientG7)) {
      model.overwrittenBallisticCoefficientG7 = cursor.getString(index_overwrittenBallisticCoefficientG7);
    } else {
      model.overwrittenBallisticCoefficientG7 = null;
    }

    int index_overwrittenZeroRangeMeters = cursor.getColumnIndex("overwrittenZeroRangeMeters");
    if(index_overwrittenZeroRangeMeters != -1 && !cursor.isNull(index_overwrittenZeroRangeMeters)) {
      model.overwrittenZeroRangeMeters = cursor.getString(index_overwrittenZeroRangeMeters);
    } else {
      model.overwrittenZeroRangeMeters = null;
    }

    int index_overwrittenZeroRangeYards = cursor.getColumnIndex("overwrittenZeroRangeYards");
    if(index_overwrittenZeroRangeYards != -1 && !cursor.isNull(index_overwrittenZeroRangeYards)) {
      model.overwrittenZeroRangeYards = cursor.getString(index_overwrittenZeroRangeYards);
    } else {
      model.overwrittenZeroRangeYards = null;
    }

    // getModelValue reverses the Integer-to-Boolean mapping used when binding, and a NULL column
    // gives a null Boolean through setCompleted.
    int index_completed = cursor.getColumnIndex("completed");
    if(index_completed != -1 && !cursor.isNull(index_completed)) {
      model.setCompleted(((TypeConverter<Boolean, Integer>)FlowManager.getTypeConverterForClass(Boolean.class)).getModelValue(cursor.getInt(index_completed)));
    } else {
      model.setCompleted(null);
    }

    int index_current = cursor.getColumnIndex("current");
    if(index_current != -1 && !cursor.isNull(index_current)) {
      model.setCurrent(((TypeConverter<Boolean, Integer>)FlowManager.getTypeConverterForClass(Boolean.class)).getModelValue(cursor.getInt(index_current)));
    } else {
      model.setCurrent(null);
    }

    int index_lastModified = cursor.getColumnIndex("lastModified");
    if(index_lastModified != -1 && !cursor.isNull(index_lastModified)) {
      // The stored Long goes back through the same DateConverter instance that produced it.
      model.setLastModified(global_Typeconverter_DateConverter.getModelValue(cursor.getLong(index_lastModified)));
    } else {
      model.setLastModified(null);
    }

    int index_isHandloadAmmunition = cursor.getColumnIndex("isHandloadAmmunition");
    if(index_isHandloadAmmunition != -1 && !cursor.isNull(index_isHandloadAmmunition)) {
      // This is read from the isHandloadAmmunition column but set through setHandloadAmmunition,
      // the setter without the "is" prefix.
      model.setHandloadAmmunition(((TypeConverter<Boolean, Integer>)FlowManager.getTypeConverterForClass(Boolean.class)).getModelValue(cursor.getInt(index_isHandloadAmmunition)));
    } else {
      model.setHandloadAmmunition(null);
    }

    int index_calculationModel = cursor.getColumnIndex("calculationModel");
    if(index_calculationModel != -1 && !cursor.isNull(index_calculationModel)) {
      // calculationModel goes back through its setter with no conversion.
      model.setCalculationModel(cursor.getString(index_calculationModel));
    } else {
      model.setCalculationModel(null);
    }

  }

  @Override
  public final boolean exists(BallisticConfigurationEntity model, DatabaseWrapper wrapper) {
    // The id check short-circuits, so a model with id 0 or below is reported as absent without a
    // query. Otherwise a COUNT over rows matching the id clause must be above zero.
    return model.id > 0 && new Select(Method.count()).from(BallisticConfigurationEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(BallisticConfigurationEntity model) {
    // Rows are identified by id alone, and this clause is what exists uses to find the model's
    // row.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(BallisticConfigurationEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(BallisticConfigurationEntity model) {
    // The cache entry is removed under the id the model holds before the delete runs, while that
    // id still identifies it.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void delete(BallisticConfigurationEntity model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    // The wrapper variant follows the same order: clear the cache entry first, then delete through
    // the given wrapper.
    super.delete(model, wrapper);
  }

  @Override
  public final void save(BallisticConfigurationEntity model) {
    // The model is cached after the write so its key reflects any id assigned during it. For
    // example, a new model with id 0 that receives id 5 is cached under 5, not 0.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(BallisticConfigurationEntity model) {
    super.insert(model);
    // After an insert, updateAutoIncrement has set the new id, so the cache key is the stored
    // row's id.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(BallisticConfigurationEntity model) {
    super.update(model);
    // An update keeps the id, so this refreshes or adds the cache entry for the same key.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void save(BallisticConfigurationEntity model, DatabaseWrapper wrapper) {
    super.save(model, wrapper);
    // The wrapper variants mirror the ones above: write through the given wrapper, then add the
    // model to the cache.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(BallisticConfigurationEntity model, DatabaseWrapper wrapper) {
    super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(BallisticConfigurationEntity model, DatabaseWrapper wrapper) {
    super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final BallisticConfigurationEntity newInstance() {
    // The cacheable loaders and loadFromCursor need a blank instance from here to fill field by
    // field.
    return new BallisticConfigurationEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return BallisticConfigurationEntity_Table.getProperty(name);
  }

  @Override
  public final boolean cachingEnabled() {
    // Returning true turns on the cache behaviour that the caching columns, cacheable loaders and
    // save and delete overrides rely on.
    return true;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // This names the column whose generated value is passed to updateAutoIncrement.
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The fourteen placeholders include id first, pairing with bindToStatement's id at position 1
    // and its start offset of 1.
    return "INSERT INTO `BallisticConfigurationEntity`(`id`,`selectedRifleScope_externalId`,`selectedAmmunition_externalId`,`overwrittenMuzzleVelocityFeetPerSecond`,`overwrittenMuzzleVelocityMeterPerSecond`,`overwrittenBallisticCoefficient`,`overwrittenBallisticCoefficientG7`,`overwrittenZeroRangeMeters`,`overwrittenZeroRangeYards`,`completed`,`current`,`lastModified`,`isHandloadAmmunition`,`calculationModel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so the database assigns it. The thirteen placeholders pair with
    // bindToInsertStatement called with start 0.
    return "INSERT INTO `BallisticConfigurationEntity`(`selectedRifleScope_externalId`,`selectedAmmunition_externalId`,`overwrittenMuzzleVelocityFeetPerSecond`,`overwrittenMuzzleVelocityMeterPerSecond`,`overwrittenBallisticCoefficient`,`overwrittenBallisticCoefficientG7`,`overwrittenZeroRangeMeters`,`overwrittenZeroRangeYards`,`completed`,`current`,`lastModified`,`isHandloadAmmunition`,`calculationModel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // The backquoted name matches the identifier used in getCreationQuery and both INSERT strings.
    return "`BallisticConfigurationEntity`";
  }
}
