/*
 * Maps RifleScopeEntity objects to and from the SQLite table `RifleScopeEntity` for the DBFlow
 * ORM, with 26 columns keyed by externalId and a foreign key to the ProductPlatformEntity table.
 * Writes go through bindToInsertValues or bindToInsertStatement, and both must fill columns in
 * exactly the order of the column list in the INSERT text. Reads go through loadFromCursor and
 * reloadRelationships, which find each column by name. Each save, insert and update puts the model
 * into the adapter's model cache under its externalId, and each delete removes it, so the
 * cacheable loaders built here can serve rows from memory. Deleting a scope deletes its reticles
 * before the row itself.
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
import com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Adapter for one entity type, with caching turned on and the externalId column used both as
 * primary key and as cache key.
 */
public final class RifleScopeEntity_Adapter extends ModelAdapter<RifleScopeEntity> {

  /**
   * The holder argument is ignored, and only the database definition reaches the base adapter.
   */
  public RifleScopeEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RifleScopeEntity> getModelClass() {
    return RifleScopeEntity.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Takes the column properties from the companion table class, so the column set is defined in
    // one place outside this adapter.
    return RifleScopeEntity_Table.getAllColumnProperties();
  }

  /**
   * The cacheable loaders fit cachingEnabled returning true; they find models by the caching
   * columns declared below before building new ones from the cursor.
   */
  @Override
  public final SingleModelLoader createSingleModelLoader() {
    return new CacheableModelLoader<RifleScopeEntity>(getModelClass());
  }

  /**
   * Same cache-aware loading as the single loader, applied to each row of a list query.
   */
  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<RifleScopeEntity>(getModelClass());
  }

  /**
   * Wraps the adapter's own single-model saver, so list saves go through this adapter's save,
   * insert and update overrides and their cache updates.
   */
  @Override
  public final CacheableListModelSaver<RifleScopeEntity,ModelAdapter<RifleScopeEntity>> createListModelSaver() {
    return new CacheableListModelSaver<RifleScopeEntity,ModelAdapter<RifleScopeEntity>>(getModelSaver());
  }

  /**
   * Fills the one cache-key slot from the model; slot 0 is the only slot because
   * createCachingColumns declares a single column.
   */
  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues,
      RifleScopeEntity model) {
    inValues[0] = model.externalId;
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Reads the key by column name, so its place in the projection does not matter; getInt
    // autoboxes to Integer, matching the Integer held in model.externalId, so id 42 from a cursor
    // and id 42 from a model give equal cache keys.
    inValues[0] = cursor.getInt(cursor.getColumnIndex("externalId"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    // Backticked like the other column names in the SQL text, and it must name the same column
    // that the two value methods above read.
    return new String[]{"`externalId`"};
  }

  /**
   * Rebuilds only the lazy platform reference from the stored id; the platform row itself is not
   * queried here.
   */
  @Override
  public final void reloadRelationships(RifleScopeEntity model, Cursor cursor) {
    // getColumnIndex returns -1 when the cursor's projection lacks the column, and that case is
    // treated the same as a SQL NULL.
    int index_productPlatformContainer = cursor.getColumnIndex("productPlatformContainer_id");
    if(index_productPlatformContainer != -1 && !cursor.isNull(index_productPlatformContainer)) {
      // The container holds just the key under "id", the column that the foreign key in
      // getCreationQuery references.
      model.productPlatformContainer = new ForeignKeyContainer<ProductPlatformEntity>(ProductPlatformEntity.class);
      model.productPlatformContainer.put("id", cursor.getLong(index_productPlatformContainer));
    }
    else {
      // Unlike loadFromCursor, this method clears the reference when the id is absent, so a reload
      // cannot keep a stale platform link.
      model.productPlatformContainer = null;
    }
  }

  /**
   * Fills ContentValues keyed by each property's cursor key. Nullable fields get an explicit NULL
   * rather than being left out, so an update built from these values clears the column. The
   * primitive int fields moaPrecision, numberOfClicks, numberOfClicksEngraved,
   * pxcClickCountPerTurn, turretType and pxcTableType have no null check and are always written,
   * so they store 0 rather than NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, RifleScopeEntity model) {
    // The primary key is written too, so values used for an update also set externalId.
    if (model.externalId != null) {
      values.put(RifleScopeEntity_Table.externalId.getCursorKey(), model.externalId);
    } else {
      values.putNull(RifleScopeEntity_Table.externalId.getCursorKey());
    }

    if (model.productPlatformContainer != null) {
      // Only the id inside the container is stored; none of the platform's other fields are
      // written by this adapter.
      values.put(RifleScopeEntity_Table.productPlatformContainer_id.getCursorKey(), model.productPlatformContainer.getLngValue("id"));
    } else {
      values.putNull("`productPlatformContainer_id`");
    }

    if (model.getNodeOrder() != null) {
      values.put(RifleScopeEntity_Table.nodeOrder.getCursorKey(), model.getNodeOrder());
    } else {
      values.putNull(RifleScopeEntity_Table.nodeOrder.getCursorKey());
    }

    // Boolean columns are INTEGER in the table, so a non-null Boolean goes through the registered
    // Boolean type converter and is cast to Integer; a null Boolean skips the converter and stores
    // NULL.
    Integer refbtAvailable = null;
    if (model.isBtAvailable() != null) {
      refbtAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isBtAvailable());
    }
    if (refbtAvailable != null) {
      values.put(RifleScopeEntity_Table.btAvailable.getCursorKey(), refbtAvailable);
    } else {
      values.putNull(RifleScopeEntity_Table.btAvailable.getCursorKey());
    }

    if (model.getCorrectionFactorPerClick() != null) {
      values.put(RifleScopeEntity_Table.correctionFactorPerClick.getCursorKey(), model.getCorrectionFactorPerClick());
    } else {
      values.putNull(RifleScopeEntity_Table.correctionFactorPerClick.getCursorKey());
    }

    if (model.getHorizontalCorrectionFactorPerClick() != null) {
      values.put(RifleScopeEntity_Table.horizontalCorrectionFactorPerClick.getCursorKey(), model.getHorizontalCorrectionFactorPerClick());
    } else {
      values.putNull(RifleScopeEntity_Table.horizontalCorrectionFactorPerClick.getCursorKey());
    }

    Integer refreticleOnFirstLayer = null;
    if (model.isReticleOnFirstLayer() != null) {
      refreticleOnFirstLayer = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isReticleOnFirstLayer());
    }
    if (refreticleOnFirstLayer != null) {
      values.put(RifleScopeEntity_Table.reticleOnFirstLayer.getCursorKey(), refreticleOnFirstLayer);
    } else {
      values.putNull(RifleScopeEntity_Table.reticleOnFirstLayer.getCursorKey());
    }

    if (model.getDefaultZoomForReticle() != null) {
      values.put(RifleScopeEntity_Table.defaultZoomForReticle.getCursorKey(), model.getDefaultZoomForReticle());
    } else {
      values.putNull(RifleScopeEntity_Table.defaultZoomForReticle.getCursorKey());
    }

    // moaPrecision has no null branch because its getter feeds put directly, and the same holds
    // for the other int fields below.
    values.put(RifleScopeEntity_Table.moaPrecision.getCursorKey(), model.getMoaPrecision());
    if (model.getName() != null) {
      values.put(RifleScopeEntity_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(RifleScopeEntity_Table.name.getCursorKey());
    }

    values.put(RifleScopeEntity_Table.numberOfClicks.getCursorKey(), model.getNumberOfClicks());
    values.put(RifleScopeEntity_Table.numberOfClicksEngraved.getCursorKey(), model.getNumberOfClicksEngraved());
    if (model.getPbcProductNumberPrefix() != null) {
      values.put(RifleScopeEntity_Table.pbcProductNumberPrefix.getCursorKey(), model.getPbcProductNumberPrefix());
    } else {
      values.putNull(RifleScopeEntity_Table.pbcProductNumberPrefix.getCursorKey());
    }

    values.put(RifleScopeEntity_Table.pxcClickCountPerTurn.getCursorKey(), model.getPxcClickCountPerTurn());
    if (model.getPxcCorrectionFactorPerClick() != null) {
      values.put(RifleScopeEntity_Table.pxcCorrectionFactorPerClick.getCursorKey(), model.getPxcCorrectionFactorPerClick());
    } else {
      values.putNull(RifleScopeEntity_Table.pxcCorrectionFactorPerClick.getCursorKey());
    }

    if (model.getPxcMoaPerCompleteTurn() != null) {
      values.put(RifleScopeEntity_Table.pxcMoaPerCompleteTurn.getCursorKey(), model.getPxcMoaPerCompleteTurn());
    } else {
      values.putNull(RifleScopeEntity_Table.pxcMoaPerCompleteTurn.getCursorKey());
    }

    // turretType and pxcTableType are stored as plain integers with no converter, so their meaning
    // lives outside this adapter.
    values.put(RifleScopeEntity_Table.turretType.getCursorKey(), model.getTurretType());
    values.put(RifleScopeEntity_Table.pxcTableType.getCursorKey(), model.getPxcTableType());
    if (model.getZoomRangeFrom() != null) {
      values.put(RifleScopeEntity_Table.zoomRangeFrom.getCursorKey(), model.getZoomRangeFrom());
    } else {
      values.putNull(RifleScopeEntity_Table.zoomRangeFrom.getCursorKey());
    }

    if (model.getZoomRangeFromDisplay() != null) {
      values.put(RifleScopeEntity_Table.zoomRangeFromDisplay.getCursorKey(), model.getZoomRangeFromDisplay());
    } else {
      values.putNull(RifleScopeEntity_Table.zoomRangeFromDisplay.getCursorKey());
    }

    if (model.getZoomRangeTo() != null) {
      values.put(RifleScopeEntity_Table.zoomRangeTo.getCursorKey(), model.getZoomRangeTo());
    } else {
      values.putNull(RifleScopeEntity_Table.zoomRangeTo.getCursorKey());
    }

    if (model.getZoomRangeToDisplay() != null) {
      values.put(RifleScopeEntity_Table.zoomRangeToDisplay.getCursorKey(), model.getZoomRangeToDisplay());
    } else {
      values.putNull(RifleScopeEntity_Table.zoomRangeToDisplay.getCursorKey());
    }

    Integer refpbcAvailable = null;
    if (model.isPbcAvailable() != null) {
      refpbcAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isPbcAvailable());
    }
    if (refpbcAvailable != null) {
      values.put(RifleScopeEntity_Table.pbcAvailable.getCursorKey(), refpbcAvailable);
    } else {
      values.putNull(RifleScopeEntity_Table.pbcAvailable.getCursorKey());
    }

    Integer refpxcAvailable = null;
    if (model.isPxcAvailable() != null) {
      refpxcAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isPxcAvailable());
    }
    if (refpxcAvailable != null) {
      values.put(RifleScopeEntity_Table.pxcAvailable.getCursorKey(), refpxcAvailable);
    } else {
      values.putNull(RifleScopeEntity_Table.pxcAvailable.getCursorKey());
    }

    if (model.getPxcProductNumberPrefix() != null) {
      values.put(RifleScopeEntity_Table.pxcProductNumberPrefix.getCursorKey(), model.getPxcProductNumberPrefix());
    } else {
      values.putNull(RifleScopeEntity_Table.pxcProductNumberPrefix.getCursorKey());
    }

    if (model.getMaxHorizontalClicks() != null) {
      values.put(RifleScopeEntity_Table.maxHorizontalClicks.getCursorKey(), model.getMaxHorizontalClicks());
    } else {
      values.putNull(RifleScopeEntity_Table.maxHorizontalClicks.getCursorKey());
    }
  }

  /**
   * Delegates to the insert binding, so an update writes the same full set of columns as an
   * insert, key included.
   */
  @Override
  public final void bindToContentValues(ContentValues values, RifleScopeEntity model) {
    bindToInsertValues(values, model);
  }

  /**
   * Binds by position: each parameter index is the field's place in the INSERT column list plus
   * start. With start 0, externalId binds at 1 and maxHorizontalClicks at 26; with start 5,
   * externalId binds at 6. Adding, removing or reordering a column means changing this method,
   * both INSERT strings, the creation query and loadFromCursor together, or values land in the
   * wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      RifleScopeEntity model, int start) {
    if (model.externalId != null) {
      // externalId is an Integer, so it is unboxed and widened to long for bindLong once the null
      // check has passed.
      sqLiteStatement.bindLong(1 + start, model.externalId);
    } else {
      sqLiteStatement.bindNull(1 + start);
    }

    if (model.productPlatformContainer != null) {
      // getLngValue reads back the id that reloadRelationships or loadFromCursor stored under
      // "id", or that the model set itself.
      sqLiteStatement.bindLong(2 + start, model.productPlatformContainer.getLngValue("id"));
    } else {
      sqLiteStatement.bindNull(2 + start);
    }

    if (model.getNodeOrder() != null) {
      sqLiteStatement.bindLong(3 + start, model.getNodeOrder());
    } else {
      sqLiteStatement.bindNull(3 + start);
    }

    // Same Boolean-to-Integer conversion as in bindToInsertValues, so the statement path and the
    // ContentValues path store identical values.
    Integer refbtAvailable = null;
    if (model.isBtAvailable() != null) {
      refbtAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isBtAvailable());
    }
    if (refbtAvailable != null) {
      sqLiteStatement.bindLong(4 + start, refbtAvailable);
    } else {
      sqLiteStatement.bindNull(4 + start);
    }

    if (model.getCorrectionFactorPerClick() != null) {
      // Text fields such as the correction factors bind as strings, matching their TEXT columns in
      // the creation query.
      sqLiteStatement.bindString(5 + start, model.getCorrectionFactorPerClick());
    } else {
      sqLiteStatement.bindNull(5 + start);
    }

    if (model.getHorizontalCorrectionFactorPerClick() != null) {
      sqLiteStatement.bindString(6 + start, model.getHorizontalCorrectionFactorPerClick());
    } else {
      sqLiteStatement.bindNull(6 + start);
    }

    Integer refreticleOnFirstLayer = null;
    if (model.isReticleOnFirstLayer() != null) {
      refreticleOnFirstLayer = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isReticleOnFirstLayer());
    }
    if (refreticleOnFirstLayer != null) {
      sqLiteStatement.bindLong(7 + start, refreticleOnFirstLayer);
    } else {
      sqLiteStatement.bindNull(7 + start);
    }

    if (model.getDefaultZoomForReticle() != null) {
      sqLiteStatement.bindString(8 + start, model.getDefaultZoomForReticle());
    } else {
      sqLiteStatement.bindNull(8 + start);
    }

    // The primitive ints at positions 9, 11, 12, 14, 17 and 18 always bind a value, so they are
    // never NULL in rows written here.
    sqLiteStatement.bindLong(9 + start, model.getMoaPrecision());
    if (model.getName() != null) {
      sqLiteStatement.bindString(10 + start, model.getName());
    } else {
      sqLiteStatement.bindNull(10 + start);
    }

    sqLiteStatement.bindLong(11 + start, model.getNumberOfClicks());
    sqLiteStatement.bindLong(12 + start, model.getNumberOfClicksEngraved());
    if (model.getPbcProductNumberPrefix() != null) {
      sqLiteStatement.bindString(13 + start, model.getPbcProductNumberPrefix());
    } else {
      sqLiteStatement.bindNull(13 + start);
    }

    sqLiteStatement.bindLong(14 + start, model.getPxcClickCountPerTurn());
    if (model.getPxcCorrectionFactorPerClick() != null) {
      sqLiteStatement.bindString(15 + start, model.getPxcCorrectionFactorPerClick());
    } else {
      sqLiteStatement.bindNull(15 + start);
    }

    if (model.getPxcMoaPerCompleteTurn() != null) {
      sqLiteStatement.bindString(16 + start, model.getPxcMoaPerCompleteTurn());
    } else {
      sqLiteStatement.bindNull(16 + start);
    }

    sqLiteStatement.bindLong(17 + start, model.getTurretType());
    sqLiteStatement.bindLong(18 + start, model.getPxcTableType());
    if (model.getZoomRangeFrom() != null) {
      sqLiteStatement.bindString(19 + start, model.getZoomRangeFrom());
    } else {
      sqLiteStatement.bindNull(19 + start);
    }

    if (model.getZoomRangeFromDisplay() != null) {
      sqLiteStatement.bindString(20 + start, model.getZoomRangeFromDisplay());
    } else {
      sqLiteStatement.bindNull(20 + start);
    }

    if (model.getZoomRangeTo() != null) {
      sqLiteStatement.bindString(21 + start, model.getZoomRangeTo());
    } else {
      sqLiteStatement.bindNull(21 + start);
    }

    if (model.getZoomRangeToDisplay() != null) {
      sqLiteStatement.bindString(22 + start, model.getZoomRangeToDisplay());
    } else {
      sqLiteStatement.bindNull(22 + start);
    }

    Integer refpbcAvailable = null;
    if (model.isPbcAvailable() != null) {
      refpbcAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isPbcAvailable());
    }
    if (refpbcAvailable != null) {
      sqLiteStatement.bindLong(23 + start, refpbcAvailable);
    } else {
      sqLiteStatement.bindNull(23 + start);
    }

    Integer refpxcAvailable = null;
    if (model.isPxcAvailable() != null) {
      refpxcAvailable = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isPxcAvailable());
    }
    if (refpxcAvailable != null) {
      sqLiteStatement.bindLong(24 + start, refpxcAvailable);
    } else {
      sqLiteStatement.bindNull(24 + start);
    }

    if (model.getPxcProductNumberPrefix() != null) {
      sqLiteStatement.bindString(25 + start, model.getPxcProductNumberPrefix());
    } else {
      sqLiteStatement.bindNull(25 + start);
    }

    // maxHorizontalClicks is declared TEXT in the table, so it binds as a string even though other
    // click counts bind as integers.
    if (model.getMaxHorizontalClicks() != null) {
      sqLiteStatement.bindString(26 + start, model.getMaxHorizontalClicks());
    } else {
      sqLiteStatement.bindNull(26 + start);
    }
  }

  /**
   * Binds from parameter 1, for a statement whose placeholders start with this table's 26 columns.
   */
  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, RifleScopeEntity model) {
    bindToInsertStatement(sqLiteStatement, model, 0);
  }

  /**
   * IF NOT EXISTS makes the statement a no-op for an existing table, so it never adds new columns
   * to a table that already exists. The composite PRIMARY KEY clause makes externalId unique. The
   * foreign key cascades deletes from the platform table when SQLite foreign key enforcement is
   * on. The referenced table name is looked up through FlowManager each time the query is built.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `RifleScopeEntity`(`externalId` INTEGER,`productPlatformContainer_id` INTEGER,`nodeOrder` INTEGER,`btAvailable` INTEGER,`correctionFactorPerClick` TEXT,`horizontalCorrectionFactorPerClick` TEXT,`reticleOnFirstLayer` INTEGER,`defaultZoomForReticle` TEXT,`moaPrecision` INTEGER,`name` TEXT,`numberOfClicks` INTEGER,`numberOfClicksEngraved` INTEGER,`pbcProductNumberPrefix` TEXT,`pxcClickCountPerTurn` INTEGER,`pxcCorrectionFactorPerClick` TEXT,`pxcMoaPerCompleteTurn` TEXT,`turretType` INTEGER,`pxcTableType` INTEGER,`zoomRangeFrom` TEXT,`zoomRangeFromDisplay` TEXT,`zoomRangeTo` TEXT,`zoomRangeToDisplay` TEXT,`pbcAvailable` INTEGER,`pxcAvailable` INTEGER,`pxcProductNumberPrefix` TEXT,`maxHorizontalClicks` TEXT, PRIMARY KEY(`externalId`), FOREIGN KEY(`productPlatformContainer_id`) REFERENCES "
            + FlowManager.getTableName(ProductPlatformEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
  }

  /**
   * Looks each column up by name and skips any column the cursor lacks, so partial projections
   * load safely. A missing or NULL column sets object fields to null and primitive int fields to
   * 0, so a stored NULL and a stored 0 read back the same for those ints.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, RifleScopeEntity model) {
    int index_externalId = cursor.getColumnIndex("externalId");
    if(index_externalId != -1 && !cursor.isNull(index_externalId)) {
      model.externalId = cursor.getInt(index_externalId);
    } else {
      model.externalId = null;
    }
    // Unlike every other column here, the platform link has no else branch, so a missing or NULL
    // id leaves whatever container the model already held.
    int index_productPlatformContainer = cursor.getColumnIndex("productPlatformContainer_id");
    if(index_productPlatformContainer != -1 && !cursor.isNull(index_productPlatformContainer)) {
      model.productPlatformContainer = new ForeignKeyContainer<ProductPlatformEntity>(ProductPlatformEntity.class);
      model.productPlatformContainer.put("id", cursor.getLong(index_productPlatformContainer));
    }
    int index_nodeOrder = cursor.getColumnIndex("nodeOrder");
    if(index_nodeOrder != -1 && !cursor.isNull(index_nodeOrder)) {
      model.setNodeOrder(cursor.getInt(index_nodeOrder));
    } else {
      model.setNodeOrder(null);
    }
    // A stored integer is turned back into a Boolean by the same registered converter used when
    // writing, so both directions stay symmetric.
    int index_btAvailable = cursor.getColumnIndex("btAvailable");
    if(index_btAvailable != -1 && !cursor.isNull(index_btAvailable)) {
      model.setBtAvailable((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_btAvailable)));
    } else {
      model.setBtAvailable(null);
    }
    int index_correctionFactorPerClick = cursor.getColumnIndex("correctionFactorPerClick");
    if(index_correctionFactorPerClick != -1 && !cursor.isNull(index_correctionFactorPerClick)) {
      model.setCorrectionFactorPerClick(cursor.getString(index_correctionFactorPerClick));
    } else {
      model.setCorrectionFactorPerClick(null);
    }
    int index_horizontalCorrectionFactorPerClick = cursor.getColumnIndex("horizontalCorrectionFactorPerClick");
    if(index_horizontalCorrectionFactorPerClick != -1 && !cursor.isNull(index_horizontalCorrectionFactorPerClick)) {
      model.setHorizontalCorrectionFactorPerClick(cursor.getString(index_horizontalCorrectionFactorPerClick));
    } else {
      model.setHorizontalCorrectionFactorPerClick(null);
    }
    int index_reticleOnFirstLayer = cursor.getColumnIndex("reticleOnFirstLayer");
    if(index_reticleOnFirstLayer != -1 && !cursor.isNull(index_reticleOnFirstLayer)) {
      model.setReticleOnFirstLayer((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_reticleOnFirstLayer)));
    } else {
      model.setReticleOnFirstLayer(null);
    }
    int index_defaultZoomForReticle = cursor.getColumnIndex("defaultZoomForReticle");
    if(index_defaultZoomForReticle != -1 && !cursor.isNull(index_defaultZoomForReticle)) {
      model.setDefaultZoomForReticle(cursor.getString(index_defaultZoomForReticle));
    } else {
      model.setDefaultZoomForReticle(null);
    }
    // moaPrecision falls back to 0 rather than null because its setter takes a primitive int, and
    // the other int fields below do the same.
    int index_moaPrecision = cursor.getColumnIndex("moaPrecision");
    if(index_moaPrecision != -1 && !cursor.isNull(index_moaPrecision)) {
      model.setMoaPrecision(cursor.getInt(index_moaPrecision));
    } else {
      model.setMoaPrecision(0);
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_numberOfClicks = cursor.getColumnIndex("numberOfClicks");
    if(index_numberOfClicks != -1 && !cursor.isNull(index_numberOfClicks)) {
      model.setNumberOfClicks(cursor.getInt(index_numberOfClicks));
    } else {
      model.setNumberOfClicks(0);
    }
    int index_numberOfClicksEngraved = cursor.getColumnIndex("numberOfClicksEngraved");
    if(index_numberOfClicksEngraved != -1 && !cursor.isNull(index_numberOfClicksEngraved)) {
      model.setNumberOfClicksEngraved(cursor.getInt(index_numberOfClicksEngraved));
    } else {
      model.setNumberOfClicksEngraved(0);
    }
    int index_pbcProductNumberPrefix = cursor.getColumnIndex("pbcProductNumberPrefix");
    if(index_pbcProductNumberPrefix != -1 && !cursor.isNull(index_pbcProductNumberPrefix)) {
      model.setPbcProductNumberPrefix(cursor.getString(index_pbcProductNumberPrefix));
    } else {
      model.setPbcProductNumberPrefix(null);
    }
    int index_pxcClickCountPerTurn = cursor.getColumnIndex("pxcClickCountPerTurn");
    if(index_pxcClickCountPerTurn != -1 && !cursor.isNull(index_pxcClickCountPerTurn)) {
      model.setPxcClickCountPerTurn(cursor.getInt(index_pxcClickCountPerTurn));
    } else {
      model.setPxcClickCountPerTurn(0);
    }
    int index_pxcCorrectionFactorPerClick = cursor.getColumnIndex("pxcCorrectionFactorPerClick");
    if(index_pxcCorrectionFactorPerClick != -1 && !cursor.isNull(index_pxcCorrectionFactorPerClick)) {
      model.setPxcCorrectionFactorPerClick(cursor.getString(index_pxcCorrectionFactorPerClick));
    } else {
      model.setPxcCorrectionFactorPerClick(null);
    }
    int index_pxcMoaPerCompleteTurn = cursor.getColumnIndex("pxcMoaPerCompleteTurn");
    if(index_pxcMoaPerCompleteTurn != -1 && !cursor.isNull(index_pxcMoaPerCompleteTurn)) {
      model.setPxcMoaPerCompleteTurn(cursor.getString(index_pxcMoaPerCompleteTurn));
    } else {
      model.setPxcMoaPerCompleteTurn(null);
    }
    int index_turretType = cursor.getColumnIndex("turretType");
    if(index_turretType != -1 && !cursor.isNull(index_turretType)) {
      model.setTurretType(cursor.getInt(index_turretType));
    } else {
      model.setTurretType(0);
    }
    int index_pxcTableType = cursor.getColumnIndex("pxcTableType");
    if(index_pxcTableType != -1 && !cursor.isNull(index_pxcTableType)) {
      model.setPxcTableType(cursor.getInt(index_pxcTableType));
    } else {
      model.setPxcTableType(0);
    }
    int index_zoomRangeFrom = cursor.getColumnIndex("zoomRangeFrom");
    if(index_zoomRangeFrom != -1 && !cursor.isNull(index_zoomRangeFrom)) {
      model.setZoomRangeFrom(cursor.getString(index_zoomRangeFrom));
    } else {
      model.setZoomRangeFrom(null);
    }
    int index_zoomRangeFromDisplay = cursor.getColumnIndex("zoomRangeFromDisplay");
    if(index_zoomRangeFromDisplay != -1 && !cursor.isNull(index_zoomRangeFromDisplay)) {
      model.setZoomRangeFromDisplay(cursor.getString(index_zoomRangeFromDisplay));
    } else {
      model.setZoomRangeFromDisplay(null);
    }
    int index_zoomRangeTo = cursor.getColumnIndex("zoomRangeTo");
    if(index_zoomRangeTo != -1 && !cursor.isNull(index_zoomRangeTo)) {
      model.setZoomRangeTo(cursor.getString(index_zoomRangeTo));
    } else {
      model.setZoomRangeTo(null);
    }
    int index_zoomRangeToDisplay = cursor.getColumnIndex("zoomRangeToDisplay");
    if(index_zoomRangeToDisplay != -1 && !cursor.isNull(index_zoomRangeToDisplay)) {
      model.setZoomRangeToDisplay(cursor.getString(index_zoomRangeToDisplay));
    } else {
      model.setZoomRangeToDisplay(null);
    }
    int index_pbcAvailable = cursor.getColumnIndex("pbcAvailable");
    if(index_pbcAvailable != -1 && !cursor.isNull(index_pbcAvailable)) {
      model.setPbcAvailable((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_pbcAvailable)));
    } else {
      model.setPbcAvailable(null);
    }
    int index_pxcAvailable = cursor.getColumnIndex("pxcAvailable");
    if(index_pxcAvailable != -1 && !cursor.isNull(index_pxcAvailable)) {
      model.setPxcAvailable((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_pxcAvailable)));
    } else {
      model.setPxcAvailable(null);
    }
    int index_pxcProductNumberPrefix = cursor.getColumnIndex("pxcProductNumberPrefix");
    if(index_pxcProductNumberPrefix != -1 && !cursor.isNull(index_pxcProductNumberPrefix)) {
      model.setPxcProductNumberPrefix(cursor.getString(index_pxcProductNumberPrefix));
    } else {
      model.setPxcProductNumberPrefix(null);
    }
    // Read as a string, matching the TEXT column and the bindString call in bindToInsertStatement.
    int index_maxHorizontalClicks = cursor.getColumnIndex("maxHorizontalClicks");
    if(index_maxHorizontalClicks != -1 && !cursor.isNull(index_maxHorizontalClicks)) {
      model.setMaxHorizontalClicks(cursor.getString(index_maxHorizontalClicks));
    } else {
      model.setMaxHorizontalClicks(null);
    }
  }

  /**
   * Runs SELECT COUNT(*) filtered by the primary-key clause below and reports true for any count
   * above zero, so only externalId decides whether a row exists.
   */
  @Override
  public final boolean exists(RifleScopeEntity model, DatabaseWrapper wrapper) {
    return new Select(Method.count()).from(RifleScopeEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * The clause has a single condition, externalId equal to the model's value, which mirrors
   * PRIMARY KEY(`externalId`) in the creation query.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(RifleScopeEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RifleScopeEntity_Table.externalId.eq(model.externalId));
    return clause;
  }

  /**
   * Deletes children before the parent: each reticle runs its own delete, then the reticles field
   * is cleared, the model is evicted from the cache by its externalId, and only then is the scope
   * row removed. If a reticle delete throws, the scope row and cache entry stay in place.
   */
  @Override
  public final void delete(RifleScopeEntity model) {
    if (model.getReticles() != null) {
      for (BaseModel modelreticles : model.getReticles()) {
        modelreticles.delete();
      }
    }
    model.reticles = null;
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  /**
   * Same order as the delete above, but each reticle and the scope itself are deleted through the
   * given wrapper, which lets the whole cascade run on one database connection or transaction.
   */
  @Override
  public final void delete(RifleScopeEntity model, DatabaseWrapper wrapper) {
    if (model.getReticles() != null) {
      for (BaseModel modelreticles : model.getReticles()) {
        modelreticles.delete(wrapper);
      }
    }
    model.reticles = null;
    getModelCache().removeModel(getCachingId(model));
    super.delete(model, wrapper);
  }

  /**
   * The cache is updated only after the base save returns, so if the write throws, the cache keeps
   * its previous entry.
   */
  @Override
  public final void save(RifleScopeEntity model) {
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Caches the model after the base insert. That insert uses a plain INSERT statement, so a second
   * row with an existing externalId hits the primary key constraint.
   */
  @Override
  public final void insert(RifleScopeEntity model) {
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Re-adds the model after the update so the cache holds this instance under its externalId.
   */
  @Override
  public final void update(RifleScopeEntity model) {
    super.update(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Wrapper variant of save, with the same write-then-cache order.
   */
  @Override
  public final void save(RifleScopeEntity model, DatabaseWrapper wrapper) {
    super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Wrapper variant of insert, caching only after the row is written.
   */
  @Override
  public final void insert(RifleScopeEntity model, DatabaseWrapper wrapper) {
    super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Wrapper variant of update, with the same cache refresh as the single-argument version.
   */
  @Override
  public final void update(RifleScopeEntity model, DatabaseWrapper wrapper) {
    super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  /**
   * Gives loaders an empty model for loadFromCursor to fill, so the entity needs a no-argument
   * constructor.
   */
  @Override
  public final RifleScopeEntity newInstance() {
    return new RifleScopeEntity();
  }

  /**
   * Resolves a column name to its property through the companion table class, the same source as
   * getAllColumnProperties.
   */
  @Override
  public final BaseProperty getProperty(String columnName) {
    return RifleScopeEntity_Table.getProperty(columnName);
  }

  /**
   * Returning true is what lets the cache calls in save, insert, update and delete work together
   * with the cacheable loaders and list saver above.
   */
  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  /**
   * Uses the same text as getInsertStatementQuery, with 26 placeholders in the order that
   * bindToInsertStatement fills them.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RifleScopeEntity`(`externalId`,`productPlatformContainer_id`,`nodeOrder`,`btAvailable`,`correctionFactorPerClick`,`horizontalCorrectionFactorPerClick`,`reticleOnFirstLayer`,`defaultZoomForReticle`,`moaPrecision`,`name`,`numberOfClicks`,`numberOfClicksEngraved`,`pbcProductNumberPrefix`,`pxcClickCountPerTurn`,`pxcCorrectionFactorPerClick`,`pxcMoaPerCompleteTurn`,`turretType`,`pxcTableType`,`zoomRangeFrom`,`zoomRangeFromDisplay`,`zoomRangeTo`,`zoomRangeToDisplay`,`pbcAvailable`,`pxcAvailable`,`pxcProductNumberPrefix`,`maxHorizontalClicks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * A plain INSERT without a conflict clause, so writing a duplicate externalId through this
   * statement fails rather than replacing the row.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `RifleScopeEntity`(`externalId`,`productPlatformContainer_id`,`nodeOrder`,`btAvailable`,`correctionFactorPerClick`,`horizontalCorrectionFactorPerClick`,`reticleOnFirstLayer`,`defaultZoomForReticle`,`moaPrecision`,`name`,`numberOfClicks`,`numberOfClicksEngraved`,`pbcProductNumberPrefix`,`pxcClickCountPerTurn`,`pxcCorrectionFactorPerClick`,`pxcMoaPerCompleteTurn`,`turretType`,`pxcTableType`,`zoomRangeFrom`,`zoomRangeFromDisplay`,`zoomRangeTo`,`zoomRangeToDisplay`,`pbcAvailable`,`pxcAvailable`,`pxcProductNumberPrefix`,`maxHorizontalClicks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Backticked to match the table name in the creation and insert queries.
   */
  @Override
  public final String getTableName() {
    return "`RifleScopeEntity`";
  }
}
