/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.Model;

/**
 * The list saver a ModelAdapter creates; the app writes its lists model by model, so it only
 * holds the ModelSaver.
 */
public class ListModelSaver<ModelClass extends Model, TableClass extends Model, AdapterClass> {

    private final ModelSaver<ModelClass, TableClass, AdapterClass> modelSaver;

    public ListModelSaver(ModelSaver<ModelClass, TableClass, AdapterClass> modelSaver) {
        this.modelSaver = modelSaver;
    }

    public ModelSaver<ModelClass, TableClass, AdapterClass> getModelSaver() {
        return modelSaver;
    }
}
