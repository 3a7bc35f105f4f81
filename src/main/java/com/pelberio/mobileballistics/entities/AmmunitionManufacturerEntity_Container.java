/*
 * Handles the same table as the adapter, but reads and writes a ModelContainer instead of an
 * entity. A ModelContainer is a map of values keyed by field name, so it can hold a row without
 * building the entity. The constructor declares each key's value type. Binding and cursor loading
 * mirror the adapter's column order, toModel turns a filled container into an entity, and
 * toForeignKeyContainer builds a reference to a manufacturer that holds only its name.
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

public final class AmmunitionManufacturerEntity_Container extends ModelContainerAdapter<AmmunitionManufacturerEntity> {
  /**
   * Constructs a new instance given DBFlow classes
   */
  public AmmunitionManufacturerEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition_AmmunitionMobileDatabase) {
    super(databaseDefinition_AmmunitionMobileDatabase);

    // Declares the value type expected under each key: the platform reference as a
    // ForeignKeyContainer and name as a String.
    columnMap.put("productPlatformContainer", ForeignKeyContainer.class);
    columnMap.put("name", String.class);
  }

  @Override
  public final Class<AmmunitionManufacturerEntity> getModelClass() {
    return AmmunitionManufacturerEntity.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ModelContainer<AmmunitionManufacturerEntity, ?> modelContainer) {
    // getInstance wraps the stored platform value as a ProductPlatformEntity container. When that
    // yields null, the column is bound as NULL.
    final ModelContainer productPlatformContainer = modelContainer.getInstance(modelContainer.getValue("productPlatformContainer"), ProductPlatformEntity.class);
    if (productPlatformContainer != null) {
      values.put(AmmunitionManufacturerEntity_Table.productPlatformContainer_id.getCursorKey(), productPlatformContainer.getLngValue("id"));
    } else {
      values.putNull("`productPlatformContainer_id`");
    }

    final String name = modelContainer.getStringValue("name");
    if (name != null) {
      values.put(AmmunitionManufacturerEntity_Table.name.getCursorKey(), name);
    } else {
      values.putNull(AmmunitionManufacturerEntity_Table.name.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, ModelContainer<AmmunitionManufacturerEntity, ?> modelContainer) {
    bindToInsertValues(values, modelContainer);
  }

  /**
   * Uses the same 1-based offset scheme as the adapter: start 0 binds the platform id to ?1 and
   * name to ?2.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ModelContainer<AmmunitionManufacturerEntity, ?> modelContainer, int start) {
    final ModelContainer productPlatformContainer = modelContainer.getInstance(modelContainer.getValue("productPlatformContainer"), ProductPlatformEntity.class);
    if (productPlatformContainer != null) {
      statement.bindLong(1 + start, productPlatformContainer.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }

    final String name = modelContainer.getStringValue("name");
    if (name != null) {
      statement.bindString(2 + start, name);
    } else {
      statement.bindNull(2 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ModelContainer<AmmunitionManufacturerEntity, ?> modelContainer) {
    bindToInsertStatement(statement, modelContainer, 0);
  }

  /**
   * Existence is decided by counting rows whose name equals the container's "name" value.
   */
  @Override
  public final boolean exists(ModelContainer<AmmunitionManufacturerEntity, ?> modelContainer, DatabaseWrapper wrapper) {
    return new Select(Method.count()).from(AmmunitionManufacturerEntity.class).where(getPrimaryConditionClause(modelContainer)).count(wrapper) > 0 ;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ModelContainer<AmmunitionManufacturerEntity, ?> modelContainer) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(AmmunitionManufacturerEntity_Table.name.eq(modelContainer.getStringValue("name")));
    return clause;
  }

  /**
   * Builds a fresh entity. The platform is copied in as a ForeignKeyContainer wrapping the nested
   * container, and it stays unset when none is present.
   */
  @Override
  public final AmmunitionManufacturerEntity toModel(ModelContainer<AmmunitionManufacturerEntity, ?> modelContainer) {
    AmmunitionManufacturerEntity model = new AmmunitionManufacturerEntity();

    final BaseModelContainer productPlatformContainer = modelContainer.getInstance(modelContainer.getValue("productPlatformContainer"), ProductPlatformEntity.class);
    if (productPlatformContainer != null) {
      model.productPlatformContainer = new ForeignKeyContainer<>(productPlatformContainer);
    }

    model.setName(modelContainer.getStringValue("name"));
    return model;
  }

  /**
   * Unlike the entity adapter, a missing or NULL column calls putDefault, so the key is reset
   * rather than keeping a stale value.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<AmmunitionManufacturerEntity, ?> modelContainer) {
    final int indexproductPlatformContainer_id = cursor.getColumnIndex("productPlatformContainer_id");
    if (indexproductPlatformContainer_id != -1 && !cursor.isNull(indexproductPlatformContainer_id)) {
      final ForeignKeyContainer<ProductPlatformEntity> container = new ForeignKeyContainer<ProductPlatformEntity>(ProductPlatformEntity.class);
      container.put("id", cursor.getLong(indexproductPlatformContainer_id));
      modelContainer.put("productPlatformContainer", container);
    } else {
      modelContainer.putDefault("productPlatformContainer");
    }

    final int indexname = cursor.getColumnIndex("name");
    if (indexname != -1 && !cursor.isNull(indexname)) {
      modelContainer.put("name", cursor.getString(indexname));
    } else {
      modelContainer.putDefault("name");
    }

  }

  @Override
  public final String getTableName() {
    return "`" + "AmmunitionManufacturerEntity" + "`";
  }

  /**
   * The reference carries only name, the primary key, which is all another table needs to point at
   * a manufacturer.
   */
  @Override
  public final ForeignKeyContainer<AmmunitionManufacturerEntity> toForeignKeyContainer(AmmunitionManufacturerEntity model) {
    ForeignKeyContainer<AmmunitionManufacturerEntity> model1 = new ForeignKeyContainer<AmmunitionManufacturerEntity>(AmmunitionManufacturerEntity.class);
    model1.put(AmmunitionManufacturerEntity_Table.name, model.getName());
    return model1;
  }
}
