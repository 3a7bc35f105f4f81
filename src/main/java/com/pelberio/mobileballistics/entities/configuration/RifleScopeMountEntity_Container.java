/*
 * Binds RifleScopeMountEntity rows to and from DBFlow ModelContainer objects, which hold column
 * values by name in a map instead of typed fields. The constructor registers each field name with
 * its Java type in columnMap. The bind methods read values back under those same names and bind
 * them in the same column order as the model adapter. toModel turns a container into a new
 * RifleScopeMountEntity, loadFromCursor fills a container from a row, and toForeignKeyContainer
 * builds a reference that carries only the id. Keys here are field names, so the foreign key sits
 * under "ballisticConfigurationEntityForeignKeyContainer", while its database column is the "_id"
 * variant.
 */
package com.pelberio.mobileballistics.entities.configuration;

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

public final class RifleScopeMountEntity_Container extends ModelContainerAdapter<RifleScopeMountEntity> {
  public RifleScopeMountEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Each key must match the string used by the getValue, getStringValue, getLngValue and put
    // calls below; renaming one without the others breaks lookup for that column.
    columnMap.put("id", long.class);
    columnMap.put("ballisticConfigurationEntityForeignKeyContainer", ForeignKeyContainer.class);
    columnMap.put("sightHeightInch", String.class);
    columnMap.put("sightHeightCentimeters", String.class);
  }

  @Override
  public final Class<RifleScopeMountEntity> getModelClass() {
    return RifleScopeMountEntity.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<RifleScopeMountEntity, ?> model) {
    // getInstance turns the stored foreign key value into a container of
    // BallisticConfigurationEntity; if it returns null the column is written as SQL NULL,
    // otherwise as that container's "id".
    ModelContainer<BallisticConfigurationEntity, ?> ballisticConfigurationEntityForeignKeyContainer2 = model.getInstance(model.getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
    if (ballisticConfigurationEntityForeignKeyContainer2 != null) {
      values.put(RifleScopeMountEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.getCursorKey(), ballisticConfigurationEntityForeignKeyContainer2.getLngValue("id")); 
    } else {
      values.putNull("`ballisticConfigurationEntityForeignKeyContainer_id`");
    }

    // A missing or null sight height is written as SQL NULL.
    String sightHeightInchStr = model.getStringValue("sightHeightInch");
    if (sightHeightInchStr != null) {
      values.put(RifleScopeMountEntity_Table.sightHeightInch.getCursorKey(), sightHeightInchStr); 
    } else {
      values.putNull(RifleScopeMountEntity_Table.sightHeightInch.getCursorKey());
    }

    String sightHeightCentimetersStr = model.getStringValue("sightHeightCentimeters");
    if (sightHeightCentimetersStr != null) {
      values.put(RifleScopeMountEntity_Table.sightHeightCentimeters.getCursorKey(), sightHeightCentimetersStr); 
    } else {
      values.putNull(RifleScopeMountEntity_Table.sightHeightCentimeters.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<RifleScopeMountEntity, ?> model) {
    // id is read as a long and put ahead of the remaining columns, unlike bindToInsertValues.
    values.put(RifleScopeMountEntity_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<RifleScopeMountEntity, ?> model, int start) {
    ModelContainer<BallisticConfigurationEntity, ?> ballisticConfigurationEntityForeignKeyContainer2 = model.getInstance(model.getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
    if (ballisticConfigurationEntityForeignKeyContainer2 != null) {
      // Same slot layout as the model adapter: start 0 fits the id-less insert query, and start 1
      // follows an id already bound at slot 1.
      statement.bindLong(1  + start, ballisticConfigurationEntityForeignKeyContainer2.getLngValue("id")); 
    } else {
      statement.bindNull(1  + start);
    }

    String sightHeightInchStr = model.getStringValue("sightHeightInch");
    if (sightHeightInchStr != null) {
      statement.bindString(2  + start, sightHeightInchStr); 
    } else {
      statement.bindNull(2  + start);
    }

    String sightHeightCentimetersStr = model.getStringValue("sightHeightCentimeters");
    if (sightHeightCentimetersStr != null) {
      statement.bindString(3  + start, sightHeightCentimetersStr); 
    } else {
      statement.bindNull(3  + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<RifleScopeMountEntity, ?> model) {
    // id fills placeholder 1, so the remaining values are bound from slot 2 on.
    statement.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(ModelContainer<RifleScopeMountEntity, ?> model,
      DatabaseWrapper wrapper) {
    // Ids of 0 or below count as not stored without running the count query.
    return model.getLngValue("id") > 0 && new Select(Method.count()).from(RifleScopeMountEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<RifleScopeMountEntity, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RifleScopeMountEntity_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  @Override
  public final RifleScopeMountEntity toModel(ModelContainer<RifleScopeMountEntity, ?> container) {
    RifleScopeMountEntity model = new RifleScopeMountEntity();
    // The id is copied as a long directly from the container.
    model.id = container.getLngValue("id");

    BaseModelContainer tmpBallisticConfigurationEntityForeignKeyContainer = container.getInstance(container.getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
    // The foreign key is set only when the container yields one, so otherwise the new model keeps
    // its field's default.
    if (tmpBallisticConfigurationEntityForeignKeyContainer != null) {
      // Wraps the nested container in a new ForeignKeyContainer rather than assigning it directly.
      model.ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<BallisticConfigurationEntity>(tmpBallisticConfigurationEntityForeignKeyContainer);
    }

    String tmpsightHeightInchContainerValue = container.getStringValue("sightHeightInch");
    // The setter is called even when the value is null, so an absent value leaves the model's
    // sight height null.
    model.setSightHeightInch(tmpsightHeightInchContainerValue);

    String tmpsightHeightCentimetersContainerValue = container.getStringValue("sightHeightCentimeters");
    model.setSightHeightCentimeters(tmpsightHeightCentimetersContainerValue);

    return model;
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<RifleScopeMountEntity, ?> container) {
    Long tempId;
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      tempId = cursor.getLong(index_id);
      // A present value is stored under the field name; a missing or null column falls back to
      // putDefault for that key.
      container.put("id", tempId);
    } else {
      container.putDefault("id");
    }

    // load foreign key container {@link BallisticConfigurationEntity}.
    ForeignKeyContainer fkContainerballisticConfigurationEntityForeignKeyContainer = null;
    int index_ballisticConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
    if (index_ballisticConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_ballisticConfigurationEntityForeignKeyContainer_id)) {
      fkContainerballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<BallisticConfigurationEntity>(BallisticConfigurationEntity.class);
      fkContainerballisticConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(index_ballisticConfigurationEntityForeignKeyContainer_id));
      // The reference is stored as a nested container holding only the referenced id under "id",
      // keyed by the field name rather than the column name.
      container.put("ballisticConfigurationEntityForeignKeyContainer", fkContainerballisticConfigurationEntityForeignKeyContainer);
    } else {
      container.putDefault("ballisticConfigurationEntityForeignKeyContainer");
    }
    String tempsightHeightInch;
    int index_sightHeightInch = cursor.getColumnIndex("sightHeightInch");
    if(index_sightHeightInch != -1 && !cursor.isNull(index_sightHeightInch)) {
      tempsightHeightInch = cursor.getString(index_sightHeightInch);
      container.put("sightHeightInch", tempsightHeightInch);
    } else {
      container.putDefault("sightHeightInch");
    }
    String tempsightHeightCentimeters;
    int index_sightHeightCentimeters = cursor.getColumnIndex("sightHeightCentimeters");
    if(index_sightHeightCentimeters != -1 && !cursor.isNull(index_sightHeightCentimeters)) {
      tempsightHeightCentimeters = cursor.getString(index_sightHeightCentimeters);
      container.put("sightHeightCentimeters", tempsightHeightCentimeters);
    } else {
      container.putDefault("sightHeightCentimeters");
    }
  }

  @Override
  public final ForeignKeyContainer<RifleScopeMountEntity> toForeignKeyContainer(
      RifleScopeMountEntity model) {
    ForeignKeyContainer<RifleScopeMountEntity> foreignKeyContainer = new ForeignKeyContainer<RifleScopeMountEntity>(RifleScopeMountEntity.class);
    // Only the primary key is put, so the reference identifies the mount by id alone.
    foreignKeyContainer.put(RifleScopeMountEntity_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    return "`RifleScopeMountEntity`";
  }
}
