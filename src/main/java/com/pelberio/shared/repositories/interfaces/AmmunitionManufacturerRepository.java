package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.AmmunitionManufacturer;

/**
 * The makers of catalogue ammunition, identified by name.
 */
public interface AmmunitionManufacturerRepository extends Repository<AmmunitionManufacturer> {

    /**
     * @return the manufacturer with this name, or null.
     */
    AmmunitionManufacturer read(String name, boolean fetchLazyProperties);
}
