/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * A statement on the table of TModel that can be run: SELECTs load models through the table's
 * loaders, other statements are executed.
 */
public abstract class BaseModelQueriable<TModel extends Model> {

    private final Class<TModel> table;

    protected BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    public abstract String getQuery();

    public abstract boolean isSelect();

    public boolean isCount() {
        return false;
    }

    protected String getSingleQuery() {
        return getQuery() + " LIMIT 1";
    }

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public TModel querySingle() {
        return FlowManager.getModelAdapter(table).getSingleModelLoader().load(getDatabase(), getSingleQuery());
    }

    public List<TModel> queryList() {
        return FlowManager.getModelAdapter(table).getListModelLoader().load(getDatabase(), getQuery());
    }

    /**
     * For a SELECT the cursor of its rows, which the caller closes; any other statement is
     * executed and gives null.
     */
    public Cursor query() {
        if (isSelect()) {
            return getDatabase().rawQuery(getQuery(), null);
        }
        getDatabase().execSQL(getQuery());
        return null;
    }

    public void execute() {
        Cursor cursor = query();
        if (cursor != null) {
            cursor.close();
        }
    }

    public long count() {
        return count(getDatabase());
    }

    /**
     * For a SELECT of COUNT its value, for another SELECT the number of its rows; for UPDATE and
     * DELETE the number of rows changed.
     */
    public long count(DatabaseWrapper wrapper) {
        if (!isSelect()) {
            DatabaseStatement statement = wrapper.compileStatement(getQuery());
            try {
                return statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
        }
        Cursor cursor = wrapper.rawQuery(isCount() ? getQuery() : "SELECT COUNT(*) FROM (" + getQuery() + ")", null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads the first row into the container; without a row the container stays as it is.
     */
    public <ModelContainerClass extends ModelContainer<TModel, ?>> ModelContainerClass queryModelContainer(ModelContainerClass container) {
        Cursor cursor = getDatabase().rawQuery(getSingleQuery(), null);
        try {
            if (cursor.moveToFirst()) {
                FlowManager.getContainerAdapter(table).loadFromCursor(cursor, container);
            }
            return container;
        } finally {
            cursor.close();
        }
    }
}
