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
 * Does the same table mapping as the entity adapter, but on a ModelContainer read by column name
 * instead of on entity fields.
 */
public final class TargetTypeEntity_Container extends ModelContainerAdapter<TargetTypeEntity> {

  /**
   * Creates the container adapter for {@link TargetTypeEntity} using the {@link DatabaseDefinition}.
   *
   * @param databaseHolder The {@link DatabaseHolder} that houses this adapter.
   */
  public TargetTypeEntity_Container(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The key is registered as boxed Integer so it can be null. The tolerances are registered as
    // primitive int.
    columnMap.put("externalId", Integer.class);
    columnMap.put("toleranceCentimeters", int.class);
    columnMap.put("toleranceInch", int.class);
  }

  /**
   * @return The {@link Class} that represents the table in this adapter.
   */
  @Override
  public final Class<TargetTypeEntity> getModelClass() {
    return TargetTypeEntity.class;
  }

  /**
   * Binds the {@link TargetTypeEntity} to the {@link ContentValues}
   *
   * @param contentValues The {@link ContentValues} to bind to
   * @param model         The model to get data from.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      ModelContainer<TargetTypeEntity, ?> model) {
    // A null key is written as SQL NULL, the same way the entity adapter writes it.
    Object externalId = model.getIntegerValue("externalId");
    if (externalId != null) {
      contentValues.put(TargetTypeEntity_Table.externalId.getCursorKey(), (Integer) externalId);
    } else {
      contentValues.putNull(TargetTypeEntity_Table.externalId.getCursorKey());
    }
    contentValues.put(TargetTypeEntity_Table.toleranceCentimeters.getCursorKey(), model.getIntValue("toleranceCentimeters"));
    contentValues.put(TargetTypeEntity_Table.toleranceInch.getCursorKey(), model.getIntValue("toleranceInch"));
  }

  /**
   * Binds the {@link TargetTypeEntity} to the {@link ContentValues}
   *
   * @param contentValues The {@link ContentValues} to bind to
   * @param model         The model to get data from.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ModelContainer<TargetTypeEntity, ?> model) {
    bindToInsertValues(contentValues, model);
  }

  /**
   * Binds the {@link TargetTypeEntity} to the {@link DatabaseStatement}
   *
   * @param databaseStatement The {@link DatabaseStatement} to bind to
   * @param model             The model to get data from.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      ModelContainer<TargetTypeEntity, ?> model, int start) {
    // The binding order must stay externalId, toleranceCentimeters, toleranceInch, offset by
    // start, to match the insert query.
    Object externalId = model.getIntegerValue("externalId");
    if (externalId != null) {
      databaseStatement.bindLong(1 + start, (Integer) externalId);
    } else {
      databaseStatement.bindNull(1 + start);
    }
    databaseStatement.bindLong(2 + start, model.getIntValue("toleranceCentimeters"));
    databaseStatement.bindLong(3 + start, model.getIntValue("toleranceInch"));
  }

  /**
   * Binds the {@link TargetTypeEntity} to the {@link DatabaseStatement}
   *
   * @param databaseStatement The {@link DatabaseStatement} to bind to
   * @param model             The model to get data from.
   */
  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      ModelContainer<TargetTypeEntity, ?> model) {
    bindToInsertStatement(databaseStatement, model, 0);
  }

  /**
   * @param model           The model to check
   * @param databaseWrapper The wrapper to use to access the database
   * @return true if the model exists within the underlying DB.
   */
  @Override
  public final boolean exists(ModelContainer<TargetTypeEntity, ?> model,
      DatabaseWrapper databaseWrapper) {
    return new Select(Method.count()).from(TargetTypeEntity.class).where(getPrimaryConditionClause(model)).count(databaseWrapper) > 0;
  }

  /**
   * Returns the {@link ConditionGroup} of the primary keys.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<TargetTypeEntity, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The primary-key condition uses externalId alone.
    clause.and(TargetTypeEntity_Table.externalId.eq((Integer) model.getIntegerValue("externalId")));
    return clause;
  }

  /**
   * Creates a {@link TargetTypeEntity} from the {@link ModelContainer}.
   *
   * @param model The model
   */
  @Override
  public final TargetTypeEntity toModel(
      ModelContainer<TargetTypeEntity, ?> model) {
    // Builds a new entity on each call and copies all three values. The container itself is not
    // changed.
    TargetTypeEntity targetTypeEntity = new TargetTypeEntity();
    targetTypeEntity.externalId = model.getIntegerValue("externalId");
    targetTypeEntity.toleranceCentimeters = model.getIntValue("toleranceCentimeters");
    targetTypeEntity.toleranceInch = model.getIntValue("toleranceInch");
    return targetTypeEntity;
  }

  /**
   * Loads a {@link ModelContainer} from the {@link Cursor}
   *
   * @param cursor          The cursor to pull from
   * @param modelContainer The container to load data into
   */
  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<TargetTypeEntity, ?> modelContainer) {
    int index_externalId = cursor.getColumnIndex("externalId");
    if (index_externalId != -1 && !cursor.isNull(index_externalId)) {
      modelContainer.put("externalId", cursor.getInt(index_externalId));
    } else {
      // A missing or NULL column stores a default rather than leaving the name absent from the
      // container.
      modelContainer.putDefault("externalId");
    }
    int index_toleranceCentimeters = cursor.getColumnIndex("toleranceCentimeters");
    if (index_toleranceCentimeters != -1 && !cursor.isNull(index_toleranceCentimeters)) {
      modelContainer.put("toleranceCentimeters", cursor.getInt(index_toleranceCentimeters));
    } else {
      modelContainer.putDefault("toleranceCentimeters");
    }
    int index_toleranceInch = cursor.getColumnIndex("toleranceInch");
    if (index_toleranceInch != -1 && !cursor.isNull(index_toleranceInch)) {
      modelContainer.put("toleranceInch", cursor.getInt(index_toleranceInch));
    } else {
      modelContainer.putDefault("toleranceInch");
    }
  }

  /**
   * Creates a {@link ForeignKeyContainer} for this class.
   */
  @Override
  public final ForeignKeyContainer<TargetTypeEntity> toForeignKeyContainer(
      TargetTypeEntity model) {
    ForeignKeyContainer<TargetTypeEntity> foreignKeyContainer = new ForeignKeyContainer<>(TargetTypeEntity.class);
    // Only the key is copied. The tolerances are not part of the foreign key container.
    foreignKeyContainer.put(TargetTypeEntity_Table.externalId, model.externalId);
    return foreignKeyContainer;
  }

  /**
   * @return The name of the table
   */
  @Override
  public final String getTableName() {
    return "`TargetTypeEntity`";
  }
}
