package com.pelberio.shared.ui.input;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;

/**
 * An input row of one measurement value: its text, unit and, when the value is out of range, the
 * validation text. A disabled input does not apply to the current choice (another drag model or
 * measurement type), so it is not shown either.
 */
public class MeasurementInputViewItem extends InputViewItem {

    public final String unit;
    /**
     * Null while the value is valid.
     */
    public final String errorText;

    public static MeasurementInputViewItem from(String title, MeasurementInputState<?> state, InputViewItem.Listener listener) {
        return new MeasurementInputViewItem(
                title,
                state.valueWrapper.map(MeasurementValueWrapper::getStringValue).getOrDefault(""),
                state.valueWrapper.map(MeasurementValueWrapper::getUnit).getOrDefault(""),
                state.isEnabled ? state.errorText.getOrNull() : null,
                state.isEnabled,
                state.isEnabled,
                listener);
    }

    public static MeasurementInputViewItem invisible() {
        return new MeasurementInputViewItem("", "", "", null, false, false, null);
    }

    private MeasurementInputViewItem(String title, String value, String unit, String errorText, boolean isEnabled,
                                     boolean isVisible, InputViewItem.Listener listener) {
        super(title, value, isEnabled, isVisible, listener);
        this.unit = unit;
        this.errorText = errorText;
    }

    @Override
    public String toString() {
        return "MeasurementInputViewItem{title='" + title + "', value='" + value + "', unit='" + unit + "', errorText='"
                + errorText + "', isEnabled=" + isEnabled + ", isVisible=" + isVisible + '}';
    }
}
