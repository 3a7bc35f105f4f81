/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure.cache;

/**
 * Keeps loaded models by their caching id, so that a row loaded twice gives the same instance.
 */
public abstract class ModelCache<TModel, CacheClass> {

    private final CacheClass cache;

    protected ModelCache(CacheClass cache) {
        this.cache = cache;
    }

    public CacheClass getCache() {
        return cache;
    }

    public abstract void addModel(Object id, TModel model);

    public abstract TModel removeModel(Object id);

    public abstract TModel get(Object id);

    public abstract void clear();
}
