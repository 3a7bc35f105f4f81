/*
 * Implements the persistence module on top of DBFlow: it builds one repository per entity type up
 * front, hands out those same instances from its getters, and wraps the library's lifecycle and
 * transaction calls. init must run before reset or runAsTransaction, because both look up the
 * database through FlowManager, which only knows it after initialisation; teardown undoes init.
 * The ballistic configuration repository receives runAsTransaction as a callback, so its work can
 * run inside a database transaction owned by this client.
 */
package com.pelberio.mobileballistics.database;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.pelberio.mobileballistics.repositories.DBAmmunitionManufacturerRepository;
import com.pelberio.mobileballistics.repositories.DBAmmunitionRepository;
import com.pelberio.mobileballistics.repositories.DBBallisticCoefficientCalculationInputRepository;
import com.pelberio.mobileballistics.repositories.DBBallisticConfigurationRepository;
import com.pelberio.mobileballistics.repositories.DBProductPlatformRepository;
import com.pelberio.mobileballistics.repositories.DBReticleLineRepository;
import com.pelberio.mobileballistics.repositories.DBReticleRepository;
import com.pelberio.mobileballistics.repositories.DBRifleScopeRepository;
import com.pelberio.mobileballistics.repositories.DBTargetTypeRepository;
import com.pelberio.mobileballistics.repositories.base.Transaction;
import com.pelberio.mobileballistics.repositories.converter.AmmunitionConverter;
import com.pelberio.mobileballistics.repositories.converter.AmmunitionManufacturerConverter;
import com.pelberio.mobileballistics.repositories.converter.BallisticCoefficientCalculationInputConverter;
import com.pelberio.mobileballistics.repositories.converter.BallisticConfigurationConverter;
import com.pelberio.mobileballistics.repositories.converter.ProductPlatformConverter;
import com.pelberio.mobileballistics.repositories.converter.ReticleConverter;
import com.pelberio.mobileballistics.repositories.converter.ReticleLineConverter;
import com.pelberio.mobileballistics.repositories.converter.RifleScopeConverter;
import com.pelberio.mobileballistics.repositories.converter.TargetTypeConverter;
import com.pelberio.mobileballistics.repositories.interfaces.BallisticConfigurationRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ProductPlatformRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ReticleLineRepository;
import com.pelberio.mobileballistics.repositories.interfaces.ReticleRepository;
import com.pelberio.mobileballistics.repositories.interfaces.TargetTypeRepository;
import com.pelberio.shared.repositories.interfaces.AmmunitionManufacturerRepository;
import com.pelberio.shared.repositories.interfaces.AmmunitionRepository;
import com.pelberio.shared.repositories.interfaces.BallisticCoefficientCalculationInputRepository;
import com.pelberio.shared.repositories.interfaces.RifleScopeRepository;

public class DatabaseClient implements PersistenceModule {

    private final Context context;
    private final DatabaseConfig dbConfig;
    private final TargetTypeRepository targetTypeRepository;
    private final AmmunitionManufacturerRepository ammunitionManufacturerRepository;
    private final AmmunitionRepository ammunitionRepository;
    private final RifleScopeRepository rifleScopeRepository;
    private final BallisticConfigurationRepository ballisticConfigurationRepository;
    private final ProductPlatformRepository productPlatformRepository;
    private final ReticleRepository reticleRepository;
    private final ReticleLineRepository reticleLineRepository;
    private final BallisticCoefficientCalculationInputRepository ballisticCoefficientCalculationInputRepository;

    /**
     * Every repository is created once, each with its own new converter, and kept for the client's
     * lifetime.
     */
    public DatabaseClient(DatabaseConfig config, Context context) {
        this.dbConfig = config;
        // Only the application context is held, so an Activity passed in is not kept alive by this
        // long-lived client.
        this.context = context.getApplicationContext();
        this.targetTypeRepository = new DBTargetTypeRepository(new TargetTypeConverter());
        this.ammunitionManufacturerRepository = new DBAmmunitionManufacturerRepository(new AmmunitionManufacturerConverter());
        this.ammunitionRepository = new DBAmmunitionRepository(new AmmunitionConverter());
        this.rifleScopeRepository = new DBRifleScopeRepository(new RifleScopeConverter());
        // The method reference gives this repository the transaction runner without handing it the
        // whole client.
        this.ballisticConfigurationRepository = new DBBallisticConfigurationRepository(new BallisticConfigurationConverter(), this::runAsTransaction);
        this.productPlatformRepository = new DBProductPlatformRepository(new ProductPlatformConverter());
        this.reticleRepository = new DBReticleRepository(new ReticleConverter());
        this.reticleLineRepository = new DBReticleLineRepository(new ReticleLineConverter());
        this.ballisticCoefficientCalculationInputRepository = new DBBallisticCoefficientCalculationInputRepository(new BallisticCoefficientCalculationInputConverter());
    }

    @Override
    public void init() {
        // Initialises DBFlow with the application context; the getDatabase lookup depends on this
        // having run.
        FlowManager.init(new FlowConfig.Builder(context).build());
    }

    @Override
    public void teardown() {
        // Releases DBFlow's state; init must be called again before the database is used.
        FlowManager.destroy();
    }

    @Override
    public void reset() {
        // DatabaseDefinition.reset deletes the database and reopens it empty, so all stored data
        // is lost.
        getDatabase().reset(context);
    }

    @Override
    public synchronized <ResultType> Transaction<ResultType> runAsTransaction(Transaction<ResultType> transaction) {
        // executeTransaction runs the lambda inside a database transaction and waits for it to
        // finish; the DatabaseWrapper argument is not passed on.
        getDatabase().executeTransaction(databaseWrapper -> transaction.execute());

        // The same object is returned, so a caller reads any result from the Transaction it
        // supplied.
        return transaction;
    }

    @Override
    public TargetTypeRepository getTargetTypeRepository() {
        // Getters return the single instances created in the constructor, so all callers share
        // them.
        return targetTypeRepository;
    }

    @Override
    public AmmunitionManufacturerRepository getAmmunitionManufacturerRepository() {
        return ammunitionManufacturerRepository;
    }

    @Override
    public AmmunitionRepository getAmmunitionRepository() {
        return ammunitionRepository;
    }

    @Override
    public RifleScopeRepository getRifleScopeRepository() {
        return rifleScopeRepository;
    }

    @Override
    public BallisticCoefficientCalculationInputRepository getBallisticCoefficientCalculationInputRepository() {
        return this.ballisticCoefficientCalculationInputRepository;
    }

    @Override
    public BallisticConfigurationRepository getConfigurationRepository() {
        return ballisticConfigurationRepository;
    }

    @Override
    public ProductPlatformRepository getProductPlatformRepository() {
        return productPlatformRepository;
    }

    @Override
    public ReticleRepository getReticleRepository() {
        return reticleRepository;
    }

    @Override
    public ReticleLineRepository getReticleLineRepository() {
        return reticleLineRepository;
    }

    /**
     * Looks the database up by the configured name, so that name must match the one the database
     * is registered under with DBFlow.
     */
    private DatabaseDefinition getDatabase() {
        return FlowManager.getDatabase(dbConfig.getName());
    }
}
