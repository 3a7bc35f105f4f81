/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Only its PropertyConverter type is used: the generated tables turn column names into
 * properties through it.
 */
public abstract class BaseContentProvider {

    public interface PropertyConverter {

        IProperty fromName(String columnName);
    }
}
