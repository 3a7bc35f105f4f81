/*
 * Moves ReticleEntity data between the ReticleEntity table and a ModelContainer, a holder keyed by
 * field name, so no model instance is needed. The constructor records each field's Java type in
 * columnMap. bindToInsertValues and bindToInsertStatement read the holder by key and write seven
 * columns in a fixed order: externalId, the rifle scope key, previewImageId, previewImagePath,
 * imagePath, imageId, name. loadFromCursor fills a holder from a query row, and toModel copies a
 * filled holder into a new ReticleEntity. externalId is the only key, used by
 * getPrimaryConditionClause, exists and toForeignKeyContainer.
 */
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

public final class ReticleEntity_Container extends ModelContainerAdapter<ReticleEntity> {
  /**
   * Creates an instance of this adapter to bind to database statements.
   * @param databaseDefinition
   */
  public ReticleEntity_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Each key here must match the strings passed to getIntegerValue, getStringValue and put
    // below. The rifle scope entry is typed as ForeignKeyContainer rather than Integer because the
    // holder keeps it as a nested container, not as a bare id.
    columnMap.put("externalId", Integer.class);
    columnMap.put("rifleScopeEntityForeignKeyContainer", ForeignKeyContainer.class);
    columnMap.put("previewImageId", String.class);
    columnMap.put("previewImagePath", String.class);
    columnMap.put("imagePath", String.class);
    columnMap.put("imageId", String.class);
    columnMap.put("name", String.class);
  }

  /**
   * @return The class that is bound to this table.
   */
  @Override
  public final Class<ReticleEntity> getModelClass() {
    return ReticleEntity.class;
  }

  /**
   * @return The table name escaped with backquotes in SQLite
   */
  @Override
  public final String getTableName() {
    return "`ReticleEntity`";
  }

  /**
   * Binds a {@link ReticleEntity} container to {@link ContentValues} for an insert.
   * @param values
   * @param holder
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
      final ModelContainer<ReticleEntity, ?> holder) {
    // A missing or null externalId is written as SQL NULL rather than skipped, so the
    // ContentValues always carries all seven columns.
    Integer externalId = holder.getIntegerValue("externalId");
    if (externalId != null) {
      values.put(ReticleEntity_Table.externalId.getCursorKey(), externalId);
    } else {
      values.putNull(ReticleEntity_Table.externalId.getCursorKey());
    }
    // getInstance wraps the stored scope value as a RifleScopeEntity container, and only its
    // externalId is read. Both a null scope value and a scope container with no externalId end up
    // as NULL in the foreign key column.
    ModelContainer<RifleScopeEntity, ?> rifleScopeEntityForeignKeyContainer = holder.getInstance(holder.getValue("rifleScopeEntityForeignKeyContainer"), RifleScopeEntity.class);
    if (rifleScopeEntityForeignKeyContainer != null) {
      Integer rifleScopeEntityForeignKeyContainerC = rifleScopeEntityForeignKeyContainer.getIntegerValue("externalId");
      if (rifleScopeEntityForeignKeyContainerC != null) {
        values.put(ReticleEntity_Table.rifleScopeEntityForeignKeyContainer_externalId.getCursorKey(), rifleScopeEntityForeignKeyContainerC);
      } else {
        values.putNull(ReticleEntity_Table.rifleScopeEntityForeignKeyContainer_externalId.getCursorKey());
      }
    } else {
      values.putNull("`rifleScopeEntityForeignKeyContainer_externalId`");
    }
    String previewImageId = holder.getStringValue("previewImageId");
    if (previewImageId != null) {
      values.put(ReticleEntity_Table.previewImageId.getCursorKey(), previewImageId);
    } else {
      values.putNull(ReticleEntity_Table.previewImageId.getCursorKey());
    }
    String previewImagePath = holder.getStringValue("previewImagePath");
    if (previewImagePath != null) {
      values.put(ReticleEntity_Table.previewImagePath.getCursorKey(), previewImagePath);
    } else {
      values.putNull(ReticleEntity_Table.previewImagePath.getCursorKey());
    }
    String imagePath = holder.getStringValue("imagePath");
    if (imagePath != null) {
      values.put(ReticleEntity_Table.imagePath.getCursorKey(), imagePath);
    } else {
      values.putNull(ReticleEntity_Table.imagePath.getCursorKey());
    }
    String imageId = holder.getStringValue("imageId");
    if (imageId != null) {
      values.put(ReticleEntity_Table.imageId.getCursorKey(), imageId);
    } else {
      values.putNull(ReticleEntity_Table.imageId.getCursorKey());
    }
    String name = holder.getStringValue("name");
    if (name != null) {
      values.put(ReticleEntity_Table.name.getCursorKey(), name);
    } else {
      values.putNull(ReticleEntity_Table.name.getCursorKey());
    }
  }

  /**
   * Binds a {@link ReticleEntity} container to {@link ContentValues}.
   * @param values
   * @param holder
   */
  @Override
  public final void bindToContentValues(ContentValues values,
      final ModelContainer<ReticleEntity, ?> holder) {
    // Delegating means the values used for updates are the same as for inserts, primary key
    // included.
    bindToInsertValues(values, holder);
  }

  /**
   * Binds a {@link ReticleEntity} to an existing SQLiteStatement
   * @param sqLiteStatement
   * @param holder
   * @param start
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement,
      final ModelContainer<ReticleEntity, ?> holder, int start) {
    // Statement indices are 1-based and shifted by start, so with start 0 externalId goes to the
    // first ? and name to the seventh. This order must match the column list in the adapter's
    // insert query; reordering either side alone binds values to the wrong columns.
    Integer externalId = holder.getIntegerValue("externalId");
    if (externalId != null) {
      // The Integer is unboxed and widened to long, since SQLite statements bind integers only as
      // long.
      sqLiteStatement.bindLong(1 + start, externalId);
    } else {
      sqLiteStatement.bindNull(1 + start);
    }
    // Same null handling as the ContentValues path: no scope, or a scope without an externalId,
    // both bind NULL at index 2 + start.
    ModelContainer<RifleScopeEntity, ?> rifleScopeEntityForeignKeyContainer = holder.getInstance(holder.getValue("rifleScopeEntityForeignKeyContainer"), RifleScopeEntity.class);
    if (rifleScopeEntityForeignKeyContainer != null) {
      Integer rifleScopeEntityForeignKeyContainerC = rifleScopeEntityForeignKeyContainer.getIntegerValue("externalId");
      if (rifleScopeEntityForeignKeyContainerC != null) {
        sqLiteStatement.bindLong(2 + start, rifleScopeEntityForeignKeyContainerC);
      } else {
        sqLiteStatement.bindNull(2 + start);
      }
    } else {
      sqLiteStatement.bindNull(2 + start);
    }
    String previewImageId = holder.getStringValue("previewImageId");
    if (previewImageId != null) {
      sqLiteStatement.bindString(3 + start, previewImageId);
    } else {
      sqLiteStatement.bindNull(3 + start);
    }
    String previewImagePath = holder.getStringValue("previewImagePath");
    if (previewImagePath != null) {
      sqLiteStatement.bindString(4 + start, previewImagePath);
    } else {
      sqLiteStatement.bindNull(4 + start);
    }
    String imagePath = holder.getStringValue("imagePath");
    if (imagePath != null) {
      sqLiteStatement.bindString(5 + start, imagePath);
    } else {
      sqLiteStatement.bindNull(5 + start);
    }
    String imageId = holder.getStringValue("imageId");
    if (imageId != null) {
      sqLiteStatement.bindString(6 + start, imageId);
    } else {
      sqLiteStatement.bindNull(6 + start);
    }
    String name = holder.getStringValue("name");
    if (name != null) {
      sqLiteStatement.bindString(7 + start, name);
    } else {
      sqLiteStatement.bindNull(7 + start);
    }
  }

  /**
   * Binds a {@link ReticleEntity} to an existing SQLiteStatement
   * @param sqLiteStatement
   * @param holder
   */
  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement,
      final ModelContainer<ReticleEntity, ?> holder) {
    // A start of 0 places the seven values at the first seven placeholders of a single-row
    // statement.
    bindToInsertStatement(sqLiteStatement, holder, 0);
  }

  /**
   * Returns true if this {@link ReticleEntity} exists in the database.
   */
  @Override
  public final boolean exists(ModelContainer<ReticleEntity, ?> holder, DatabaseWrapper wrapper) {
    // Counts rows whose externalId equals the holder's, so the result is true for one or more
    // matches and false for none.
    return new Select(Method.count()).from(ReticleEntity.class)
        .where(getPrimaryConditionClause(holder))
        .count(wrapper) > 0;
  }

  /**
   * Used to bind the primary key(s) of the {@link ReticleEntity} container to queries.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(
      final ModelContainer<ReticleEntity, ?> holder) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only externalId goes into the clause, matching the single-column PRIMARY KEY in the table's
    // creation query.
    clause.and(ReticleEntity_Table.externalId.eq(holder.getIntegerValue("externalId")));
    return clause;
  }

  /**
   * Creates a {@link ReticleEntity} from the values of the container.
   */
  @Override
  public final ReticleEntity toModel(final ModelContainer<ReticleEntity, ?> holder) {
    ReticleEntity model = new ReticleEntity();
    // Values are copied straight from the holder without null checks, so absent keys become
    // whatever the holder returns for them.
    model.externalId = holder.getIntegerValue("externalId");
    ModelContainer<RifleScopeEntity, ?> rifleScopeEntityForeignKeyContainer = holder.getInstance(holder.getValue("rifleScopeEntityForeignKeyContainer"), RifleScopeEntity.class);
    // The scope reference is set only when the holder has one; otherwise the field keeps the value
    // a fresh ReticleEntity starts with.
    if (rifleScopeEntityForeignKeyContainer != null) {
      // The model receives a new ForeignKeyContainer built from the nested holder, so it
      // references the scope by key instead of holding a loaded RifleScopeEntity.
      model.rifleScopeEntityForeignKeyContainer = new ForeignKeyContainer<RifleScopeEntity>(rifleScopeEntityForeignKeyContainer);
    }
    model.setPreviewImageId(holder.getStringValue("previewImageId"));
    model.setPreviewImagePath(holder.getStringValue("previewImagePath"));
    model.setImagePath(holder.getStringValue("imagePath"));
    model.setImageId(holder.getStringValue("imageId"));
    model.setName(holder.getStringValue("name"));
    return model;
  }

  /**
   * Loads the columns of the specified <code>cursor</code> into the container.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ModelContainer<ReticleEntity, ?> holder) {
    // getColumnIndex returns -1 when the column is not in the row. Both that case and a SQL NULL
    // go to putDefault, so a query that selects only some columns loads without error.
    int indexOfexternalId = cursor.getColumnIndex("externalId");
    if (indexOfexternalId != -1 && !cursor.isNull(indexOfexternalId)) {
      holder.put("externalId", cursor.getInt(indexOfexternalId));
    } else {
      holder.putDefault("externalId");
    }
    int indexOfrifleScopeEntityForeignKeyContainerexternalId = cursor.getColumnIndex("rifleScopeEntityForeignKeyContainer_externalId");
    if (indexOfrifleScopeEntityForeignKeyContainerexternalId != -1 && !cursor.isNull(indexOfrifleScopeEntityForeignKeyContainerexternalId)) {
      // This row holds only the scope's externalId, so a ForeignKeyContainer with that single key
      // stands in for the scope. For a stored value of 4, the holder gets a container whose
      // externalId is 4, and no scope row is read.
      ForeignKeyContainer<RifleScopeEntity> rifleScopeEntityForeignKeyContainer = new ForeignKeyContainer<>(RifleScopeEntity.class);
      rifleScopeEntityForeignKeyContainer.put("externalId", cursor.getInt(indexOfrifleScopeEntityForeignKeyContainerexternalId));
      holder.put("rifleScopeEntityForeignKeyContainer", rifleScopeEntityForeignKeyContainer);
    } else {
      // The null and absent cases go to putDefault, matching the other columns, rather than
      // leaving an earlier value in the holder.
      holder.putDefault("rifleScopeEntityForeignKeyContainer");
    }
    int indexOfpreviewImageId = cursor.getColumnIndex("previewImageId");
    if (indexOfpreviewImageId != -1 && !cursor.isNull(indexOfpreviewImageId)) {
      holder.put("previewImageId", cursor.getString(indexOfpreviewImageId));
    } else {
      holder.putDefault("previewImageId");
    }
    int indexOfpreviewImagePath = cursor.getColumnIndex("previewImagePath");
    if (indexOfpreviewImagePath != -1 && !cursor.isNull(indexOfpreviewImagePath)) {
      holder.put("previewImagePath", cursor.getString(indexOfpreviewImagePath));
    } else {
      holder.putDefault("previewImagePath");
    }
    int indexOfimagePath = cursor.getColumnIndex("imagePath");
    if (indexOfimagePath != -1 && !cursor.isNull(indexOfimagePath)) {
      holder.put("imagePath", cursor.getString(indexOfimagePath));
    } else {
      holder.putDefault("imagePath");
    }
    int indexOfimageId = cursor.getColumnIndex("imageId");
    if (indexOfimageId != -1 && !cursor.isNull(indexOfimageId)) {
      holder.put("imageId", cursor.getString(indexOfimageId));
    } else {
      holder.putDefault("imageId");
    }
    int indexOfname = cursor.getColumnIndex("name");
    if (indexOfname != -1 && !cursor.isNull(indexOfname)) {
      holder.put("name", cursor.getString(indexOfname));
    } else {
      holder.putDefault("name");
    }
  }

  /**
   * Generates a {@link ForeignKeyContainer} from the specified <code>model</code>.
   * @param model
   */
  @Override
  public final ForeignKeyContainer<ReticleEntity> toForeignKeyContainer(ReticleEntity model) {
    // Only the primary key is copied. That is enough for another table's foreign key column to
    // point at this reticle without carrying its other fields.
    ForeignKeyContainer<ReticleEntity> foreignKeyContainer = new ForeignKeyContainer<>(ReticleEntity.class);
  
    foreignKeyContainer.put(ReticleEntity_Table.externalId, model.externalId);
    return foreignKeyContainer;
  }
}
