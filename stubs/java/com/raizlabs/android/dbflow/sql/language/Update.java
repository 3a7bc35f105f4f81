/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.Model;

/**
 * UPDATE of the rows of a table.
 */
public class Update<TModel extends Model> {

    private final Class<TModel> table;

    public Update(Class<TModel> table) {
        this.table = table;
    }

    public Set<TModel> set(SQLCondition... conditions) {
        return new Set<>(table, conditions);
    }
}
