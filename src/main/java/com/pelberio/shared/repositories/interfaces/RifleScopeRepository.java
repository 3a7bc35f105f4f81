package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.RifleScope;

/**
 * The catalogue rifle scopes.
 */
public interface RifleScopeRepository extends Repository<RifleScope> {

    /**
     * @return the rifle scope with this external id, or null.
     */
    RifleScope read(Integer externalId, boolean fetchLazyProperties);
}
