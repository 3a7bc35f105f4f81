package com.pelberio.mobileballistics.repositories.interfaces;

import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.shared.repositories.interfaces.ConfigurationRepository;

import java.util.List;

/**
 * Repository of ballistic configurations that adds queries split by the onlyCompleted flag.
 */
public interface BallisticConfigurationRepository extends ConfigurationRepository<BallisticConfiguration>{

    /**
     * Returns a boxed Boolean, so callers must allow for null before unboxing.
     */
    Boolean configurationsAvailable(boolean onlyCompleted);

    List<BallisticConfiguration> getConfigurations(boolean onlyCompleted);
}
