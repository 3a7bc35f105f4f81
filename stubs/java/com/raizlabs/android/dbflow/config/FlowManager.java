/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

/**
 * Finds the databases, adapters and TypeConverters of the app. init loads the app's
 * GeneratedDatabaseHolder (by name), which registers them; destroy closes the databases and
 * forgets them.
 */
public class FlowManager {

    private static final String GENERATED_DATABASE_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder databaseHolder;

    public static synchronized void init(FlowConfig flowConfig) {
        destroy();
        try {
            databaseHolder = (DatabaseHolder) Class.forName(GENERATED_DATABASE_HOLDER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + GENERATED_DATABASE_HOLDER, e);
        }
        config = flowConfig;
    }

    public static synchronized void destroy() {
        if (databaseHolder != null) {
            for (DatabaseDefinition databaseDefinition : databaseHolder.getDatabaseDefinitions()) {
                databaseDefinition.destroy();
            }
        }
        databaseHolder = null;
        config = null;
    }

    public static Context getContext() {
        return getConfig().getContext();
    }

    private static FlowConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return config;
    }

    private static DatabaseHolder getDatabaseHolder() {
        if (databaseHolder == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return databaseHolder;
    }

    /**
     * An unknown name gives IllegalArgumentException here, where DBFlow throws
     * InvalidDBConfiguration.
     */
    public static DatabaseDefinition getDatabase(String databaseName) {
        DatabaseDefinition databaseDefinition = getDatabaseHolder().getDatabase(databaseName);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("No database named " + databaseName);
        }
        return databaseDefinition;
    }

    /**
     * An unregistered class gives IllegalArgumentException in this stub, where DBFlow throws its
     * own InvalidDBConfiguration.
     */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = getDatabaseHolder().getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException(table + " is no table of a database");
        }
        return databaseDefinition;
    }

    /**
     * The backticked table name.
     */
    public static String getTableName(Class<? extends Model> table) {
        return getModelAdapter(table).getTableName();
    }

    /**
     * @return the converter of the class, or null when it has none or nothing is initialised.
     */
    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        DatabaseHolder holder = databaseHolder;
        return holder == null ? null : holder.getTypeConverterForClass(clazz);
    }

    @SuppressWarnings("unchecked")
    public static <TModel extends Model> ModelAdapter<TModel> getModelAdapter(Class<TModel> table) {
        return (ModelAdapter<TModel>) getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    @SuppressWarnings("unchecked")
    public static <TModel extends Model> ModelContainerAdapter<TModel> getContainerAdapter(Class<TModel> table) {
        return (ModelContainerAdapter<TModel>) getDatabaseForTable(table).getModelContainerAdapterForTable(table);
    }
}
