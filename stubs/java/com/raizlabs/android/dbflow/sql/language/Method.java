/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * An SQL function as a column of a SELECT.
 */
public class Method implements IProperty<Method> {

    private final String query;

    private Method(String query) {
        this.query = query;
    }

    /**
     * COUNT(*) without a property, else COUNT of the first one.
     */
    public static Method count(IProperty... properties) {
        return new Method("COUNT(" + (properties.length == 0 ? "*" : properties[0].getQuery()) + ")");
    }

    public boolean isCount() {
        return query.startsWith("COUNT(");
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public String getContainerKey() {
        return query;
    }
}
