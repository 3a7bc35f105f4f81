/*
 * Carries the values of a handload ammunition, as strings, plus the calculation model into the
 * handload configuration screen. The static factory reads the name fields from the selected
 * database ammunition, the measured values as formatted strings from its proxy, and the
 * calculation model from the current configuration. The fragment serializes the result into its
 * arguments bundle, and the view model later writes each field back into the configuration's
 * handload ammunition through the matching setters.
 */
package com.pelberio.shared.ui.configuration.ammunition.handload;

import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.business.measurementsystem.proxies.configuration.ConfigurationProxy;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.models.ConfigurableDatabaseAmmunition;
import com.pelberio.shared.models.configuration.BaseConfiguration;

import java.io.Serializable;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class ConfigAmmunitionHandloadArgs implements Serializable {
    /**
     * All fields are public and final, so an instance cannot change after construction while it
     * sits in a Bundle.
     */
    public final String manufacturer;
    public final String caliber;
    public final String bulletName;
    /**
     * Filled from the metric bullet weight proxy's string value and written back with the same
     * proxy's setStringValue, so the text stays in the form that proxy formats and parses.
     */
    public final String bulletWeightInGrams;
    public final String muzzleVelocity;
    public final String ballisticCoefficient;
    /**
     * The G7 coefficient is kept next to the G1 one so both survive the trip; calculationModel
     * decides which one is active.
     */
    public final String ballisticCoefficientG7;
    public final CalculationModel calculationModel;

    /**
     * Both proxies must already hold their ammunition and configuration, because each value is
     * read from them without a null check.
     */
    public static ConfigAmmunitionHandloadArgs from(AmmunitionProxy<ConfigurableDatabaseAmmunition> selectedAmmunitionProxy,
                                                    ConfigurationProxy<BaseConfiguration> configurationProxy) {
        final ConfigurableDatabaseAmmunition ammunition = selectedAmmunitionProxy.getAmmunition();

        return new ConfigAmmunitionHandloadArgs(
                ammunition.getManufacturerName(),
                ammunition.getCaliber(),
                ammunition.getName(),
                selectedAmmunitionProxy.getBulletWeightMetric().getStringValue(),
                selectedAmmunitionProxy.getMuzzleVelocity().getStringValue(),
                selectedAmmunitionProxy.getBallisticCoefficient().getStringValue(),
                selectedAmmunitionProxy.getBallisticCoefficientG7().getStringValue(),
                configurationProxy.getConfiguration().getCalculationModel()
        );
    }

    /**
     * No validation takes place: null or unparsable strings pass through unchanged and are only
     * checked when the view model sets them on the proxies.
     */
    public ConfigAmmunitionHandloadArgs(
            final String manufacturer,
            final String caliber,
            final String bulletName,
            final String bulletWeightInGrams,
            final String muzzleVelocity,
            final String ballisticCoefficient,
            final String ballisticCoefficientG7,
            final CalculationModel calculationModel) {
        this.manufacturer = manufacturer;
        this.caliber = caliber;
        this.bulletName = bulletName;
        this.bulletWeightInGrams = bulletWeightInGrams;
        this.muzzleVelocity = muzzleVelocity;
        this.ballisticCoefficient =ballisticCoefficient;
        this.ballisticCoefficientG7 =ballisticCoefficientG7;
        this.calculationModel = calculationModel;
    }
}
