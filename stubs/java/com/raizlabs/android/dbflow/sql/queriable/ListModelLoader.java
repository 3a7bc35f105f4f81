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

import java.util.ArrayList;
import java.util.List;

/**
 * Loads every row of a query into new models.
 */
public class ListModelLoader<TModel extends Model> {

    private final Class<TModel> modelClass;

    public ListModelLoader(Class<TModel> modelClass) {
        this.modelClass = modelClass;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return FlowManager.getModelAdapter(modelClass);
    }

    public List<TModel> load(DatabaseWrapper wrapper, String query) {
        List<TModel> models = new ArrayList<>();
        Cursor cursor = wrapper.rawQuery(query, null);
        try {
            while (cursor.moveToNext()) {
                models.add(convertToData(cursor));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    protected TModel convertToData(Cursor cursor) {
        TModel model = getModelAdapter().newInstance();
        getModelAdapter().loadFromCursor(cursor, model);
        return model;
    }
}
