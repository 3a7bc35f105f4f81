/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.queriable.BaseModelQueriable;

/**
 * A column of a table; the table class is only passed by the generated code.
 */
public class BaseProperty<P extends BaseProperty> implements IProperty<P> {

    private final String columnName;

    protected BaseProperty(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    /**
     * The backticked column name, the key of the column in ContentValues.
     */
    public String getCursorKey() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getContainerKey() {
        return columnName;
    }

    @Override
    public String getQuery() {
        return getCursorKey();
    }

    protected Condition condition(String operation, Object value) {
        return new Condition(getCursorKey(), operation, value);
    }

    /**
     * IN the rows of sub-selects.
     */
    public Condition.In in(BaseModelQueriable firstQueriable, BaseModelQueriable... queriables) {
        return new Condition.In(getCursorKey(), false, firstQueriable, (Object[]) queriables);
    }
}
