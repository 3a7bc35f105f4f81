package com.pelberio.shared.repositories.converter;

import com.pelberio.shared.repositories.interfaces.EntityConverter;
import com.pelberio.shared.ui.utils.BigDecimalFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts lists element by element. Numbers are stored as text through bigDecimalFormat.
 */
public abstract class BaseConverter<E, M> implements EntityConverter<E, M> {

    protected final BigDecimalFormat bigDecimalFormat = BigDecimalFormat.getInstance();

    /**
     * A null list converts to null.
     */
    @Override
    public List<E> convertToEntities(List<M> models) {
        if (models == null) {
            return null;
        }
        List<E> entities = new ArrayList<>(models.size());
        for (M model : models) {
            entities.add(convertToEntity(model));
        }
        return entities;
    }

    /**
     * A null list converts to null.
     */
    @Override
    public List<M> convertToModels(List<E> entities, boolean fetchLazyProperties) {
        if (entities == null) {
            return null;
        }
        List<M> models = new ArrayList<>(entities.size());
        for (E entity : entities) {
            models.add(convertToModel(entity, fetchLazyProperties));
        }
        return models;
    }
}
