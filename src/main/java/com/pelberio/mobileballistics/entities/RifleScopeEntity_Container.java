/*
 * Maps RifleScopeEntity rows between the SQLite table and DBFlow model containers, which hold
 * field values keyed by field name instead of in a RifleScopeEntity object. The constructor
 * registers each field name with its Java type. The bind methods read those names from a container
 * and write them either to ContentValues or to positional statement arguments; loadFromCursor goes
 * the other way and fills a container from a query row, and toModel turns a filled container into
 * a RifleScopeEntity. Rows are identified by externalId alone, which exists and
 * toForeignKeyContainer both rely on, and the platform reference is stored as a long id while
 * Boolean flags are stored as integers.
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
import com.raizlabs.android.dbflow.structure.container.BaseModelContainer;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class RifleScopeEntity_Container extends ModelContainerAdapter<RifleScopeEntity> {
  /**
   * Registers every field this adapter reads or writes, keyed by the same strings the methods
   * below pass to the container getters and to put or putDefault, each mapped to the Java type of
   * its value.
   */
  public RifleScopeEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    this.columnMap.put("externalId", Integer.class);
    // Typed as ForeignKeyContainer because the field holds a reference to a ProductPlatformEntity,
    // while the table row keeps only that entity's id in the productPlatformContainer_id column.
    this.columnMap.put("productPlatformContainer", ForeignKeyContainer.class);
    this.columnMap.put("nodeOrder", Integer.class);
    this.columnMap.put("btAvailable", Boolean.class);
    this.columnMap.put("correctionFactorPerClick", String.class);
    this.columnMap.put("horizontalCorrectionFactorPerClick", String.class);
    this.columnMap.put("reticleOnFirstLayer", Boolean.class);
    this.columnMap.put("defaultZoomForReticle", String.class);
    // Entries typed with primitive int.class, like this one, are exactly the fields the bind
    // methods write through getIntValue with no NULL branch; the boxed Integer and Boolean entries
    // all get a null check instead.
    this.columnMap.put("moaPrecision", int.class);
    this.columnMap.put("name", String.class);
    this.columnMap.put("numberOfClicks", int.class);
    this.columnMap.put("numberOfClicksEngraved", int.class);
    this.columnMap.put("pbcProductNumberPrefix", String.class);
    this.columnMap.put("pxcClickCountPerTurn", int.class);
    this.columnMap.put("pxcCorrectionFactorPerClick", String.class);
    this.columnMap.put("pxcMoaPerCompleteTurn", String.class);
    this.columnMap.put("turretType", int.class);
    this.columnMap.put("pxcTableType", int.class);
    this.columnMap.put("zoomRangeFrom", String.class);
    this.columnMap.put("zoomRangeFromDisplay", String.class);
    this.columnMap.put("zoomRangeTo", String.class);
    this.columnMap.put("zoomRangeToDisplay", String.class);
    this.columnMap.put("pbcAvailable", Boolean.class);
    this.columnMap.put("pxcAvailable", Boolean.class);
    this.columnMap.put("pxcProductNumberPrefix", String.class);
    this.columnMap.put("maxHorizontalClicks", String.class);
  }

  @Override
  public Class<RifleScopeEntity> getModelClass() {
    return RifleScopeEntity.class;
  }

  @Override
  public String getTableName() {
    // Backtick-quoted so the name can be dropped straight into SQL text.
    return "`RifleScopeEntity`";
  }

  @Override
  public void bindToInsertValues(ContentValues values, ModelContainer<RifleScopeEntity, ?> container) {
    // externalId is the only column used to identify a row (see getPrimaryConditionClause), yet it
    // is still written as NULL here when missing rather than rejected.
    Integer refexternalId = container.getIntegerValue("externalId");
    if (refexternalId != null) {
      values.put(RifleScopeEntity_Table.externalId.getCursorKey(), refexternalId);
    } else {
      values.putNull(RifleScopeEntity_Table.externalId.getCursorKey());
    }

    // getInstance wraps whatever the container holds for the reference as a ModelContainer of
    // ProductPlatformEntity; only its long "id" is copied, so the referenced platform row itself
    // is not saved by this method.
    ModelContainer reffproductPlatformContainer = container.getInstance(container.getValue("productPlatformContainer"), ProductPlatformEntity.class);
    if (reffproductPlatformContainer != null) {
      values.put(RifleScopeEntity_Table.productPlatformContainer_id.getCursorKey(), reffproductPlatformContainer.getLngValue("id"));
    } else {
      // With no referenced platform the id column is stored as NULL, so the row simply has no
      // platform link.
      values.putNull("`productPlatformContainer_id`");
    }

    Integer refenodeOrder = container.getIntegerValue("nodeOrder");
    if (refenodeOrder != null) {
      values.put(RifleScopeEntity_Table.nodeOrder.getCursorKey(), refenodeOrder);
    } else {
      values.putNull(RifleScopeEntity_Table.nodeOrder.getCursorKey());
    }

    // Boolean flags go through the Boolean type converter to get their stored integer form; the
    // cast relies on that converter producing an Integer, and the null check covers a flag that
    // was never set.
    Integer refebtAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getBooleanValue("btAvailable"));
    if (refebtAvailable != null) {
      values.put(RifleScopeEntity_Table.btAvailable.getCursorKey(), refebtAvailable);
    } else {
      values.putNull(RifleScopeEntity_Table.btAvailable.getCursorKey());
    }

    String refecorrectionFactorPerClick = container.getStringValue("correctionFactorPerClick");
    if (refecorrectionFactorPerClick != null) {
      values.put(RifleScopeEntity_Table.correctionFactorPerClick.getCursorKey(), refecorrectionFactorPerClick);
    } else {
      values.putNull(RifleScopeEntity_Table.correctionFactorPerClick.getCursorKey());
    }

    String refehorizontalCorrectionFactorPerClick = container.getStringValue("horizontalCorrectionFactorPerClick");
    if (refehorizontalCorrectionFactorPerClick != null) {
      values.put(RifleScopeEntity_Table.horizontalCorrectionFactorPerClick.getCursorKey(), refehorizontalCorrectionFactorPerClick);
    } else {
      values.putNull(RifleScopeEntity_Table.horizontalCorrectionFactorPerClick.getCursorKey());
    }

    Integer refereticleOnFirstLayer = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getBooleanValue("reticleOnFirstLayer"));
    if (refereticleOnFirstLayer != null) {
      values.put(RifleScopeEntity_Table.reticleOnFirstLayer.getCursorKey(), refereticleOnFirstLayer);
    } else {
      values.putNull(RifleScopeEntity_Table.reticleOnFirstLayer.getCursorKey());
    }

    String refedefaultZoomForReticle = container.getStringValue("defaultZoomForReticle");
    if (refedefaultZoomForReticle != null) {
      values.put(RifleScopeEntity_Table.defaultZoomForReticle.getCursorKey(), refedefaultZoomForReticle);
    } else {
      values.putNull(RifleScopeEntity_Table.defaultZoomForReticle.getCursorKey());
    }

    // moaPrecision is a primitive int field, so it always has a value and is written without a
    // NULL case.
    values.put(RifleScopeEntity_Table.moaPrecision.getCursorKey(), container.getIntValue("moaPrecision"));

    String refename = container.getStringValue("name");
    if (refename != null) {
      values.put(RifleScopeEntity_Table.name.getCursorKey(), refename);
    } else {
      values.putNull(RifleScopeEntity_Table.name.getCursorKey());
    }

    // Same unconditional int handling as moaPrecision; the next column follows the same pattern.
    values.put(RifleScopeEntity_Table.numberOfClicks.getCursorKey(), container.getIntValue("numberOfClicks"));

    values.put(RifleScopeEntity_Table.numberOfClicksEngraved.getCursorKey(), container.getIntValue("numberOfClicksEngraved"));

    String refepbcProductNumberPrefix = container.getStringValue("pbcProductNumberPrefix");
    if (refepbcProductNumberPrefix != null) {
      values.put(RifleScopeEntity_Table.pbcProductNumberPrefix.getCursorKey(), refepbcProductNumberPrefix);
    } else {
      values.putNull(RifleScopeEntity_Table.pbcProductNumberPrefix.getCursorKey());
    }

    // Primitive int, written directly like the other int.class columns.
    values.put(RifleScopeEntity_Table.pxcClickCountPerTurn.getCursorKey(), container.getIntValue("pxcClickCountPerTurn"));

    String refepxcCorrectionFactorPerClick = container.getStringValue("pxcCorrectionFactorPerClick");
    if (refepxcCorrectionFactorPerClick != null) {
      values.put(RifleScopeEntity_Table.pxcCorrectionFactorPerClick.getCursorKey(), refepxcCorrectionFactorPerClick);
    } else {
      values.putNull(RifleScopeEntity_Table.pxcCorrectionFactorPerClick.getCursorKey());
    }

    String refepxcMoaPerCompleteTurn = container.getStringValue("pxcMoaPerCompleteTurn");
    if (refepxcMoaPerCompleteTurn != null) {
      values.put(RifleScopeEntity_Table.pxcMoaPerCompleteTurn.getCursorKey(), refepxcMoaPerCompleteTurn);
    } else {
      values.putNull(RifleScopeEntity_Table.pxcMoaPerCompleteTurn.getCursorKey());
    }

    // turretType and the next column, pxcTableType, are plain ints stored as-is with no mapping of
    // their values.
    values.put(RifleScopeEntity_Table.turretType.getCursorKey(), container.getIntValue("turretType"));

    values.put(RifleScopeEntity_Table.pxcTableType.getCursorKey(), container.getIntValue("pxcTableType"));

    String refezoomRangeFrom = container.getStringValue("zoomRangeFrom");
    if (refezoomRangeFrom != null) {
      values.put(RifleScopeEntity_Table.zoomRangeFrom.getCursorKey(), refezoomRangeFrom);
    } else {
      values.putNull(RifleScopeEntity_Table.zoomRangeFrom.getCursorKey());
    }

    String refezoomRangeFromDisplay = container.getStringValue("zoomRangeFromDisplay");
    if (refezoomRangeFromDisplay != null) {
      values.put(RifleScopeEntity_Table.zoomRangeFromDisplay.getCursorKey(), refezoomRangeFromDisplay);
    } else {
      values.putNull(RifleScopeEntity_Table.zoomRangeFromDisplay.getCursorKey());
    }

    String refezoomRangeTo = container.getStringValue("zoomRangeTo");
    if (refezoomRangeTo != null) {
      values.put(RifleScopeEntity_Table.zoomRangeTo.getCursorKey(), refezoomRangeTo);
    } else {
      values.putNull(RifleScopeEntity_Table.zoomRangeTo.getCursorKey());
    }

    String refezoomRangeToDisplay = container.getStringValue("zoomRangeToDisplay");
    if (refezoomRangeToDisplay != null) {
      values.put(RifleScopeEntity_Table.zoomRangeToDisplay.getCursorKey(), refezoomRangeToDisplay);
    } else {
      values.putNull(RifleScopeEntity_Table.zoomRangeToDisplay.getCursorKey());
    }

    // Same Boolean conversion as btAvailable; pxcAvailable below follows it too.
    Integer refepbcAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getBooleanValue("pbcAvailable"));
    if (refepbcAvailable != null) {
      values.put(RifleScopeEntity_Table.pbcAvailable.getCursorKey(), refepbcAvailable);
    } else {
      values.putNull(RifleScopeEntity_Table.pbcAvailable.getCursorKey());
    }

    Integer refepxcAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getBooleanValue("pxcAvailable"));
    if (refepxcAvailable != null) {
      values.put(RifleScopeEntity_Table.pxcAvailable.getCursorKey(), refepxcAvailable);
    } else {
      values.putNull(RifleScopeEntity_Table.pxcAvailable.getCursorKey());
    }

    String refepxcProductNumberPrefix = container.getStringValue("pxcProductNumberPrefix");
    if (refepxcProductNumberPrefix != null) {
      values.put(RifleScopeEntity_Table.pxcProductNumberPrefix.getCursorKey(), refepxcProductNumberPrefix);
    } else {
      values.putNull(RifleScopeEntity_Table.pxcProductNumberPrefix.getCursorKey());
    }

    // maxHorizontalClicks is kept as a String, like the other correction and zoom values, so no
    // numeric parsing happens on the way to the database.
    String refemaxHorizontalClicks = container.getStringValue("maxHorizontalClicks");
    if (refemaxHorizontalClicks != null) {
      values.put(RifleScopeEntity_Table.maxHorizontalClicks.getCursorKey(), refemaxHorizontalClicks);
    } else {
      values.putNull(RifleScopeEntity_Table.maxHorizontalClicks.getCursorKey());
    }

  }

  @Override
  public void bindToContentValues(ContentValues values, ModelContainer<RifleScopeEntity, ?> container) {
    // The content-values form used for other writes is the same full column set as for inserts, so
    // any change to bindToInsertValues also changes it.
    bindToInsertValues(values, container);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, ModelContainer<RifleScopeEntity, ?> container, int start) {
    // Worked positions: with start 0 externalId goes to argument 1 and maxHorizontalClicks to 26;
    // with start 3 they go to 4 and 29.
    Integer refeexternalId = container.getIntegerValue("externalId");
    if (refeexternalId != null) {
      statement.bindLong(1 + start, refeexternalId);
    } else {
      statement.bindNull(1 + start);
    }

    // As in bindToInsertValues, only the referenced platform's long id is bound; a missing
    // reference binds NULL at position 2 + start.
    ModelContainer reffeproductPlatformContainer = container.getInstance(container.getValue("productPlatformContainer"), ProductPlatformEntity.class);
    if (reffeproductPlatformContainer != null) {
      statement.bindLong(2 + start, reffeproductPlatformContainer.getLngValue("id"));
    } else {
      statement.bindNull(2 + start);
    }

    Integer refeenodeOrder = container.getIntegerValue("nodeOrder");
    if (refeenodeOrder != null) {
      statement.bindLong(3 + start, refeenodeOrder);
    } else {
      statement.bindNull(3 + start);
    }

    // The converted flag is bound as a long; its integer form comes from the Boolean type
    // converter, not from the Boolean directly.
    Integer refeebtAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getBooleanValue("btAvailable"));
    if (refeebtAvailable != null) {
      statement.bindLong(4 + start, refeebtAvailable);
    } else {
      statement.bindNull(4 + start);
    }

    // String columns use bindString; binding NULL explicitly keeps an argument from carrying a
    // value left over from an earlier execution of the same statement.
    String refeecorrectionFactorPerClick = container.getStringValue("correctionFactorPerClick");
    if (refeecorrectionFactorPerClick != null) {
      statement.bindString(5 + start, refeecorrectionFactorPerClick);
    } else {
      statement.bindNull(5 + start);
    }

    String refeehorizontalCorrectionFactorPerClick = container.getStringValue("horizontalCorrectionFactorPerClick");
    if (refeehorizontalCorrectionFactorPerClick != null) {
      statement.bindString(6 + start, refeehorizontalCorrectionFactorPerClick);
    } else {
      statement.bindNull(6 + start);
    }

    Integer refeereticleOnFirstLayer = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getBooleanValue("reticleOnFirstLayer"));
    if (refeereticleOnFirstLayer != null) {
      statement.bindLong(7 + start, refeereticleOnFirstLayer);
    } else {
      statement.bindNull(7 + start);
    }

    String refeedefaultZoomForReticle = container.getStringValue("defaultZoomForReticle");
    if (refeedefaultZoomForReticle != null) {
      statement.bindString(8 + start, refeedefaultZoomForReticle);
    } else {
      statement.bindNull(8 + start);
    }

    // Position 9 + start; primitive int, bound unconditionally.
    statement.bindLong(9 + start, container.getIntValue("moaPrecision"));

    String refeename = container.getStringValue("name");
    if (refeename != null) {
      statement.bindString(10 + start, refeename);
    } else {
      statement.bindNull(10 + start);
    }

    statement.bindLong(11 + start, container.getIntValue("numberOfClicks"));

    statement.bindLong(12 + start, container.getIntValue("numberOfClicksEngraved"));

    String refeepbcProductNumberPrefix = container.getStringValue("pbcProductNumberPrefix");
    if (refeepbcProductNumberPrefix != null) {
      statement.bindString(13 + start, refeepbcProductNumberPrefix);
    } else {
      statement.bindNull(13 + start);
    }

    // pxcClickCountPerTurn is bound at 14 + start with no NULL case, like every other int.class
    // field.
    statement.bindLong(14 + start, container.getIntValue("pxcClickCountPerTurn"));

    String refeepxcCorrectionFactorPerClick = container.getStringValue("pxcCorrectionFactorPerClick");
    if (refeepxcCorrectionFactorPerClick != null) {
      statement.bindString(15 + start, refeepxcCorrectionFactorPerClick);
    } else {
      statement.bindNull(15 + start);
    }

    String refeepxcMoaPerCompleteTurn = container.getStringValue("pxcMoaPerCompleteTurn");
    if (refeepxcMoaPerCompleteTurn != null) {
      statement.bindString(16 + start, refeepxcMoaPerCompleteTurn);
    } else {
      statement.bindNull(16 + start);
    }

    statement.bindLong(17 + start, container.getIntValue("turretType"));

    statement.bindLong(18 + start, container.getIntValue("pxcTableType"));

    String refeezoomRangeFrom = container.getStringValue("zoomRangeFrom");
    if (refeezoomRangeFrom != null) {
      statement.bindString(19 + start, refeezoomRangeFrom);
    } else {
      statement.bindNull(19 + start);
    }

    String refeezoomRangeFromDisplay = container.getStringValue("zoomRangeFromDisplay");
    if (refeezoomRangeFromDisplay != null) {
      statement.bindString(20 + start, refeezoomRangeFromDisplay);
    } else {
      statement.bindNull(20 + start);
    }

    String refeezoomRangeTo = container.getStringValue("zoomRangeTo");
    if (refeezoomRangeTo != null) {
      statement.bindString(21 + start, refeezoomRangeTo);
    } else {
      statement.bindNull(21 + start);
    }

    String refeezoomRangeToDisplay = container.getStringValue("zoomRangeToDisplay");
    if (refeezoomRangeToDisplay != null) {
      statement.bindString(22 + start, refeezoomRangeToDisplay);
    } else {
      statement.bindNull(22 + start);
    }

    // Positions 23 and 24 hold the two availability flags, again converted through the Boolean
    // type converter.
    Integer refeepbcAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getBooleanValue("pbcAvailable"));
    if (refeepbcAvailable != null) {
      statement.bindLong(23 + start, refeepbcAvailable);
    } else {
      statement.bindNull(23 + start);
    }

    Integer refeepxcAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(container.getBooleanValue("pxcAvailable"));
    if (refeepxcAvailable != null) {
      statement.bindLong(24 + start, refeepxcAvailable);
    } else {
      statement.bindNull(24 + start);
    }

    String refeepxcProductNumberPrefix = container.getStringValue("pxcProductNumberPrefix");
    if (refeepxcProductNumberPrefix != null) {
      statement.bindString(25 + start, refeepxcProductNumberPrefix);
    } else {
      statement.bindNull(25 + start);
    }

    // Last argument, 26 + start; adding a column means appending a position here and keeping
    // bindToInsertValues, loadFromCursor and columnMap in step.
    String refeemaxHorizontalClicks = container.getStringValue("maxHorizontalClicks");
    if (refeemaxHorizontalClicks != null) {
      statement.bindString(26 + start, refeemaxHorizontalClicks);
    } else {
      statement.bindNull(26 + start);
    }

  }

  @Override
  public void bindToStatement(DatabaseStatement statement, ModelContainer<RifleScopeEntity, ?> container) {
    // The plain statement form starts at offset 0, so arguments run 1 to 26.
    bindToInsertStatement(statement, container, 0);
  }

  @Override
  public boolean exists(ModelContainer<RifleScopeEntity, ?> container, DatabaseWrapper wrapper) {
    // Runs a SELECT COUNT over the table filtered by the primary clause, so the answer depends
    // only on whether a row with the same externalId is present; any positive count returns true.
    return new Select(Method.count()).from(RifleScopeEntity.class).where(getPrimaryConditionClause(container)).count(wrapper) > 0;
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(ModelContainer<RifleScopeEntity, ?> container) {
    ConditionGroup clause = ConditionGroup.clause();
    // The primary key condition uses externalId alone; the other columns play no part in deciding
    // which row a container refers to.
    clause.and(RifleScopeEntity_Table.externalId.eq(container.getIntegerValue("externalId"))	);
    return clause;
  }

  @Override
  public RifleScopeEntity toModel(ModelContainer<RifleScopeEntity, ?> container) {
    // Builds a fresh entity from the container's values; externalId and productPlatformContainer
    // are assigned as fields, every other value goes through its setter.
    RifleScopeEntity ret = new RifleScopeEntity();
    ret.externalId = container.getIntegerValue("externalId");
    // The reference is re-wrapped in a new ForeignKeyContainer of ProductPlatformEntity; when the
    // container has none, the entity's field is left at whatever its constructor gave it.
    BaseModelContainer refproductPlatformContainer = container.getInstance(container.getValue("productPlatformContainer"), ProductPlatformEntity.class);
    if (refproductPlatformContainer != null) {
      ret.productPlatformContainer = new ForeignKeyContainer<ProductPlatformEntity>(refproductPlatformContainer);
    }

    // nodeOrder and externalId are read with getIntegerValue, so they can stay null on the entity.
    ret.setNodeOrder(container.getIntegerValue("nodeOrder"));

    ret.setBtAvailable(container.getBooleanValue("btAvailable"));

    ret.setCorrectionFactorPerClick(container.getStringValue("correctionFactorPerClick"));

    ret.setHorizontalCorrectionFactorPerClick(container.getStringValue("horizontalCorrectionFactorPerClick"));

    ret.setReticleOnFirstLayer(container.getBooleanValue("reticleOnFirstLayer"));

    ret.setDefaultZoomForReticle(container.getStringValue("defaultZoomForReticle"));

    // Primitive int fields use getIntValue, so the setter always receives a number even when the
    // container has no entry for the field.
    ret.setMoaPrecision(container.getIntValue("moaPrecision"));

    ret.setName(container.getStringValue("name"));

    ret.setNumberOfClicks(container.getIntValue("numberOfClicks"));

    ret.setNumberOfClicksEngraved(container.getIntValue("numberOfClicksEngraved"));

    ret.setPbcProductNumberPrefix(container.getStringValue("pbcProductNumberPrefix"));

    ret.setPxcClickCountPerTurn(container.getIntValue("pxcClickCountPerTurn"));

    ret.setPxcCorrectionFactorPerClick(container.getStringValue("pxcCorrectionFactorPerClick"));

    ret.setPxcMoaPerCompleteTurn(container.getStringValue("pxcMoaPerCompleteTurn"));

    ret.setTurretType(container.getIntValue("turretType"));

    ret.setPxcTableType(container.getIntValue("pxcTableType"));

    ret.setZoomRangeFrom(container.getStringValue("zoomRangeFrom"));

    ret.setZoomRangeFromDisplay(container.getStringValue("zoomRangeFromDisplay"));

    ret.setZoomRangeTo(container.getStringValue("zoomRangeTo"));

    ret.setZoomRangeToDisplay(container.getStringValue("zoomRangeToDisplay"));

    ret.setPbcAvailable(container.getBooleanValue("pbcAvailable"));

    ret.setPxcAvailable(container.getBooleanValue("pxcAvailable"));

    ret.setPxcProductNumberPrefix(container.getStringValue("pxcProductNumberPrefix"));

    ret.setMaxHorizontalClicks(container.getStringValue("maxHorizontalClicks"));

    return ret;
  }

  @Override
  public void loadFromCursor(Cursor cursor, ModelContainer<RifleScopeEntity, ?> container) {
    // getColumnIndex gives -1 when the cursor has no column of that name, for example a query that
    // selected only some columns; that case and a SQL NULL both fall back to putDefault instead of
    // throwing.
    int externalIdIndex = cursor.getColumnIndex("externalId");
    if(externalIdIndex != -1 && !cursor.isNull(externalIdIndex)) {
      container.put("externalId", cursor.getInt(externalIdIndex));
    } else {
      container.putDefault("externalId");
    }

    // The reference is read from productPlatformContainer_id, the stored id column, yet put back
    // under the field name productPlatformContainer.
    int productPlatformContainerIndex = cursor.getColumnIndex("productPlatformContainer_id");
    if(productPlatformContainerIndex != -1 && !cursor.isNull(productPlatformContainerIndex)) {
      // Builds a ForeignKeyContainer holding only the platform's "id"; the platform's other
      // columns are not queried here, so the reference carries just its key.
      final ForeignKeyContainer reffproductPlatformContainer = new ForeignKeyContainer(ProductPlatformEntity.class);
      reffproductPlatformContainer.put("id", cursor.getLong(productPlatformContainerIndex));
      container.put("productPlatformContainer", reffproductPlatformContainer);
    } else {
      container.putDefault("productPlatformContainer");
    }

    int nodeOrderIndex = cursor.getColumnIndex("nodeOrder");
    if(nodeOrderIndex != -1 && !cursor.isNull(nodeOrderIndex)) {
      container.put("nodeOrder", cursor.getInt(nodeOrderIndex));
    } else {
      container.putDefault("nodeOrder");
    }

    int btAvailableIndex = cursor.getColumnIndex("btAvailable");
    if(btAvailableIndex != -1 && !cursor.isNull(btAvailableIndex)) {
      // The stored integer is converted back to a Boolean by the same converter bindToInsertValues
      // uses, keeping both directions consistent.
      container.put("btAvailable", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(btAvailableIndex)));
    } else {
      container.putDefault("btAvailable");
    }

    int correctionFactorPerClickIndex = cursor.getColumnIndex("correctionFactorPerClick");
    if(correctionFactorPerClickIndex != -1 && !cursor.isNull(correctionFactorPerClickIndex)) {
      container.put("correctionFactorPerClick", cursor.getString(correctionFactorPerClickIndex));
    } else {
      container.putDefault("correctionFactorPerClick");
    }

    int horizontalCorrectionFactorPerClickIndex = cursor.getColumnIndex("horizontalCorrectionFactorPerClick");
    if(horizontalCorrectionFactorPerClickIndex != -1 && !cursor.isNull(horizontalCorrectionFactorPerClickIndex)) {
      container.put("horizontalCorrectionFactorPerClick", cursor.getString(horizontalCorrectionFactorPerClickIndex));
    } else {
      container.putDefault("horizontalCorrectionFactorPerClick");
    }

    int reticleOnFirstLayerIndex = cursor.getColumnIndex("reticleOnFirstLayer");
    if(reticleOnFirstLayerIndex != -1 && !cursor.isNull(reticleOnFirstLayerIndex)) {
      container.put("reticleOnFirstLayer", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(reticleOnFirstLayerIndex)));
    } else {
      container.putDefault("reticleOnFirstLayer");
    }

    int defaultZoomForReticleIndex = cursor.getColumnIndex("defaultZoomForReticle");
    if(defaultZoomForReticleIndex != -1 && !cursor.isNull(defaultZoomForReticleIndex)) {
      container.put("defaultZoomForReticle", cursor.getString(defaultZoomForReticleIndex));
    } else {
      container.putDefault("defaultZoomForReticle");
    }

    // Stored int columns are read back with getInt and put as-is; a missing column falls back to
    // the default just like the nullable ones.
    int moaPrecisionIndex = cursor.getColumnIndex("moaPrecision");
    if(moaPrecisionIndex != -1 && !cursor.isNull(moaPrecisionIndex)) {
      container.put("moaPrecision", cursor.getInt(moaPrecisionIndex));
    } else {
      container.putDefault("moaPrecision");
    }

    int nameIndex = cursor.getColumnIndex("name");
    if(nameIndex != -1 && !cursor.isNull(nameIndex)) {
      container.put("name", cursor.getString(nameIndex));
    } else {
      container.putDefault("name");
    }

    // numberOfClicks and numberOfClicksEngraved are read as separate ints; nothing here ties one
    // value to the other.
    int numberOfClicksIndex = cursor.getColumnIndex("numberOfClicks");
    if(numberOfClicksIndex != -1 && !cursor.isNull(numberOfClicksIndex)) {
      container.put("numberOfClicks", cursor.getInt(numberOfClicksIndex));
    } else {
      container.putDefault("numberOfClicks");
    }

    int numberOfClicksEngravedIndex = cursor.getColumnIndex("numberOfClicksEngraved");
    if(numberOfClicksEngravedIndex != -1 && !cursor.isNull(numberOfClicksEngravedIndex)) {
      container.put("numberOfClicksEngraved", cursor.getInt(numberOfClicksEngravedIndex));
    } else {
      container.putDefault("numberOfClicksEngraved");
    }

    int pbcProductNumberPrefixIndex = cursor.getColumnIndex("pbcProductNumberPrefix");
    if(pbcProductNumberPrefixIndex != -1 && !cursor.isNull(pbcProductNumberPrefixIndex)) {
      container.put("pbcProductNumberPrefix", cursor.getString(pbcProductNumberPrefixIndex));
    } else {
      container.putDefault("pbcProductNumberPrefix");
    }

    int pxcClickCountPerTurnIndex = cursor.getColumnIndex("pxcClickCountPerTurn");
    if(pxcClickCountPerTurnIndex != -1 && !cursor.isNull(pxcClickCountPerTurnIndex)) {
      container.put("pxcClickCountPerTurn", cursor.getInt(pxcClickCountPerTurnIndex));
    } else {
      container.putDefault("pxcClickCountPerTurn");
    }

    int pxcCorrectionFactorPerClickIndex = cursor.getColumnIndex("pxcCorrectionFactorPerClick");
    if(pxcCorrectionFactorPerClickIndex != -1 && !cursor.isNull(pxcCorrectionFactorPerClickIndex)) {
      container.put("pxcCorrectionFactorPerClick", cursor.getString(pxcCorrectionFactorPerClickIndex));
    } else {
      container.putDefault("pxcCorrectionFactorPerClick");
    }

    int pxcMoaPerCompleteTurnIndex = cursor.getColumnIndex("pxcMoaPerCompleteTurn");
    if(pxcMoaPerCompleteTurnIndex != -1 && !cursor.isNull(pxcMoaPerCompleteTurnIndex)) {
      container.put("pxcMoaPerCompleteTurn", cursor.getString(pxcMoaPerCompleteTurnIndex));
    } else {
      container.putDefault("pxcMoaPerCompleteTurn");
    }

    int turretTypeIndex = cursor.getColumnIndex("turretType");
    if(turretTypeIndex != -1 && !cursor.isNull(turretTypeIndex)) {
      container.put("turretType", cursor.getInt(turretTypeIndex));
    } else {
      container.putDefault("turretType");
    }

    int pxcTableTypeIndex = cursor.getColumnIndex("pxcTableType");
    if(pxcTableTypeIndex != -1 && !cursor.isNull(pxcTableTypeIndex)) {
      container.put("pxcTableType", cursor.getInt(pxcTableTypeIndex));
    } else {
      container.putDefault("pxcTableType");
    }

    // Zoom range values are read as strings, matching how they were written, so any formatting
    // survives the round trip unchanged.
    int zoomRangeFromIndex = cursor.getColumnIndex("zoomRangeFrom");
    if(zoomRangeFromIndex != -1 && !cursor.isNull(zoomRangeFromIndex)) {
      container.put("zoomRangeFrom", cursor.getString(zoomRangeFromIndex));
    } else {
      container.putDefault("zoomRangeFrom");
    }

    int zoomRangeFromDisplayIndex = cursor.getColumnIndex("zoomRangeFromDisplay");
    if(zoomRangeFromDisplayIndex != -1 && !cursor.isNull(zoomRangeFromDisplayIndex)) {
      container.put("zoomRangeFromDisplay", cursor.getString(zoomRangeFromDisplayIndex));
    } else {
      container.putDefault("zoomRangeFromDisplay");
    }

    int zoomRangeToIndex = cursor.getColumnIndex("zoomRangeTo");
    if(zoomRangeToIndex != -1 && !cursor.isNull(zoomRangeToIndex)) {
      container.put("zoomRangeTo", cursor.getString(zoomRangeToIndex));
    } else {
      container.putDefault("zoomRangeTo");
    }

    int zoomRangeToDisplayIndex = cursor.getColumnIndex("zoomRangeToDisplay");
    if(zoomRangeToDisplayIndex != -1 && !cursor.isNull(zoomRangeToDisplayIndex)) {
      container.put("zoomRangeToDisplay", cursor.getString(zoomRangeToDisplayIndex));
    } else {
      container.putDefault("zoomRangeToDisplay");
    }

    // Same Boolean round trip as btAvailable; pxcAvailable below repeats it.
    int pbcAvailableIndex = cursor.getColumnIndex("pbcAvailable");
    if(pbcAvailableIndex != -1 && !cursor.isNull(pbcAvailableIndex)) {
      container.put("pbcAvailable", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(pbcAvailableIndex)));
    } else {
      container.putDefault("pbcAvailable");
    }

    int pxcAvailableIndex = cursor.getColumnIndex("pxcAvailable");
    if(pxcAvailableIndex != -1 && !cursor.isNull(pxcAvailableIndex)) {
      container.put("pxcAvailable", FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(pxcAvailableIndex)));
    } else {
      container.putDefault("pxcAvailable");
    }

    int pxcProductNumberPrefixIndex = cursor.getColumnIndex("pxcProductNumberPrefix");
    if(pxcProductNumberPrefixIndex != -1 && !cursor.isNull(pxcProductNumberPrefixIndex)) {
      container.put("pxcProductNumberPrefix", cursor.getString(pxcProductNumberPrefixIndex));
    } else {
      container.putDefault("pxcProductNumberPrefix");
    }

    // Last column read; a column added elsewhere but not handled here would never reach the
    // container from a query.
    int maxHorizontalClicksIndex = cursor.getColumnIndex("maxHorizontalClicks");
    if(maxHorizontalClicksIndex != -1 && !cursor.isNull(maxHorizontalClicksIndex)) {
      container.put("maxHorizontalClicks", cursor.getString(maxHorizontalClicksIndex));
    } else {
      container.putDefault("maxHorizontalClicks");
    }

  }

  @Override
  public ForeignKeyContainer<RifleScopeEntity> toForeignKeyContainer(RifleScopeEntity model) {
    ForeignKeyContainer<RifleScopeEntity> ret = new ForeignKeyContainer<RifleScopeEntity>(RifleScopeEntity.class);
    ret.put(RifleScopeEntity_Table.externalId, model.externalId);
    return ret;
  }
}
