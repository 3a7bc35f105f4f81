/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;

/**
 * The typed access of a ModelContainer on top of getValue and put.
 */
public abstract class BaseModelContainer<TModel extends Model, DataClass> implements ModelContainer<TModel, DataClass> {

    private final Class<TModel> table;
    protected DataClass data;

    protected BaseModelContainer(Class<TModel> table, DataClass data) {
        this.table = table;
        this.data = data;
    }

    @Override
    public DataClass getData() {
        return data;
    }

    @Override
    public Class<TModel> getTable() {
        return table;
    }

    @Override
    public String getStringValue(String key) {
        Object value = getValue(key);
        return value == null ? null : value.toString();
    }

    @Override
    public int getIntValue(String key) {
        Integer value = getIntegerValue(key);
        return value == null ? 0 : value;
    }

    @Override
    public Integer getIntegerValue(String key) {
        Object value = getValue(key);
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    @Override
    public long getLngValue(String key) {
        Long value = getLongValue(key);
        return value == null ? 0 : value;
    }

    @Override
    public Long getLongValue(String key) {
        Object value = getValue(key);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    @Override
    public boolean getBooleanValue(String key) {
        Object value = getValue(key);
        return value instanceof Boolean ? (Boolean) value : value instanceof Number && ((Number) value).intValue() == 1;
    }

    @Override
    public void put(IProperty property, Object value) {
        put(property.getContainerKey(), value);
    }

    @Override
    public void putDefault(String key) {
        put(key, null);
    }
}
