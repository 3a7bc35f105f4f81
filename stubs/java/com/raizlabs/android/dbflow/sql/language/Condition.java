/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.queriable.BaseModelQueriable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A comparison of a column with a value. Values pass the registered TypeConverter of their class
 * (Boolean as 1/0, Date as epoch ms); strings are quoted with quotes doubled; null is NULL, so
 * "=NULL" matches no row.
 */
public class Condition implements SQLCondition {

    private final String columnName;
    private final String operation;
    private final Object value;

    public Condition(String columnName, String operation, Object value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public String getQuery() {
        return columnName + operation + toSql(value);
    }

    @SuppressWarnings("unchecked")
    static String toSql(Object value) {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof BaseModelQueriable) {
            return ((BaseModelQueriable<?>) value).getQuery();
        }
        TypeConverter converter = FlowManager.getTypeConverterForClass(value.getClass());
        Object dbValue = converter != null ? converter.getDBValue(value) : value;
        if (dbValue == null) {
            return "NULL";
        }
        if (dbValue instanceof Number) {
            return dbValue.toString();
        }
        return QueryBuilder.quoteString(dbValue instanceof Enum ? ((Enum<?>) dbValue).name() : dbValue.toString());
    }

    /**
     * IN or NOT IN a list of values or a sub-select.
     */
    public static class In extends Condition {

        private final List<Object> values;

        public In(String columnName, boolean notIn, Object first, Object... rest) {
            super(columnName, notIn ? " NOT IN " : " IN ", null);
            this.values = new ArrayList<>();
            values.add(first);
            if (rest != null) {
                values.addAll(Arrays.asList(rest));
            }
        }

        @Override
        public String getQuery() {
            StringBuilder query = new StringBuilder(super.columnName).append(super.operation).append('(');
            for (int i = 0; i < values.size(); i++) {
                query.append(i > 0 ? "," : "").append(toSql(values.get(i)));
            }
            return query.append(')').toString();
        }
    }
}
