/*
 * Maps AmmunitionEntity objects to rows of the AmmunitionEntity SQLite table for DBFlow, and back.
 * Writes go through bindToInsertValues (ContentValues) or bindToInsertStatement (the compiled
 * INSERT), and both produce the same ten columns in the same order. loadFromCursor reverses the
 * mapping, while exists and getPrimaryConditionClause find a row by externalId. The manufacturer
 * link is stored only as the manufacturer's name, read from the entity's ForeignKeyContainer. The
 * other eight values come from the base entity's String getters and are stored as TEXT.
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

/**
 * Maps AmmunitionEntity to its table, keyed by externalId. Rows are not cached.
 */
public final class AmmunitionEntity_Adapter extends ModelAdapter<AmmunitionEntity> {

  public AmmunitionEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AmmunitionEntity> getModelClass() {
    return AmmunitionEntity.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Column properties come from AmmunitionEntity_Table, which also supplies the cursor keys used
    // by the bind methods below.
    return AmmunitionEntity_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AmmunitionEntity model) {
    // A null externalId is written as SQL NULL, not 0. For a single-column INTEGER primary key,
    // SQLite then assigns a rowid of its own, and this method does not read it back into the
    // model.
    if (model.externalId != null) {
      values.put(AmmunitionEntity_Table.externalId.getCursorKey(), model.externalId);
    } else {
      values.putNull(AmmunitionEntity_Table.externalId.getCursorKey());
    }
    // Only the manufacturer's name is written, as the foreign key.
    if (model.manufacturerEntityForeignKeyContainer != null) {
      // The name is read from the container under the key "name" on each use. A container without
      // that entry stores NULL, just as when there is no manufacturer at all.
      if (model.manufacturerEntityForeignKeyContainer.getStringValue("name") != null) {
        values.put(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.getCursorKey(), model.manufacturerEntityForeignKeyContainer.getStringValue("name"));
      } else {
        values.putNull(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.getCursorKey());
      }
    } else {
      // No container means no manufacturer. The foreign key column is stored as NULL, which
      // SQLite's foreign key check does not reject.
      values.putNull("`manufacturerEntityForeignKeyContainer_name`");
    }
    // Each remaining column is a nullable String, so coefficients, weights and velocities are kept
    // as text exactly as given. Nothing is parsed or converted here.
    if (model.getBallisticCoefficient() != null) {
      values.put(AmmunitionEntity_Table.ballisticCoefficient.getCursorKey(), model.getBallisticCoefficient());
    } else {
      values.putNull(AmmunitionEntity_Table.ballisticCoefficient.getCursorKey());
    }
    if (model.getBallisticCoefficientG7() != null) {
      values.put(AmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey(), model.getBallisticCoefficientG7());
    } else {
      values.putNull(AmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey());
    }
    if (model.getBulletWeightGrains() != null) {
      values.put(AmmunitionEntity_Table.bulletWeightGrains.getCursorKey(), model.getBulletWeightGrains());
    } else {
      values.putNull(AmmunitionEntity_Table.bulletWeightGrains.getCursorKey());
    }
    if (model.getBulletWeightGrams() != null) {
      values.put(AmmunitionEntity_Table.bulletWeightGrams.getCursorKey(), model.getBulletWeightGrams());
    } else {
      values.putNull(AmmunitionEntity_Table.bulletWeightGrams.getCursorKey());
    }
    if (model.getCaliber() != null) {
      values.put(AmmunitionEntity_Table.caliber.getCursorKey(), model.getCaliber());
    } else {
      values.putNull(AmmunitionEntity_Table.caliber.getCursorKey());
    }
    if (model.getMuzzleVelocityFeetPerSecond() != null) {
      values.put(AmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey(), model.getMuzzleVelocityFeetPerSecond());
    } else {
      values.putNull(AmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey());
    }
    if (model.getMuzzleVelocityMetersPerSecond() != null) {
      values.put(AmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey(), model.getMuzzleVelocityMetersPerSecond());
    } else {
      values.putNull(AmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey());
    }
    if (model.getName() != null) {
      values.put(AmmunitionEntity_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(AmmunitionEntity_Table.name.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, AmmunitionEntity model) {
    // Updates reuse the insert mapping, so the primary key column is also part of the update
    // values.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AmmunitionEntity model, int start) {
    // Placeholders are 1-based and shifted by start. With start 0, externalId binds to the first ?
    // and name to the tenth, matching the column list in getCompiledStatementQuery.
    if (model.externalId != null) {
      statement.bindLong(1 + start, model.externalId);
    } else {
      statement.bindNull(1 + start);
    }
    // Both the missing-container case and the missing-name case bind NULL at position 2 + start,
    // so every later position stays where it is.
    if (model.manufacturerEntityForeignKeyContainer != null) {
      if (model.manufacturerEntityForeignKeyContainer.getStringValue("name") != null) {
        statement.bindString(2 + start, model.manufacturerEntityForeignKeyContainer.getStringValue("name"));
      } else {
        statement.bindNull(2 + start);
      }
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

  @Override
  public final void bindToStatement(DatabaseStatement statement, AmmunitionEntity model) {
    // Delegates with offset 0, so the bound values line up with the ten placeholders of the insert
    // query.
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * The referenced table's name is looked up through FlowManager when the query is built. SQLite
   * requires the referenced name column to be a primary key or to carry a unique index; otherwise
   * inserts fail while foreign keys are on.
   */
  @Override
  public final String getCreationQuery() {
    // externalId is the primary key. Deleting the referenced manufacturer cascades, although
    // SQLite enforces this only while foreign keys are enabled on the connection.
    return "CREATE TABLE IF NOT EXISTS `AmmunitionEntity`(`externalId` INTEGER,`manufacturerEntityForeignKeyContainer_name` TEXT,`ballisticCoefficient` TEXT,`ballisticCoefficientG7` TEXT,`bulletWeightGrains` TEXT,`bulletWeightGrams` TEXT,`caliber` TEXT,`muzzleVelocityFeetPerSecond` TEXT,`muzzleVelocityMetersPerSecond` TEXT,`name` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`manufacturerEntityForeignKeyContainer_name`) REFERENCES " + FlowManager.getTableName(AmmunitionManufacturerEntity.class) + "(`name`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, AmmunitionEntity model) {
    // getColumnIndex returns -1 when the cursor has no such column, for example under a narrower
    // projection. Both that case and a NULL value leave externalId null.
    int index_externalId = cursor.getColumnIndex("externalId");
    if (index_externalId != -1 && !cursor.isNull(index_externalId)) {
      // Read as an int, so a stored value outside int range would not survive this read unchanged.
      model.externalId = cursor.getInt(index_externalId);
    } else {
      model.externalId = null;
    }
    // There is no else branch here. A missing or NULL name leaves
    // model.manufacturerEntityForeignKeyContainer as it was, which is null on a fresh instance
    // from newInstance.
    int index_manufacturerEntityForeignKeyContainer_name = cursor.getColumnIndex("manufacturerEntityForeignKeyContainer_name");
    if (index_manufacturerEntityForeignKeyContainer_name != -1 && !cursor.isNull(index_manufacturerEntityForeignKeyContainer_name)) {
      // Only the key goes into the container; the manufacturer row is not read here.
      ForeignKeyContainer<AmmunitionManufacturerEntity> manufacturerEntityForeignKeyContainer = new ForeignKeyContainer<AmmunitionManufacturerEntity>(AmmunitionManufacturerEntity.class);
      manufacturerEntityForeignKeyContainer.put("name", cursor.getString(index_manufacturerEntityForeignKeyContainer_name));
      model.manufacturerEntityForeignKeyContainer = manufacturerEntityForeignKeyContainer;
    }
    // From here each column follows one pattern: a present, non-NULL value is copied, and
    // otherwise the setter receives null. A reused model therefore has these eight fields fully
    // overwritten.
    int index_ballisticCoefficient = cursor.getColumnIndex("ballisticCoefficient");
    if (index_ballisticCoefficient != -1 && !cursor.isNull(index_ballisticCoefficient)) {
      model.setBallisticCoefficient(cursor.getString(index_ballisticCoefficient));
    } else {
      model.setBallisticCoefficient(null);
    }
    int index_ballisticCoefficientG7 = cursor.getColumnIndex("ballisticCoefficientG7");
    if (index_ballisticCoefficientG7 != -1 && !cursor.isNull(index_ballisticCoefficientG7)) {
      model.setBallisticCoefficientG7(cursor.getString(index_ballisticCoefficientG7));
    } else {
      model.setBallisticCoefficientG7(null);
    }
    int index_bulletWeightGrains = cursor.getColumnIndex("bulletWeightGrains");
    if (index_bulletWeightGrains != -1 && !cursor.isNull(index_bulletWeightGrains)) {
      model.setBulletWeightGrains(cursor.getString(index_bulletWeightGrains));
    } else {
      model.setBulletWeightGrains(null);
    }
    int index_bulletWeightGrams = cursor.getColumnIndex("bulletWeightGrams");
    if (index_bulletWeightGrams != -1 && !cursor.isNull(index_bulletWeightGrams)) {
      model.setBulletWeightGrams(cursor.getString(index_bulletWeightGrams));
    } else {
      model.setBulletWeightGrams(null);
    }
    int index_caliber = cursor.getColumnIndex("caliber");
    if (index_caliber != -1 && !cursor.isNull(index_caliber)) {
      model.setCaliber(cursor.getString(index_caliber));
    } else {
      model.setCaliber(null);
    }
    int index_muzzleVelocityFeetPerSecond = cursor.getColumnIndex("muzzleVelocityFeetPerSecond");
    if (index_muzzleVelocityFeetPerSecond != -1 && !cursor.isNull(index_muzzleVelocityFeetPerSecond)) {
      model.setMuzzleVelocityFeetPerSecond(cursor.getString(index_muzzleVelocityFeetPerSecond));
    } else {
      model.setMuzzleVelocityFeetPerSecond(null);
    }
    int index_muzzleVelocityMetersPerSecond = cursor.getColumnIndex("muzzleVelocityMetersPerSecond");
    if (index_muzzleVelocityMetersPerSecond != -1 && !cursor.isNull(index_muzzleVelocityMetersPerSecond)) {
      model.setMuzzleVelocityMetersPerSecond(cursor.getString(index_muzzleVelocityMetersPerSecond));
    } else {
      model.setMuzzleVelocityMetersPerSecond(null);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
  }

  @Override
  public final boolean exists(AmmunitionEntity model, DatabaseWrapper wrapper) {
    // Runs a SELECT COUNT with the primary key condition, so each call is a separate database
    // query. Any count above zero means the row exists.
    return new Select(Method.count()).from(AmmunitionEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(AmmunitionEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    // externalId is the only primary key column, so this single equality identifies one row.
    // exists above depends on it.
    clause.and(AmmunitionEntity_Table.externalId.eq(model.externalId));
    return clause;
  }

  @Override
  public final AmmunitionEntity newInstance() {
    // Gives loadFromCursor a blank entity to fill, with externalId and the manufacturer link both
    // starting null.
    return new AmmunitionEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return AmmunitionEntity_Table.getProperty(name);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Identical to getInsertStatementQuery. Both list the ten columns in the order
    // bindToInsertStatement binds them, so a column added in one place must be added in the
    // others.
    return "INSERT INTO `AmmunitionEntity`(`externalId`,`manufacturerEntityForeignKeyContainer_name`,`ballisticCoefficient`,`ballisticCoefficientG7`,`bulletWeightGrains`,`bulletWeightGrams`,`caliber`,`muzzleVelocityFeetPerSecond`,`muzzleVelocityMetersPerSecond`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `AmmunitionEntity`(`externalId`,`manufacturerEntityForeignKeyContainer_name`,`ballisticCoefficient`,`ballisticCoefficientG7`,`bulletWeightGrains`,`bulletWeightGrams`,`caliber`,`muzzleVelocityFeetPerSecond`,`muzzleVelocityMetersPerSecond`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Returned with backquotes, ready to be spliced into SQL.
    return "`AmmunitionEntity`";
  }
}
