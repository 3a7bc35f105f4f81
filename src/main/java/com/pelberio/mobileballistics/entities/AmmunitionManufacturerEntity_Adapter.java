/*
 * Maps AmmunitionManufacturerEntity objects to and from SQLite rows through DBFlow's ModelAdapter
 * contract. Every write path binds the same two columns in the same order: the product platform
 * foreign key first, then name. Rows are read back from a Cursor, created with the schema below,
 * and matched by name alone for existence checks. Deletes first delete the entity's ammunition
 * children one by one and only then remove the manufacturer row.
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
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * DBFlow calls these overrides whenever a manufacturer is saved, loaded or deleted, so every
 * binding method must keep the column order of getInsertStatementQuery.
 */
public final class AmmunitionManufacturerEntity_Adapter extends ModelAdapter<AmmunitionManufacturerEntity> {
  /**
   * Constructs a new instance given DBFlow classes
   */
  public AmmunitionManufacturerEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_AmmunitionMobileDatabase) {
    super(databaseDefinition_AmmunitionMobileDatabase);
  }

  @Override
  public final Class<AmmunitionManufacturerEntity> getModelClass() {
    return AmmunitionManufacturerEntity.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return AmmunitionManufacturerEntity_Table.getAllColumnProperties();
  }

  /**
   * The foreign key is written as the long stored under "id" in the platform container, not as a
   * full platform object. A null container writes SQL NULL, which leaves the manufacturer
   * unlinked.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, AmmunitionManufacturerEntity model) {
    if (model.productPlatformContainer != null) {
      values.put(AmmunitionManufacturerEntity_Table.productPlatformContainer_id.getCursorKey(), model.productPlatformContainer.getLngValue("id"));
    } else {
      values.putNull("`productPlatformContainer_id`");
    }

    if (model.getName() != null) {
      values.put(AmmunitionManufacturerEntity_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(AmmunitionManufacturerEntity_Table.name.getCursorKey());
    }

  }

  /**
   * Reuses the insert binding because there is no auto-increment column to leave out, so update
   * and insert write the same two values.
   */
  @Override
  public final void bindToContentValues(ContentValues values, AmmunitionManufacturerEntity model) {
    bindToInsertValues(values, model);
  }

  /**
   * Statement parameters are 1-based and shifted by start. With start 0 the foreign key goes to ?1
   * and name to ?2, matching the VALUES (?,?) order of the insert query.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AmmunitionManufacturerEntity model, int start) {
    if (model.productPlatformContainer != null) {
      statement.bindLong(1 + start, model.productPlatformContainer.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }

    if (model.getName() != null) {
      statement.bindString(2 + start, model.getName());
    } else {
      statement.bindNull(2 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AmmunitionManufacturerEntity model) {
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * name is the primary key, so manufacturers are unique by name. Deleting a referenced product
   * platform row cascades to its manufacturers. The platform table name is looked up through
   * FlowManager when this query is built.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `AmmunitionManufacturerEntity`(`productPlatformContainer_id` INTEGER,`name` TEXT, PRIMARY KEY(`name`), FOREIGN KEY(`productPlatformContainer_id`) REFERENCES " + FlowManager.getTableName(ProductPlatformEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  /**
   * A column that is missing (index -1) or NULL is skipped. The platform comes back lazily as a
   * container holding only its id, and name is set to null when absent.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, AmmunitionManufacturerEntity model) {
    final int indexproductPlatformContainer_id = cursor.getColumnIndex("productPlatformContainer_id");
    if (indexproductPlatformContainer_id != -1 && !cursor.isNull(indexproductPlatformContainer_id)) {
      final ForeignKeyContainer<ProductPlatformEntity> container = new ForeignKeyContainer<ProductPlatformEntity>(ProductPlatformEntity.class);
      container.put("id", cursor.getLong(indexproductPlatformContainer_id));
      model.productPlatformContainer = container;
    }

    final int indexname = cursor.getColumnIndex("name");
    if (indexname != -1 && !cursor.isNull(indexname)) {
      model.setName(cursor.getString(indexname));
    } else {
      model.setName(null);
    }

  }

  /**
   * Counts rows matching the primary clause, so exists means at least one row has this name.
   */
  @Override
  public final boolean exists(AmmunitionManufacturerEntity model, DatabaseWrapper wrapper) {
    return new Select(Method.count()).from(AmmunitionManufacturerEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0 ;
  }

  /**
   * The row identity is name alone; no other column takes part in the WHERE clause.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(AmmunitionManufacturerEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(AmmunitionManufacturerEntity_Table.name.eq(model.getName()));
    return clause;
  }

  /**
   * Each child ammunition model is deleted through its own delete() before the manufacturer row
   * goes. The ammunition field is then nulled on the model.
   */
  @Override
  public final void delete(AmmunitionManufacturerEntity model) {
    if (model.getAmmunition() != null) {
      for (BaseModel m : model.getAmmunition()) { m.delete(); }
    }
    model.ammunition = null;
    super.delete(model);
  }

  /**
   * Passes the same wrapper to every child delete, so children and parent are deleted on the same
   * database connection.
   */
  @Override
  public final void delete(AmmunitionManufacturerEntity model, DatabaseWrapper wrapper) {
    if (model.getAmmunition() != null) {
      for (BaseModel m : model.getAmmunition()) { m.delete(wrapper); }
    }
    model.ammunition = null;
    super.delete(model, wrapper);
  }

  @Override
  public final void save(AmmunitionManufacturerEntity model) {
    super.save(model);
  }

  @Override
  public final void insert(AmmunitionManufacturerEntity model) {
    super.insert(model);
  }

  @Override
  public final void update(AmmunitionManufacturerEntity model) {
    super.update(model);
  }

  @Override
  public final void save(AmmunitionManufacturerEntity model, DatabaseWrapper wrapper) {
    super.save(model, wrapper);
  }

  @Override
  public final void insert(AmmunitionManufacturerEntity model, DatabaseWrapper wrapper) {
    super.insert(model, wrapper);
  }

  @Override
  public final void update(AmmunitionManufacturerEntity model, DatabaseWrapper wrapper) {
    super.update(model, wrapper);
  }

  @Override
  public final AmmunitionManufacturerEntity newInstance() {
    return new AmmunitionManufacturerEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return AmmunitionManufacturerEntity_Table.getProperty(name);
  }

  /**
   * This is identical to getInsertStatementQuery; both rely on bindToInsertStatement filling ?1
   * and ?2 in this column order.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AmmunitionManufacturerEntity`(`productPlatformContainer_id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `AmmunitionManufacturerEntity`(`productPlatformContainer_id`,`name`) VALUES (?,?)";
  }

  /**
   * Backticks quote the name the same way as in the SQL strings above.
   */
  @Override
  public final String getTableName() {
    return "`" + "AmmunitionManufacturerEntity" + "`";
  }
}
