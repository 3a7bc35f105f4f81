/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.InternalAdapter;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;

/**
 * The list saver of a table with a model cache.
 */
public class CacheableListModelSaver<ModelClass extends Model, AdapterClass extends RetrievalAdapter & InternalAdapter>
        extends ListModelSaver<ModelClass, ModelClass, AdapterClass> {

    public CacheableListModelSaver(ModelSaver<ModelClass, ModelClass, AdapterClass> modelSaver) {
        super(modelSaver);
    }
}
