/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.saveable;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Writes models through the bindings of their ModelAdapter.
 */
public class ModelSaver<ModelClass extends Model, TableClass extends Model, AdapterClass> {

    private final ModelAdapter<ModelClass> modelAdapter;

    public ModelSaver(ModelAdapter<ModelClass> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<ModelClass> getModelAdapter() {
        return modelAdapter;
    }

    /**
     * Updates the row if it exists; inserts when it does not or when the update changed no row.
     */
    public synchronized void save(ModelClass model, DatabaseWrapper wrapper) {
        boolean exists = modelAdapter.exists(model, wrapper);
        if (exists) {
            exists = update(model, wrapper);
        }
        if (!exists) {
            insert(model, wrapper);
        }
    }

    /**
     * @return whether a row was changed.
     */
    public synchronized boolean update(ModelClass model, DatabaseWrapper wrapper) {
        ContentValues values = new ContentValues();
        modelAdapter.bindToContentValues(values, model);
        return wrapper.update(modelAdapter.getTableName(), values,
                modelAdapter.getPrimaryConditionClause(model).getQuery()) != 0;
    }

    /**
     * @return the row id of the new row; it is written back through updateAutoIncrement.
     */
    public synchronized long insert(ModelClass model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getInsertStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                modelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    /**
     * @return whether a row was deleted. The model's auto-incrementing key is set to 0.
     */
    public synchronized boolean delete(ModelClass model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement("DELETE FROM " + modelAdapter.getTableName()
                + " WHERE " + modelAdapter.getPrimaryConditionClause(model).getQuery());
        try {
            boolean deleted = statement.executeUpdateDelete() != 0;
            modelAdapter.updateAutoIncrement(model, 0);
            return deleted;
        } finally {
            statement.close();
        }
    }
}
