/*
 * Lets DBFlow read and write ProductPlatformEntity rows through a ModelContainer, a map of column
 * values keyed by name, instead of through the entity object. The bind methods read each value
 * from the container by column name, convert it and bind it at the same positions the entity
 * adapter uses, with the id first in the full variants. loadFromCursor fills a container from a
 * row, toModel builds a new entity from a container, and toForeignKeyContainer makes an id-only
 * container from an entity for use as a reference. The shared Date converter is resolved once in
 * the constructor.
 */
package com.pelberio.mobileballistics.entities;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class ProductPlatformEntity_Container extends ModelContainerAdapter<ProductPlatformEntity> {

  private final DateConverter global_typeConverterDateConverter;

  public ProductPlatformEntity_Container(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // columnMap records the Java type of each column by name; id is the primitive long, and the
    // other three are nullable object types.
    columnMap.put("id", long.class);
    columnMap.put("isSOA", Boolean.class);
    columnMap.put("releaseDateAmmunition", java.util.Date.class);
    columnMap.put("releaseDateRifleScopes", java.util.Date.class);
    // The same DateConverter cast as in the entity adapter, so both adapters store dates the same
    // way.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ProductPlatformEntity> getModelClass() {
    return ProductPlatformEntity.class;
  }

  /**
   * Unlike the entity adapter, this passes container values to the converters without a null check
   * first; a null converter result is written as SQL NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<ProductPlatformEntity, ?> model) {
    Integer ref_isSOA = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("isSOA"));
    if (ref_isSOA != null) {
      values.put(ProductPlatformEntity_Table.isSOA.getCursorKey(), ref_isSOA);
    } else {
      values.putNull(ProductPlatformEntity_Table.isSOA.getCursorKey());
    }

    // The stored object is cast to Date, so the container must hold a Date or null under this key.
    Long ref_releaseDateAmmunition = global_typeConverterDateConverter.getDBValue((Date) model.getValue("releaseDateAmmunition"));
    if (ref_releaseDateAmmunition != null) {
      values.put(ProductPlatformEntity_Table.releaseDateAmmunition.getCursorKey(), ref_releaseDateAmmunition);
    } else {
      values.putNull(ProductPlatformEntity_Table.releaseDateAmmunition.getCursorKey());
    }

    Long ref_releaseDateRifleScopes = global_typeConverterDateConverter.getDBValue((Date) model.getValue("releaseDateRifleScopes"));
    if (ref_releaseDateRifleScopes != null) {
      values.put(ProductPlatformEntity_Table.releaseDateRifleScopes.getCursorKey(), ref_releaseDateRifleScopes);
    } else {
      values.putNull(ProductPlatformEntity_Table.releaseDateRifleScopes.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<ProductPlatformEntity, ?> model) {
    // getLngValue reads the id as a long, which is put ahead of the three insert values.
    values.put(ProductPlatformEntity_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(values, model);
  }

  /**
   * Same placement as the entity adapter: isSOA at start+1 and the dates at start+2 and start+3.
   * With start 1 from bindToStatement, that is 2, 3 and 4.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<ProductPlatformEntity, ?> model, int start) {
    Integer ref_isSOA = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.getBooleanValue("isSOA"));
    if (ref_isSOA != null) {
      statement.bindLong(1 + start, ref_isSOA);
    } else {
      statement.bindNull(1 + start);
    }

    Long ref_releaseDateAmmunition = global_typeConverterDateConverter.getDBValue((Date) model.getValue("releaseDateAmmunition"));
    if (ref_releaseDateAmmunition != null) {
      statement.bindLong(2 + start, ref_releaseDateAmmunition);
    } else {
      statement.bindNull(2 + start);
    }

    Long ref_releaseDateRifleScopes = global_typeConverterDateConverter.getDBValue((Date) model.getValue("releaseDateRifleScopes"));
    if (ref_releaseDateRifleScopes != null) {
      statement.bindLong(3 + start, ref_releaseDateRifleScopes);
    } else {
      statement.bindNull(3 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<ProductPlatformEntity, ?> model) {
    statement.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Returns false for an id of 0 or less without touching the database; otherwise it counts rows
   * that match the container's id.
   */
  @Override
  public final boolean exists(ModelContainer<ProductPlatformEntity, ?> model, DatabaseWrapper wrapper) {
    return model.getLngValue("id") > 0 && new Select(Method.count()).from(ProductPlatformEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<ProductPlatformEntity, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ProductPlatformEntity_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  /**
   * Builds a new entity from the container. The dates are read back as the Date objects the
   * container holds.
   */
  @Override
  public final ProductPlatformEntity toModel(ModelContainer<ProductPlatformEntity, ?> container) {
    // Only the four column values are copied; no child lists are loaded here.
    ProductPlatformEntity model = new ProductPlatformEntity();
    model.id = container.getLngValue("id");
    model.setSOA(container.getBooleanValue("isSOA"));
    model.setReleaseDateAmmunition((Date) container.getValue("releaseDateAmmunition"));
    model.setReleaseDateRifleScopes((Date) container.getValue("releaseDateRifleScopes"));
    return model;
  }

  /**
   * Columns that are absent or NULL get putDefault instead of a value, so the container still has
   * an entry for every key. Columns that are present are converted to Boolean or Date before they
   * are stored.
   */
  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<ProductPlatformEntity, ?> container) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      container.put("id", cursor.getLong(index_id));
    } else {
      container.putDefault("id");
    }

    int index_isSOA = cursor.getColumnIndex("isSOA");
    if (index_isSOA != -1 && !cursor.isNull(index_isSOA)) {
      container.put("isSOA", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isSOA)));
    } else {
      container.putDefault("isSOA");
    }

    int index_releaseDateAmmunition = cursor.getColumnIndex("releaseDateAmmunition");
    if (index_releaseDateAmmunition != -1 && !cursor.isNull(index_releaseDateAmmunition)) {
      container.put("releaseDateAmmunition", global_typeConverterDateConverter.getModelValue(cursor.getLong(index_releaseDateAmmunition)));
    } else {
      container.putDefault("releaseDateAmmunition");
    }

    int index_releaseDateRifleScopes = cursor.getColumnIndex("releaseDateRifleScopes");
    if (index_releaseDateRifleScopes != -1 && !cursor.isNull(index_releaseDateRifleScopes)) {
      container.put("releaseDateRifleScopes", global_typeConverterDateConverter.getModelValue(cursor.getLong(index_releaseDateRifleScopes)));
    } else {
      container.putDefault("releaseDateRifleScopes");
    }

  }

  /**
   * Only the id is placed in the container, which is enough to identify the row; the rest of the
   * row is fetched only if the reference is loaded.
   */
  @Override
  public final ForeignKeyContainer<ProductPlatformEntity> toForeignKeyContainer(
      ProductPlatformEntity model) {
    ForeignKeyContainer<ProductPlatformEntity> foreignKeyContainer = new ForeignKeyContainer<ProductPlatformEntity>(ProductPlatformEntity.class);
    foreignKeyContainer.put(ProductPlatformEntity_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    return "`ProductPlatformEntity`";
  }
}
