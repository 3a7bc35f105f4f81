/*
 * Maps ProductPlatformEntity objects to and from rows of the ProductPlatformEntity SQLite table
 * for DBFlow's ModelAdapter. Writes go through the bind methods. The insert variants bind only
 * isSOA and the two release dates, while the full variants put the id first and then delegate, so
 * column positions match the two INSERT strings below. Reads go through loadFromCursor, which
 * fills an existing model one column at a time. The Date converter is looked up once in the
 * constructor and shared by all bind and load methods, while the Boolean converter is fetched from
 * FlowManager on each call.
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
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class ProductPlatformEntity_Adapter extends ModelAdapter<ProductPlatformEntity> {

  /**
   * Date converter taken from the DatabaseHolder at construction; it turns each release date into
   * a Long for the INTEGER columns and turns stored Longs back into Dates.
   */
  private final DateConverter global_typeConverterDateConverter;

  public ProductPlatformEntity_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder to register a DateConverter for Date; any other converter type
    // fails here with a ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ProductPlatformEntity> getModelClass() {
    return ProductPlatformEntity.class;
  }

  /**
   * Called after an insert with the row id that SQLite assigned; copying it into the model lets
   * later updates, exists checks and deletes target that row.
   */
  @Override
  public final void updateAutoIncrement(ProductPlatformEntity model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ProductPlatformEntity model) {
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ProductPlatformEntity_Table.getAllColumnProperties();
  }

  /**
   * Fills ContentValues for an insert without the id, so SQLite assigns one. Each nullable field
   * is checked before conversion and written as SQL NULL when the model value is null, so a null
   * date never reaches the converter.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ProductPlatformEntity model) {
    Integer refisSOA = null;
    if (model.isSOA() != null) {
      // The Boolean converter's database value is cast to Integer to match the INTEGER column
      // isSOA.
      refisSOA = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isSOA());
    }
    if (refisSOA != null) {
      values.put(ProductPlatformEntity_Table.isSOA.getCursorKey(), refisSOA);
    } else {
      values.putNull(ProductPlatformEntity_Table.isSOA.getCursorKey());
    }

    Long refreleaseDateAmmunition = null;
    if (model.getReleaseDateAmmunition() != null) {
      refreleaseDateAmmunition = global_typeConverterDateConverter.getDBValue(model.getReleaseDateAmmunition());
    }
    if (refreleaseDateAmmunition != null) {
      values.put(ProductPlatformEntity_Table.releaseDateAmmunition.getCursorKey(), refreleaseDateAmmunition);
    } else {
      values.putNull(ProductPlatformEntity_Table.releaseDateAmmunition.getCursorKey());
    }

    Long refreleaseDateRifleScopes = null;
    if (model.getReleaseDateRifleScopes() != null) {
      refreleaseDateRifleScopes = global_typeConverterDateConverter.getDBValue(model.getReleaseDateRifleScopes());
    }
    if (refreleaseDateRifleScopes != null) {
      values.put(ProductPlatformEntity_Table.releaseDateRifleScopes.getCursorKey(), refreleaseDateRifleScopes);
    } else {
      values.putNull(ProductPlatformEntity_Table.releaseDateRifleScopes.getCursorKey());
    }

  }

  /**
   * Same as the insert values plus the current id, for writes that must name an existing row.
   */
  @Override
  public final void bindToContentValues(ContentValues values, ProductPlatformEntity model) {
    values.put(ProductPlatformEntity_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  /**
   * Binds the three non-id columns at positions start+1 to start+3. With start 0 they fill the
   * three placeholders of getInsertStatementQuery; with start 1, as bindToStatement passes, they
   * land at 2, 3 and 4 after the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProductPlatformEntity model, int start) {
    Integer refisSOA = null;
    if (model.isSOA() != null) {
      refisSOA = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isSOA());
    }
    if (refisSOA != null) {
      statement.bindLong(1 + start, refisSOA);
    } else {
      statement.bindNull(1 + start);
    }

    Long refreleaseDateAmmunition = null;
    if (model.getReleaseDateAmmunition() != null) {
      refreleaseDateAmmunition = global_typeConverterDateConverter.getDBValue(model.getReleaseDateAmmunition());
    }
    if (refreleaseDateAmmunition != null) {
      statement.bindLong(2 + start, refreleaseDateAmmunition);
    } else {
      statement.bindNull(2 + start);
    }

    Long refreleaseDateRifleScopes = null;
    if (model.getReleaseDateRifleScopes() != null) {
      refreleaseDateRifleScopes = global_typeConverterDateConverter.getDBValue(model.getReleaseDateRifleScopes());
    }
    if (refreleaseDateRifleScopes != null) {
      statement.bindLong(3 + start, refreleaseDateRifleScopes);
    } else {
      statement.bindNull(3 + start);
    }

  }

  /**
   * Matches getCompiledStatementQuery: the id takes placeholder 1, and the offset of 1 shifts
   * isSOA and both dates to placeholders 2 to 4.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, ProductPlatformEntity model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Each column is looked up by name, so a cursor whose projection lacks some columns still loads.
   * A missing or NULL id becomes 0 and other missing or NULL columns become null, overwriting
   * whatever the model held.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, ProductPlatformEntity model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    int index_isSOA = cursor.getColumnIndex("isSOA");
    if (index_isSOA != -1 && !cursor.isNull(index_isSOA)) {
      model.setSOA((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_isSOA)));
    } else {
      model.setSOA(null);
    }

    int index_releaseDateAmmunition = cursor.getColumnIndex("releaseDateAmmunition");
    if (index_releaseDateAmmunition != -1 && !cursor.isNull(index_releaseDateAmmunition)) {
      model.setReleaseDateAmmunition(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_releaseDateAmmunition)));
    } else {
      model.setReleaseDateAmmunition(null);
    }

    int index_releaseDateRifleScopes = cursor.getColumnIndex("releaseDateRifleScopes");
    if (index_releaseDateRifleScopes != -1 && !cursor.isNull(index_releaseDateRifleScopes)) {
      model.setReleaseDateRifleScopes(global_typeConverterDateConverter.getModelValue(cursor.getLong(index_releaseDateRifleScopes)));
    } else {
      model.setReleaseDateRifleScopes(null);
    }

  }

  /**
   * An id of 0 or less returns false without querying. Otherwise a COUNT over rows with the
   * model's id decides, so a positive id whose row has been removed also gives false.
   */
  @Override
  public final boolean exists(ProductPlatformEntity model, DatabaseWrapper wrapper) {
    return model.id > 0 && new Select(Method.count()).from(ProductPlatformEntity.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Primary-key condition used by exists and by the base class to pick this model's row; it
   * contains only the id equality.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(ProductPlatformEntity model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ProductPlatformEntity_Table.id.eq(model.id));
    return clause;
  }

  /**
   * Children are deleted before the platform row, each through its own delete, and a null list is
   * skipped. Both list fields are cleared afterwards so the model holds no references to deleted
   * rows.
   */
  @Override
  public final void delete(ProductPlatformEntity model) {
    if (model.getAmmunitionDatabase() != null) {
      for (BaseModel ammunitionDatabase : model.getAmmunitionDatabase()) {
        ammunitionDatabase.delete();
      }
    }
    model.ammunitionDatabase = null;
    if (model.getRifleScopeDatabase() != null) {
      for (BaseModel rifleScopeDatabase : model.getRifleScopeDatabase()) {
        rifleScopeDatabase.delete();
      }
    }
    model.rifleScopeDatabase = null;
    super.delete(model);
  }

  /**
   * Same cascade as delete(model), but every child and the row itself are deleted through the
   * given wrapper, so all of it runs on that connection.
   */
  @Override
  public final void delete(ProductPlatformEntity model, DatabaseWrapper wrapper) {
    if (model.getAmmunitionDatabase() != null) {
      for (BaseModel ammunitionDatabase : model.getAmmunitionDatabase()) {
        ammunitionDatabase.delete(wrapper);
      }
    }
    model.ammunitionDatabase = null;
    if (model.getRifleScopeDatabase() != null) {
      for (BaseModel rifleScopeDatabase : model.getRifleScopeDatabase()) {
        rifleScopeDatabase.delete(wrapper);
      }
    }
    model.rifleScopeDatabase = null;
    super.delete(model, wrapper);
  }

  /**
   * The save, insert and update overloads only delegate to ModelAdapter; unlike delete, writes do
   * nothing with the child lists.
   */
  @Override
  public final void save(ProductPlatformEntity model) {
    super.save(model);
  }

  @Override
  public final void insert(ProductPlatformEntity model) {
    super.insert(model);
  }

  @Override
  public final void update(ProductPlatformEntity model) {
    super.update(model);
  }

  @Override
  public final void save(ProductPlatformEntity model, DatabaseWrapper wrapper) {
    super.save(model, wrapper);
  }

  @Override
  public final void insert(ProductPlatformEntity model, DatabaseWrapper wrapper) {
    super.insert(model, wrapper);
  }

  @Override
  public final void update(ProductPlatformEntity model, DatabaseWrapper wrapper) {
    super.update(model, wrapper);
  }

  @Override
  public final ProductPlatformEntity newInstance() {
    return new ProductPlatformEntity();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return ProductPlatformEntity_Table.getProperty(name);
  }

  /**
   * Tells the base class which column receives the generated key that is passed to
   * updateAutoIncrement.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * Four placeholders in the order id, isSOA, releaseDateAmmunition, releaseDateRifleScopes, which
   * is the order bindToStatement binds.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ProductPlatformEntity`(`id`,`isSOA`,`releaseDateAmmunition`,`releaseDateRifleScopes`) VALUES (?,?,?,?)";
  }

  /**
   * All three data columns are INTEGER: isSOA holds the converted Boolean and the dates hold their
   * converted Long values.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ProductPlatformEntity`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`isSOA` INTEGER,`releaseDateAmmunition` INTEGER,`releaseDateRifleScopes` INTEGER);";
  }

  /**
   * Leaves out id so SQLite assigns it; the three placeholders match bindToInsertStatement with
   * start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ProductPlatformEntity`(`isSOA`,`releaseDateAmmunition`,`releaseDateRifleScopes`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ProductPlatformEntity`";
  }
}
