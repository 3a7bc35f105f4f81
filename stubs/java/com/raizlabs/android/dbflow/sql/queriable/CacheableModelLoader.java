/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.queriable;

import android.database.Cursor;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * A SingleModelLoader that gives the cached instance for a row whose caching id is cached, with
 * only its relationships reloaded; other rows are loaded and added to the cache.
 */
public class CacheableModelLoader<TModel extends Model> extends SingleModelLoader<TModel> {

    public CacheableModelLoader(Class<TModel> modelClass) {
        super(modelClass);
    }

    @Override
    protected TModel convertToData(Cursor cursor) {
        return convertCached(getModelAdapter(), cursor);
    }

    static <TModel extends Model> TModel convertCached(ModelAdapter<TModel> adapter, Cursor cursor) {
        Object cachingId = adapter.getCachingIdFromCursor(cursor);
        TModel model = adapter.getModelCache().get(cachingId);
        if (model != null) {
            adapter.reloadRelationships(model, cursor);
        } else {
            model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            adapter.getModelCache().addModel(cachingId, model);
        }
        return model;
    }
}
