/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure;

/**
 * A row of a table, written and read through the ModelAdapter of its class.
 */
public interface Model {

    void save();

    void insert();

    void update();

    void delete();

    boolean exists();
}
