/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.converter;

/**
 * Converts a model field of type ModelClass to the DataClass stored in its column and back.
 */
public abstract class TypeConverter<ModelClass, DataClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
