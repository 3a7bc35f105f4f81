/*
 * Turns a ConfigExpertModeState into an immutable bundle of display-ready pieces for the
 * expert-mode configuration screen. The static factory gives each measurement in the state a
 * localized label from the ResourceProvider and the listener the caller supplies for that input,
 * making one MeasurementInputViewItem per measurement. The two flags, the error message and the
 * calculated result are copied from the state unchanged. The elevation info text is derived from
 * the elevation-selection flag. Every field is final and set once in the constructor, so a changed
 * state needs a fresh call to from.
 */
package com.pelberio.shared.ui.configuration.expertmode;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.InputViewItem;
import com.pelberio.shared.ui.input.MeasurementInputViewItem;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * Deprecated for both Java and Kotlin callers, and the Kotlin message directs them to the
 * configuration components in the ui module.
 */
@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeViewItem {
	public final boolean isConfirmationEnabled;
	public final MeasurementInputViewItem velocityPointOne;
	public final MeasurementInputViewItem velocityPointTwo;
	/**
	 * Holds the state's relativeElevationOffset rather than a field named elevation, and is
	 * labelled with the elevation point-two string.
	 */
	public final MeasurementInputViewItem elevation;
	public final MeasurementInputViewItem distanceVelocity;
	public final MeasurementInputViewItem distanceElevation;
	public final MeasurementInputViewItem airPressure;
	public final MeasurementInputViewItem temperature;
	public final MeasurementInputViewItem referenceBallisticCoefficient;
	/**
	 * Built in from out of isElevationSelected and the info label, so it follows the selection
	 * flag rather than any entered value.
	 */
	public final Optional<String> elevationInfoText;
	public final Optional<String> errorMessage;
	public final Optional<ConfigExpertModeResult> calculatedResult;
	public final boolean isElevationSelected;

	/**
	 * Each listener is bound only to the input item of the same name. Because all listeners share
	 * one type, swapping two arguments still compiles but sends user edits to the wrong
	 * measurement. Labels are looked up through the provider on every call.
	 */
	public static ConfigExpertModeViewItem from(ConfigExpertModeState state,
												InputViewItem.Listener velocityPointOneListener,
												InputViewItem.Listener velocityPointTwoListener,
												InputViewItem.Listener elevationListener,
												InputViewItem.Listener distanceVelocityListener,
												InputViewItem.Listener distanceElevationListener,
												InputViewItem.Listener airPressureListener,
												InputViewItem.Listener temperatureListener,
												InputViewItem.Listener referenceBallisticCoefficientListener,
												ResourceProvider resourceProvider) {
		final MeasurementInputViewItem velocityPointOneItem =
			MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_VELOCITY_POINT_ONE_LABEL), state.velocityPointOne, velocityPointOneListener);
		final MeasurementInputViewItem velocityPointTwoItem =
			MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_POINT_TWO_LABEL), state.velocityPointTwo, velocityPointTwoListener);
		final MeasurementInputViewItem elevationItem =
			MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_ELEVATION_POINT_TWO_LABEL), state.relativeElevationOffset, elevationListener);
		// Both distance inputs get the same distance label, so the label alone does not tell them
		// apart; only the state field and listener differ.
		final MeasurementInputViewItem distanceVelocityItem =
			MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_DISTANCE_LABEL), state.distanceVelocity, distanceVelocityListener);
		final MeasurementInputViewItem distanceElevationItem =
			MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_DISTANCE_LABEL), state.distanceElevation, distanceElevationListener);
		final MeasurementInputViewItem airPressureItem =
			MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_AIR_PRESSURE_LABEL), state.airPressure, airPressureListener);
		final MeasurementInputViewItem temperatureItem =
			MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_TEMPERATURE_LABEL), state.temperature, temperatureListener);
		final MeasurementInputViewItem referenceBallisticCoefficientItem =
			MeasurementInputViewItem.from(resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_REFERENCE_BC_LABEL), state.referenceBallisticCoefficient, referenceBallisticCoefficientListener);
		// The flag is read through a supplier from state.isElevationSelected, tying this text to
		// the selection rather than to the elevation value.
		final Optional<String> elevationInfoText = Optional.from(() -> state.isElevationSelected, () ->
			resourceProvider.getString(R.string.PRODUCT_CONFIGURATION_EXPERT_MODE_INFO_LABEL));

		// Argument order must match the constructor, where isElevationSelected is second, not last
		// as in the field list.
		return new ConfigExpertModeViewItem(
			state.isConfirmationEnabled,
			state.isElevationSelected,
			velocityPointOneItem,
			velocityPointTwoItem,
			elevationItem,
			distanceVelocityItem,
			distanceElevationItem,
			airPressureItem,
			temperatureItem,
			referenceBallisticCoefficientItem,
			elevationInfoText,
			state.errorMessage,
			state.calculatedResult);
	}

	/**
	 * Stores each reference as given, with no null checks and no copying.
	 */
	public ConfigExpertModeViewItem(boolean isConfirmationEnabled,
									 boolean isElevationSelected,
									 MeasurementInputViewItem velocityPointOne,
									 MeasurementInputViewItem velocityPointTwo,
									 MeasurementInputViewItem elevation,
									 MeasurementInputViewItem distanceVelocity,
									 MeasurementInputViewItem distanceElevation,
									 MeasurementInputViewItem airPressure,
									 MeasurementInputViewItem temperature,
									 MeasurementInputViewItem referenceBallisticCoefficient,
									 Optional<String> elevationInfoText,
									 Optional<String> errorMessage,
									 Optional<ConfigExpertModeResult> calculatedResult) {
		this.isConfirmationEnabled = isConfirmationEnabled;
		this.velocityPointOne = velocityPointOne;
		this.velocityPointTwo = velocityPointTwo;
		this.elevation = elevation;
		this.distanceVelocity = distanceVelocity;
		this.distanceElevation = distanceElevation;
		this.airPressure = airPressure;
		this.temperature = temperature;
		this.referenceBallisticCoefficient = referenceBallisticCoefficient;
		this.elevationInfoText = elevationInfoText;
		this.errorMessage = errorMessage;
		this.calculatedResult = calculatedResult;
		// Assigned last although it is the second parameter. The order has no effect because the
		// assignments are independent.
		this.isElevationSelected = isElevationSelected;
	}

	/**
	 * The suppression keeps the explicit StringBuilder, which the inspection would otherwise flag
	 * as replaceable by concatenation.
	 */
	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		// The output starts with the class name and puts each field on its own line after a comma,
		// in constructor order, using each value's own toString.
		final StringBuilder sb = new StringBuilder("ConfigExpertModeViewItem{");
		sb.append("isConfirmationEnabled=").append(isConfirmationEnabled);
		sb.append(",\nisElevationSelected=").append(isElevationSelected);
		sb.append(",\nvelocityPointOne=").append(velocityPointOne);
		sb.append(",\nvelocityPointTwo=").append(velocityPointTwo);
		sb.append(",\nelevation=").append(elevation);
		sb.append(",\ndistanceVelocity=").append(distanceVelocity);
		sb.append(",\ndistanceElevation=").append(distanceElevation);
		sb.append(",\nairPressure=").append(airPressure);
		sb.append(",\ntemperature=").append(temperature);
		sb.append(",\nreferenceBallisticCoefficient=").append(referenceBallisticCoefficient);
		sb.append(",\nelevationInfoText=").append(elevationInfoText);
		sb.append(",\nerrorMessage=").append(errorMessage);
		sb.append(",\ncalculatedResult=").append(calculatedResult);
		sb.append('}');
		return sb.toString();
	}
}
