package com.pelberio.shared.repositories.interfaces;

import com.pelberio.shared.models.BallisticCoefficientCalculationInput;

/**
 * The ballistic coefficient calculation input of each configuration.
 */
public interface BallisticCoefficientCalculationInputRepository extends Repository<BallisticCoefficientCalculationInput> {

    /**
     * @return the input stored for the configuration, or null.
     */
    BallisticCoefficientCalculationInput readForConfiguration(long configurationId);
}
