/*
 * Lets DBFlow save, query and load AmmunitionEntity data through a ModelContainer, a map from
 * field name to value, rather than through the entity's fields. The constructor registers each
 * field name with its Java type in columnMap. The bind methods read those keys and write the same
 * ten columns, in the same placeholder order, as AmmunitionEntity_Adapter. loadFromCursor fills a
 * container from a row, and toModel turns a filled container into a new AmmunitionEntity. The
 * manufacturer travels as a nested container that holds just its name, and exists and
 * getPrimaryConditionClause match rows by the "externalId" key.
 */
package com.pelberio.mobileballistics.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Same table and column order as AmmunitionEntity_Adapter, but values are read from and written
 * to a ModelContainer keyed by field name.
 */
public final class AmmunitionEntity_Container extends ModelContainerAdapter<AmmunitionEntity> {

  public AmmunitionEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Keys here are the entity's field names, not column names. The manufacturer entry is keyed by
    // its field and typed as ForeignKeyContainer, while its column is
    // manufacturerEntityForeignKeyContainer_name.
    columnMap.put("externalId", Integer.class);
    columnMap.put("manufacturerEntityForeignKeyContainer", ForeignKeyContainer.class);
    columnMap.put("ballisticCoefficient", String.class);
    columnMap.put("ballisticCoefficientG7", String.class);
    columnMap.put("bulletWeightGrains", String.class);
    columnMap.put("bulletWeightGrams", String.class);
    columnMap.put("caliber", String.class);
    columnMap.put("muzzleVelocityFeetPerSecond", String.class);
    columnMap.put("muzzleVelocityMetersPerSecond", String.class);
    columnMap.put("name", String.class);
  }

  @Override
  public final Class<AmmunitionEntity> getModelClass() {
    return AmmunitionEntity.class;
  }

  @Override
  public final String getTableName() {
    return "`AmmunitionEntity`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, final ModelContainer<AmmunitionEntity, ?> holder) {
    // Each value is fetched by field name from the container, and a null becomes SQL NULL,
    // mirroring how the adapter treats null entity fields.
    Integer externalId = holder.getIntegerValue("externalId");
    if (externalId != null) {
      values.put(AmmunitionEntity_Table.externalId.getCursorKey(), externalId);
    } else {
      values.putNull(AmmunitionEntity_Table.externalId.getCursorKey());
    }
    // getInstance turns the stored value into a manufacturer container, and only its "name" entry
    // is written as the foreign key. A null container and a null name both store NULL.
    ModelContainer<AmmunitionManufacturerEntity, ?> manufacturerEntityForeignKeyContainer = holder.getInstance(holder.getValue("manufacturerEntityForeignKeyContainer"), AmmunitionManufacturerEntity.class);
    if (manufacturerEntityForeignKeyContainer != null) {
      String manufacturerEntityForeignKeyContainerName = manufacturerEntityForeignKeyContainer.getStringValue("name");
      if (manufacturerEntityForeignKeyContainerName != null) {
        values.put(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.getCursorKey(), manufacturerEntityForeignKeyContainerName);
      } else {
        values.putNull(AmmunitionEntity_Table.manufacturerEntityForeignKeyContainer_name.getCursorKey());
      }
    } else {
      // Writes NULL under the backquoted column name given directly, rather than through the table
      // property used in the branch above.
      values.putNull("`manufacturerEntityForeignKeyContainer_name`");
    }
    // The remaining eight fields are plain strings stored as TEXT. Numeric-looking values such as
    // velocities are not parsed.
    String ballisticCoefficient = holder.getStringValue("ballisticCoefficient");
    if (ballisticCoefficient != null) {
      values.put(AmmunitionEntity_Table.ballisticCoefficient.getCursorKey(), ballisticCoefficient);
    } else {
      values.putNull(AmmunitionEntity_Table.ballisticCoefficient.getCursorKey());
    }
    String ballisticCoefficientG7 = holder.getStringValue("ballisticCoefficientG7");
    if (ballisticCoefficientG7 != null) {
      values.put(AmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey(), ballisticCoefficientG7);
    } else {
      values.putNull(AmmunitionEntity_Table.ballisticCoefficientG7.getCursorKey());
    }
    String bulletWeightGrains = holder.getStringValue("bulletWeightGrains");
    if (bulletWeightGrains != null) {
      values.put(AmmunitionEntity_Table.bulletWeightGrains.getCursorKey(), bulletWeightGrains);
    } else {
      values.putNull(AmmunitionEntity_Table.bulletWeightGrains.getCursorKey());
    }
    String bulletWeightGrams = holder.getStringValue("bulletWeightGrams");
    if (bulletWeightGrams != null) {
      values.put(AmmunitionEntity_Table.bulletWeightGrams.getCursorKey(), bulletWeightGrams);
    } else {
      values.putNull(AmmunitionEntity_Table.bulletWeightGrams.getCursorKey());
    }
    String caliber = holder.getStringValue("caliber");
    if (caliber != null) {
      values.put(AmmunitionEntity_Table.caliber.getCursorKey(), caliber);
    } else {
      values.putNull(AmmunitionEntity_Table.caliber.getCursorKey());
    }
    String muzzleVelocityFeetPerSecond = holder.getStringValue("muzzleVelocityFeetPerSecond");
    if (muzzleVelocityFeetPerSecond != null) {
      values.put(AmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey(), muzzleVelocityFeetPerSecond);
    } else {
      values.putNull(AmmunitionEntity_Table.muzzleVelocityFeetPerSecond.getCursorKey());
    }
    String muzzleVelocityMetersPerSecond = holder.getStringValue("muzzleVelocityMetersPerSecond");
    if (muzzleVelocityMetersPerSecond != null) {
      values.put(AmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey(), muzzleVelocityMetersPerSecond);
    } else {
      values.putNull(AmmunitionEntity_Table.muzzleVelocityMetersPerSecond.getCursorKey());
    }
    String name = holder.getStringValue("name");
    if (name != null) {
      values.put(AmmunitionEntity_Table.name.getCursorKey(), name);
    } else {
      values.putNull(AmmunitionEntity_Table.name.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, final ModelContainer<AmmunitionEntity, ?> holder) {
    // Update values reuse the insert mapping, so externalId is written as well.
    bindToInsertValues(values, holder);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, final ModelContainer<AmmunitionEntity, ?> holder, int start) {
    // Positions run from start + 1 to start + 10. With start 2, for example, externalId binds at 3
    // and name at 12. The order must match the column list of the adapter's INSERT query, since
    // both write the same table.
    Integer externalId = holder.getIntegerValue("externalId");
    if (externalId != null) {
      statement.bindLong(1 + start, externalId);
    } else {
      statement.bindNull(1 + start);
    }
    // Same manufacturer lookup as in bindToInsertValues. Each of the two null cases binds NULL at
    // 2 + start, so later positions do not shift.
    ModelContainer<AmmunitionManufacturerEntity, ?> manufacturerEntityForeignKeyContainer = holder.getInstance(holder.getValue("manufacturerEntityForeignKeyContainer"), AmmunitionManufacturerEntity.class);
    if (manufacturerEntityForeignKeyContainer != null) {
      String manufacturerEntityForeignKeyContainerName = manufacturerEntityForeignKeyContainer.getStringValue("name");
      if (manufacturerEntityForeignKeyContainerName != null) {
        statement.bindString(2 + start, manufacturerEntityForeignKeyContainerName);
      } else {
        statement.bindNull(2 + start);
      }
    } else {
      statement.bindNull(2 + start);
    }
    String ballisticCoefficient = holder.getStringValue("ballisticCoefficient");
    if (ballisticCoefficient != null) {
      statement.bindString(3 + start, ballisticCoefficient);
    } else {
      statement.bindNull(3 + start);
    }
    String ballisticCoefficientG7 = holder.getStringValue("ballisticCoefficientG7");
    if (ballisticCoefficientG7 != null) {
      statement.bindString(4 + start, ballisticCoefficientG7);
    } else {
      statement.bindNull(4 + start);
    }
    String bulletWeightGrains = holder.getStringValue("bulletWeightGrains");
    if (bulletWeightGrains != null) {
      statement.bindString(5 + start, bulletWeightGrains);
    } else {
      statement.bindNull(5 + start);
    }
    String bulletWeightGrams = holder.getStringValue("bulletWeightGrams");
    if (bulletWeightGrams != null) {
      statement.bindString(6 + start, bulletWeightGrams);
    } else {
      statement.bindNull(6 + start);
    }
    String caliber = holder.getStringValue("caliber");
    if (caliber != null) {
      statement.bindString(7 + start, caliber);
    } else {
      statement.bindNull(7 + start);
    }
    String muzzleVelocityFeetPerSecond = holder.getStringValue("muzzleVelocityFeetPerSecond");
    if (muzzleVelocityFeetPerSecond != null) {
      statement.bindString(8 + start, muzzleVelocityFeetPerSecond);
    } else {
      statement.bindNull(8 + start);
    }
    String muzzleVelocityMetersPerSecond = holder.getStringValue("muzzleVelocityMetersPerSecond");
    if (muzzleVelocityMetersPerSecond != null) {
      statement.bindString(9 + start, muzzleVelocityMetersPerSecond);
    } else {
      statement.bindNull(9 + start);
    }
    String name = holder.getStringValue("name");
    if (name != null) {
      statement.bindString(10 + start, name);
    } else {
      statement.bindNull(10 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, final ModelContainer<AmmunitionEntity, ?> holder) {
    // Offset 0, so the values start at the first placeholder.
    bindToInsertStatement(statement, holder, 0);
  }

  @Override
  public final boolean exists(ModelContainer<AmmunitionEntity, ?> holder, DatabaseWrapper wrapper) {
    // Runs a COUNT query with the externalId condition on every call. A count above zero means a
    // matching row is present.
    return new Select(Method.count()).from(AmmunitionEntity.class)
        .where(getPrimaryConditionClause(holder))
        .count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(final ModelContainer<AmmunitionEntity, ?> holder) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is read from the holder each time the clause is built, so changing "externalId" in
    // the holder changes which row the clause matches.
    clause.and(AmmunitionEntity_Table.externalId.eq(holder.getIntegerValue("externalId")));
    return clause;
  }

  @Override
  public final AmmunitionEntity toModel(final ModelContainer<AmmunitionEntity, ?> holder) {
    // Always builds a new entity rather than filling an existing one. A field missing from the
    // container reaches the entity as whatever the getter returns, null included.
    AmmunitionEntity model = new AmmunitionEntity();
    model.externalId = holder.getIntegerValue("externalId");
    ModelContainer<AmmunitionManufacturerEntity, ?> manufacturerEntityForeignKeyContainer = holder.getInstance(holder.getValue("manufacturerEntityForeignKeyContainer"), AmmunitionManufacturerEntity.class);
    if (manufacturerEntityForeignKeyContainer != null) {
      // The nested manufacturer container is wrapped in a new ForeignKeyContainer, which
      // AmmunitionEntity.getManufacturer later loads the manufacturer row from. With no
      // manufacturer value, the link stays null.
      model.manufacturerEntityForeignKeyContainer = new ForeignKeyContainer<AmmunitionManufacturerEntity>(manufacturerEntityForeignKeyContainer);
    }
    // String fields pass straight through to the setters, nulls included.
    model.setBallisticCoefficient(holder.getStringValue("ballisticCoefficient"));
    model.setBallisticCoefficientG7(holder.getStringValue("ballisticCoefficientG7"));
    model.setBulletWeightGrains(holder.getStringValue("bulletWeightGrains"));
    model.setBulletWeightGrams(holder.getStringValue("bulletWeightGrams"));
    model.setCaliber(holder.getStringValue("caliber"));
    model.setMuzzleVelocityFeetPerSecond(holder.getStringValue("muzzleVelocityFeetPerSecond"));
    model.setMuzzleVelocityMetersPerSecond(holder.getStringValue("muzzleVelocityMetersPerSecond"));
    model.setName(holder.getStringValue("name"));
    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<AmmunitionEntity, ?> holder) {
    // An absent column (index -1) or a NULL value is passed to putDefault for that key instead of
    // being skipped.
    int indexOfexternalId = cursor.getColumnIndex("externalId");
    if (indexOfexternalId != -1 && !cursor.isNull(indexOfexternalId)) {
      holder.put("externalId", cursor.getInt(indexOfexternalId));
    } else {
      holder.putDefault("externalId");
    }
    int indexOfmanufacturerEntityForeignKeyContainername = cursor.getColumnIndex("manufacturerEntityForeignKeyContainer_name");
    if (indexOfmanufacturerEntityForeignKeyContainername != -1 && !cursor.isNull(indexOfmanufacturerEntityForeignKeyContainername)) {
      // Only the name goes into a fresh manufacturer container. The manufacturer row itself is not
      // queried here, so the container holds the key alone.
      ForeignKeyContainer<AmmunitionManufacturerEntity> manufacturerEntityForeignKeyContainer = new ForeignKeyContainer<>(AmmunitionManufacturerEntity.class);
      manufacturerEntityForeignKeyContainer.put("name", cursor.getString(indexOfmanufacturerEntityForeignKeyContainername));
      holder.put("manufacturerEntityForeignKeyContainer", manufacturerEntityForeignKeyContainer);
    } else {
      // Unlike AmmunitionEntity_Adapter.loadFromCursor, which leaves the link untouched when the
      // name is missing, this path always sets the key, here through putDefault.
      holder.putDefault("manufacturerEntityForeignKeyContainer");
    }
    // The eight string columns repeat the same pattern, each under its own field name.
    int indexOfballisticCoefficient = cursor.getColumnIndex("ballisticCoefficient");
    if (indexOfballisticCoefficient != -1 && !cursor.isNull(indexOfballisticCoefficient)) {
      holder.put("ballisticCoefficient", cursor.getString(indexOfballisticCoefficient));
    } else {
      holder.putDefault("ballisticCoefficient");
    }
    int indexOfballisticCoefficientG7 = cursor.getColumnIndex("ballisticCoefficientG7");
    if (indexOfballisticCoefficientG7 != -1 && !cursor.isNull(indexOfballisticCoefficientG7)) {
      holder.put("ballisticCoefficientG7", cursor.getString(indexOfballisticCoefficientG7));
    } else {
      holder.putDefault("ballisticCoefficientG7");
    }
    int indexOfbulletWeightGrains = cursor.getColumnIndex("bulletWeightGrains");
    if (indexOfbulletWeightGrains != -1 && !cursor.isNull(indexOfbulletWeightGrains)) {
      holder.put("bulletWeightGrains", cursor.getString(indexOfbulletWeightGrains));
    } else {
      holder.putDefault("bulletWeightGrains");
    }
    int indexOfbulletWeightGrams = cursor.getColumnIndex("bulletWeightGrams");
    if (indexOfbulletWeightGrams != -1 && !cursor.isNull(indexOfbulletWeightGrams)) {
      holder.put("bulletWeightGrams", cursor.getString(indexOfbulletWeightGrams));
    } else {
      holder.putDefault("bulletWeightGrams");
    }
    int indexOfcaliber = cursor.getColumnIndex("caliber");
    if (indexOfcaliber != -1 && !cursor.isNull(indexOfcaliber)) {
      holder.put("caliber", cursor.getString(indexOfcaliber));
    } else {
      holder.putDefault("caliber");
    }
    int indexOfmuzzleVelocityFeetPerSecond = cursor.getColumnIndex("muzzleVelocityFeetPerSecond");
    if (indexOfmuzzleVelocityFeetPerSecond != -1 && !cursor.isNull(indexOfmuzzleVelocityFeetPerSecond)) {
      holder.put("muzzleVelocityFeetPerSecond", cursor.getString(indexOfmuzzleVelocityFeetPerSecond));
    } else {
      holder.putDefault("muzzleVelocityFeetPerSecond");
    }
    int indexOfmuzzleVelocityMetersPerSecond = cursor.getColumnIndex("muzzleVelocityMetersPerSecond");
    if (indexOfmuzzleVelocityMetersPerSecond != -1 && !cursor.isNull(indexOfmuzzleVelocityMetersPerSecond)) {
      holder.put("muzzleVelocityMetersPerSecond", cursor.getString(indexOfmuzzleVelocityMetersPerSecond));
    } else {
      holder.putDefault("muzzleVelocityMetersPerSecond");
    }
    int indexOfname = cursor.getColumnIndex("name");
    if (indexOfname != -1 && !cursor.isNull(indexOfname)) {
      holder.put("name", cursor.getString(indexOfname));
    } else {
      holder.putDefault("name");
    }
  }

  @Override
  public final ForeignKeyContainer<AmmunitionEntity> toForeignKeyContainer(AmmunitionEntity model) {
    // Only the primary key is copied.
    ForeignKeyContainer<AmmunitionEntity> foreignKeyContainer = new ForeignKeyContainer<>(AmmunitionEntity.class);
    // Keyed by the table's externalId property. A null id is put as it is, with no check.
    foreignKeyContainer.put(AmmunitionEntity_Table.externalId, model.externalId);
    return foreignKeyContainer;
  }
}
