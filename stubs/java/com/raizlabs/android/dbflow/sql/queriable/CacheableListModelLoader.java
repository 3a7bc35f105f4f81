/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

import com.raizlabs.android.dbflow.structure.Model;

/**
 * A ListModelLoader that uses the model cache as CacheableModelLoader does.
 */
public class CacheableListModelLoader<TModel extends Model> extends ListModelLoader<TModel> {

    public CacheableListModelLoader(Class<TModel> modelClass) {
        super(modelClass);
    }

    @Override
    protected TModel convertToData(Cursor cursor) {
        return CacheableModelLoader.convertCached(getModelAdapter(), cursor);
    }
}
