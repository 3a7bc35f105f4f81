package com.pelberio.mobileballistics.repositories.interfaces;

import com.pelberio.shared.models.ReticleLine;
import com.pelberio.shared.repositories.interfaces.Repository;

/**
 * Repository for reticle lines.
 */
public interface ReticleLineRepository extends Repository<ReticleLine> {

    /**
     * Reads one reticle line by its externalId.
     */
    ReticleLine read(Integer externalId, boolean fetchLazyProperties);

}
