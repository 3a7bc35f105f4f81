/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.Model;

/**
 * The FROM part of a SELECT or DELETE.
 */
public class From<TModel extends Model> extends BaseModelQueriable<TModel> {

    private final Object statement;

    From(Object statement, Class<TModel> table) {
        super(table);
        this.statement = statement;
    }

    public Where<TModel> where(SQLCondition... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    @Override
    public boolean isSelect() {
        return statement instanceof Select;
    }

    @Override
    public boolean isCount() {
        return isSelect() && ((Select) statement).isCount();
    }

    @Override
    public String getQuery() {
        String tableName = FlowManager.getTableName(getTable());
        return isSelect() ? ((Select) statement).getQuery() + " FROM " + tableName : "DELETE FROM " + tableName;
    }
}
