/*
 * Carries a handload ammunition's manufacturer, caliber, bullet name and bullet weight in grams,
 * together with the base expert-mode values: calculation model, both ballistic coefficients and
 * muzzle velocity. It travels as a serializable fragment argument, and the static from method
 * fills it from an ammunition proxy and a configuration proxy.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import androidx.annotation.Nullable;

import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.HandloadAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.math.BigDecimal;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeHandloadAmmunitionArgs extends ConfigExpertModeArgs {

    public final String manufacturer;
    public final String caliber;
    public final String bulletName;
    public final BigDecimal bulletWeightInGrams;

    /**
     * Unwraps the metric measurements to plain BigDecimals; the calculation model comes from the
     * configuration, and every other value comes from the ammunition.
     */
    public static ConfigExpertModeHandloadAmmunitionArgs from(AmmunitionProxy<HandloadAmmunition> ammunitionProxy, ConfigurationProxy<BaseConfiguration> configurationProxy) {
        return new ConfigExpertModeHandloadAmmunitionArgs(
                ammunitionProxy.getAmmunition().getManufacturer(),
                ammunitionProxy.getCaliber(),
                ammunitionProxy.getName(),
                ammunitionProxy.getBulletWeightMetric().getValue(),
                ammunitionProxy.getMuzzleVelocity().getValue(),
                ammunitionProxy.getBallisticCoefficient().getValue(),
                ammunitionProxy.getBallisticCoefficientG7().getValue(),
                configurationProxy.getConfiguration().getCalculationModel()
        );
    }

    public ConfigExpertModeHandloadAmmunitionArgs(@Nullable String manufacturer, String caliber, String bulletName, BigDecimal bulletWeightInGrams, BigDecimal muzzleVelocity, @Nullable BigDecimal ballisticCoefficient, @Nullable BigDecimal ballisticCoefficientG7, CalculationModel calculationModel) {
        // The base constructor takes the shared values in a different order from this
        // constructor's parameters: model, G1 coefficient, G7 coefficient, then muzzle velocity.
        super(calculationModel, ballisticCoefficient, ballisticCoefficientG7, muzzleVelocity);

        this.manufacturer = manufacturer;
        this.caliber = caliber;
        this.bulletName = bulletName;
        this.bulletWeightInGrams = bulletWeightInGrams;
    }
}
