/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.BaseModelQueriable;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The WHERE, ORDER BY and LIMIT parts of a statement. Its conditions are joined by AND.
 */
public class Where<TModel extends Model> extends BaseModelQueriable<TModel> {

    private final BaseModelQueriable<TModel> whereBase;
    private final ConditionGroup conditionGroup = ConditionGroup.clause();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;

    Where(BaseModelQueriable<TModel> whereBase, SQLCondition... conditions) {
        super(whereBase.getTable());
        this.whereBase = whereBase;
        conditionGroup.andAll(conditions);
    }

    public Where<TModel> and(SQLCondition condition) {
        conditionGroup.and(condition);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<TModel> limit(int count) {
        this.limit = count;
        return this;
    }

    @Override
    public boolean isSelect() {
        return whereBase.isSelect();
    }

    @Override
    public boolean isCount() {
        return whereBase.isCount();
    }

    /**
     * The library's Where can also add GROUP BY, HAVING and OFFSET. This stub builds only WHERE,
     * ORDER BY and LIMIT, and it leaves out LIMIT for any negative count.
     */
    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder(whereBase.getQuery());
        if (conditionGroup.size() > 0) {
            query.append(" WHERE ").append(conditionGroup.getQuery());
        }
        if (!orderBy.isEmpty()) {
            query.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        if (limit >= 0) {
            query.append(" LIMIT ").append(limit);
        }
        return query.toString();
    }

    @Override
    protected String getSingleQuery() {
        return limit >= 0 ? getQuery() : getQuery() + " LIMIT 1";
    }
}
