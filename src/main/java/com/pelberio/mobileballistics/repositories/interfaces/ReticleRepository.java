package com.pelberio.mobileballistics.repositories.interfaces;

import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.repositories.interfaces.Repository;

/**
 * Repository for reticles.
 */
public interface ReticleRepository extends Repository<Reticle> {

    /**
     * Reads one reticle by its externalId.
     */
    Reticle read(Integer externalId, boolean fetchLazyProperties);

}
