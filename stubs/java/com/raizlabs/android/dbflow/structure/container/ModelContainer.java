/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;

/**
 * The column values of a row of TModel's table held as data of type DataClass, keyed by bare
 * column name. The typed getters convert numbers between their types; absent values give null,
 * or 0 and false for the primitive ones.
 */
public interface ModelContainer<TModel extends Model, DataClass> {

    DataClass getData();

    DataClass newDataInstance();

    BaseModelContainer getInstance(Object inValue, Class<? extends Model> columnClass);

    Class<TModel> getTable();

    Object getValue(String key);

    String getStringValue(String key);

    int getIntValue(String key);

    Integer getIntegerValue(String key);

    long getLngValue(String key);

    Long getLongValue(String key);

    boolean getBooleanValue(String key);

    void put(String key, Object value);

    void put(IProperty property, Object value);

    void putDefault(String key);
}
