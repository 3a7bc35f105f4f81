/*
 * Maps HandloadAmmunitionEntity objects to and from the `HandloadAmmunitionEntity` SQLite table
 * for DBFlow's ModelAdapter machinery. Writes go through bindToInsertValues and
 * bindToInsertStatement, which bind the configuration foreign key and nine text columns in one
 * fixed order. bindToContentValues and bindToStatement put the id in front, so the same binders
 * serve both the id-less insert query and the full eleven-column query. Reads go through
 * loadFromCursor, which finds each column by name. Row identity rests on the auto-increment id:
 * updateAutoIncrement writes it back, getPrimaryConditionClause matches on it, and exists treats
 * an id of zero or less as absent without querying.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.pelberio.mobileballistics.entities.configuration.BallisticConfigurationEntity;

public final class HandloadAmmunitionEntity_Adapter extends ModelAdapter<HandloadAmmunitionEntity> {

  public HandloadAmmunitionEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }


  @Override
  public final Class<HandloadAmmunitionEntity> getModelClass() {
    return HandloadAmmunitionEntity.class;
  }

  /**
   * Stores the key SQLite assigned to a newly inserted row on the model, narrowing the Number to
   * long, so getPrimaryConditionClause and exists then address that row.
   */
  @Override
  public final void updateAutoIncrement(HandloadAmmunitionEntity model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(HandloadAmmunitionEntity model) {
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return HandloadAmmunitionEntity_Table.getAllColumnProperties();
  }

  /**
   * The id is not written here, so an insert built from these values lets SQLite choose the key.
   * Each null getter becomes an explicit putNull rather than a missing key, because with
   * ContentValues a missing key leaves the stored value unchanged on update, while putNull clears
   * it.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, HandloadAmmunitionEntity model) {
    // Only the referenced configuration's id is read from the container, via getLngValue("id");
    // the configuration's other fields are never written to this table.
    if (model.ballisticConfigurationEntityForeignKeyContainer != null) {
      values.put(HandloadAmmunitionEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.getCursorKey(), model.ballisticConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      // The null branch spells the column key as a literal, so renaming the column means changing
      // this string as well as HandloadAmmunitionEntity_Table.
      values.putNull("`ballisticConfigurationEntityForeignKeyContainer_id`");
    }

    if (model.getManufacturer() != null) {
      values.put(HandloadAmmunitionEntity_Table.manufacturer.getCursorKey(), model.getManufacturer());
    } else {
      values.putNull(HandloadAmmunitionEntity_Table.manufacturer.getCursorKey());
    }
    // Measurements are kept as text with no numeric parsing, so a coefficient entered as "0.475"
    // is stored and read back as exactly that string.
    if (model.getBallisticCoefficient() != null) {
      values.put(HandloadAmmunitionEntity_Table.ballisticCoefficient.getCursorKey(), model.getBallisticCoefficient());
    } else {
      values.putNull(HandloadAmmunitionEntity_Table.ballisticCoefficient.getCursorKey());
    }
    if (model.getBallisticCoefficientG7() != null) {
      values.put(HandloadAmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey(), model.getBallisticCoefficientG7());
    } else {
      values.putNull(HandloadAmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey());
    }
    if (model.getBulletWeightGrains() != null) {
      values.put(HandloadAmmunitionEntity_Table.bulletWeightGrains.getCursorKey(), model.getBulletWeightGrains());
    } else {
      values.putNull(HandloadAmmunitionEntity_Table.bulletWeightGrains.getCursorKey());
    }
    if (model.getBulletWeightGrams() != null) {
      values.put(HandloadAmmunitionEntity_Table.bulletWeightGrams.getCursorKey(), model.getBulletWeightGrams());
    } else {
      values.putNull(HandloadAmmunitionEntity_Table.bulletWeightGrams.getCursorKey());
    }
    if (model.getCaliber() != null) {
      values.put(HandloadAmmunitionEntity_Table.caliber.getCursorKey(), model.getCaliber());
    } else {
      values.putNull(HandloadAmmunitionEntity_Table.caliber.getCursorKey());
    }
    if (model.getMuzzleVelocityFeetPerSecond() != null) {
      values.put(HandloadAmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey(), model.getMuzzleVelocityFeetPerSecond());
    } else {
      values.putNull(HandloadAmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey());
    }
    if (model.getMuzzleVelocityMetersPerSecond() != null) {
      values.put(HandloadAmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey(), model.getMuzzleVelocityMetersPerSecond());
    } else {
      values.putNull(HandloadAmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey());
    }
    if (model.getName() != null) {
      values.put(HandloadAmmunitionEntity_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(HandloadAmmunitionEntity_Table.name.getCursorKey());
    }
  }

  /**
   * Writes the full row, key included, by putting the id first and then reusing the insert binding
   * for the other ten columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, HandloadAmmunitionEntity model) {
    values.put(HandloadAmmunitionEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Positions are 1-based SQLite parameters offset by start, and their order must match the column
   * lists of both insert queries. With start 0, the columns fill placeholders 1 to 10 of
   * getInsertStatementQuery. With start 1, from bindToStatement, they shift to 2 to 11 behind the
   * id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HandloadAmmunitionEntity model, int start) {
    // The foreign key is bound as a long, matching its INTEGER column, while every later column is
    // bound as a string.
    if (model.ballisticConfigurationEntityForeignKeyContainer != null) {
      statement.bindLong(1 + start, model.ballisticConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getManufacturer() != null) {
      statement.bindString(2 + start, model.getManufacturer());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getBallisticCoefficient() != null) {
      statement.bindString(3 + start, model.getBallisticCoefficient());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getBallisticCoefficientG7() != null) {
      statement.bindString(4 + start, model.getBallisticCoefficientG7());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getBulletWeightGrains() != null) {
      statement.bindString(5 + start, model.getBulletWeightGrains());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getBulletWeightGrams() != null) {
      statement.bindString(6 + start, model.getBulletWeightGrams());
    } else {
      statement.bindNull(6 + start);
    }
    if (model.getCaliber() != null) {
      statement.bindString(7 + start, model.getCaliber());
    } else {
      statement.bindNull(7 + start);
    }
    if (model.getMuzzleVelocityFeetPerSecond() != null) {
      statement.bindString(8 + start, model.getMuzzleVelocityFeetPerSecond());
    } else {
      statement.bindNull(8 + start);
    }
    if (model.getMuzzleVelocityMetersPerSecond() != null) {
      statement.bindString(9 + start, model.getMuzzleVelocityMetersPerSecond());
    } else {
      statement.bindNull(9 + start);
    }
    if (model.getName() != null) {
      statement.bindString(10 + start, model.getName());
    } else {
      statement.bindNull(10 + start);
    }
  }

  /**
   * Binds the id to placeholder 1 and passes start 1, so for example manufacturer lands on 2 + 1 =
   * 3, its third slot in getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, HandloadAmmunitionEntity model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * The referenced table name is resolved at runtime through FlowManager rather than hard-coded.
   * IF NOT EXISTS lets the statement run again without failing. ON DELETE CASCADE removes
   * ammunition rows when their configuration row is deleted, provided SQLite foreign-key
   * enforcement is on.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `HandloadAmmunitionEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`ballisticConfigurationEntityForeignKeyContainer_id` INTEGER,`manufacturer` TEXT,`ballisticCoefficient` TEXT,`ballisticCoefficientG7` TEXT,`bulletWeightGrains` TEXT,`bulletWeightGrams` TEXT,`caliber` TEXT,`muzzleVelocityFeetPerSecond` TEXT,`muzzleVelocityMetersPerSecond` TEXT,`name` TEXT, FOREIGN KEY(`ballisticConfigurationEntityForeignKeyContainer_id`) REFERENCES " + FlowManager.getTableName(BallisticConfigurationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  /**
   * Columns are found by name, so a cursor with a partial projection or a different column order
   * still loads. A column that is absent or NULL resets its field to 0 or null, overwriting
   * whatever a reused model held before.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, HandloadAmmunitionEntity model) {
    int columnIndex_id = cursor.getColumnIndex("id");
    if (columnIndex_id != -1 && !cursor.isNull(columnIndex_id)) {
      model.id = cursor.getLong(columnIndex_id);
    } else {
      model.id = 0;
    }

    // Unlike the other fields, the container is left as it was when this column is absent or NULL.
    int columnIndex_ballisticConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
    if (columnIndex_ballisticConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(columnIndex_ballisticConfigurationEntityForeignKeyContainer_id)) {
      // The new container holds only the referenced id; the configuration row itself is not
      // queried here.
      model.ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<BallisticConfigurationEntity>(BallisticConfigurationEntity.class);
      model.ballisticConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(columnIndex_ballisticConfigurationEntityForeignKeyContainer_id));
    }

    int columnIndex_manufacturer = cursor.getColumnIndex("manufacturer");
    if (columnIndex_manufacturer != -1 && !cursor.isNull(columnIndex_manufacturer)) {
      model.setManufacturer(cursor.getString(columnIndex_manufacturer));
    } else {
      model.setManufacturer(null);
    }

    int columnIndex_ballisticCoefficient = cursor.getColumnIndex("ballisticCoefficient");
    if (columnIndex_ballisticCoefficient != -1 && !cursor.isNull(columnIndex_ballisticCoefficient)) {
      model.setBallisticCoefficient(cursor.getString(columnIndex_ballisticCoefficient));
    } else {
      model.setBallisticCoefficient(null);
    }

    int columnIndex_ballisticCoefficientG7 = cursor.getColumnIndex("ballisticCoefficientG7");
    if (columnIndex_ballisticCoefficientG7 != -1 && !cursor.isNull(columnIndex_ballisticCoefficientG7)) {
      model.setBallisticCoefficientG7(cursor.getString(columnIndex_ballisticCoefficientG7));
    } else {
      model.setBallisticCoefficientG7(null);
    }

    int columnIndex_bulletWeightGrains = cursor.getColumnIndex("bulletWeightGrains");
    if (columnIndex_bulletWeightGrains != -1 && !cursor.isNull(columnIndex_bulletWeightGrains)) {
      model.setBulletWeightGrains(cursor.getString(columnIndex_bulletWeightGrains));
    } else {
      model.setBulletWeightGrains(null);
    }

    int columnIndex_bulletWeightGrams = cursor.getColumnIndex("bulletWeightGrams");
    if (columnIndex_bulletWeightGrams != -1 && !cursor.isNull(columnIndex_bulletWeightGrams)) {
      model.setBulletWeightGrams(cursor.getString(columnIndex_bulletWeightGrams));
    } else {
      model.setBulletWeightGrams(null);
    }

    int columnIndex_caliber = cursor.getColumnIndex("caliber");
    if (columnIndex_caliber != -1 && !cursor.isNull(columnIndex_caliber)) {
      model.setCaliber(cursor.getString(columnIndex_caliber));
    } else {
      model.setCaliber(null);
    }

    int columnIndex_muzzleVelocityFeetPerSecond = cursor.getColumnIndex("muzzleVelocityFeetPerSecond");
    if (columnIndex_muzzleVelocityFeetPerSecond != -1 && !cursor.isNull(columnIndex_muzzleVelocityFeetPerSecond)) {
      model.setMuzzleVelocityFeetPerSecond(cursor.getString(columnIndex_muzzleVelocityFeetPerSecond));
    } else {
      model.setMuzzleVelocityFeetPerSecond(null);
    }

    int columnIndex_muzzleVelocityMetersPerSecond = cursor.getColumnIndex("muzzleVelocityMetersPerSecond");
    if (columnIndex_muzzleVelocityMetersPerSecond != -1 && !cursor.isNull(columnIndex_muzzleVelocityMetersPerSecond)) {
      model.setMuzzleVelocityMetersPerSecond(cursor.getString(columnIndex_muzzleVelocityMetersPerSecond));
    } else {
      model.setMuzzleVelocityMetersPerSecond(null);
    }

    int columnIndex_name = cursor.getColumnIndex("name");
    if (columnIndex_name != -1 && !cursor.isNull(columnIndex_name)) {
      model.setName(cursor.getString(columnIndex_name));
    } else {
      model.setName(null);
    }

  }

  /**
   * Short-circuits on the id: an unsaved model with id 0 returns false without touching the
   * database. Otherwise it runs a SELECT COUNT(*) filtered by getPrimaryConditionClause, so a
   * model with id 5 exists only if a row with id 5 is present.
   */
  @Override
  public final boolean exists(HandloadAmmunitionEntity model, DatabaseWrapper wrapper) {
    return model.id > 0
    && new Select(Method.count()).from(HandloadAmmunitionEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Identity is the single id column, so two models with equal ids match the same row whatever
   * their other fields hold.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(HandloadAmmunitionEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(HandloadAmmunitionEntity_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final HandloadAmmunitionEntity newInstance() {
    return new HandloadAmmunitionEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return HandloadAmmunitionEntity_Table.getProperty(name);
  }

  /**
   * This name must match the PRIMARY KEY AUTOINCREMENT column in getCreationQuery.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * Eleven placeholders, with the id first; filled by bindToStatement, which keeps the caller's id
   * instead of letting SQLite assign one.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HandloadAmmunitionEntity`(`id`,`ballisticConfigurationEntityForeignKeyContainer_id`,`manufacturer`,`ballisticCoefficient`,`ballisticCoefficientG7`,`bulletWeightGrains`,`bulletWeightGrams`,`caliber`,`muzzleVelocityFeetPerSecond`,`muzzleVelocityMetersPerSecond`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Ten placeholders with no id column, so SQLite assigns the key; filled by bindToInsertStatement
   * with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `HandloadAmmunitionEntity`(`ballisticConfigurationEntityForeignKeyContainer_id`,`manufacturer`,`ballisticCoefficient`,`ballisticCoefficientG7`,`bulletWeightGrains`,`bulletWeightGrams`,`caliber`,`muzzleVelocityFeetPerSecond`,`muzzleVelocityMetersPerSecond`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Backtick-quoted in the same way as the name used in the queries above.
   */
  @Override
  public final String getTableName() {
    return "`HandloadAmmunitionEntity`";
  }
}
