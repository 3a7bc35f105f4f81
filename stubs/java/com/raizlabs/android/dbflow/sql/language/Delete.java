/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.Model;

/**
 * DELETE of the rows of a table.
 */
public class Delete {

    public <TModel extends Model> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }
}
