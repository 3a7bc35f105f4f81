package com.pelberio.shared.business.async;

import at.solvonex.mobile.csslib.async.ManagedAsyncTask;

import com.pelberio.shared.business.measurementsystem.proxies.ballisticcoefficient.BallisticCoefficientCalculationInputProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.business.measurementsystem.proxies.zerorange.ZeroRangeProxy;
import com.pelberio.shared.models.Ammunition;
import com.pelberio.shared.models.AmmunitionManufacturer;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;
import java.util.List;

/**
 * Creates the background tasks of the shared configuration screens. No task takes execution
 * parameters: the inputs are given to the factory method. Distances and heights are in the unit
 * system the user has chosen.
 */
public interface BaseTaskFactory {

    ManagedAsyncTask<Void, List<RifleScope>> createLoadRifleScopesTask();

    /**
     * The configuration flagged current; null data when there is none.
     */
    ManagedAsyncTask<Void, BaseConfiguration> createLoadCurrentConfigurationTask();

    ManagedAsyncTask<Void, List<AmmunitionManufacturer>> readAmmunitionManufacturersTask();

    /**
     * The calibers of the manufacturer's catalogue ammunition, each once, sorted.
     */
    ManagedAsyncTask<Void, List<String>> readAmmunitionCalibersTask(String manufacturerName);

    /**
     * The manufacturer's catalogue ammunition of this caliber, sorted by name.
     */
    ManagedAsyncTask<Void, List<Ammunition>> readAmmunitionTask(String caliberName, String manufacturerName);

    /**
     * The most recommended zero distance (m | yd) of the configuration: the zero whose trajectory
     * peaks 4 cm above the line of sight.
     */
    ManagedAsyncTask<Void, BigDecimal> createCalculateZeroRangeTask(ConfigurationProxy<? extends BaseConfiguration> configurationProxy);

    /**
     * Height (cm | in, negative = below) of the trajectory above the line of sight at the zero
     * range's default distance, when zeroed at the zero range's distance.
     */
    ManagedAsyncTask<Void, BigDecimal> createCalculateElevationTask(ConfigurationProxy<? extends BaseConfiguration> configurationProxy,
                                                                    ZeroRangeProxy zeroRangeProxy);

    /**
     * The ballistic coefficient of the configuration's drag model that fits the measurements.
     */
    ManagedAsyncTask<Void, BigDecimal> createCalculateBallisticCoefficientTask(ConfigurationProxy<BaseConfiguration> configurationProxy,
                                                                               BallisticCoefficientCalculationInputProxy ballisticCoefficientCalculationInputProxy,
                                                                               Integer humidityPercentage);
}
