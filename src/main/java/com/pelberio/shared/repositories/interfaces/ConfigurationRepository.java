package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.configuration.BaseConfiguration;

/**
 * The stored configurations, one of them the current one.
 */
public interface ConfigurationRepository<C extends BaseConfiguration> extends Repository<C> {

    /**
     * @return the configuration, or null when there is none with this id.
     */
    C read(long id);

    /**
     * @return the configuration flagged current, or null.
     */
    C getCurrentConfiguration();
}
