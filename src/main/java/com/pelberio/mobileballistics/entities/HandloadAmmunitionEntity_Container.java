/*
 * Converts HandloadAmmunitionEntity data between DBFlow model containers and SQLite. It writes
 * container values into ContentValues or a prepared statement, reads cursor rows back into a
 * container, and builds an entity object from a container. Column keys come from
 * HandloadAmmunitionEntity_Table. Bind positions follow one fixed order: id, then the ballistic
 * configuration foreign key, then nine string columns ending with name. The insert binders leave
 * id out and the full binders put id in front of them, so both must keep the same column order. A
 * row counts as existing only when its id is positive and a row with that id is found.
 */
package com.pelberio.mobileballistics.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.BaseModelContainer;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.pelberio.mobileballistics.entities.configuration.BallisticConfigurationEntity;

import java.util.Map;

public final class HandloadAmmunitionEntity_Container extends ModelContainerAdapter<HandloadAmmunitionEntity> {
  
  public HandloadAmmunitionEntity_Container(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // columnMap is inherited from the adapter. Each entry pairs a container key with the Java type
    // its value holds, and these keys are the same strings the binders and loadFromCursor use to
    // read and write the container.
    Map<String, Class<?>> container = columnMap;
    container.put("id", long.class);
    // The foreign key is held as a ForeignKeyContainer, not a raw long, so readers must unwrap it
    // to get the referenced id.
    container.put("ballisticConfigurationEntityForeignKeyContainer", ForeignKeyContainer.class);
    container.put("manufacturer", String.class);
    container.put("ballisticCoefficient", String.class);
    container.put("ballisticCoefficientG7", String.class);
    container.put("bulletWeightGrains", String.class);
    container.put("bulletWeightGrams", String.class);
    container.put("caliber", String.class);
    container.put("muzzleVelocityFeetPerSecond", String.class);
    container.put("muzzleVelocityMetersPerSecond", String.class);
    container.put("name", String.class);
  }
  
  @Override
  public final Class<HandloadAmmunitionEntity> getModelClass() {
    return HandloadAmmunitionEntity.class;
  }
  
  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<HandloadAmmunitionEntity, ?> model) {
    // getInstance turns whatever is stored under the foreign-key key into a container of
    // BallisticConfigurationEntity. When that gives null the column is written as SQL NULL;
    // otherwise only the referenced configuration's id is stored.
    ModelContainer<BallisticConfigurationEntity, ?> ballisticConfigurationEntityForeignKeyContainer = model.getInstance(model.<ForeignKeyContainer<BallisticConfigurationEntity>>getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
    if (ballisticConfigurationEntityForeignKeyContainer != null) {
      values.put(HandloadAmmunitionEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.getCursorKey(), ballisticConfigurationEntityForeignKeyContainer.getLngValue("id"));
    }
    else {
      // The null branch names the column by a backticked literal instead of going through the
      // table property.
      values.putNull("`ballisticConfigurationEntityForeignKeyContainer_id`");
    }
    {
      // Each string column follows the same pattern. A null value is written as an explicit NULL
      // rather than left out, so an update built from these values clears the column instead of
      // keeping its old text.
      String v = model.getStringValue("manufacturer");
      if (v != null) {
        values.put(HandloadAmmunitionEntity_Table.manufacturer.getCursorKey(), v);
      } else {
        values.putNull(HandloadAmmunitionEntity_Table.manufacturer.getCursorKey());
      }
    }
    {
      String v = model.getStringValue("ballisticCoefficient");
      if (v != null) {
        values.put(HandloadAmmunitionEntity_Table.ballisticCoefficient.getCursorKey(), v);
      } else {
        values.putNull(HandloadAmmunitionEntity_Table.ballisticCoefficient.getCursorKey());
      }
    }
    {
      String v = model.getStringValue("ballisticCoefficientG7");
      if (v != null) {
        values.put(HandloadAmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey(), v);
      } else {
        values.putNull(HandloadAmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey());
      }
    }
    {
      String v = model.getStringValue("bulletWeightGrains");
      if (v != null) {
        values.put(HandloadAmmunitionEntity_Table.bulletWeightGrains.getCursorKey(), v);
      } else {
        values.putNull(HandloadAmmunitionEntity_Table.bulletWeightGrains.getCursorKey());
      }
    }
    {
      String v = model.getStringValue("bulletWeightGrams");
      if (v != null) {
        values.put(HandloadAmmunitionEntity_Table.bulletWeightGrams.getCursorKey(), v);
      } else {
        values.putNull(HandloadAmmunitionEntity_Table.bulletWeightGrams.getCursorKey());
      }
    }
    {
      String v = model.getStringValue("caliber");
      if (v != null) {
        values.put(HandloadAmmunitionEntity_Table.caliber.getCursorKey(), v);
      } else {
        values.putNull(HandloadAmmunitionEntity_Table.caliber.getCursorKey());
      }
    }
    {
      String v = model.getStringValue("muzzleVelocityFeetPerSecond");
      if (v != null) {
        values.put(HandloadAmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey(), v);
      } else {
        values.putNull(HandloadAmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey());
      }
    }
    {
      String v = model.getStringValue("muzzleVelocityMetersPerSecond");
      if (v != null) {
        values.put(HandloadAmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey(), v);
      } else {
        values.putNull(HandloadAmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey());
      }
    }
    {
      String v = model.getStringValue("name");
      if (v != null) {
        values.put(HandloadAmmunitionEntity_Table.name.getCursorKey(), v);
      } else {
        values.putNull(HandloadAmmunitionEntity_Table.name.getCursorKey());
      }
    }
    
  }
  
  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<HandloadAmmunitionEntity, ?> model) {
    // id is put first and the insert values are added after it. bindToInsertValues never writes
    // id, so values built by it alone carry no id.
    values.put(HandloadAmmunitionEntity_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(values, model);
  }
  
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<HandloadAmmunitionEntity, ?> model, int start) {
    // Positions are 1-based and shifted by start. With start 0 the foreign key binds at 1 and name
    // at 10; bindToStatement passes 1, so they shift to 2 through 11, behind id.
    ModelContainer<BallisticConfigurationEntity, ?> ballisticConfigurationEntityForeignKeyContainer = model.getInstance(model.<ForeignKeyContainer<BallisticConfigurationEntity>>getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
    if (ballisticConfigurationEntityForeignKeyContainer != null) {
      // Only the configuration's id is bound, read as a long from its container.
      statement.bindLong(1 + start, ballisticConfigurationEntityForeignKeyContainer.getLngValue("id"));
    }
    else {
      statement.bindNull(1 + start);
    }
    {
      // The nine string blocks take positions 2 to 10 plus start in column order, binding NULL
      // when the value is null. Reordering one block means reordering the column list of the
      // statement to match.
      String v = model.getStringValue("manufacturer");
      if (v != null) {
        statement.bindString(2 + start, v);
      } else {
        statement.bindNull(2 + start);
      }
    }
    {
      String v = model.getStringValue("ballisticCoefficient");
      if (v != null) {
        statement.bindString(3 + start, v);
      } else {
        statement.bindNull(3 + start);
      }
    }
    {
      String v = model.getStringValue("ballisticCoefficientG7");
      if (v != null) {
        statement.bindString(4 + start, v);
      } else {
        statement.bindNull(4 + start);
      }
    }
    {
      String v = model.getStringValue("bulletWeightGrains");
      if (v != null) {
        statement.bindString(5 + start, v);
      } else {
        statement.bindNull(5 + start);
      }
    }
    {
      String v = model.getStringValue("bulletWeightGrams");
      if (v != null) {
        statement.bindString(6 + start, v);
      } else {
        statement.bindNull(6 + start);
      }
    }
    {
      String v = model.getStringValue("caliber");
      if (v != null) {
        statement.bindString(7 + start, v);
      } else {
        statement.bindNull(7 + start);
      }
    }
    {
      String v = model.getStringValue("muzzleVelocityFeetPerSecond");
      if (v != null) {
        statement.bindString(8 + start, v);
      } else {
        statement.bindNull(8 + start);
      }
    }
    {
      String v = model.getStringValue("muzzleVelocityMetersPerSecond");
      if (v != null) {
        statement.bindString(9 + start, v);
      } else {
        statement.bindNull(9 + start);
      }
    }
    {
      String v = model.getStringValue("name");
      if (v != null) {
        statement.bindString(10 + start, v);
      } else {
        statement.bindNull(10 + start);
      }
    }
    
  }
  
  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<HandloadAmmunitionEntity, ?> model) {
    // id takes position 1, which is why the insert binder is called with start 1 and not 0.
    statement.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(statement, model, 1);
  }
  
  @Override
  public final boolean exists(ModelContainer<HandloadAmmunitionEntity, ?> model,
      DatabaseWrapper wrapper) {
    // The id test short-circuits, so an id of 0 or below returns false without any query.
    // Otherwise it counts the rows matching the id clause and reports true for a count above zero.
    return model.getLngValue("id") > 0 && new Select(
      Method.count()).from(HandloadAmmunitionEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }
  
  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<HandloadAmmunitionEntity, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The clause matches on the id column alone and is also used by exists.
    clause.and(HandloadAmmunitionEntity_Table.id.eq((long) model.getLngValue("id")));
    return clause;
  }
  
  @Override
  public final String getTableName() {
    // Backticks quote the table name for SQL.
    return "`HandloadAmmunitionEntity`";
  }
  
  @Override
  public final HandloadAmmunitionEntity toModel(
      ModelContainer<HandloadAmmunitionEntity, ?> model) {
    HandloadAmmunitionEntity ret = new HandloadAmmunitionEntity();
    
    // id is copied straight into the field, while the string columns go through the entity's
    // setters.
    ret.id = model.getLngValue("id");
    // The stored foreign key is wrapped in a fresh ForeignKeyContainer. When none is stored, the
    // entity's field keeps whatever value its constructor gives it.
    BaseModelContainer ballisticConfigurationEntityForeignKeyContainer = (BaseModelContainer) model.getInstance(model.<ForeignKeyContainer<BallisticConfigurationEntity>>getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
    if (ballisticConfigurationEntityForeignKeyContainer != null) {
      ret.ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<>(ballisticConfigurationEntityForeignKeyContainer);
    }
    ret.setManufacturer(model.getStringValue("manufacturer"));
    ret.setBallisticCoefficient(model.getStringValue("ballisticCoefficient"));
    ret.setBallisticCoefficientG7(model.getStringValue("ballisticCoefficientG7"));
    ret.setBulletWeightGrains(model.getStringValue("bulletWeightGrains"));
    ret.setBulletWeightGrams(model.getStringValue("bulletWeightGrams"));
    ret.setCaliber(model.getStringValue("caliber"));
    ret.setMuzzleVelocityFeetPerSecond(model.getStringValue("muzzleVelocityFeetPerSecond"));
    ret.setMuzzleVelocityMetersPerSecond(model.getStringValue("muzzleVelocityMetersPerSecond"));
    ret.setName(model.getStringValue("name"));
    return ret;
  }
  
  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<HandloadAmmunitionEntity, ?> model) {
    // getColumnIndex returns -1 when the cursor lacks the column. A missing column and an SQL NULL
    // both lead to putDefault, so a query that selects only some columns still loads.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.put("id", cursor.getLong(index_id));
    }
    else {
      model.putDefault("id");
    }
    int index_ballisticConfigurationEntityForeignKeyContainerid = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
    if(index_ballisticConfigurationEntityForeignKeyContainerid != -1 && !cursor.isNull(index_ballisticConfigurationEntityForeignKeyContainerid)) {
      // Only the configuration's id is read from the row. The new foreign-key container holds that
      // id and nothing else, so the referenced configuration is not loaded here.
      ForeignKeyContainer<BallisticConfigurationEntity> tmp_ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<>(BallisticConfigurationEntity.class);
      tmp_ballisticConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(index_ballisticConfigurationEntityForeignKeyContainerid));
      model.put("ballisticConfigurationEntityForeignKeyContainer", tmp_ballisticConfigurationEntityForeignKeyContainer);
    }
    else {
      model.putDefault("ballisticConfigurationEntityForeignKeyContainer");
    }
    // The string columns repeat the missing-or-null check, each storing the cursor's string under
    // its own container key.
    int index_manufacturer = cursor.getColumnIndex("manufacturer");
    if(index_manufacturer != -1 && !cursor.isNull(index_manufacturer)) {
      model.put("manufacturer", cursor.getString(index_manufacturer));
    }
    else {
      model.putDefault("manufacturer");
    }
    int index_ballisticCoefficient = cursor.getColumnIndex("ballisticCoefficient");
    if(index_ballisticCoefficient != -1 && !cursor.isNull(index_ballisticCoefficient)) {
      model.put("ballisticCoefficient", cursor.getString(index_ballisticCoefficient));
    }
    else {
      model.putDefault("ballisticCoefficient");
    }
    int index_ballisticCoefficientG7 = cursor.getColumnIndex("ballisticCoefficientG7");
    if(index_ballisticCoefficientG7 != -1 && !cursor.isNull(index_ballisticCoefficientG7)) {
      model.put("ballisticCoefficientG7", cursor.getString(index_ballisticCoefficientG7));
    }
    else {
      model.putDefault("ballisticCoefficientG7");
    }
    int index_bulletWeightGrains = cursor.getColumnIndex("bulletWeightGrains");
    if(index_bulletWeightGrains != -1 && !cursor.isNull(index_bulletWeightGrains)) {
      model.put("bulletWeightGrains", cursor.getString(index_bulletWeightGrains));
    }
    else {
      model.putDefault("bulletWeightGrains");
    }
    int index_bulletWeightGrams = cursor.getColumnIndex("bulletWeightGrams");
    if(index_bulletWeightGrams != -1 && !cursor.isNull(index_bulletWeightGrams)) {
      model.put("bulletWeightGrams", cursor.getString(index_bulletWeightGrams));
    }
    else {
      model.putDefault("bulletWeightGrams");
    }
    int index_caliber = cursor.getColumnIndex("caliber");
    if(index_caliber != -1 && !cursor.isNull(index_caliber)) {
      model.put("caliber", cursor.getString(index_caliber));
    }
    else {
      model.putDefault("caliber");
    }
    int index_muzzleVelocityFeetPerSecond = cursor.getColumnIndex("muzzleVelocityFeetPerSecond");
    if(index_muzzleVelocityFeetPerSecond != -1 && !cursor.isNull(index_muzzleVelocityFeetPerSecond)) {
      model.put("muzzleVelocityFeetPerSecond", cursor.getString(index_muzzleVelocityFeetPerSecond));
    }
    else {
      model.putDefault("muzzleVelocityFeetPerSecond");
    }
    int index_muzzleVelocityMetersPerSecond = cursor.getColumnIndex("muzzleVelocityMetersPerSecond");
    if(index_muzzleVelocityMetersPerSecond != -1 && !cursor.isNull(index_muzzleVelocityMetersPerSecond)) {
      model.put("muzzleVelocityMetersPerSecond", cursor.getString(index_muzzleVelocityMetersPerSecond));
    }
    else {
      model.putDefault("muzzleVelocityMetersPerSecond");
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.put("name", cursor.getString(index_name));
    }
    else {
      model.putDefault("name");
    }
    
  }
  
  @Override
  public final ForeignKeyContainer<HandloadAmmunitionEntity> toForeignKeyContainer(
      HandloadAmmunitionEntity model) {
    // The foreign-key form of an entity carries only its id, stored under the table's id property.
    ForeignKeyContainer<HandloadAmmunitionEntity> foreignKeyContainer = new ForeignKeyContainer<>(HandloadAmmunitionEntity.class);
    foreignKeyContainer.put(HandloadAmmunitionEntity_Table.id, model.id);
    return foreignKeyContainer;
  }
}
