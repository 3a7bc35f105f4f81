/*
 * Turns a DatabaseAmmunitionState into an immutable set of display values for the
 * database-ammunition screen. Nearly every value depends on whether the state's optional
 * SelectedDatabaseAmmunitionState is present. When it is absent, all four inputs are invisible
 * placeholders, every flag except the selection-text flag is false, and the ammunition text is
 * null. When it is present, the inputs are built from that selection's input states and the
 * caller's listeners. The flags are read from the selection's expert-mode and G7 queries.
 */
package com.pelberio.shared.ui.configuration.ammunition.database;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.proxies.ammunition.AmmunitionProxy;
import com.pelberio.shared.domain.models.shared.OptionalExtensionsKt;
import com.pelberio.shared.ui.input.InputViewItem;
import com.pelberio.shared.ui.input.MeasurementInputViewItem;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputViewItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

@Deprecated
@kotlin.Deprecated(message = "Use configuration components from ui module")
public class DatabaseAmmunitionViewItem {

    public final boolean isConfirmationEnabled;
    public final String ammunitionText;
    public final boolean isAmmunitionSelectionTextShown;

    /**
     * Built with a null listener, unlike the other three inputs, which get the listeners passed to
     * from.
     */
    public final TwoValueMeasurementInputViewItem bulletWeight;
    public final MeasurementInputViewItem muzzleVelocity;
    public final MeasurementInputViewItem ballisticCoefficient;
    /**
     * Uses the same label resource as the G1 coefficient, so the two inputs are told apart only by
     * which one the caller shows (see isG7ModeSelected).
     */
    public final MeasurementInputViewItem ballisticCoefficientG7;
    public final boolean isExpertModeButtonEnabled;
    public final boolean isExpertModeButtonShown;
    public final boolean isG7ModeSelected;
    public final boolean isTransferToHandloadButtonShown;

    /**
     * Each input is created inside map, so labels are looked up only when a selection exists.
     * Otherwise the matching invisible() item is used. The three listeners are attached in order
     * to muzzle velocity, the G1 coefficient and the G7 coefficient.
     */
    public static DatabaseAmmunitionViewItem from(DatabaseAmmunitionState databaseAmmunitionState,
                                                  InputViewItem.Listener muzzleVelocityListener,
                                                  InputViewItem.Listener ballisticCoefficientListener,
                                                  InputViewItem.Listener ballisticCoefficientListenerG7,
                                                  ResourceProvider resourceProvider) {
        Optional<SelectedDatabaseAmmunitionState> selectedDatabaseAmmunitionState = databaseAmmunitionState.selectedDatabaseAmmunitionState;

        TwoValueMeasurementInputViewItem bulletWeight = selectedDatabaseAmmunitionState
                .map(selectedAmmunition -> TwoValueMeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BULLET_WEIGHT_LABEL),
                        selectedAmmunition.bulletWeight, null))
                .getOrDefault(TwoValueMeasurementInputViewItem.invisible());

        MeasurementInputViewItem muzzleVelocity = selectedDatabaseAmmunitionState
                .map(selectedAmmunition -> MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_MUZZLE_VELOCITY_LABEL),
                        selectedAmmunition.muzzleVelocity, muzzleVelocityListener))
                .getOrDefault(MeasurementInputViewItem.invisible());

        MeasurementInputViewItem ballisticCoefficient = selectedDatabaseAmmunitionState
                .map(selectedAmmunition -> MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL),
                        selectedAmmunition.ballisticCoefficient, ballisticCoefficientListener))
                .getOrDefault(MeasurementInputViewItem.invisible());

        MeasurementInputViewItem ballisticCoefficientG7 = selectedDatabaseAmmunitionState
                .map(selectedAmmunition -> MeasurementInputViewItem.from(
                        resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_AMMUNITION_BC_LABEL),
                        selectedAmmunition.ballisticCoefficientG7, ballisticCoefficientListenerG7))
                .getOrDefault(MeasurementInputViewItem.invisible());

        // Null when there is no selection state.
        String ammunitionText = OptionalExtensionsKt.flatMap(selectedDatabaseAmmunitionState,
                        state -> state.selectedAmmunition.getOrNull())
                .map(AmmunitionProxy::getDisplayText)
                .getOrNull();

        // Depends only on whether the outer selection state is present, not on whether ammunition
        // has been picked. An initial selection state therefore already hides the selection text.
        boolean isAmmunitionSelectionTextShown = !selectedDatabaseAmmunitionState.hasValue();

        // Empty selection gives false. Otherwise the selection's own rules apply, which also need
        // a configuration and ballistic-coefficient-ready ammunition.
        boolean isExpertModeButtonEnabled = selectedDatabaseAmmunitionState
                .map(SelectedDatabaseAmmunitionState::isExpertModeEnabled)
                .getOrDefault(false);

        // Same presence test as the transfer button, so the expert button and the transfer button
        // always appear together and disappear together.
        boolean isExpertModeButtonShown = selectedDatabaseAmmunitionState.hasValue();

        // False both when there is no selection and when the selection has no configuration.
        boolean isG7ModeSelected = selectedDatabaseAmmunitionState
                .map(SelectedDatabaseAmmunitionState::isG7CalculationModelSelected)
                .getOrDefault(false);

        boolean isTransferToHandloadButtonShown = selectedDatabaseAmmunitionState.hasValue();

        // The confirmation flag comes straight from the outer state and does not depend on whether
        // a selection exists.
        return new DatabaseAmmunitionViewItem(databaseAmmunitionState.isConfirmationEnabled(), ammunitionText, isAmmunitionSelectionTextShown, bulletWeight, muzzleVelocity, ballisticCoefficient, ballisticCoefficientG7,
                isExpertModeButtonEnabled, isExpertModeButtonShown, isG7ModeSelected, isTransferToHandloadButtonShown);
    }

    private DatabaseAmmunitionViewItem(boolean isConfirmationEnabled, String ammunitionText, boolean isAmmunitionSelectionTextShown, TwoValueMeasurementInputViewItem bulletWeight,
                                       MeasurementInputViewItem muzzleVelocity, MeasurementInputViewItem ballisticCoefficient, MeasurementInputViewItem ballisticCoefficientG7, boolean isExpertModeButtonEnabled,
                                       boolean isExpertModeButtonShown, boolean isG7ModeSelected, boolean isTransferToHandloadButtonShown) {
        this.isConfirmationEnabled = isConfirmationEnabled;
        this.ammunitionText = ammunitionText;
        this.isAmmunitionSelectionTextShown = isAmmunitionSelectionTextShown;
        this.bulletWeight = bulletWeight;
        this.muzzleVelocity = muzzleVelocity;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.isExpertModeButtonEnabled = isExpertModeButtonEnabled;
        this.isExpertModeButtonShown = isExpertModeButtonShown;
        this.isG7ModeSelected = isG7ModeSelected;
        this.isTransferToHandloadButtonShown = isTransferToHandloadButtonShown;
    }

    /**
     * Prints the boolean flags first. Each input item goes on its own line because its own
     * toString may be long.
     */
    @Override
    public String toString() {
        return "DatabaseAmmunitionViewItem{" +
                "isConfirmationEnabled=" + isConfirmationEnabled +
                ", ammunitionText='" + ammunitionText + '\'' +
                ", isAmmunitionSelectionTextShown=" + isAmmunitionSelectionTextShown +
                ", isExpertModeButtonEnabled=" + isExpertModeButtonEnabled +
                ", isExpertModeButtonShown=" + isExpertModeButtonShown +
                ", isG7ModeSelected=" + isG7ModeSelected +
                ", isTransferToHandloadButtonShown=" + isTransferToHandloadButtonShown +
                ", \nbulletWeight=" + bulletWeight +
                ", \nmuzzleVelocity=" + muzzleVelocity +
                ", \nballisticCoefficient=" + ballisticCoefficient +
                ", \nballisticCoefficientG7=" + ballisticCoefficientG7 +
                '}';
    }
}
