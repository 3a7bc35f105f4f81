/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure.container;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The table of TModel for values held in ModelContainers (generated subclasses).
 */
public abstract class ModelContainerAdapter<TModel extends Model> {

    /**
     * The class of each field, by field name.
     */
    protected final Map<String, Class<?>> columnMap = new HashMap<>();

    private final DatabaseDefinition databaseDefinition;

    public ModelContainerAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract void bindToInsertValues(ContentValues values, ModelContainer<TModel, ?> holder);

    public abstract void bindToContentValues(ContentValues values, ModelContainer<TModel, ?> holder);

    public abstract void bindToInsertStatement(DatabaseStatement statement, ModelContainer<TModel, ?> holder, int start);

    public abstract void bindToStatement(DatabaseStatement statement, ModelContainer<TModel, ?> holder);

    public abstract boolean exists(ModelContainer<TModel, ?> holder, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(ModelContainer<TModel, ?> holder);

    public abstract TModel toModel(ModelContainer<TModel, ?> holder);

    public abstract void loadFromCursor(Cursor cursor, ModelContainer<TModel, ?> holder);

    public abstract ForeignKeyContainer<TModel> toForeignKeyContainer(TModel model);
}
