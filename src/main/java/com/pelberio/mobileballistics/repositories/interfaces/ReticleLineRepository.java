package com.pelberio.mobileballistics.repositories.interfaces;

import com.pelberio.shared.models.ReticleLine;
import com.pelberio.shared.repositories.interfaces.Repository;

/**
 * Repository for reticle lines.
 */
public interface ReticleLineRepository extends Repository<ReticleLine> {

    /**
     * Looks up the lines for one reticle by its id, with remote picking the source.
     */
    ReticleLine read(Integer reticleId, boolean remote);

}
