/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Loads the first row of a query into a new model.
 */
public class SingleModelLoader<TModel extends Model> {

    private final Class<TModel> modelClass;

    public SingleModelLoader(Class<TModel> modelClass) {
        this.modelClass = modelClass;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return FlowManager.getModelAdapter(modelClass);
    }

    /**
     * @return the model of the first row, or null when there is none.
     */
    public TModel load(DatabaseWrapper wrapper, String query) {
        Cursor cursor = wrapper.rawQuery(query, null);
        try {
            return cursor.moveToFirst() ? convertToData(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The model of the cursor's current row.
     */
    protected TModel convertToData(Cursor cursor) {
        TModel model = getModelAdapter().newInstance();
        getModelAdapter().loadFromCursor(cursor, model);
        return model;
    }
}
