package com.pelberio.shared.repositories.interfaces;

import java.util.List;

/**
 * Stores models of one kind. save inserts or updates by the model's key.
 */
public interface Repository<M> {

    /**
     * @return the model as stored, with the key it was given.
     */
    M create(M model);

    List<M> readAll(boolean fetchLazyProperties);

    void save(M model);

    void delete(M model);

    void deleteAll();
}
