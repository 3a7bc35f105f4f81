/*
 * Declares the factory for the ballistics screens' background work, each job returned as a
 * ManagedAsyncTask that takes no parameters and yields a typed result. Calculation tasks receive
 * the configuration proxy and a BallisticResultProvider when they are created, so the inputs are
 * bound before the task runs. Loading tasks take no arguments. The rifle scope loader is
 * re-declared from BaseTaskFactory. Task key strings sit beside the factory methods.
 */
package com.pelberio.mobileballistics.business.async;

import at.solvonex.mobile.csslib.async.ManagedAsyncTask;

import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.result.BallisticResultProvider;
import com.pelberio.mobileballistics.ui.result.ballisticturret.clicks.BallisticTurretClicksCalculationResult;
import com.pelberio.mobileballistics.ui.result.models.TableEntry;
import com.pelberio.mobileballistics.ui.result.reticle.ReticleItem;
import com.pelberio.shared.business.async.BaseTaskFactory;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.RifleScope;

import java.math.BigDecimal;
import java.util.List;

public interface TaskFactory extends BaseTaskFactory {

    /**
     * Each key string is equal to its own constant name, so the keys stay distinct as long as the
     * constant names do.
     */
    String TASK_KEY_CONFIGURATIONS_LOAD = "TASK_KEY_CONFIGURATIONS_LOAD";

    String TASK_KEY_BALLISTIC_TURRET_CALCULATE_EXTRA_CLICK = "TASK_KEY_BALLISTIC_TURRET_CALCULATE_EXTRA_CLICK";
    String TASK_KEY_TABLE_VALUES_CALCULATE                 = "TASK_KEY_TABLE_VALUES_CALCULATE";
    String TASK_KEY_ZERO_RANGE_AUTOMATIC_CALCULATE         = "TASK_KEY_ZERO_RANGE_AUTOMATIC_CALCULATE";
    String TASK_KEY_BALLISTIC_TURRET_CALCULATE_CLICKS      = "TASK_KEY_BALLISTIC_TURRET_CALCULATE_CLICKS";
    String TASK_KEY_RETICLE_LINE_CALCULATE                 = "TASK_KEY_RETICLE_LINE_CALCULATE";

    /**
     * The result is the list of stored ballistic configurations.
     */
    ManagedAsyncTask<Void, List<BallisticConfiguration>> createLoadConfigurationsTask();

    /**
     * The result is a zero range computed from the selected reticle and target type of the result
     * provider.
     */
    ManagedAsyncTask<Void, BigDecimal> createCalculateZeroRangeAutomaticTask(ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy,
                                                                             BallisticResultProvider resultProvider);

    /**
     * The list distancesForExtraClicks is passed to the result interpreter together with the
     * calculated items.
     */
    ManagedAsyncTask<Void, BallisticTurretClicksCalculationResult> createCalculateBallisticTurretClicksTask(
            ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy,
            BallisticResultProvider resultProvider,
            List<BigDecimal> distancesForExtraClicks
    );

    ManagedAsyncTask<Void, List<TableEntry>> createCalculateTableValuesTask(ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy,
                                                                            BallisticResultProvider resultProvider);

    /**
     * Produces one ReticleItem that holds a display entry for every line of the selected reticle.
     */
    ManagedAsyncTask<Void, ReticleItem> createCalculateReticleLineItemsTask(ConfigurationProxy<BallisticConfiguration> ballisticConfigurationProxy,
                                                                            BallisticResultProvider resultProvider);

    @Override
    ManagedAsyncTask<Void, List<RifleScope>> createLoadRifleScopesTask();

    /**
     * The result is the list of stored target types.
     */
    ManagedAsyncTask<Void, List<TargetType>> createLoadTargetTypesTask();

}
