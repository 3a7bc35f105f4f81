/*
 * Extends the shared persistence contract, typed to BallisticConfiguration, with accessors for the
 * app's own repositories and a transaction runner.
 */
package com.pelberio.mobileballistics.database;

import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.repositories.base.Transaction;
import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ProductPlatformRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ReticleLineRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ReticleRepository;
import com.pelberio.mobileballistics.repositories.interfaces.TargetTypeRepository;
import com.pelberio.shared.BasePersistenceModule;

/**
 * The runner takes a Transaction and returns it after running it; it is declared to throw
 * Exception, so callers must handle that.
 */
public interface PersistenceModule extends BasePersistenceModule<BallisticConfiguration> {
    TargetTypeRepository getTargetTypeRepository();

    BallisticConfigurationRepository getConfigurationRepository();

    ProductPlatformRepository getProductPlatformRepository();

    ReticleRepository getReticleRepository();

    ReticleLineRepository getReticleLineRepository();

    <ResultType> Transaction<ResultType> runAsTransaction(Transaction<ResultType> makeTransaction) throws Exception;
}
