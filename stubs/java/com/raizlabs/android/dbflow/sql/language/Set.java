/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.Model;

/**
 * The SET part of an UPDATE: the conditions are the assignments.
 */
public class Set<TModel extends Model> extends BaseModelQueriable<TModel> {

    private final SQLCondition[] assignments;

    Set(Class<TModel> table, SQLCondition... assignments) {
        super(table);
        this.assignments = assignments;
    }

    public Where<TModel> where(SQLCondition... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    public boolean isSelect() {
        return false;
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder("UPDATE ").append(FlowManager.getTableName(getTable())).append(" SET ");
        for (int i = 0; i < assignments.length; i++) {
            query.append(i > 0 ? "," : "").append(assignments[i].getQuery());
        }
        return query.toString();
    }
}
