/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * A RetrievalAdapter that can make new, empty instances to load rows into.
 */
public abstract class InstanceAdapter<ModelClass, TableClass> extends RetrievalAdapter<ModelClass, TableClass> {

    protected InstanceAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract TableClass newInstance();
}
