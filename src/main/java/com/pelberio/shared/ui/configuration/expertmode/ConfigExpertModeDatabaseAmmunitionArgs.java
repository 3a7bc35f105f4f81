/*
 * Deprecated launch arguments for expert mode that describe one database ammunition. The factory
 * method reads the external id, the muzzle velocity, both ballistic coefficient values and the
 * calculation model from the two proxies. Because the constructor is private, the from method is
 * the only way to build an instance.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;

@Deprecated()
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeDatabaseAmmunitionArgs extends ConfigExpertModeArgs {
    public final Integer externalAmmunitionId;
    public static ConfigExpertModeDatabaseAmmunitionArgs from(
            AmmunitionProxy<ConfigurableDatabaseAmmunition> selectedAmmunitionProxy,
            ConfigurationProxy<BaseConfiguration> configurationProxy)
    {
        // Each getter chain is followed directly, so a null ammunition, configuration or
        // measurement object in either proxy throws a NullPointerException here.
        return new ConfigExpertModeDatabaseAmmunitionArgs(
                selectedAmmunitionProxy.getAmmunition().getExternalId(),
                selectedAmmunitionProxy.getMuzzleVelocity().getValue(),
                selectedAmmunitionProxy.getBallisticCoefficient().getValue(),
                selectedAmmunitionProxy.getBallisticCoefficientG7().getValue(),
                configurationProxy.getConfiguration().getCalculationModel()
        );
    }
    private ConfigExpertModeDatabaseAmmunitionArgs(
            Integer externalAmmunitionId,
            BigDecimal muzzleVelocity,
            BigDecimal ballisticCoefficient,
            BigDecimal ballisticCoefficientG7,
            CalculationModel calculationModel)
    {
        // The superclass takes these values in a different order from this constructor: the model
        // first and the velocity last.
        super(calculationModel, ballisticCoefficient, ballisticCoefficientG7, muzzleVelocity);
        this.externalAmmunitionId = externalAmmunitionId;
    }
}
