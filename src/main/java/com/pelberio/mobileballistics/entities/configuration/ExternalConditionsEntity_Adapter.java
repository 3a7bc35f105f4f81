/*
 * Moves ExternalConditionsEntity objects between Java fields and rows of the
 * ExternalConditionsEntity SQLite table for DBFlow. Writes go through bindToInsertValues and
 * bindToInsertStatement, with bindToContentValues and bindToStatement putting the id first; reads
 * go through loadFromCursor. The column order in the bind methods must match the INSERT strings
 * and the CREATE TABLE definition. Caching is on and keyed by id: every save, insert and update
 * puts the model into the model cache after the database write, and each delete evicts it before
 * the write.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class ExternalConditionsEntity_Adapter extends ModelAdapter<ExternalConditionsEntity> {
    public ExternalConditionsEntity_Adapter(DatabaseHolder holder,
        DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
    }

    public final Class<ExternalConditionsEntity> getModelClass() {
      return ExternalConditionsEntity.class;
    }

    /**
     * Copies the row id SQLite assigned back onto the model, so later updates and cache lookups
     * use it.
     */
    public final void updateAutoIncrement(ExternalConditionsEntity model, Number value) {
      model.id = value.longValue();
    }

    public final Number getAutoIncrementingId(ExternalConditionsEntity model) {
      return model.id;
    }

    public final IProperty[] getAllColumnProperties() {
      return ExternalConditionsEntity_Table.getAllColumnProperties();
    }

    /**
     * Cacheable loaders look up the model cache by id before building a new object, so repeated
     * queries for the same row can return the same instance.
     */
    public final com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader createSingleModelLoader(
        ) {
      return new com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader<ExternalConditionsEntity>(getModelClass());
    }

    public final com.raizlabs.android.dbflow.sql.queriable.ListModelLoader createListModelLoader(
        ) {
      return new com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader<ExternalConditionsEntity>(getModelClass());
    }

    /**
     * Wraps the model saver so list saves also go through the cache.
     */
    public final com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver<ExternalConditionsEntity, ModelAdapter<ExternalConditionsEntity>> createListModelSaver(
        ) {
      return new com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver<ExternalConditionsEntity, ModelAdapter<ExternalConditionsEntity>>(getModelSaver());
    }

    /**
     * Fills the single caching slot with the id, matching createCachingColumns.
     */
    public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
        ExternalConditionsEntity model) {
      inValues[0] = model.id;
      return inValues;
    }

    /**
     * Reads the id straight from the cursor so a cached instance can be found before the rest of
     * the row is loaded.
     */
    public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
      inValues[0] = cursor.getLong(cursor.getColumnIndex("id"));
      return inValues;
    }

    /**
     * One caching column, so the cache key is the id alone.
     */
    public final String[] createCachingColumns() {
      return new String[]{"`id`"};
    }

    /**
     * Rebuilds only the configuration link from the cursor, as a container holding just its id; a
     * missing or NULL column clears the link to null.
     */
    public final void reloadRelationships(ExternalConditionsEntity model, Cursor cursor) {
      int index_ballisticConfigurationEntityForeignKeyContainer = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
      if (index_ballisticConfigurationEntityForeignKeyContainer != -1 && !cursor.isNull(index_ballisticConfigurationEntityForeignKeyContainer)) {
        com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<BallisticConfigurationEntity> tempContainer = new com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<BallisticConfigurationEntity>((BallisticConfigurationEntity.class));
        tempContainer.put("id", cursor.getLong(index_ballisticConfigurationEntityForeignKeyContainer));
        model.ballisticConfigurationEntityForeignKeyContainer = tempContainer;
      } else {
        model.ballisticConfigurationEntityForeignKeyContainer = null;
      }
    }

    /**
     * Leaves id out so SQLite assigns it. A null value is written as an explicit NULL, so the
     * column is cleared on update rather than skipped.
     */
    public final void bindToInsertValues(ContentValues values, ExternalConditionsEntity model) {
      if (model.ballisticConfigurationEntityForeignKeyContainer != null) {
        // Only the linked configuration's id is written, not its other fields.
        values.put(ExternalConditionsEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.getCursorKey(), model.ballisticConfigurationEntityForeignKeyContainer.getLngValue("id"));
      } else {
        values.putNull("`ballisticConfigurationEntityForeignKeyContainer_id`");
      }
      if (model.getHumidityPercentage() != null) {
        values.put(ExternalConditionsEntity_Table.humidityPercentage.getCursorKey(), model.getHumidityPercentage());
      } else {
        values.putNull(ExternalConditionsEntity_Table.humidityPercentage.getCursorKey());
      }
      if (model.getSeaLevelMeters() != null) {
        values.put(ExternalConditionsEntity_Table.seaLevelMeters.getCursorKey(), model.getSeaLevelMeters());
      } else {
        values.putNull(ExternalConditionsEntity_Table.seaLevelMeters.getCursorKey());
      }
      // The feet value is written to, and read back from, the column named seaLevelYards.
      if (model.getSeaLevelFeet() != null) {
        values.put(ExternalConditionsEntity_Table.seaLevelYards.getCursorKey(), model.getSeaLevelFeet());
      } else {
        values.putNull(ExternalConditionsEntity_Table.seaLevelYards.getCursorKey());
      }
      if (model.getTemperatureCelsius() != null) {
        values.put(ExternalConditionsEntity_Table.temperatureCelsius.getCursorKey(), model.getTemperatureCelsius());
      } else {
        values.putNull(ExternalConditionsEntity_Table.temperatureCelsius.getCursorKey());
      }
      if (model.getTemperatureFahrenheit() != null) {
        values.put(ExternalConditionsEntity_Table.temperatureFahrenheit.getCursorKey(), model.getTemperatureFahrenheit());
      } else {
        values.putNull(ExternalConditionsEntity_Table.temperatureFahrenheit.getCursorKey());
      }
      if (model.getAirPressureMBar() != null) {
        values.put(ExternalConditionsEntity_Table.airPressureMBar.getCursorKey(), model.getAirPressureMBar());
      } else {
        values.putNull(ExternalConditionsEntity_Table.airPressureMBar.getCursorKey());
      }
      if (model.getAirPressureInch() != null) {
        values.put(ExternalConditionsEntity_Table.airPressureInch.getCursorKey(), model.getAirPressureInch());
      } else {
        values.putNull(ExternalConditionsEntity_Table.airPressureInch.getCursorKey());
      }
    }

    /**
     * Puts the id ahead of the insert values, for writes that carry an existing key.
     */
    public final void bindToContentValues(ContentValues values, ExternalConditionsEntity model) {
      values.put(ExternalConditionsEntity_Table.id.getCursorKey(), model.id);
      bindToInsertValues(values, model);
    }

    /**
     * Binds the eight non-id columns at positions start+1 to start+8; with start 1, as
     * bindToStatement passes, the link lands at 2 after the id at 1, matching the compiled
     * statement's column list.
     */
    public final void bindToInsertStatement(DatabaseStatement statement,
        ExternalConditionsEntity model, int start) {
      if (model.ballisticConfigurationEntityForeignKeyContainer != null) {
        statement.bindLong(1 + start, model.ballisticConfigurationEntityForeignKeyContainer.getLngValue("id"));
      } else {
        statement.bindNull(1 + start);
      }
      if (model.getHumidityPercentage() != null) {
        // The Integer is unboxed and stored as an INTEGER.
        statement.bindLong(2 + start, model.getHumidityPercentage());
      } else {
        statement.bindNull(2 + start);
      }
      if (model.getSeaLevelMeters() != null) {
        statement.bindString(3 + start, model.getSeaLevelMeters());
      } else {
        statement.bindNull(3 + start);
      }
      if (model.getSeaLevelFeet() != null) {
        statement.bindString(4 + start, model.getSeaLevelFeet());
      } else {
        statement.bindNull(4 + start);
      }
      if (model.getTemperatureCelsius() != null) {
        statement.bindString(5 + start, model.getTemperatureCelsius());
      } else {
        statement.bindNull(5 + start);
      }
      if (model.getTemperatureFahrenheit() != null) {
        statement.bindString(6 + start, model.getTemperatureFahrenheit());
      } else {
        statement.bindNull(6 + start);
      }
      if (model.getAirPressureMBar() != null) {
        statement.bindString(7 + start, model.getAirPressureMBar());
      } else {
        statement.bindNull(7 + start);
      }
      if (model.getAirPressureInch() != null) {
        statement.bindString(8 + start, model.getAirPressureInch());
      } else {
        statement.bindNull(8 + start);
      }
    }

    /**
     * Position 1 is the id, and positions 2 to 9 follow the nine-column compiled query.
     */
    public final void bindToStatement(DatabaseStatement statement, ExternalConditionsEntity model) {
      statement.bindLong(1, model.id);
      bindToInsertStatement(statement, model, 1);
    }

    /**
     * The id is AUTOINCREMENT; the foreign key takes no action on update or delete, so deleting a
     * configuration leaves these rows holding its old id.
     */
    public final String getCreationQuery() {
      return "CREATE TABLE IF NOT EXISTS `ExternalConditionsEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`ballisticConfigurationEntityForeignKeyContainer_id` INTEGER,`humidityPercentage` INTEGER,`seaLevelMeters` TEXT,`seaLevelYards` TEXT,`temperatureCelsius` TEXT,`temperatureFahrenheit` TEXT,`airPressureMBar` TEXT,`airPressureInch` TEXT, FOREIGN KEY(`ballisticConfigurationEntityForeignKeyContainer_id`) REFERENCES "+FlowManager.getTableName(BallisticConfigurationEntity.class)+"(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Fills an existing model in place; an absent or NULL value column becomes null, and a missing
     * id becomes 0.
     */
    public final void loadFromCursor(Cursor cursor, ExternalConditionsEntity model) {
      int index_id = cursor.getColumnIndex("id");
      if(index_id != -1 && !cursor.isNull(index_id)) {
        model.id = cursor.getLong(index_id);
      } else {
        // An id of 0 marks the model as having no stored row, which exists reports as false.
        model.id = 0;
      }
      int index_ballisticConfigurationEntityForeignKeyContainer = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
      // The link is replaced only when the column holds a value; otherwise the model's current
      // link stays as it was.
      if (index_ballisticConfigurationEntityForeignKeyContainer != -1 && !cursor.isNull(index_ballisticConfigurationEntityForeignKeyContainer)) {
        com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<BallisticConfigurationEntity> tempContainer = new com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer<BallisticConfigurationEntity>((BallisticConfigurationEntity.class));
        tempContainer.put("id", cursor.getLong(index_ballisticConfigurationEntityForeignKeyContainer));
        model.ballisticConfigurationEntityForeignKeyContainer = tempContainer;
      }
      int index_humidityPercentage = cursor.getColumnIndex("humidityPercentage");
      if(index_humidityPercentage != -1 && !cursor.isNull(index_humidityPercentage)) {
        model.setHumidityPercentage(cursor.getInt(index_humidityPercentage));
      } else {
        model.setHumidityPercentage(null);
      }
      int index_seaLevelMeters = cursor.getColumnIndex("seaLevelMeters");
      if(index_seaLevelMeters != -1 && !cursor.isNull(index_seaLevelMeters)) {
        model.setSeaLevelMeters(cursor.getString(index_seaLevelMeters));
      } else {
        model.setSeaLevelMeters(null);
      }
      int index_seaLevelFeet = cursor.getColumnIndex("seaLevelYards");
      if(index_seaLevelFeet != -1 && !cursor.isNull(index_seaLevelFeet)) {
        model.setSeaLevelFeet(cursor.getString(index_seaLevelFeet));
      } else {
        model.setSeaLevelFeet(null);
      }
      int index_temperatureCelsius = cursor.getColumnIndex("temperatureCelsius");
      if(index_temperatureCelsius != -1 && !cursor.isNull(index_temperatureCelsius)) {
        model.setTemperatureCelsius(cursor.getString(index_temperatureCelsius));
      } else {
        model.setTemperatureCelsius(null);
      }
      int index_temperatureFahrenheit = cursor.getColumnIndex("temperatureFahrenheit");
      if(index_temperatureFahrenheit != -1 && !cursor.isNull(index_temperatureFahrenheit)) {
        model.setTemperatureFahrenheit(cursor.getString(index_temperatureFahrenheit));
      } else {
        model.setTemperatureFahrenheit(null);
      }
      int index_airPressureMBar = cursor.getColumnIndex("airPressureMBar");
      if(index_airPressureMBar != -1 && !cursor.isNull(index_airPressureMBar)) {
        model.setAirPressureMBar(cursor.getString(index_airPressureMBar));
      } else {
        model.setAirPressureMBar(null);
      }
      int index_airPressureInch = cursor.getColumnIndex("airPressureInch");
      if(index_airPressureInch != -1 && !cursor.isNull(index_airPressureInch)) {
        model.setAirPressureInch(cursor.getString(index_airPressureInch));
      } else {
        model.setAirPressureInch(null);
      }
    }

    /**
     * Short-circuits for ids of 0 or less, e.g. a new model with id 0 returns false without
     * running a COUNT query; otherwise counts rows matching the id.
     */
    public final boolean exists(ExternalConditionsEntity model, DatabaseWrapper wrapper) {
      return model.id > 0 && new Select(Method.count()).from(ExternalConditionsEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * Matches on id alone, which is the whole primary key.
     */
    public final ConditionGroup getPrimaryConditionClause(ExternalConditionsEntity model) {
      ConditionGroup clause = ConditionGroup.clause();
      clause.and(ExternalConditionsEntity_Table.id.eq(model.id));
      return clause;
    }

    /**
     * Evicts the cache entry first, keyed by the id the model still holds, then deletes the row;
     * the overload that takes a wrapper below does the same.
     */
    public final void delete(ExternalConditionsEntity model) {
      getModelCache().removeModel(getCachingId(model));
      super.delete(model);
    }

    public final void delete(ExternalConditionsEntity model, DatabaseWrapper wrapper) {
      getModelCache().removeModel(getCachingId(model));
      super.delete(model, wrapper);
    }

    /**
     * The cache entry is added after the write, so after an insert the new id is the key; each
     * insert and update below follows the same order.
     */
    public final void save(ExternalConditionsEntity model) {
      super.save(model);
      getModelCache().addModel(getCachingId(model), model);
    }

    public final void insert(ExternalConditionsEntity model) {
      super.insert(model);
      getModelCache().addModel(getCachingId(model), model);
    }

    public final void update(ExternalConditionsEntity model) {
      super.update(model);
      getModelCache().addModel(getCachingId(model), model);
    }

    public final void save(ExternalConditionsEntity model, DatabaseWrapper wrapper) {
      super.save(model, wrapper);
      getModelCache().addModel(getCachingId(model), model);
    }

    public final void insert(ExternalConditionsEntity model, DatabaseWrapper wrapper) {
      super.insert(model, wrapper);
      getModelCache().addModel(getCachingId(model), model);
    }

    public final void update(ExternalConditionsEntity model, DatabaseWrapper wrapper) {
      super.update(model, wrapper);
      getModelCache().addModel(getCachingId(model), model);
    }

    /**
     * Needs the no-argument constructor; the loaders fill the instance afterwards.
     */
    public final ExternalConditionsEntity newInstance() {
      return new ExternalConditionsEntity();
    }

    public final BaseProperty getProperty(String name) {
      return ExternalConditionsEntity_Table.getProperty(name);
    }

    /**
     * Turns on the caching path used by the loaders and by the cache calls above.
     */
    public final boolean cachingEnabled() {
      return true;
    }

    /**
     * Names the column whose new value updateAutoIncrement copies back onto the model.
     */
    public final String getAutoIncrementingColumnName() {
      return "id";
    }

    /**
     * Lists id first, for writes that bind through bindToStatement.
     */
    public final String getCompiledStatementQuery() {
      return "INSERT INTO `ExternalConditionsEntity`(`id`,`ballisticConfigurationEntityForeignKeyContainer_id`,`humidityPercentage`,`seaLevelMeters`,`seaLevelYards`,`temperatureCelsius`,`temperatureFahrenheit`,`airPressureMBar`,`airPressureInch`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Omits id so SQLite assigns it; its eight placeholders match bindToInsertStatement's
     * positions when start is 0.
     */
    public final String getInsertStatementQuery() {
      return "INSERT INTO `ExternalConditionsEntity`(`ballisticConfigurationEntityForeignKeyContainer_id`,`humidityPercentage`,`seaLevelMeters`,`seaLevelYards`,`temperatureCelsius`,`temperatureFahrenheit`,`airPressureMBar`,`airPressureInch`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Returned with backticks, ready to insert into SQL.
     */
    public final String getTableName() {
      return "`ExternalConditionsEntity`";
    }
  }
