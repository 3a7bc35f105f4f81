package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.Ammunition;

import java.util.List;

/**
 * The catalogue ammunition.
 */
public interface AmmunitionRepository extends Repository<Ammunition> {

    /**
     * @return the ammunition with this external id, or null.
     */
    Ammunition read(Integer externalId, boolean fetchLazyProperties);

    /**
     * @return the ammunition of this caliber by this manufacturer, sorted by name.
     */
    List<Ammunition> readWithCaliberName(String caliberName, String manufacturerName, boolean fetchLazyProperties);
}
