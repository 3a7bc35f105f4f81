/*
 * Holds an immutable snapshot of a handload-ammunition form: the configuration and ammunition
 * proxies it was loaded from, plus one input state per field. Each change returns a new instance
 * built through the private constructor, and every field the change does not touch is passed
 * across unchanged. initial starts with both proxies empty and blank inputs. Until updateSource
 * supplies a configuration, every validity and mode query returns false, because each one first
 * needs the proxies to be present.
 */
package com.pelberio.shared.ui.configuration.ammunition.handload;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.input.MeasurementInputState;
import com.pelberio.shared.ui.input.TextInputViewState;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputState;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class HandloadAmmunitionState {

    /**
     * Both proxies start empty, so isValid, isValidForBallisticCoefficientCalculation,
     * isExpertModeEnabled and isG7CalculationModelSelected all report false until updateSource is
     * called.
     */
    public static HandloadAmmunitionState initial(BaseMeasurementSystemProxyFactory measurementSystemProxyFactory,
                                                  ResourceProvider resourceProvider) {
        TextInputViewState manufacturer = TextInputViewState.initial();
        TextInputViewState caliber = TextInputViewState.initial();
        TextInputViewState bulletName = TextInputViewState.initial();
        TwoValueMeasurementInputState<BigDecimal> bulletWeight = TwoValueMeasurementInputState.initial(true, resourceProvider);
        MeasurementInputState<BigDecimal> muzzleVelocity = MeasurementInputState.initial(resourceProvider);
        MeasurementInputState<BigDecimal> ballisticCoefficient = MeasurementInputState.initial(resourceProvider);
        MeasurementInputState<BigDecimal> ballisticCoefficientG7 = MeasurementInputState.initial(resourceProvider);

        return new HandloadAmmunitionState(Optional.empty(), Optional.empty(), manufacturer, caliber, bulletName, bulletWeight, muzzleVelocity,
                ballisticCoefficient, ballisticCoefficientG7, resourceProvider, measurementSystemProxyFactory);
    }

    /**
     * Empty until updateSource runs; every query checks it before calling get().
     */
    public final Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy;
    public final Optional<AmmunitionProxy<HandloadAmmunition>> ammunition;
    public final TextInputViewState manufacturer;
    public final TextInputViewState caliber;
    public final TextInputViewState bulletName;
    public final TwoValueMeasurementInputState<BigDecimal> bulletWeight;
    public final MeasurementInputState<BigDecimal> muzzleVelocity;
    public final MeasurementInputState<BigDecimal> ballisticCoefficient;
    public final MeasurementInputState<BigDecimal> ballisticCoefficientG7;
    /**
     * Never changed; each new instance receives the same provider and factory, and updateSource
     * uses the factory to wrap the configuration's ammunition.
     */
    private final ResourceProvider resourceProvider;
    private final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;

    private HandloadAmmunitionState(Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy,
                                    Optional<AmmunitionProxy<HandloadAmmunition>> ammunitionProxy,
                                    TextInputViewState manufacturer, TextInputViewState caliber, TextInputViewState bulletName,
                                    TwoValueMeasurementInputState<BigDecimal> bulletWeight,
                                    MeasurementInputState<BigDecimal> muzzleVelocity,
                                    MeasurementInputState<BigDecimal> ballisticCoefficient,
                                    MeasurementInputState<BigDecimal> ballisticCoefficientG7,
                                    ResourceProvider resourceProvider,
                                    BaseMeasurementSystemProxyFactory measurementSystemProxyFactory) {
        this.configurationProxy = configurationProxy;
        this.ammunition = ammunitionProxy;
        this.manufacturer = manufacturer;
        this.caliber = caliber;
        this.bulletName = bulletName;
        this.bulletWeight = bulletWeight;
        this.muzzleVelocity = muzzleVelocity;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.resourceProvider = resourceProvider;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
    }

    /**
     * Confirmation follows isValid exactly and adds no rule of its own.
     */
    public boolean isConfirmationEnabled() {
        return isValid();
    }

    public boolean isValid() {
        // The guard keeps the get() calls below from running on an empty Optional.
        if (!hasValue()) {
            return false;
        }
        // The ammunition proxy judges validity against the calculation model of the configuration
        // that was loaded with it.
        return ammunition.get().isValid(configurationProxy.get().getConfiguration().getCalculationModel());
    }

    public boolean isValidForBallisticCoefficientCalculation() {
        if (!hasValue()) {
            return false;
        }
        return ammunition.get().isValidForBallisticCoefficientCalculation();
    }

    public boolean isExpertModeEnabled() {
        // Only the configuration is checked here. A missing ammunition proxy still gives false,
        // because isValidForBallisticCoefficientCalculation runs first in the && chain.
        if (!configurationProxy.hasValue()) {
            return false;
        }

        BaseConfiguration configuration = configurationProxy.get().getConfiguration();

        // Beyond ammunition validity, the configuration must also have a rifle scope mount, a
        // selected ammunition, external conditions and zero range settings. Any one of them being
        // null turns expert mode off.
        return isValidForBallisticCoefficientCalculation()
                && configuration.getRifleScopeMount() != null
                && configuration.getSelectedAmmunition() != null
                && configuration.getExternalConditions() != null
                && configuration.getZeroRangeSettings() != null;
    }

    /**
     * With no configuration, getOrDefault gives false. A loaded G1 or any other non-G7 model also
     * gives false.
     */
    public boolean isG7CalculationModelSelected() {
        return configurationProxy.map(ConfigurationProxy::getConfiguration)
                .map(BaseConfiguration::getCalculationModel)
                .map(model -> model == CalculationModel.G7)
                .getOrDefault(false);
    }

    /**
     * Only the bullet weight is replaced, by a copy with value one validated; all other fields
     * keep the same references.
     */
    public HandloadAmmunitionState validateBulletWeightValueOne() {
        return new HandloadAmmunitionState(configurationProxy, ammunition, manufacturer, caliber, bulletName,
                bulletWeight.validateValueOne(), muzzleVelocity, ballisticCoefficient, ballisticCoefficientG7, resourceProvider,
                measurementSystemProxyFactory);
    }

    public HandloadAmmunitionState validateBulletWeightValueTwo() {
        return new HandloadAmmunitionState(configurationProxy, ammunition, manufacturer, caliber, bulletName,
                bulletWeight.validateValueTwo(), muzzleVelocity, ballisticCoefficient, ballisticCoefficientG7, resourceProvider,
                measurementSystemProxyFactory);
    }

    /**
     * Loads a new source. The configuration's handload ammunition is wrapped by the factory, then
     * each existing input state's updateSource is called with the matching value.
     */
    public HandloadAmmunitionState updateSource(ConfigurationProxy<BaseConfiguration> configurationProxy) {
        BaseConfiguration configuration = configurationProxy.getConfiguration();
        CalculationModel calculationModel = configuration.getCalculationModel();

        // The proxy is a raw type, so getAmmunition needs the cast on the next line. That cast
        // gives access to the manufacturer, caliber and name, which are read straight from the
        // model rather than through the proxy.
        AmmunitionProxy ammunition = measurementSystemProxyFactory.createProxy(configuration.getHandloadAmmunition());
        HandloadAmmunition handloadAmmunition = (HandloadAmmunition) ammunition.getAmmunition();

        // Bullet weight receives both metric and imperial values. Only the coefficient that
        // matches the calculation model is enabled: G1 enables the first and disables the G7 one,
        // G7 does the opposite, and any other model disables both.
        return new HandloadAmmunitionState(
                Optional.from(configurationProxy),
                Optional.from(ammunition),
                manufacturer.updateSource(handloadAmmunition.getManufacturer()),
                caliber.updateSource(handloadAmmunition.getCaliber()),
                bulletName.updateSource(handloadAmmunition.getName()),
                bulletWeight.updateSource(ammunition.getBulletWeightMetric(), ammunition.getBulletWeightImperial()),
                muzzleVelocity.updateSource(ammunition.getMuzzleVelocity()),
                ballisticCoefficient.updateSource(ammunition.getBallisticCoefficient())
                        .enable(calculationModel == CalculationModel.G1),
                ballisticCoefficientG7.updateSource(ammunition.getBallisticCoefficientG7())
                        .enable(calculationModel == CalculationModel.G7),
                resourceProvider,
                measurementSystemProxyFactory);
    }

    /**
     * True only when both the ammunition and the configuration proxies are present.
     */
    private boolean hasValue() {
        return ammunition.hasValue() && configurationProxy.hasValue();
    }

}
