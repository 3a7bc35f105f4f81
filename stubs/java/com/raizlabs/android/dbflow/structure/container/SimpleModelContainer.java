/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A ModelContainer on a map.
 */
public class SimpleModelContainer<TModel extends Model> extends BaseModelContainer<TModel, Map<String, Object>> {

    public SimpleModelContainer(Class<TModel> table) {
        super(table, new LinkedHashMap<>());
    }

    public SimpleModelContainer(Class<TModel> table, Map<String, Object> data) {
        super(table, data != null ? data : new LinkedHashMap<>());
    }

    @Override
    public Map<String, Object> newDataInstance() {
        return new LinkedHashMap<>();
    }

    /**
     * A container value as it is, a map as a container of columnClass; anything else gives null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BaseModelContainer getInstance(Object inValue, Class<? extends Model> columnClass) {
        if (inValue instanceof BaseModelContainer) {
            return (BaseModelContainer) inValue;
        }
        return inValue instanceof Map ? new SimpleModelContainer(columnClass, (Map<String, Object>) inValue) : null;
    }

    @Override
    public Object getValue(String key) {
        return data.get(key);
    }

    @Override
    public void put(String key, Object value) {
        data.put(key, value);
    }
}
