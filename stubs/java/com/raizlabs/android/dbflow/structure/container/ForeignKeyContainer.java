/*
 * Stands in for the DBFlow 3.0 runtime (no registry serves it): written from this app's calls,
 * doing the work on Android's SQLite.
 */
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.Model;

import java.util.Map;

/**
 * The key of a referenced row; load() reads the row.
 */
public class ForeignKeyContainer<TModel extends Model> extends SimpleModelContainer<TModel> {

    public ForeignKeyContainer(Class<TModel> table) {
        super(table);
    }

    /**
     * A container with the values of existingContainer.
     */
    @SuppressWarnings("unchecked")
    public ForeignKeyContainer(ModelContainer<TModel, ?> existingContainer) {
        super(existingContainer.getTable());
        if (existingContainer.getData() instanceof Map) {
            getData().putAll((Map<String, Object>) existingContainer.getData());
        }
    }

    /**
     * @return the referenced model (the cached instance for cached tables), or null when its row
     * does not exist.
     */
    public TModel load() {
        return new Select().from(getTable())
                .where(FlowManager.getContainerAdapter(getTable()).getPrimaryConditionClause(this))
                .querySingle();
    }
}
