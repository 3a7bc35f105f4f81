/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Writes models of one table: binding their columns and saving, inserting, updating, deleting.
 */
public interface InternalAdapter<TModel> {

    String getTableName();

    void save(TModel model);

    void save(TModel model, DatabaseWrapper wrapper);

    void insert(TModel model);

    void insert(TModel model, DatabaseWrapper wrapper);

    void update(TModel model);

    void update(TModel model, DatabaseWrapper wrapper);

    void delete(TModel model);

    void delete(TModel model, DatabaseWrapper wrapper);

    void bindToInsertValues(ContentValues values, TModel model);

    void bindToContentValues(ContentValues values, TModel model);

    void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    void bindToStatement(DatabaseStatement statement, TModel model);

    void updateAutoIncrement(TModel model, Number id);

    Number getAutoIncrementingId(TModel model);

    boolean cachingEnabled();
}
