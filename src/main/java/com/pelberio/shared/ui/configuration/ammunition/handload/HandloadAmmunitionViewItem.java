/*
 * Turns a HandloadAmmunitionState into a read-only view model. Each input state is paired with a
 * localized label from the ResourceProvider and with the caller's listener, and three flags are
 * read from the state's queries. Instances are made only through from, and all fields are final,
 * so each new state needs a new item.
 */
package com.pelberio.shared.ui.configuration.ammunition.handload;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.InputViewItem;
import com.pelberio.shared.ui.input.MeasurementInputViewItem;
import com.pelberio.shared.ui.input.TextInputViewItem;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputViewItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class HandloadAmmunitionViewItem {

    /**
     * Copied from state.isConfirmationEnabled, which in turn equals the state's isValid.
     */
    public final boolean isConfirmationEnabled;
    public final TextInputViewItem manufacturer;
    public final TextInputViewItem caliber;
    public final TextInputViewItem bulletName;
    public final TwoValueMeasurementInputViewItem bulletWeight;
    public final MeasurementInputViewItem muzzleVelocity;
    public final MeasurementInputViewItem ballisticCoefficient;
    public final MeasurementInputViewItem ballisticCoefficientG7;
    /**
     * Copied from state.isExpertModeEnabled; false whenever the state holds no configuration.
     */
    public final boolean isExpertModeButtonEnabled;
    /**
     * Copied from state.isG7CalculationModelSelected; false when no configuration is loaded or the
     * model is not G7.
     */
    public final boolean isG7ModeSelected;

    /**
     * Listeners pass through untouched into their matching items. Bullet weight needs the
     * two-value listener type; every other field takes a plain InputViewItem.Listener.
     */
    public static HandloadAmmunitionViewItem from(HandloadAmmunitionState state,
                                                  InputViewItem.Listener manufacturerListener,
                                                  InputViewItem.Listener caliberListener,
                                                  InputViewItem.Listener bulletNameListener,
                                                  TwoValueMeasurementInputViewItem.Listener bulletWeightListener,
                                                  InputViewItem.Listener muzzleVelocityListener,
                                                  InputViewItem.Listener ballisticCoefficientListener,
                                                  InputViewItem.Listener ballisticCoefficientG7Listener,
                                                  ResourceProvider resourceProvider) {
        // Labels are fetched from the resource provider at build time, one lookup per field.
        TextInputViewItem manufacturer = TextInputViewItem.from(
                resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_MANUFACTURER_LABEL),
                state.manufacturer,
                manufacturerListener);
        TextInputViewItem caliber = TextInputViewItem.from(
                resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_CALIBER_LABEL),
                state.caliber,
                caliberListener);
        TextInputViewItem bulletName = TextInputViewItem.from(
                resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_HANDLOAD_BULLET_NAME_LABEL),
                state.bulletName,
                bulletNameListener);
        // Bullet weight uses the two-value item, so both of its values come from the single
        // state.bulletWeight.
        TwoValueMeasurementInputViewItem bulletWeight = TwoValueMeasurementInputViewItem.from(
                resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BULLET_WEIGHT_LABEL),
                state.bulletWeight,
                bulletWeightListener);
        MeasurementInputViewItem muzzleVelocity = MeasurementInputViewItem.from(
                resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_MUZZLE_VELOCITY_LABEL),
                state.muzzleVelocity,
                muzzleVelocityListener);
        // Both coefficient fields get the same label. Whether each one accepts input comes from
        // the enable flags that updateSource set on the state.
        MeasurementInputViewItem ballisticCoefficient = MeasurementInputViewItem.from(
                resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL),
                state.ballisticCoefficient,
                ballisticCoefficientListener);
        MeasurementInputViewItem ballisticCoefficientG7 = MeasurementInputViewItem.from(
                resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL),
                state.ballisticCoefficientG7,
                ballisticCoefficientG7Listener);

        // Evaluated on the given state; returns false when that state has no configuration loaded.
        boolean isG7CalculationModelSelected = state.isG7CalculationModelSelected();

        // Arguments must follow the constructor's order. The last two are both booleans, so
        // swapping expert mode and G7 selection would still compile but show the wrong flags.
        return new HandloadAmmunitionViewItem(
                state.isConfirmationEnabled(),
                manufacturer,
                caliber,
                bulletName,
                bulletWeight,
                muzzleVelocity,
                ballisticCoefficient,
                ballisticCoefficientG7,
                state.isExpertModeEnabled(),
                isG7CalculationModelSelected);
    }

    /**
     * Private, so from is the only way to get an instance and every item carries flags computed
     * from a state.
     */
    private HandloadAmmunitionViewItem(boolean isConfirmationEnabled, TextInputViewItem manufacturer,
                                       TextInputViewItem caliber, TextInputViewItem bulletName,
                                       TwoValueMeasurementInputViewItem bulletWeight,
                                       MeasurementInputViewItem muzzleVelocity,
                                       MeasurementInputViewItem ballisticCoefficient,
                                       MeasurementInputViewItem ballisticCoefficientG7,
                                       boolean isExpertModeButtonEnabled, boolean isG7ModeSelected) {
        this.isConfirmationEnabled = isConfirmationEnabled;
        this.manufacturer = manufacturer;
        this.caliber = caliber;
        this.bulletName = bulletName;
        this.bulletWeight = bulletWeight;
        this.muzzleVelocity = muzzleVelocity;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.isExpertModeButtonEnabled = isExpertModeButtonEnabled;
        this.isG7ModeSelected = isG7ModeSelected;
    }

    /**
     * Lists the three flags first, then each input item after a newline, so the output spans
     * several lines.
     */
    @Override
    public String toString() {
        return "HandloadAmmunitionViewItem{" +
                "isConfirmationEnabled=" + isConfirmationEnabled +
                ", isExpertModeButtonEnabled=" + isExpertModeButtonEnabled +
                ", isG7ModeSelected=" + isG7ModeSelected +
                ", \nmanufacturer=" + manufacturer +
                ", \ncaliber=" + caliber +
                ", \nbulletName=" + bulletName +
                ", \nbulletWeight=" + bulletWeight +
                ", \nmuzzleVelocity=" + muzzleVelocity +
                ", \nballisticCoefficient=" + ballisticCoefficient +
                ", \nballisticCoefficientG7=" + ballisticCoefficientG7 +
                '}';
    }
}
