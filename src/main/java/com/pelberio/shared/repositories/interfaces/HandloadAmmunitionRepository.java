package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.HandloadAmmunition;

/**
 * The handload ammunition of the configurations.
 */
public interface HandloadAmmunitionRepository extends Repository<HandloadAmmunition> {

    /**
     * @return the handload with this id, or null.
     */
    HandloadAmmunition read(long id);
}
