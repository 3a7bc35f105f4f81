/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * A ModelCache on a HashMap; it holds every model until it is removed or cleared.
 */
public class SimpleMapCache<TModel> extends ModelCache<TModel, Map<Object, TModel>> {

    public SimpleMapCache() {
        super(new HashMap<>());
    }

    @Override
    public synchronized void addModel(Object id, TModel model) {
        if (id != null) {
            getCache().put(id, model);
        }
    }

    @Override
    public synchronized TModel removeModel(Object id) {
        return id == null ? null : getCache().remove(id);
    }

    @Override
    public synchronized TModel get(Object id) {
        return id == null ? null : getCache().get(id);
    }

    @Override
    public synchronized void clear() {
        getCache().clear();
    }
}
