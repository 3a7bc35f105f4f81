/*
 * Declares the factory that wraps the app's ballistic models in proxies matched to a measurement
 * system. It adds five model-specific overloads to the shared base factory, and each returns the
 * abstract proxy type, so callers never pick the imperial or metric variant themselves.
 */
package com.pelberio.mobileballistics.business.measurementsystem.proxies;

import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.BallisticTurretClickItemProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.ballisitturret.BallisticTurretProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableentry.TableEntryProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.tableresult.TableResultProxy;
import com.pelberio.mobileballistics.business.measurementsystem.proxies.targettype.TargetTypeProxy;
import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurret;
import com.pelberio.mobileballistics.ui.result.ballisticturret.model.BallisticTurretClickItem;
import com.pelberio.mobileballistics.ui.result.models.TableEntry;
import com.pelberio.mobileballistics.ui.result.models.TableResult;
import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.models.configuration.BaseConfiguration;

/**
 * The second type parameter is the factory's own type. The implementation supplies this interface
 * for it, so configuration proxies built through the base factory get a reference to this richer
 * factory.
 */
public interface MeasurementSystemProxyFactory<ConfigType extends BaseConfiguration, ProxyFactoryType extends BaseMeasurementSystemProxyFactory> extends BaseMeasurementSystemProxyFactory<ConfigType, ProxyFactoryType> {

    /**
     * The overloads differ only by parameter type, so Java picks one from the argument's
     * compile-time type, and a bare null literal would not compile as ambiguous.
     */
    TargetTypeProxy createProxy(TargetType targetType);
    TableResultProxy createProxy(TableResult tableResult);
    TableEntryProxy createProxy(TableEntry tableEntry);
    BallisticTurretProxy createProxy(BallisticTurret ballisticTurret);
    BallisticTurretClickItemProxy createProxy(BallisticTurretClickItem clickItem);

}
