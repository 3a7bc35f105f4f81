package com.pelberio.shared;

import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.repositories.interfaces.AmmunitionManufacturerRepository;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.BallisticCoefficientCalculationInputRepository;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;
import com.pelberio.shared.repositories.interfaces.RifleScopeRepository;

/**
 * The database of an app and the repositories the shared screens use. init must run before any
 * repository is used.
 */
public interface BasePersistenceModule<C extends BaseConfiguration> {

    void init();

    void teardown();

    /**
     * Deletes every stored row.
     */
    void reset();

    AmmunitionRepository getAmmunitionRepository();

    AmmunitionManufacturerRepository getAmmunitionManufacturerRepository();

    RifleScopeRepository getRifleScopeRepository();

    BallisticCoefficientCalculationInputRepository getBallisticCoefficientCalculationInputRepository();

    ConfigurationRepository<C> getConfigurationRepository();
}
