/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Reads TableClass values of the table of ModelClass from cursors and finds them by primary key.
 */
public abstract class RetrievalAdapter<ModelClass, TableClass> {

    private final DatabaseDefinition databaseDefinition;

    protected RetrievalAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<ModelClass> getModelClass();

    public abstract void loadFromCursor(Cursor cursor, TableClass model);

    public abstract boolean exists(TableClass model, DatabaseWrapper wrapper);

    public boolean exists(TableClass model) {
        return exists(model, databaseDefinition.getWritableDatabase());
    }

    public abstract ConditionGroup getPrimaryConditionClause(TableClass model);
}
