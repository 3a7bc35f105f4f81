/*
 * Maps the same ZeroRangeSettingsEntity table for a ModelContainer, a map of named column values,
 * instead of for entity fields. The constructor registers each column name with its Java type in
 * columnMap. The binding methods read the values by those names and write them in the same order
 * and statement positions that the entity adapter uses. loadFromCursor fills the container from a
 * row, storing a default for any column that is absent or NULL. toModel copies a container into a
 * new entity, and toForeignKeyContainer reduces an entity to a container holding only its id.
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
import com.raizlabs.android.dbflow.structure.container.BaseModelContainer;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class ZeroRangeSettingsEntity_Container extends ModelContainerAdapter<ZeroRangeSettingsEntity> {
  public ZeroRangeSettingsEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition_Configuration) {
    super(databaseDefinition_Configuration);
    // These keys must match the names passed to getValue, put and putDefault below. The foreign
    // key is keyed by its field name, not by its "_id" column name.
    columnMap.put("id", long.class);
    columnMap.put("ballisticConfigurationEntityForeignKeyContainer", ForeignKeyContainer.class);
    columnMap.put("IdentifyMRD", Boolean.class);
    columnMap.put("distanceMeters", String.class);
    columnMap.put("distanceYards", String.class);
  }

  @Override
  public final Class<ZeroRangeSettingsEntity> getModelClass() {
    return ZeroRangeSettingsEntity.class;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<ZeroRangeSettingsEntity, ?> container) {
    // The stored foreign-key value is wrapped as a container for BallisticConfigurationEntity so
    // that its "id" can be read; a null result binds SQL NULL.
    ModelContainer<BallisticConfigurationEntity, ?> ref_ballisticConfigurationEntityForeignKeyContainer = container.getInstance(container.getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
    if (ref_ballisticConfigurationEntityForeignKeyContainer != null) {
      values.put(ZeroRangeSettingsEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.getCursorKey(), ref_ballisticConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      values.putNull("`ballisticConfigurationEntityForeignKeyContainer_id`");
    }

    // Uses the same Boolean TypeConverter as the entity adapter, so both paths store identical
    // INTEGER values in the IdentifyMRD column.
    Integer ref_IdentifyMRD = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getBooleanValue("IdentifyMRD"));
    if (ref_IdentifyMRD != null) {
      values.put(ZeroRangeSettingsEntity_Table.IdentifyMRD.getCursorKey(), ref_IdentifyMRD);
    } else {
      values.putNull(ZeroRangeSettingsEntity_Table.IdentifyMRD.getCursorKey());
    }

    // Strings are written unchanged, matching the TEXT columns.
    String ref_distanceMeters = container.getStringValue("distanceMeters");
    if (ref_distanceMeters != null) {
      values.put(ZeroRangeSettingsEntity_Table.distanceMeters.getCursorKey(), ref_distanceMeters);
    } else {
      values.putNull(ZeroRangeSettingsEntity_Table.distanceMeters.getCursorKey());
    }

    String ref_distanceYards = container.getStringValue("distanceYards");
    if (ref_distanceYards != null) {
      values.put(ZeroRangeSettingsEntity_Table.distanceYards.getCursorKey(), ref_distanceYards);
    } else {
      values.putNull(ZeroRangeSettingsEntity_Table.distanceYards.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<ZeroRangeSettingsEntity, ?> container) {
    // Adds the id ahead of the other columns, as the entity adapter's bindToContentValues does.
    values.put(ZeroRangeSettingsEntity_Table.id.getCursorKey(), container.getLngValue("id"));
    bindToInsertValues(values, container);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<ZeroRangeSettingsEntity, ?> container, int start) {
    ModelContainer<BallisticConfigurationEntity, ?> ref_ballisticConfigurationEntityForeignKeyContainer = container.getInstance(container.getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
    if (ref_ballisticConfigurationEntityForeignKeyContainer != null) {
      // The positions match the entity adapter: foreign key at start+1, then IdentifyMRD, meters
      // and yards.
      statement.bindLong(1 + start, ref_ballisticConfigurationEntityForeignKeyContainer.getLngValue("id"));
    } else {
      statement.bindNull(1 + start);
    }

    Integer ref_IdentifyMRD = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getBooleanValue("IdentifyMRD"));
    if (ref_IdentifyMRD != null) {
      statement.bindLong(2 + start, ref_IdentifyMRD);
    } else {
      statement.bindNull(2 + start);
    }

    String ref_distanceMeters = container.getStringValue("distanceMeters");
    if (ref_distanceMeters != null) {
      statement.bindString(3 + start, ref_distanceMeters);
    } else {
      statement.bindNull(3 + start);
    }

    String ref_distanceYards = container.getStringValue("distanceYards");
    if (ref_distanceYards != null) {
      statement.bindString(4 + start, ref_distanceYards);
    } else {
      statement.bindNull(4 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<ZeroRangeSettingsEntity, ?> container) {
    // The id binds at 1, and start 1 shifts the rest to positions 2 through 5, matching the
    // five-column compiled insert.
    statement.bindLong(1, container.getLngValue("id"));
    bindToInsertStatement(statement, container, 1);
  }

  @Override
  public final boolean exists(ModelContainer<ZeroRangeSettingsEntity, ?> container,
      DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without a query; otherwise it counts the rows whose id
    // matches.
    return container.getLngValue("id") > 0 && new Select(Method.count()).from(ZeroRangeSettingsEntity.class).where(getPrimaryConditionClause(container)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<ZeroRangeSettingsEntity, ?> container) {
    ConditionGroup clause = ConditionGroup.clause();
    // The container's "id" value alone identifies the row.
    clause.and(ZeroRangeSettingsEntity_Table.id.eq(container.getLngValue("id")));
    return clause;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<ZeroRangeSettingsEntity, ?> container) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      container.put("id", cursor.getLong(index_id));
    } else {
      // Absent or NULL columns get the container's default for the key instead of being skipped,
      // so every key is set after a load.
      container.putDefault("id");
    }
    int index_ballisticConfigurationEntityForeignKeyContainer_id = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
    if(index_ballisticConfigurationEntityForeignKeyContainer_id != -1 && !cursor.isNull(index_ballisticConfigurationEntityForeignKeyContainer_id)) {
      // The column holds only the referenced id. It is wrapped in a ForeignKeyContainer under "id"
      // and stored under the field name, which is the form bindToInsertValues reads back through
      // getInstance.
      ForeignKeyContainer<BallisticConfigurationEntity> ref_ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<BallisticConfigurationEntity>(BallisticConfigurationEntity.class);
      ref_ballisticConfigurationEntityForeignKeyContainer.put("id", cursor.getLong(index_ballisticConfigurationEntityForeignKeyContainer_id));
      container.put("ballisticConfigurationEntityForeignKeyContainer", ref_ballisticConfigurationEntityForeignKeyContainer);
    } else {
      container.putDefault("ballisticConfigurationEntityForeignKeyContainer");
    }
    int index_IdentifyMRD = cursor.getColumnIndex("IdentifyMRD");
    if(index_IdentifyMRD != -1 && !cursor.isNull(index_IdentifyMRD)) {
      // Converts the stored INTEGER back to Boolean with the same converter used when writing.
      container.put("IdentifyMRD", (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_IdentifyMRD)));
    } else {
      container.putDefault("IdentifyMRD");
    }
    int index_distanceMeters = cursor.getColumnIndex("distanceMeters");
    if(index_distanceMeters != -1 && !cursor.isNull(index_distanceMeters)) {
      container.put("distanceMeters", cursor.getString(index_distanceMeters));
    } else {
      container.putDefault("distanceMeters");
    }
    int index_distanceYards = cursor.getColumnIndex("distanceYards");
    if(index_distanceYards != -1 && !cursor.isNull(index_distanceYards)) {
      container.put("distanceYards", cursor.getString(index_distanceYards));
    } else {
      container.putDefault("distanceYards");
    }
  }

  @Override
  public final ZeroRangeSettingsEntity toModel(
      ModelContainer<ZeroRangeSettingsEntity, ?> container) {
    // Builds a new entity each time; no cached instance is looked up here.
    ZeroRangeSettingsEntity model = new ZeroRangeSettingsEntity();
    model.id = container.getLngValue("id");
    // When there is no foreign-key value, the model's field keeps whatever a new
    // ZeroRangeSettingsEntity starts with.
    BaseModelContainer ref_ballisticConfigurationEntityForeignKeyContainer = (BaseModelContainer)container.getInstance(container.getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
    if (ref_ballisticConfigurationEntityForeignKeyContainer != null) {
      model.ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer<BallisticConfigurationEntity>(ref_ballisticConfigurationEntityForeignKeyContainer);
    }
    model.setIdentifyMRD(container.getBooleanValue("IdentifyMRD"));
    model.setDistanceMeters(container.getStringValue("distanceMeters"));
    model.setDistanceYards(container.getStringValue("distanceYards"));
    return model;
  }

  @Override
  public final ForeignKeyContainer<ZeroRangeSettingsEntity> toForeignKeyContainer(
      ZeroRangeSettingsEntity model) {
    ForeignKeyContainer<ZeroRangeSettingsEntity> foreignKeyContainer = new ForeignKeyContainer<ZeroRangeSettingsEntity>(ZeroRangeSettingsEntity.class);
    // Carries only the primary key; for a model with id 5, the result holds id 5 and no other
    // column.
    foreignKeyContainer.put(ZeroRangeSettingsEntity_Table.id, model.id);
    return foreignKeyContainer;
  }

  @Override
  public final String getTableName() {
    return "`ZeroRangeSettingsEntity`";
  }
}
