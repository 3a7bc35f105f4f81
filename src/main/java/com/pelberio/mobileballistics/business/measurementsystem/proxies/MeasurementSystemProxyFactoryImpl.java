/*
 * Builds measurement-system proxies for the ballistic models by asking the shared provider for the
 * current system on every call. It returns the imperial variant when that system is IMPERIAL and
 * the metric variant otherwise. Each proxy gets the wrapped model and the resource provider, and
 * the configuration proxy also gets this factory. Because the choice is made at creation time, a
 * proxy keeps its unit after the user switches systems, so callers must create a fresh proxy to
 * see the new units.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies;

import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.BallisticTurretClickItemProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.BallisticTurretProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.ImperialBallisticTurretClickItemProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.ImperialBallisticTurretProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.MetricBallisticTurretClickItemProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.MetricBallisticTurretProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisticconfiguration.ImperialBallisticConfigurationProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisticconfiguration.MetricBallisticConfigurationProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.ImperialTableEntryProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.MetricTableEntryProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableresult.ImperialTableResultProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableresult.MetricTableResultProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableresult.TableResultProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.targettype.ImperialTargetTypeProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.targettype.MetricTargetTypeProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.targettype.TargetTypeProxy;
import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.mobileballistics.models.configuration.BallisticConfiguration;
import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurret;
import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurretClickItem;
import com.pelberio.mobileballistics.ui.result.models.TableEntry;
import com.pelberio.mobileballistics.ui.result.models.TableResult;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactoryImpl;
import com.pelberio.shared.business.measurementsystem.proxies.MeasurementSystemProvider;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.BaseConfigurationProxy;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class MeasurementSystemProxyFactoryImpl extends BaseMeasurementSystemProxyFactoryImpl<BallisticConfiguration, MeasurementSystemProxyFactory> implements MeasurementSystemProxyFactory<BallisticConfiguration, MeasurementSystemProxyFactory> {

    public MeasurementSystemProxyFactoryImpl(MeasurementSystemProvider measurementSystemProvider, ResourceProvider resourceProvider) {
        // The base class stores the provider and resource provider in the inherited fields read by
        // every createProxy overload. It also receives the app's external condition types.
        super(measurementSystemProvider, resourceProvider, Preferences.EXTERNAL_CONDITION_TYPES);
    }

    @Override
    public TargetTypeProxy createProxy(TargetType targetType) {
        // Any value other than IMPERIAL, including null, falls through to the metric proxy. For
        // example, a current system of METRIC yields MetricTargetTypeProxy, and IMPERIAL yields
        // ImperialTargetTypeProxy.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ? new ImperialTargetTypeProxy(targetType, resourceProvider) : new MetricTargetTypeProxy(targetType, resourceProvider);
    }

    @Override
    public TableResultProxy createProxy(TableResult tableResult) {
        // Same IMPERIAL-or-metric choice as above. The result proxy wraps the given table result
        // without checking it here.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ? new ImperialTableResultProxy(tableResult, resourceProvider) : new MetricTableResultProxy(tableResult, resourceProvider);
    }

    @Override
    public TableEntryProxy createProxy(TableEntry tableEntry) {
        // Each call reads the current system afresh, so entries created before and after a unit
        // switch can end up in different units.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ? new ImperialTableEntryProxy(tableEntry, resourceProvider) : new MetricTableEntryProxy(tableEntry, resourceProvider);
    }

    @Override
    public BallisticTurretProxy createProxy(BallisticTurret ballisticTurret) {
        // The turret proxies throw IllegalArgumentException for a null turret, so a null argument
        // fails here rather than later.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ? new ImperialBallisticTurretProxy(ballisticTurret, resourceProvider) : new MetricBallisticTurretProxy(ballisticTurret, resourceProvider);
    }

    @Override
    public BallisticTurretClickItemProxy createProxy(BallisticTurretClickItem clickItem) {
        // A null click item is rejected by the proxy constructor with IllegalArgumentException.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ? new ImperialBallisticTurretClickItemProxy(clickItem, resourceProvider) : new MetricBallisticTurretClickItemProxy(clickItem, resourceProvider);
    }

    @Override
    public BaseConfigurationProxy<BallisticConfiguration, MeasurementSystemProxyFactory> createProxy(BallisticConfiguration configuration) {
        // Passes this factory into the configuration proxy, which lets it create further proxies
        // for the same measurement system family.
        return provider.getCurrentMeasurementSystem() == MeasurementSystem.IMPERIAL ?
                new ImperialBallisticConfigurationProxy(configuration, this, resourceProvider) :
                new MetricBallisticConfigurationProxy(configuration, this, resourceProvider);
    }

}
