/*
 * Builds an immutable model of a row that edits one quantity in two units from a
 * TwoValueMeasurementInputState. Each value and its unit come from that side's optional wrapper,
 * so one side can show text while the other is empty. Unlike InputViewItem it carries separate
 * enabled and editable flags and a listener with a change and a focus callback for each side;
 * invisible() gives a hidden row with every flag false and no listener.
 */
package com.pelberio.shared.ui.input;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;

/**
 * An input row of one quantity in two units (e.g. the bullet weight in grams and grains), each
 * value with its unit; one error text, of the value whose validation is active.
 */
public class TwoValueMeasurementInputViewItem {

    public final String title;

    public final String valueOne;

    public final String unitOne;

    public final String valueTwo;

    public final String unitTwo;

    /**
     * One text for both values, taken from the state's active error text rather than from either
     * wrapper.
     */
    public final Optional<String> errorText;

    public final boolean isEnabled;

    public final boolean isEditable;

    public final boolean isVisible;

    public final Listener listener;

    public static TwoValueMeasurementInputViewItem from(final String title, final TwoValueMeasurementInputState<?> state,
                                                        final Listener listener) {
        // A missing wrapper maps to "" for both value and unit; with only valueOneWrapper set,
        // valueTwo and unitTwo are both "".
        return new TwoValueMeasurementInputViewItem(title,
                state.valueOneWrapper.map(MeasurementValueWrapper::getStringValue).getOrDefault(""),
                state.valueOneWrapper.map(MeasurementValueWrapper::getUnit).getOrDefault(""),
                state.valueTwoWrapper.map(MeasurementValueWrapper::getStringValue).getOrDefault(""),
                state.valueTwoWrapper.map(MeasurementValueWrapper::getUnit).getOrDefault(""),
                state.getActiveErrorText(), state.isEnabled, state.isEditable, true, listener);
    }

    public static TwoValueMeasurementInputViewItem invisible() {
        // The null listener means nothing receives edits from a hidden row.
        return new TwoValueMeasurementInputViewItem("", "", "", "", "", Optional.empty(), false, false, false, null);
    }

    private TwoValueMeasurementInputViewItem(final String title, final String valueOne, final String unitOne, final String valueTwo,
                                             final String unitTwo, final Optional<String> errorText, final boolean isEnabled,
                                             final boolean isEditable, final boolean isVisible, final Listener listener) {
        this.title = title;
        this.valueOne = valueOne;
        this.unitOne = unitOne;
        this.valueTwo = valueTwo;
        this.unitTwo = unitTwo;
        this.errorText = errorText;
        this.isEnabled = isEnabled;
        this.isEditable = isEditable;
        this.isVisible = isVisible;
        this.listener = listener;
    }

    @Override
    public String toString() {
        // The listener is left out; an empty error text prints as null.
        return "TwoValueMeasurementInputViewItem{" +
                "title='" + title + '\'' +
                ", valueOne='" + valueOne + '\'' +
                ", unitOne='" + unitOne + '\'' +
                ", valueTwo='" + valueTwo + '\'' +
                ", unitTwo='" + unitTwo + '\'' +
                ", errorText=" + errorText.getOrNull() +
                ", isEnabled=" + isEnabled +
                ", isEditable=" + isEditable +
                ", isVisible=" + isVisible +
                '}';
    }

    /**
     * Focus callbacks sit beside the change callbacks, so the view reports which side is focused
     * as well as what was typed.
     */
    public interface Listener {

        void onValueOneChanged(String valueOne);

        void onValueOneFocused();

        void onValueTwoChanged(String valueTwo);

        void onValueTwoFocused();
    }
}
