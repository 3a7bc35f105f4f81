/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql;

/**
 * SQL text helpers.
 */
public class QueryBuilder {

    /**
     * Backticks an identifier unless it is backticked already.
     */
    public static String quoteIfNeeded(String name) {
        return name != null && !(name.startsWith("`") && name.endsWith("`")) ? "`" + name + "`" : name;
    }

    /**
     * A string literal: quoted, with every single quote doubled.
     */
    public static String quoteString(String value) {
        return "'" + value.replace("'", "''") + "'";
    }
}
