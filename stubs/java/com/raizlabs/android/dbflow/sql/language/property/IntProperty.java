/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column holding int values (only ordered by).
 */
public class IntProperty extends BaseProperty<IntProperty> {

    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
