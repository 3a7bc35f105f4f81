/*
 * Holds the immutable state of a chosen database ammunition: an ammunition proxy, the
 * configuration it is used in, and an input state for each editable ballistic value. initial()
 * starts with no ammunition and no configuration. updateSource returns a new instance whose proxy
 * comes from the stored factory and whose input states are re-sourced from that proxy. The
 * validity and mode queries read the two optional proxies and treat a missing one as false.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.proxies.BaseMeasurementSystemProxyFactory;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;
import com.pelberio.shared.ui.input.MeasurementInputState;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputState;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class SelectedDatabaseAmmunitionState {

    public final Optional<AmmunitionProxy<ConfigurableDatabaseAmmunition>> selectedAmmunition;
    public final TwoValueMeasurementInputState<BigDecimal> bulletWeight;
    public final MeasurementInputState<BigDecimal> muzzleVelocity;
    public final MeasurementInputState<BigDecimal> ballisticCoefficient;
    public final MeasurementInputState<BigDecimal> ballisticCoefficientG7;
    /**
     * Kept so that updateSource can wrap new ammunition. It is passed unchanged into every
     * instance derived from this one.
     */
    private final BaseMeasurementSystemProxyFactory measurementSystemProxyFactory;
    public final Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy;

    /**
     * Both optionals start empty, so isValid, isExpertModeEnabled and isG7CalculationModelSelected
     * all return false until updateSource is called.
     */
    public static SelectedDatabaseAmmunitionState initial(BaseMeasurementSystemProxyFactory measurementSystemProxyFactory, ResourceProvider resourceProvider) {
        TwoValueMeasurementInputState<BigDecimal> bulletWeight = TwoValueMeasurementInputState.initial(false, resourceProvider);
        MeasurementInputState<BigDecimal> muzzleVelocity = MeasurementInputState.initial(resourceProvider);
        MeasurementInputState<BigDecimal> ballisticCoefficient = MeasurementInputState.initial(resourceProvider);
        MeasurementInputState<BigDecimal> ballisticCoefficientG7 = MeasurementInputState.initial(resourceProvider);
        // The constructor takes the configuration first and the ammunition second, the reverse of
        // the field order, so the two empty Optionals here are in that order.
        return new SelectedDatabaseAmmunitionState(
                Optional.empty(),
                Optional.empty(),
                bulletWeight,
                muzzleVelocity, ballisticCoefficient,
                ballisticCoefficientG7,
                measurementSystemProxyFactory
        );
    }

    private SelectedDatabaseAmmunitionState(
            Optional<ConfigurationProxy<BaseConfiguration>> configurationProxy,
            Optional<AmmunitionProxy<ConfigurableDatabaseAmmunition>> selectedAmmunition,
            TwoValueMeasurementInputState<BigDecimal> bulletWeight,
            MeasurementInputState<BigDecimal> muzzleVelocity,
            MeasurementInputState<BigDecimal> ballisticCoefficient,
            MeasurementInputState<BigDecimal> ballisticCoefficientG7,
            BaseMeasurementSystemProxyFactory measurementSystemProxyFactory) {

        this.configurationProxy = configurationProxy;
        this.selectedAmmunition = selectedAmmunition;
        this.bulletWeight = bulletWeight;
        this.muzzleVelocity = muzzleVelocity;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.measurementSystemProxyFactory = measurementSystemProxyFactory;
    }

    /**
     * The hasValue guard makes both get() calls safe. The ammunition proxy then checks itself
     * against the configuration's current calculation model.
     */
    public boolean isValid() {
        if (!hasValue()) {
            return false;
        }

        return selectedAmmunition.get().isValid(configurationProxy.get().getConfiguration().getCalculationModel());
    }

    public boolean isValidForBallisticCoefficientCalculation() {
        if (!hasValue()) {
            return false;
        }

        return selectedAmmunition.get().isValidForBallisticCoefficientCalculation();
    }

    /**
     * Needs a configuration, ammunition that is valid for coefficient calculation, and four
     * non-null parts of the configuration. For example, a configuration with everything set except
     * zero range settings gives false.
     */
    public boolean isExpertModeEnabled() {
        if (!configurationProxy.hasValue()) {
            return false;
        }

        BaseConfiguration configuration = configurationProxy.get().getConfiguration();
        return isValidForBallisticCoefficientCalculation()
                && configuration.getRifleScopeMount() != null
                && configuration.getSelectedAmmunition() != null
                && configuration.getExternalConditions() != null
                && configuration.getZeroRangeSettings() != null;
    }

    /**
     * Any missing step in the chain gives false, as does any model other than G7.
     */
    public boolean isG7CalculationModelSelected() {
        return configurationProxy
                .map(ConfigurationProxy::getConfiguration)
                .map(BaseConfiguration::getCalculationModel)
                .map(calculationModel -> calculationModel == CalculationModel.G7)
                .getOrDefault(false);
    }

    /**
     * The calculation model is read once and decides which coefficient input is enabled. G1
     * enables only the G1 input, G7 enables only the G7 input, and any other model leaves both
     * disabled. Every input is re-sourced from the new proxy; bullet weight gets separate metric
     * and imperial values.
     */
    public SelectedDatabaseAmmunitionState updateSource(ConfigurationProxy<BaseConfiguration> configurationProxy, ConfigurableDatabaseAmmunition ammunition) {
        CalculationModel calculationModel = configurationProxy.getConfiguration().getCalculationModel();
        AmmunitionProxy<ConfigurableDatabaseAmmunition> selectedAmmunitionProxy = measurementSystemProxyFactory.createProxy(ammunition);
        return new SelectedDatabaseAmmunitionState(
                Optional.from(configurationProxy),
                Optional.from(selectedAmmunitionProxy),
                bulletWeight.updateSource(
                        selectedAmmunitionProxy.getBulletWeightMetric(),
                        selectedAmmunitionProxy.getBulletWeightImperial()
                ),
                muzzleVelocity.updateSource(
                        selectedAmmunitionProxy.getMuzzleVelocity()
                ),
                ballisticCoefficient.updateSource(
                        selectedAmmunitionProxy.getBallisticCoefficient()
                ).enable(calculationModel == CalculationModel.G1),
                ballisticCoefficientG7.updateSource(
                        selectedAmmunitionProxy.getBallisticCoefficientG7()
                ).enable(calculationModel == CalculationModel.G7),
                measurementSystemProxyFactory);
    }

    /**
     * Both proxies must be present. isValid and isValidForBallisticCoefficientCalculation rely on
     * this before calling get().
     */
    private boolean hasValue() {
        return selectedAmmunition.hasValue() && configurationProxy.hasValue();
    }
}
