package com.pelberio.shared.repositories.interfaces;

import java.util.List;

/**
 * Converts between stored entities E and models M.
 */
public interface EntityConverter<E, M> {

    E convertToEntity(M model);

    /**
     * @param fetchLazyProperties passed on to the nested converters; each converter decides which
     *                            lazily loaded parts it reads.
     */
    M convertToModel(E entity, boolean fetchLazyProperties);

    List<E> convertToEntities(List<M> models);

    List<M> convertToModels(List<E> entities, boolean fetchLazyProperties);
}
