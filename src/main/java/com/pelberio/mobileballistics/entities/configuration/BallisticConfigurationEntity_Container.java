/*
 * Converts BallisticConfigurationEntity data between DBFlow's ModelContainer form, which is keyed
 * by field name, and the database forms: ContentValues, positional statement bindings, cursor rows
 * and plain entity objects. Each write walks the same fixed sequence of fields. The rifle scope
 * and ammunition references are flattened to the externalId of the referenced container, Booleans
 * go through the framework's Boolean converter, and the Date goes through a converter taken from
 * the database holder. Reading runs the other way: loadFromCursor fills a container from a row,
 * and toModel turns a container into an entity. Row identity rests on the id column alone, which
 * exists, the primary condition and the foreign key container all use.
 */
package com.pelberio.mobileballistics.entities.configuration;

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
import com.pelberio.mobileballistics.entities.AmmunitionEntity;
import com.pelberio.mobileballistics.entities.AmmunitionEntity_Table;
import com.pelberio.mobileballistics.entities.RifleScopeEntity;
import com.pelberio.mobileballistics.entities.RifleScopeEntity_Table;

import java.util.Date;

public final class BallisticConfigurationEntity_Container extends ModelContainerAdapter<BallisticConfigurationEntity> {

  /**
   * Fetched once in the constructor and reused for lastModified on write and on read, so both
   * directions share one conversion. It is cast to DateConverter, so the holder must supply that
   * type for Date or construction throws a ClassCastException.
   */
  private final DateConverter dateConverter;

  /**
   * Registers each field name with the Java type the container holds for it. These keys are the
   * same strings later passed to getValue, getStringValue, put and putDefault, so a field must
   * keep one spelling throughout. Both references are registered under their entity classes.
   */
  public BallisticConfigurationEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    columnMap.put("id", long.class);
    columnMap.put("selectedRifleScope", RifleScopeEntity.class);
    columnMap.put("selectedAmmunition", AmmunitionEntity.class);
    columnMap.put("overwrittenMuzzleVelocityFeetPerSecond", String.class);
    columnMap.put("overwrittenMuzzleVelocityMeterPerSecond", String.class);
    columnMap.put("overwrittenBallisticCoefficient", String.class);
    columnMap.put("overwrittenBallisticCoefficientG7", String.class);
    columnMap.put("overwrittenZeroRangeMeters", String.class);
    columnMap.put("overwrittenZeroRangeYards", String.class);
    columnMap.put("completed", Boolean.class);
    columnMap.put("current", Boolean.class);
    columnMap.put("lastModified", Date.class);
    columnMap.put("isHandloadAmmunition", Boolean.class);
    columnMap.put("calculationModel", String.class);
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<BallisticConfigurationEntity> getModelClass() {
    return BallisticConfigurationEntity.class;
  }

  /**
   * Writes every column except id. Each field follows one pattern: a null value becomes an
   * explicit NULL entry instead of being left out. As a result the ContentValues always carries
   * all thirteen non-id columns, and bindToContentValues can add id on top of it.
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<BallisticConfigurationEntity, ?> model) {
    ModelContainer<RifleScopeEntity, ?> selectedRifleScopeContainer;
    // getInstance wraps whatever is stored under selectedRifleScope as a rifle scope container; a
    // null result means no scope is set. Only the referenced scope's externalId is stored, so the
    // link is by that value and not by the scope's id column.
    selectedRifleScopeContainer = model.getInstance(model.getValue("selectedRifleScope"), RifleScopeEntity.class);
    if(selectedRifleScopeContainer != null) {
    Integer selectedRifleScopeOuterExternalId = selectedRifleScopeContainer.getIntegerValue("externalId");
    if (selectedRifleScopeOuterExternalId != null) {
    values.put(BallisticConfigurationEntity_Table.selectedRifleScope_externalId.getCursorKey(), selectedRifleScopeOuterExternalId);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.selectedRifleScope_externalId.getCursorKey());
    }
    } else {
      // With no referenced scope the column still gets an explicit NULL, so updating a row with
      // these values clears an earlier link.
      values.putNull("`selectedRifleScope_externalId`");
    }

    // Same flattening as the scope above, using the externalId of the referenced ammunition.
    ModelContainer<AmmunitionEntity, ?> selectedAmmunitionContainer;
    selectedAmmunitionContainer = model.getInstance(model.getValue("selectedAmmunition"), AmmunitionEntity.class);
    if(selectedAmmunitionContainer != null) {
    Integer selectedAmmunitionOuterExternalId = selectedAmmunitionContainer.getIntegerValue("externalId");
    if (selectedAmmunitionOuterExternalId != null) {
    values.put(BallisticConfigurationEntity_Table.selectedAmmunition_externalId.getCursorKey(), selectedAmmunitionOuterExternalId);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.selectedAmmunition_externalId.getCursorKey());
    }
    } else {
      values.putNull("`selectedAmmunition_externalId`");
    }

    // The six overwritten values are Strings both in the container and in the column. The text is
    // copied as is, with no parsing and no conversion between the feet, meter and yard variants,
    // and each one is stored independently.
    String overwrittenMuzzleVelocityFeetPerSecond = model.getStringValue("overwrittenMuzzleVelocityFeetPerSecond");
    if (overwrittenMuzzleVelocityFeetPerSecond != null) {
    values.put(BallisticConfigurationEntity_Table.overwrittenMuzzleVelocityFeetPerSecond.getCursorKey(), overwrittenMuzzleVelocityFeetPerSecond);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.overwrittenMuzzleVelocityFeetPerSecond.getCursorKey());
    }

    String overwrittenMuzzleVelocityMeterPerSecond = model.getStringValue("overwrittenMuzzleVelocityMeterPerSecond");
    if (overwrittenMuzzleVelocityMeterPerSecond != null) {
    values.put(BallisticConfigurationEntity_Table.overwrittenMuzzleVelocityMeterPerSecond.getCursorKey(), overwrittenMuzzleVelocityMeterPerSecond);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.overwrittenMuzzleVelocityMeterPerSecond.getCursorKey());
    }

    String overwrittenBallisticCoefficient = model.getStringValue("overwrittenBallisticCoefficient");
    if (overwrittenBallisticCoefficient != null) {
    values.put(BallisticConfigurationEntity_Table.overwrittenBallisticCoefficient.getCursorKey(), overwrittenBallisticCoefficient);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.overwrittenBallisticCoefficient.getCursorKey());
    }

    String overwrittenBallisticCoefficientG7 = model.getStringValue("overwrittenBallisticCoefficientG7");
    if (overwrittenBallisticCoefficientG7 != null) {
    values.put(BallisticConfigurationEntity_Table.overwrittenBallisticCoefficientG7.getCursorKey(), overwrittenBallisticCoefficientG7);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.overwrittenBallisticCoefficientG7.getCursorKey());
    }

    String overwrittenZeroRangeMeters = model.getStringValue("overwrittenZeroRangeMeters");
    if (overwrittenZeroRangeMeters != null) {
    values.put(BallisticConfigurationEntity_Table.overwrittenZeroRangeMeters.getCursorKey(), overwrittenZeroRangeMeters);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.overwrittenZeroRangeMeters.getCursorKey());
    }

    String overwrittenZeroRangeYards = model.getStringValue("overwrittenZeroRangeYards");
    if (overwrittenZeroRangeYards != null) {
    values.put(BallisticConfigurationEntity_Table.overwrittenZeroRangeYards.getCursorKey(), overwrittenZeroRangeYards);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.overwrittenZeroRangeYards.getCursorKey());
    }

    // The framework's Boolean converter produces the database value, which is cast to Integer. If
    // it returns null the column gets NULL rather than a stored false.
    Integer completed = (Integer) FlowManager.getTypeConverterForClass(Boolean.class)
        .getDBValue(model.getBooleanValue("completed"));
    if (completed != null) {
    values.put(BallisticConfigurationEntity_Table.completed.getCursorKey(), completed);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.completed.getCursorKey());
    }

    Integer current = (Integer) FlowManager.getTypeConverterForClass(Boolean.class)
        .getDBValue(model.getBooleanValue("current"));
    if (current != null) {
    values.put(BallisticConfigurationEntity_Table.current.getCursorKey(), current);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.current.getCursorKey());
    }

    // The holder's converter turns the Date into a Long. loadFromCursor reads it back with getLong
    // through the same converter, so the two directions must stay symmetrical.
    Long lastModified = dateConverter.getDBValue((Date) model.getValue("lastModified"));
    if (lastModified != null) {
    values.put(BallisticConfigurationEntity_Table.lastModified.getCursorKey(), lastModified);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.lastModified.getCursorKey());
    }

    Integer isHandloadAmmunition = (Integer) FlowManager.getTypeConverterForClass(Boolean.class)
        .getDBValue(model.getBooleanValue("isHandloadAmmunition"));
    if (isHandloadAmmunition != null) {
    values.put(BallisticConfigurationEntity_Table.isHandloadAmmunition.getCursorKey(), isHandloadAmmunition);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.isHandloadAmmunition.getCursorKey());
    }

    String calculationModel = model.getStringValue("calculationModel");
    if (calculationModel != null) {
    values.put(BallisticConfigurationEntity_Table.calculationModel.getCursorKey(), calculationModel);
    } else {
    values.putNull(BallisticConfigurationEntity_Table.calculationModel.getCursorKey());
    }

  }

  /**
   * id is put first, then the shared insert binding adds the other thirteen columns, so the full
   * and insert forms cannot drift apart.
   */
  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<BallisticConfigurationEntity, ?> model) {
    values.put(BallisticConfigurationEntity_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(values, model);
  }

  /**
   * Binds the thirteen non-id values to positions start+1 through start+13 in this fixed order:
   * scope reference, ammunition reference, the six overwritten strings, completed, current,
   * lastModified, isHandloadAmmunition, calculationModel. Binding is positional, so this order
   * must match the column order of the statement being bound. With start 0 the scope lands at 1
   * and calculationModel at 13. Each null is bound explicitly as NULL, so every position receives
   * a value.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<BallisticConfigurationEntity, ?> model, int start) {
    ModelContainer<RifleScopeEntity, ?> selectedRifleScopeContainer;
    selectedRifleScopeContainer = model.getInstance(model.getValue("selectedRifleScope"), RifleScopeEntity.class);
    if(selectedRifleScopeContainer != null) {
    Integer selectedRifleScopeOuterExternalId = selectedRifleScopeContainer.getIntegerValue("externalId");
    if(selectedRifleScopeOuterExternalId != null) {
      // The Integer externalId is widened to long for bindLong. The null check before it matters
      // because unboxing a null Integer would throw.
      statement.bindLong(start + 1, selectedRifleScopeOuterExternalId);
    } else {
      statement.bindNull(start + 1);
    }
    } else {
      statement.bindNull(start + 1);
    }

    ModelContainer<AmmunitionEntity, ?> selectedAmmunitionContainer;
    selectedAmmunitionContainer = model.getInstance(model.getValue("selectedAmmunition"), AmmunitionEntity.class);
    if(selectedAmmunitionContainer != null) {
    Integer selectedAmmunitionOuterExternalId = selectedAmmunitionContainer.getIntegerValue("externalId");
    if(selectedAmmunitionOuterExternalId != null) {
      statement.bindLong(start + 2, selectedAmmunitionOuterExternalId);
    } else {
      statement.bindNull(start + 2);
    }
    } else {
      statement.bindNull(start + 2);
    }

    // Text fields use bindString. The flags arrive as Integer from the converter and the date as
    // Long, so those use bindLong.
    String overwrittenMuzzleVelocityFeetPerSecond = model.getStringValue("overwrittenMuzzleVelocityFeetPerSecond");
    if (overwrittenMuzzleVelocityFeetPerSecond != null) {
    	statement.bindString(start + 3, overwrittenMuzzleVelocityFeetPerSecond);
    } else {
    	statement.bindNull(start + 3);
    }

    String overwrittenMuzzleVelocityMeterPerSecond = model.getStringValue("overwrittenMuzzleVelocityMeterPerSecond");
    if (overwrittenMuzzleVelocityMeterPerSecond != null) {
    	statement.bindString(start + 4, overwrittenMuzzleVelocityMeterPerSecond);
    } else {
    	statement.bindNull(start + 4);
    }

    String overwrittenBallisticCoefficient = model.getStringValue("overwrittenBallisticCoefficient");
    if (overwrittenBallisticCoefficient != null) {
    	statement.bindString(start + 5, overwrittenBallisticCoefficient);
    } else {
    	statement.bindNull(start + 5);
    }

    String overwrittenBallisticCoefficientG7 = model.getStringValue("overwrittenBallisticCoefficientG7");
    if (overwrittenBallisticCoefficientG7 != null) {
    	statement.bindString(start + 6, overwrittenBallisticCoefficientG7);
    } else {
    	statement.bindNull(start + 6);
    }

    String overwrittenZeroRangeMeters = model.getStringValue("overwrittenZeroRangeMeters");
    if (overwrittenZeroRangeMeters != null) {
    	statement.bindString(start + 7, overwrittenZeroRangeMeters);
    } else {
    	statement.bindNull(start + 7);
    }

    String overwrittenZeroRangeYards = model.getStringValue("overwrittenZeroRangeYards");
    if (overwrittenZeroRangeYards != null) {
    	statement.bindString(start + 8, overwrittenZeroRangeYards);
    } else {
    	statement.bindNull(start + 8);
    }

    Integer completed = (Integer) FlowManager.getTypeConverterForClass(Boolean.class)
        .getDBValue(model.getBooleanValue("completed"));
    if (completed != null) {
      statement.bindLong(start + 9, completed);
    } else {
      statement.bindNull(start + 9);
    }

    Integer current = (Integer) FlowManager.getTypeConverterForClass(Boolean.class)
        .getDBValue(model.getBooleanValue("current"));
    if (current != null) {
      statement.bindLong(start + 10, current);
    } else {
      statement.bindNull(start + 10);
    }

    Long lastModified = dateConverter.getDBValue((Date) model.getValue("lastModified"));
    if (lastModified != null) {
      statement.bindLong(start + 11, lastModified);
    } else {
      statement.bindNull(start + 11);
    }

    Integer isHandloadAmmunition = (Integer) FlowManager.getTypeConverterForClass(Boolean.class)
        .getDBValue(model.getBooleanValue("isHandloadAmmunition"));
    if (isHandloadAmmunition != null) {
      statement.bindLong(start + 12, isHandloadAmmunition);
    } else {
      statement.bindNull(start + 12);
    }

    String calculationModel = model.getStringValue("calculationModel");
    if (calculationModel != null) {
    	statement.bindString(start + 13, calculationModel);
    } else {
    	statement.bindNull(start + 13);
    }

  }

  /**
   * Binds id at position 1 and passes start 1, which shifts every other column one place: the
   * scope goes to 2, the ammunition to 3, and calculationModel to 1 + 13 = 14. The statement bound
   * here must therefore list id first and have fourteen parameters in all.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<BallisticConfigurationEntity, ?> model) {
    statement.bindLong(1, model.getLngValue("id"));
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * An id at or below zero counts as not stored. Because && short-circuits, no count query runs
   * for id 0, so a container whose id is still 0 is treated as new. For id 7 it counts the rows
   * matching id = 7 through the wrapper and returns true when the count is above zero.
   */
  @Override
  public final boolean exists(ModelContainer<BallisticConfigurationEntity, ?> model,
      DatabaseWrapper wrapper) {
    return model.getLngValue("id") > 0
    && new Select(Method.count()).from(BallisticConfigurationEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * The row is identified by id alone. exists builds its query from this same clause, so any
   * change to the key must be made here for both lookups and existence checks.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<BallisticConfigurationEntity, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(BallisticConfigurationEntity_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  /**
   * Builds a fresh entity from the container. id and the overwritten strings are assigned to
   * fields directly, while the flags, date and calculationModel go through setters. Each reference
   * is converted by the container adapter registered for its own class, so a nested scope or
   * ammunition becomes a full entity object. When no reference is stored, the field is not
   * assigned.
   */
  @Override
  public final BallisticConfigurationEntity toModel(
      ModelContainer<BallisticConfigurationEntity, ?> model) {
    BallisticConfigurationEntity _return = new BallisticConfigurationEntity();
    _return.id = model.getLngValue("id");

    ModelContainer<RifleScopeEntity, ?> selectedRifleScopeContainer;
    selectedRifleScopeContainer = model.getInstance(model.getValue("selectedRifleScope"), RifleScopeEntity.class);
    if(selectedRifleScopeContainer != null) {
    _return.selectedRifleScope =
        FlowManager.getContainerAdapter(RifleScopeEntity.class).toModel(selectedRifleScopeContainer);
    }

    ModelContainer<AmmunitionEntity, ?> selectedAmmunitionContainer;
    selectedAmmunitionContainer = model.getInstance(model.getValue("selectedAmmunition"), AmmunitionEntity.class);
    if(selectedAmmunitionContainer != null) {
    _return.selectedAmmunition =
        FlowManager.getContainerAdapter(AmmunitionEntity.class).toModel(selectedAmmunitionContainer);
    }
    _return.overwrittenMuzzleVelocityFeetPerSecond = model.getStringValue("overwrittenMuzzleVelocityFeetPerSecond");
    _return.overwrittenMuzzleVelocityMeterPerSecond = model.getStringValue("overwrittenMuzzleVelocityMeterPerSecond");
    _return.overwrittenBallisticCoefficient = model.getStringValue("overwrittenBallisticCoefficient");
    _return.overwrittenBallisticCoefficientG7 = model.getStringValue("overwrittenBallisticCoefficientG7");
    _return.overwrittenZeroRangeMeters = model.getStringValue("overwrittenZeroRangeMeters");
    _return.overwrittenZeroRangeYards = model.getStringValue("overwrittenZeroRangeYards");
    _return.setCompleted(model.getBooleanValue("completed"));
    _return.setCurrent(model.getBooleanValue("current"));
    // The cast holds because loadFromCursor stores the Date built by the converter under this key,
    // not the raw Long.
    _return.setLastModified((Date) model.getValue("lastModified"));
    _return.setHandloadAmmunition(model.getBooleanValue("isHandloadAmmunition"));
    _return.setCalculationModel(model.getStringValue("calculationModel"));
    return _return;
  }

  /**
   * Fills the container from the cursor's current row. Each column is looked up by name. A column
   * missing from the projection (index -1) and a column holding SQL NULL both lead to putDefault
   * for that key, so a partial projection never reads an absent index.
   */
  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<BallisticConfigurationEntity, ?> model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.put("id", cursor.getLong(index_id));
    } else {
      model.putDefault("id");
    }
    int index_selectedRifleScope_externalId = cursor.getColumnIndex("selectedRifleScope_externalId");
    if(index_selectedRifleScope_externalId != -1 && !cursor.isNull(index_selectedRifleScope_externalId)) {
      // A non-null externalId triggers a separate query on the rifle scope table for the row with
      // that externalId. The result goes into a new container built from model.newDataInstance(),
      // and that container's data, not the container itself, is stored. A row with both references
      // set therefore costs two extra queries. The cursor is read with getInt, matching the
      // Integer that the bind methods write.
      model.put("selectedRifleScope", new Select().from(RifleScopeEntity.class).where().and(RifleScopeEntity_Table.externalId.eq(cursor.getInt(index_selectedRifleScope_externalId))).queryModelContainer(model.getInstance(model.newDataInstance(), RifleScopeEntity.class)).getData());
    } else {
      model.putDefault("selectedRifleScope");
    }

    int index_selectedAmmunition_externalId = cursor.getColumnIndex("selectedAmmunition_externalId");
    if(index_selectedAmmunition_externalId != -1 && !cursor.isNull(index_selectedAmmunition_externalId)) {
      model.put("selectedAmmunition", new Select().from(AmmunitionEntity.class).where().and(AmmunitionEntity_Table.externalId.eq(cursor.getInt(index_selectedAmmunition_externalId))).queryModelContainer(model.getInstance(model.newDataInstance(), AmmunitionEntity.class)).getData());
    } else {
      model.putDefault("selectedAmmunition");
    }

    int index_overwrittenMuzzleVelocityFeetPerSecond = cursor.getColumnIndex("overwrittenMuzzleVelocityFeetPerSecond");
    if(index_overwrittenMuzzleVelocityFeetPerSecond != -1 && !cursor.isNull(index_overwrittenMuzzleVelocityFeetPerSecond)) {
      model.put("overwrittenMuzzleVelocityFeetPerSecond", cursor.getString(index_overwrittenMuzzleVelocityFeetPerSecond));
    } else {
      model.putDefault("overwrittenMuzzleVelocityFeetPerSecond");
    }

    int index_overwrittenMuzzleVelocityMeterPerSecond = cursor.getColumnIndex("overwrittenMuzzleVelocityMeterPerSecond");
    if(index_overwrittenMuzzleVelocityMeterPerSecond != -1 && !cursor.isNull(index_overwrittenMuzzleVelocityMeterPerSecond)) {
      model.put("overwrittenMuzzleVelocityMeterPerSecond", cursor.getString(index_overwrittenMuzzleVelocityMeterPerSecond));
    } else {
      model.putDefault("overwrittenMuzzleVelocityMeterPerSecond");
    }

    int index_overwrittenBallisticCoefficient = cursor.getColumnIndex("overwrittenBallisticCoefficient");
    if(index_overwrittenBallisticCoefficient != -1 && !cursor.isNull(index_overwrittenBallisticCoefficient)) {
      model.put("overwrittenBallisticCoefficient", cursor.getString(index_overwrittenBallisticCoefficient));
    } else {
      model.putDefault("overwrittenBallisticCoefficient");
    }

    int index_overwrittenBallisticCoefficientG7 = cursor.getColumnIndex("overwrittenBallisticCoefficientG7");
    if(index_overwrittenBallisticCoefficientG7 != -1 && !cursor.isNull(index_overwrittenBallisticCoefficientG7)) {
      model.put("overwrittenBallisticCoefficientG7", cursor.getString(index_overwrittenBallisticCoefficientG7));
    } else {
      model.putDefault("overwrittenBallisticCoefficientG7");
    }

    int index_overwrittenZeroRangeMeters = cursor.getColumnIndex("overwrittenZeroRangeMeters");
    if(index_overwrittenZeroRangeMeters != -1 && !cursor.isNull(index_overwrittenZeroRangeMeters)) {
      model.put("overwrittenZeroRangeMeters", cursor.getString(index_overwrittenZeroRangeMeters));
    } else {
      model.putDefault("overwrittenZeroRangeMeters");
    }

    int index_overwrittenZeroRangeYards = cursor.getColumnIndex("overwrittenZeroRangeYards");
    if(index_overwrittenZeroRangeYards != -1 && !cursor.isNull(index_overwrittenZeroRangeYards)) {
      model.put("overwrittenZeroRangeYards", cursor.getString(index_overwrittenZeroRangeYards));
    } else {
      model.putDefault("overwrittenZeroRangeYards");
    }

    int index_completed = cursor.getColumnIndex("completed");
    if(index_completed != -1 && !cursor.isNull(index_completed)) {
      // The same Boolean converter that produced the Integer on write turns it back into a
      // Boolean.
      model.put("completed", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_completed)));
    } else {
      model.putDefault("completed");
    }

    int index_current = cursor.getColumnIndex("current");
    if(index_current != -1 && !cursor.isNull(index_current)) {
      model.put("current", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_current)));
    } else {
      model.putDefault("current");
    }

    int index_lastModified = cursor.getColumnIndex("lastModified");
    if(index_lastModified != -1 && !cursor.isNull(index_lastModified)) {
      // getLong followed by the holder's converter rebuilds the Date, mirroring the Long written
      // by both bind methods.
      model.put("lastModified", dateConverter.getModelValue(cursor.getLong(index_lastModified)));
    } else {
      model.putDefault("lastModified");
    }

    int index_isHandloadAmmunition = cursor.getColumnIndex("isHandloadAmmunition");
    if(index_isHandloadAmmunition != -1 && !cursor.isNull(index_isHandloadAmmunition)) {
      model.put("isHandloadAmmunition", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isHandloadAmmunition)));
    } else {
      model.putDefault("isHandloadAmmunition");
    }

    int index_calculationModel = cursor.getColumnIndex("calculationModel");
    if(index_calculationModel != -1 && !cursor.isNull(index_calculationModel)) {
      model.put("calculationModel", cursor.getString(index_calculationModel));
    } else {
      model.putDefault("calculationModel");
    }

  }

  /**
   * The container holds only the id field, the same single key that getPrimaryConditionClause
   * matches on.
   */
  @Override
  public final ForeignKeyContainer<BallisticConfigurationEntity> toForeignKeyContainer(
      BallisticConfigurationEntity model) {
    ForeignKeyContainer<BallisticConfigurationEntity> foreignKeyContainer = new ForeignKeyContainer<>(BallisticConfigurationEntity.class);
    foreignKeyContainer.put(BallisticConfigurationEntity_Table.id, model.id);
    return foreignKeyContainer;
  }


  /**
   * Returned wrapped in backticks, like the quoted column key used in bindToInsertValues, so it
   * can go into SQL as is.
   */
  @Override
  public final String getTableName() {
    return "`BallisticConfigurationEntity`";
  }
}
