package com.pelberio.shared.ui.input;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;

/**
 * An input row of one value in two units (value one metric, value two imperial). Only the error
 * of the value being edited is shown. A row that is not editable only shows the values.
 */
public class TwoValueMeasurementInputViewItem {

    public interface Listener {
        void onValueOneChanged(String valueOne);

        void onValueOneFocused();

        void onValueTwoChanged(String valueTwo);

        void onValueTwoFocused();
    }

    public final String title;
    public final String valueOne;
    public final String unitOne;
    public final String valueTwo;
    public final String unitTwo;
    /**
     * Null while the value being edited is valid.
     */
    public final String errorText;
    public final boolean isEnabled;
    public final boolean isEditable;
    public final boolean isVisible;
    public final Listener listener;

    public static TwoValueMeasurementInputViewItem from(String title, TwoValueMeasurementInputState<?> state, Listener listener) {
        return new TwoValueMeasurementInputViewItem(
                title,
                state.valueOneWrapper.map(MeasurementValueWrapper::getStringValue).getOrDefault(""),
                state.valueOneWrapper.map(MeasurementValueWrapper::getUnit).getOrDefault(""),
                state.valueTwoWrapper.map(MeasurementValueWrapper::getStringValue).getOrDefault(""),
                state.valueTwoWrapper.map(MeasurementValueWrapper::getUnit).getOrDefault(""),
                state.isEnabled && state.isEditable ? state.getActiveErrorText().getOrNull() : null,
                state.isEnabled,
                state.isEditable,
                true,
                listener);
    }

    public static TwoValueMeasurementInputViewItem invisible() {
        return new TwoValueMeasurementInputViewItem("", "", "", "", "", null, false, false, false, null);
    }

    private TwoValueMeasurementInputViewItem(String title, String valueOne, String unitOne, String valueTwo, String unitTwo,
                                             String errorText, boolean isEnabled, boolean isEditable, boolean isVisible,
                                             Listener listener) {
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
        return "TwoValueMeasurementInputViewItem{title='" + title + "', valueOne='" + valueOne + "' " + unitOne
                + ", valueTwo='" + valueTwo + "' " + unitTwo + ", errorText='" + errorText + "', isEnabled=" + isEnabled
                + ", isEditable=" + isEditable + ", isVisible=" + isVisible + '}';
    }
}
