/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Arrays;

/**
 * The table of one model class: its SQL, its bindings (generated subclasses) and the operations
 * on it. save is exists ? update : insert, and an update that changes no row inserts instead.
 * With caching enabled, loaded models are kept by caching id (see CacheableModelLoader).
 */
public abstract class ModelAdapter<TModel extends Model> extends InstanceAdapter<TModel, TModel>
        implements InternalAdapter<TModel> {

    private ModelSaver<TModel, TModel, ModelAdapter<TModel>> modelSaver;
    private ModelCache<TModel, ?> modelCache;
    private SingleModelLoader<TModel> singleModelLoader;
    private ListModelLoader<TModel> listModelLoader;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract IProperty[] getAllColumnProperties();

    public abstract BaseProperty getProperty(String columnName);

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getCompiledStatementQuery();

    @Override
    public void updateAutoIncrement(TModel model, Number id) {
    }

    /**
     * The library throws InvalidDBConfiguration from this method and from
     * getAutoIncrementingColumnName. This stub throws UnsupportedOperationException instead, so a
     * catch written for the library's exception does not match here.
     */
    @Override
    public Number getAutoIncrementingId(TModel model) {
        throw new UnsupportedOperationException(getModelClass() + " has no auto-incrementing key");
    }

    public String getAutoIncrementingColumnName() {
        throw new UnsupportedOperationException(getModelClass() + " has no auto-incrementing key");
    }

    @Override
    public boolean cachingEnabled() {
        return false;
    }

    public String[] createCachingColumns() {
        return new String[]{getAutoIncrementingColumnName()};
    }

    public Object[] getCachingColumnValuesFromModel(Object[] inValues, TModel model) {
        inValues[0] = getAutoIncrementingId(model);
        return inValues;
    }

    public Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
        inValues[0] = cursor.getLong(cursor.getColumnIndex(getAutoIncrementingColumnName().replace("`", "")));
        return inValues;
    }

    public Object getCachingId(TModel model) {
        return getCachingId(getCachingColumnValuesFromModel(new Object[createCachingColumns().length], model));
    }

    public Object getCachingIdFromCursor(Cursor cursor) {
        return getCachingId(getCachingColumnValuesFromCursor(new Object[createCachingColumns().length], cursor));
    }

    private Object getCachingId(Object[] values) {
        return values.length == 1 ? values[0] : Arrays.asList(values);
    }

    /**
     * Called for a row whose model came from the cache: only the relationships are read again.
     */
    public void reloadRelationships(TModel model, Cursor cursor) {
    }

    public ModelCache<TModel, ?> getModelCache() {
        if (modelCache == null) {
            modelCache = new SimpleMapCache<>();
        }
        return modelCache;
    }

    public SingleModelLoader<TModel> createSingleModelLoader() {
        return cachingEnabled() ? new CacheableModelLoader<>(getModelClass()) : new SingleModelLoader<>(getModelClass());
    }

    public ListModelLoader<TModel> createListModelLoader() {
        return cachingEnabled() ? new CacheableListModelLoader<>(getModelClass()) : new ListModelLoader<>(getModelClass());
    }

    protected ListModelSaver<TModel, TModel, ModelAdapter<TModel>> createListModelSaver() {
        return new ListModelSaver<>(getModelSaver());
    }

    public SingleModelLoader<TModel> getSingleModelLoader() {
        if (singleModelLoader == null) {
            singleModelLoader = createSingleModelLoader();
        }
        return singleModelLoader;
    }

    public ListModelLoader<TModel> getListModelLoader() {
        if (listModelLoader == null) {
            listModelLoader = createListModelLoader();
        }
        return listModelLoader;
    }

    public ModelSaver<TModel, TModel, ModelAdapter<TModel>> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = new ModelSaver<>(this);
        }
        return modelSaver;
    }

    @Override
    public void save(TModel model) {
        save(model, getDatabaseDefinition().getWritableDatabase());
    }

    @Override
    public void save(TModel model, DatabaseWrapper wrapper) {
        getModelSaver().save(model, wrapper);
    }

    @Override
    public void insert(TModel model) {
        insert(model, getDatabaseDefinition().getWritableDatabase());
    }

    @Override
    public void insert(TModel model, DatabaseWrapper wrapper) {
        getModelSaver().insert(model, wrapper);
    }

    @Override
    public void update(TModel model) {
        update(model, getDatabaseDefinition().getWritableDatabase());
    }

    @Override
    public void update(TModel model, DatabaseWrapper wrapper) {
        getModelSaver().update(model, wrapper);
    }

    @Override
    public void delete(TModel model) {
        delete(model, getDatabaseDefinition().getWritableDatabase());
    }

    @Override
    public void delete(TModel model, DatabaseWrapper wrapper) {
        getModelSaver().delete(model, wrapper);
    }
}
