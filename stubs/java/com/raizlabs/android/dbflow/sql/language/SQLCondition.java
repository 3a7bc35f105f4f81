/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

/**
 * A part of a WHERE (or SET) clause.
 */
public interface SQLCondition {

    String getQuery();
}
