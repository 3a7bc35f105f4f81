/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column, or a function of columns, of a query.
 */
public interface IProperty<P extends IProperty> {

    /**
     * The SQL of the column, backticked.
     */
    String getQuery();

    /**
     * The bare column name, the key of the column in a ModelContainer.
     */
    String getContainerKey();
}
