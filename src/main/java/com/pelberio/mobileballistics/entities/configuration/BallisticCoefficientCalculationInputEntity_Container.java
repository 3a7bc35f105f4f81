/*
 * Maps rows of the BallisticCoefficientCalculationInputEntity table to and from a DBFlow
 * ModelContainer, a keyed value holder that stands in for the entity object. Writes go either
 * through ContentValues, keyed by column name, or through a positional DatabaseStatement. Reads
 * copy a Cursor row into the container, and toModel then turns a filled container into a real
 * entity. Fourteen text columns carry the measurement inputs as strings, and two long columns hold
 * the row id and the configuration reference. Container keys match column names except for the two
 * elevation values and the configuration reference, so each method renames those when moving
 * between the container and the table.
 */
package com.pelberio.mobileballistics.entities.configuration;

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
 * Apart from columnMap, which the constructor fills, the methods below keep no state of their own.
 * Each reads or writes only the container, cursor or statement passed in, so one instance can
 * serve every row of the table.
 */
public final class BallisticCoefficientCalculationInputEntity_Container extends ModelContainerAdapter<BallisticCoefficientCalculationInputEntity> {
  public BallisticCoefficientCalculationInputEntity_Container(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
  super(databaseDefinition);
  // columnMap pairs each table column name with the Java type stored in it. Entries use column
  // names, so the elevation values appear here as elevationCentimeters and elevationInch, while
  // the container keys for them are relativeElevationOffsetCentimeters and
  // relativeElevationOffsetInch.
  columnMap.put("id", long.class);
  columnMap.put("velocityPointOneMeterPerSecond", String.class);
  columnMap.put("velocityPointOneFeetPerSecond", String.class);
  columnMap.put("velocityPointTwoMeterPerSecond", String.class);
  columnMap.put("velocityPointTwoFeetPerSecond", String.class);
  columnMap.put("distanceMeters", String.class);
  columnMap.put("distanceYards", String.class);
  columnMap.put("airPressureMBar", String.class);
  columnMap.put("airPressureInHg", String.class);
  columnMap.put("temperatureFahrenheit", String.class);
  columnMap.put("temperatureCelsius", String.class);
  columnMap.put("elevationCentimeters", String.class);
  columnMap.put("elevationInch", String.class);
  columnMap.put("measurementPointTwoType", String.class);
  columnMap.put("referenceBallisticCoefficient", String.class);
  // Foreign-key column for the owning configuration, stored as a long. The container keeps it
  // under configurationId, without the _id suffix.
  columnMap.put("configurationId_id", long.class);
  }

  @Override
  public final Class<BallisticCoefficientCalculationInputEntity> getModelClass() {
    return BallisticCoefficientCalculationInputEntity.class;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the table name so it can be spliced directly into SQL text.
    return "`BallisticCoefficientCalculationInputEntity`";
  }

  /**
   * Fills every column except id; bindToContentValues reuses this method and adds id itself. Each
   * string column gets an explicit SQL NULL when the container holds no value, instead of being
   * left out of the ContentValues.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model) {
    // Pattern for each text column: read the value by container key, then write it under the
    // column's cursor key. A null value goes through putNull, so the column is written as NULL
    // rather than omitted.
    String velocityPointOneMeterPerSecond = model.getStringValue("velocityPointOneMeterPerSecond");
    if (velocityPointOneMeterPerSecond != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.velocityPointOneMeterPerSecond.getCursorKey(), velocityPointOneMeterPerSecond);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.velocityPointOneMeterPerSecond.getCursorKey());
    }
    String velocityPointOneFeetPerSecond = model.getStringValue("velocityPointOneFeetPerSecond");
    if (velocityPointOneFeetPerSecond != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.velocityPointOneFeetPerSecond.getCursorKey(), velocityPointOneFeetPerSecond);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.velocityPointOneFeetPerSecond.getCursorKey());
    }
    String velocityPointTwoMeterPerSecond = model.getStringValue("velocityPointTwoMeterPerSecond");
    if (velocityPointTwoMeterPerSecond != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.velocityPointTwoMeterPerSecond.getCursorKey(), velocityPointTwoMeterPerSecond);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.velocityPointTwoMeterPerSecond.getCursorKey());
    }
    String velocityPointTwoFeetPerSecond = model.getStringValue("velocityPointTwoFeetPerSecond");
    if (velocityPointTwoFeetPerSecond != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.velocityPointTwoFeetPerSecond.getCursorKey(), velocityPointTwoFeetPerSecond);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.velocityPointTwoFeetPerSecond.getCursorKey());
    }
    String distanceMeters = model.getStringValue("distanceMeters");
    if (distanceMeters != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.distanceMeters.getCursorKey(), distanceMeters);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.distanceMeters.getCursorKey());
    }
    String distanceYards = model.getStringValue("distanceYards");
    if (distanceYards != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.distanceYards.getCursorKey(), distanceYards);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.distanceYards.getCursorKey());
    }
    String airPressureMBar = model.getStringValue("airPressureMBar");
    if (airPressureMBar != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.airPressureMBar.getCursorKey(), airPressureMBar);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.airPressureMBar.getCursorKey());
    }
    String airPressureInHg = model.getStringValue("airPressureInHg");
    if (airPressureInHg != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.airPressureInHg.getCursorKey(), airPressureInHg);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.airPressureInHg.getCursorKey());
    }
    String temperatureFahrenheit = model.getStringValue("temperatureFahrenheit");
    if (temperatureFahrenheit != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.temperatureFahrenheit.getCursorKey(), temperatureFahrenheit);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.temperatureFahrenheit.getCursorKey());
    }
    String temperatureCelsius = model.getStringValue("temperatureCelsius");
    if (temperatureCelsius != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.temperatureCelsius.getCursorKey(), temperatureCelsius);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.temperatureCelsius.getCursorKey());
    }
    // Container key and column differ here: the value read under
    // relativeElevationOffsetCentimeters lands in the elevationCentimeters column. Renaming either
    // one alone breaks the round trip with loadFromCursor and toModel, which use the same pairing.
    String relativeElevationOffsetCentimenters = model.getStringValue("relativeElevationOffsetCentimeters");
    if (relativeElevationOffsetCentimenters != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.elevationCentimeters.getCursorKey(), relativeElevationOffsetCentimenters);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.elevationCentimeters.getCursorKey());
    }
    // Same renaming for the inch value: relativeElevationOffsetInch in the container,
    // elevationInch in the table.
    String relativeElevationOffsetInch = model.getStringValue("relativeElevationOffsetInch");
    if (relativeElevationOffsetInch != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.elevationInch.getCursorKey(), relativeElevationOffsetInch);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.elevationInch.getCursorKey());
    }
    String measurementPointTwoType = model.getStringValue("measurementPointTwoType");
    if (measurementPointTwoType != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.measurementPointTwoType.getCursorKey(), measurementPointTwoType);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.measurementPointTwoType.getCursorKey());
    }
    String referenceBallisticCoefficient = model.getStringValue("referenceBallisticCoefficient");
    if (referenceBallisticCoefficient != null) {
      contentValues.put(BallisticCoefficientCalculationInputEntity_Table.referenceBallisticCoefficient.getCursorKey(), referenceBallisticCoefficient);
    } else {
      contentValues.putNull(BallisticCoefficientCalculationInputEntity_Table.referenceBallisticCoefficient.getCursorKey());
    }
    // The configuration reference is written with no null branch, unlike the text columns above.
    // The value read under the container key configurationId goes into the configurationId_id
    // column.
    contentValues.put(BallisticCoefficientCalculationInputEntity_Table.configurationId_id.getCursorKey(), model.getLngValue("configurationId"));
  }

  /**
   * Builds the full row image including id. The remaining fifteen columns come from
   * bindToInsertValues, so the insert and full-row mappings share one definition.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model) {
    // id is put before the delegate call. ContentValues is keyed by name, so this order does not
    // change the result.
    contentValues.put(BallisticCoefficientCalculationInputEntity_Table.id.getCursorKey(), model.getLngValue("id"));
    bindToInsertValues(contentValues, model);
  }

  /**
   * Binds the fifteen non-id columns at positions startIndex+1 through startIndex+15, following
   * the order of the columnMap entries after id. Statement parameters are 1-based, so with
   * startIndex 0 the first velocity goes to position 1. The statement's column list must follow
   * this same order, or values land in the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model, int startIndex) {
    // Each branch binds either the string or SQL NULL at a hard-coded offset. Adding a column in
    // the middle therefore means renumbering every later offset here and in bindToStatement's
    // layout.
    String velocityPointOneMeterPerSecond = model.getStringValue("velocityPointOneMeterPerSecond");
    if (velocityPointOneMeterPerSecond != null) {
      databaseStatement.bindString(startIndex + 1, velocityPointOneMeterPerSecond);
    } else {
      databaseStatement.bindNull(startIndex + 1);
    }
    String velocityPointOneFeetPerSecond = model.getStringValue("velocityPointOneFeetPerSecond");
    if (velocityPointOneFeetPerSecond != null) {
      databaseStatement.bindString(startIndex + 2, velocityPointOneFeetPerSecond);
    } else {
      databaseStatement.bindNull(startIndex + 2);
    }
    String velocityPointTwoMeterPerSecond = model.getStringValue("velocityPointTwoMeterPerSecond");
    if (velocityPointTwoMeterPerSecond != null) {
      databaseStatement.bindString(startIndex + 3, velocityPointTwoMeterPerSecond);
    } else {
      databaseStatement.bindNull(startIndex + 3);
    }
    String velocityPointTwoFeetPerSecond = model.getStringValue("velocityPointTwoFeetPerSecond");
    if (velocityPointTwoFeetPerSecond != null) {
      databaseStatement.bindString(startIndex + 4, velocityPointTwoFeetPerSecond);
    } else {
      databaseStatement.bindNull(startIndex + 4);
    }
    String distanceMeters = model.getStringValue("distanceMeters");
    if (distanceMeters != null) {
      databaseStatement.bindString(startIndex + 5, distanceMeters);
    } else {
      databaseStatement.bindNull(startIndex + 5);
    }
    String distanceYards = model.getStringValue("distanceYards");
    if (distanceYards != null) {
      databaseStatement.bindString(startIndex + 6, distanceYards);
    } else {
      databaseStatement.bindNull(startIndex + 6);
    }
    String airPressureMBar = model.getStringValue("airPressureMBar");
    if (airPressureMBar != null) {
      databaseStatement.bindString(startIndex + 7, airPressureMBar);
    } else {
      databaseStatement.bindNull(startIndex + 7);
    }
    String airPressureInHg = model.getStringValue("airPressureInHg");
    if (airPressureInHg != null) {
      databaseStatement.bindString(startIndex + 8, airPressureInHg);
    } else {
      databaseStatement.bindNull(startIndex + 8);
    }
    String temperatureFahrenheit = model.getStringValue("temperatureFahrenheit");
    if (temperatureFahrenheit != null) {
      databaseStatement.bindString(startIndex + 9, temperatureFahrenheit);
    } else {
      databaseStatement.bindNull(startIndex + 9);
    }
    String temperatureCelsius = model.getStringValue("temperatureCelsius");
    if (temperatureCelsius != null) {
      databaseStatement.bindString(startIndex + 10, temperatureCelsius);
    } else {
      databaseStatement.bindNull(startIndex + 10);
    }
    // Offsets 11 and 12 take the two elevation values, read under the relativeElevationOffset
    // container keys rather than the column names.
    String relativeElevationOffsetCentimenters = model.getStringValue("relativeElevationOffsetCentimeters");
    if (relativeElevationOffsetCentimenters != null) {
      databaseStatement.bindString(startIndex + 11, relativeElevationOffsetCentimenters);
    } else {
      databaseStatement.bindNull(startIndex + 11);
    }
    String relativeElevationOffsetInch = model.getStringValue("relativeElevationOffsetInch");
    if (relativeElevationOffsetInch != null) {
      databaseStatement.bindString(startIndex + 12, relativeElevationOffsetInch);
    } else {
      databaseStatement.bindNull(startIndex + 12);
    }
    String measurementPointTwoType = model.getStringValue("measurementPointTwoType");
    if (measurementPointTwoType != null) {
      databaseStatement.bindString(startIndex + 13, measurementPointTwoType);
    } else {
      databaseStatement.bindNull(startIndex + 13);
    }
    String referenceBallisticCoefficient = model.getStringValue("referenceBallisticCoefficient");
    if (referenceBallisticCoefficient != null) {
      databaseStatement.bindString(startIndex + 14, referenceBallisticCoefficient);
    } else {
      databaseStatement.bindNull(startIndex + 14);
    }
    // The last position, startIndex+15, holds the configuration reference, bound as a long read
    // from the container key configurationId.
    databaseStatement.bindLong(startIndex + 15, model.getLngValue("configurationId"));
  }

  /**
   * Binds a complete row, id included, for statements whose parameter list begins with id.
   */
  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model) {
    databaseStatement.bindLong(1, model.getLngValue("id"));
    // Starting at 1 shifts every non-id column up by one. For example, distanceMeters goes to 1+5
    // = 6 and the configuration reference to 1+15 = 16, so the statement needs sixteen parameters
    // in total.
    bindToInsertStatement(databaseStatement, model, 1);
  }

  /**
   * Reports whether a stored row has this container's id.
   */
  @Override
  public final boolean exists(ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model,
      DatabaseWrapper databaseWrapper) {
    // The id > 0 test short-circuits, so a container with id 0 or a negative id returns false
    // without running the COUNT query. Otherwise the number of rows matching the primary-key
    // clause decides the result.
    return model.getLngValue("id") > 0  && new Select(Method.count()).from(BallisticCoefficientCalculationInputEntity.class).where(getPrimaryConditionClause(model)).count(databaseWrapper) > 0;
  }

  /**
   * Builds the WHERE clause that identifies a single row; exists above relies on it for its count
   * query.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id takes part in the clause. The other columns, including the configuration reference,
    // play no role in row identity.
    clause.and(BallisticCoefficientCalculationInputEntity_Table.id.eq(model.getLngValue("id")));
    return clause;
  }

  /**
   * Copies container values onto a fresh entity by assigning its fields directly. Those fields
   * must therefore stay accessible from this package, and any field added to the entity needs a
   * matching line here.
   */
  @Override
  public final BallisticCoefficientCalculationInputEntity toModel(
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model) {
    BallisticCoefficientCalculationInputEntity ballisticCoefficientCalculationInputEntity = new BallisticCoefficientCalculationInputEntity();
    ballisticCoefficientCalculationInputEntity.id = model.getLngValue("id");
    ballisticCoefficientCalculationInputEntity.velocityPointOneMeterPerSecond = model.getStringValue("velocityPointOneMeterPerSecond");
    ballisticCoefficientCalculationInputEntity.velocityPointOneFeetPerSecond = model.getStringValue("velocityPointOneFeetPerSecond");
    ballisticCoefficientCalculationInputEntity.velocityPointTwoMeterPerSecond = model.getStringValue("velocityPointTwoMeterPerSecond");
    ballisticCoefficientCalculationInputEntity.velocityPointTwoFeetPerSecond = model.getStringValue("velocityPointTwoFeetPerSecond");
    ballisticCoefficientCalculationInputEntity.distanceMeters = model.getStringValue("distanceMeters");
    ballisticCoefficientCalculationInputEntity.distanceYards = model.getStringValue("distanceYards");
    ballisticCoefficientCalculationInputEntity.airPressureMBar = model.getStringValue("airPressureMBar");
    ballisticCoefficientCalculationInputEntity.airPressureInHg = model.getStringValue("airPressureInHg");
    ballisticCoefficientCalculationInputEntity.temperatureFahrenheit = model.getStringValue("temperatureFahrenheit");
    ballisticCoefficientCalculationInputEntity.temperatureCelsius = model.getStringValue("temperatureCelsius");
    // Entity fields use the relativeElevationOffset names. These match the container keys rather
    // than the table's elevation column names.
    ballisticCoefficientCalculationInputEntity.relativeElevationOffsetCentimeters = model.getStringValue("relativeElevationOffsetCentimeters");
    ballisticCoefficientCalculationInputEntity.relativeElevationOffsetInch = model.getStringValue("relativeElevationOffsetInch");
    ballisticCoefficientCalculationInputEntity.measurementPointTwoType = model.getStringValue("measurementPointTwoType");
    ballisticCoefficientCalculationInputEntity.referenceBallisticCoefficient = model.getStringValue("referenceBallisticCoefficient");
    // The container key configurationId feeds the entity field of the same name; the _id suffix
    // exists only in the table.
    ballisticCoefficientCalculationInputEntity.configurationId = model.getLngValue("configurationId");
    return ballisticCoefficientCalculationInputEntity;
  }

  /**
   * Reads one cursor row into the container. A column's value is copied only when the cursor has
   * that column (getColumnIndex is not -1) and the value is not NULL; otherwise putDefault is
   * called instead. This lets a cursor from a query that selected only some columns still fill the
   * container without failing on a missing index.
   */
  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<BallisticCoefficientCalculationInputEntity, ?> model) {
    int index_id = cursor.getColumnIndex("id");
    // The order of the two checks matters: isNull is reached only after the index is known to be a
    // real column position, since -1 is not one.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.put("id",cursor.getLong(index_id));
    } else {
      model.putDefault("id");
    }
    int index_velocityPointOneMeterPerSecond = cursor.getColumnIndex("velocityPointOneMeterPerSecond");
    if(index_velocityPointOneMeterPerSecond != -1 && !cursor.isNull(index_velocityPointOneMeterPerSecond)) {
      model.put("velocityPointOneMeterPerSecond",cursor.getString(index_velocityPointOneMeterPerSecond));
    } else {
      model.putDefault("velocityPointOneMeterPerSecond");
    }
    int index_velocityPointOneFeetPerSecond = cursor.getColumnIndex("velocityPointOneFeetPerSecond");
    if(index_velocityPointOneFeetPerSecond != -1 && !cursor.isNull(index_velocityPointOneFeetPerSecond)) {
      model.put("velocityPointOneFeetPerSecond",cursor.getString(index_velocityPointOneFeetPerSecond));
    } else {
      model.putDefault("velocityPointOneFeetPerSecond");
    }
    int index_velocityPointTwoMeterPerSecond = cursor.getColumnIndex("velocityPointTwoMeterPerSecond");
    if(index_velocityPointTwoMeterPerSecond != -1 && !cursor.isNull(index_velocityPointTwoMeterPerSecond)) {
      model.put("velocityPointTwoMeterPerSecond",cursor.getString(index_velocityPointTwoMeterPerSecond));
    } else {
      model.putDefault("velocityPointTwoMeterPerSecond");
    }
    int index_velocityPointTwoFeetPerSecond = cursor.getColumnIndex("velocityPointTwoFeetPerSecond");
    if(index_velocityPointTwoFeetPerSecond != -1 && !cursor.isNull(index_velocityPointTwoFeetPerSecond)) {
      model.put("velocityPointTwoFeetPerSecond",cursor.getString(index_velocityPointTwoFeetPerSecond));
    } else {
      model.putDefault("velocityPointTwoFeetPerSecond");
    }
    int index_distanceMeters = cursor.getColumnIndex("distanceMeters");
    if(index_distanceMeters != -1 && !cursor.isNull(index_distanceMeters)) {
      model.put("distanceMeters",cursor.getString(index_distanceMeters));
    } else {
      model.putDefault("distanceMeters");
    }
    int index_distanceYards = cursor.getColumnIndex("distanceYards");
    if(index_distanceYards != -1 && !cursor.isNull(index_distanceYards)) {
      model.put("distanceYards",cursor.getString(index_distanceYards));
    } else {
      model.putDefault("distanceYards");
    }
    int index_airPressureMBar = cursor.getColumnIndex("airPressureMBar");
    if(index_airPressureMBar != -1 && !cursor.isNull(index_airPressureMBar)) {
      model.put("airPressureMBar",cursor.getString(index_airPressureMBar));
    } else {
      model.putDefault("airPressureMBar");
    }
    int index_airPressureInHg = cursor.getColumnIndex("airPressureInHg");
    if(index_airPressureInHg != -1 && !cursor.isNull(index_airPressureInHg)) {
      model.put("airPressureInHg",cursor.getString(index_airPressureInHg));
    } else {
      model.putDefault("airPressureInHg");
    }
    int index_temperatureFahrenheit = cursor.getColumnIndex("temperatureFahrenheit");
    if(index_temperatureFahrenheit != -1 && !cursor.isNull(index_temperatureFahrenheit)) {
      model.put("temperatureFahrenheit",cursor.getString(index_temperatureFahrenheit));
    } else {
      model.putDefault("temperatureFahrenheit");
    }
    int index_temperatureCelsius = cursor.getColumnIndex("temperatureCelsius");
    if(index_temperatureCelsius != -1 && !cursor.isNull(index_temperatureCelsius)) {
      model.put("temperatureCelsius",cursor.getString(index_temperatureCelsius));
    } else {
      model.putDefault("temperatureCelsius");
    }
    // Looks up the table column elevationCentimeters but stores a found value under the container
    // key relativeElevationOffsetCentimeters. That is the key bindToInsertValues,
    // bindToInsertStatement and toModel read.
    int index_relativeElevationOffsetCentimenters = cursor.getColumnIndex("elevationCentimeters");
    if(index_relativeElevationOffsetCentimenters != -1 && !cursor.isNull(index_relativeElevationOffsetCentimenters)) {
      model.put("relativeElevationOffsetCentimeters",cursor.getString(index_relativeElevationOffsetCentimenters));
    } else {
      model.putDefault("elevationCentimeters");
    }
    // Same renaming for inches: the column is elevationInch and the container key is
    // relativeElevationOffsetInch.
    int index_relativeElevationOffsetInch = cursor.getColumnIndex("elevationInch");
    if(index_relativeElevationOffsetInch != -1 && !cursor.isNull(index_relativeElevationOffsetInch)) {
      model.put("relativeElevationOffsetInch",cursor.getString(index_relativeElevationOffsetInch));
    } else {
      model.putDefault("elevationInch");
    }
    int index_measurementPointTwoType = cursor.getColumnIndex("measurementPointTwoType");
    if(index_measurementPointTwoType != -1 && !cursor.isNull(index_measurementPointTwoType)) {
      model.put("measurementPointTwoType",cursor.getString(index_measurementPointTwoType));
    } else {
      model.putDefault("measurementPointTwoType");
    }
    int index_referenceBallisticCoefficient = cursor.getColumnIndex("referenceBallisticCoefficient");
    if(index_referenceBallisticCoefficient != -1 && !cursor.isNull(index_referenceBallisticCoefficient)) {
      model.put("referenceBallisticCoefficient",cursor.getString(index_referenceBallisticCoefficient));
    } else {
      model.putDefault("referenceBallisticCoefficient");
    }
    // Column configurationId_id is read as a long and stored under configurationId, the key that
    // the binding methods and toModel read back.
    int index_configurationId_id = cursor.getColumnIndex("configurationId_id");
    if(index_configurationId_id != -1 && !cursor.isNull(index_configurationId_id)) {
      model.put("configurationId",cursor.getLong(index_configurationId_id));
    } else {
      model.putDefault("configurationId_id");
    }
  }

  /**
   * Builds a container that carries only the primary key, taken straight from the entity's id
   * field. This is the value another table's foreign-key column stores to point at this row; no
   * other fields are copied.
   */
  @Override
  public final ForeignKeyContainer<BallisticCoefficientCalculationInputEntity> toForeignKeyContainer(
      BallisticCoefficientCalculationInputEntity model) {
    ForeignKeyContainer<BallisticCoefficientCalculationInputEntity> foreignKeyContainer = new ForeignKeyContainer<BallisticCoefficientCalculationInputEntity>(BallisticCoefficientCalculationInputEntity.class);
    foreignKeyContainer.put(BallisticCoefficientCalculationInputEntity_Table.id, model.id);
    return foreignKeyContainer;
  }
}
