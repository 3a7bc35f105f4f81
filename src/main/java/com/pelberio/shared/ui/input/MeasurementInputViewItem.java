/*
 * Builds immutable row models from a MeasurementInputState: value text, unit and digit limits come
 * from the state's value wrapper and its formatter, the error text and enabled flag from the
 * state. A state without a wrapper gives a visible, empty row with zero digit limits; invisible()
 * gives a hidden, disabled row with no listener. The private constructor leaves these two
 * factories as the only way to build a row.
 */
package com.pelberio.shared.ui.input;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;

/**
 * An input row of one measurement value: the value as text with its unit and digit limits, and the
 * validation error text while the value is out of range.
 */
public class MeasurementInputViewItem extends InputViewItem {

    public final String unit;

    public final Optional<String> errorText;

    /**
     * Both limits are 0 when the row has no wrapper.
     */
    public final int maxIntegerDigits;

    public final int maxFractionDigits;

    /**
     * Before the state has a value (no source yet), the row is shown empty.
     */
    public static MeasurementInputViewItem from(final String title, final MeasurementInputState<?> state, final Listener listener) {
        // The private generic overload captures the wildcard's type, so the wrapper and its
        // formatter share one ValueType.
        return from(title, state.valueWrapper, state.errorText, state.isEnabled, listener);
    }

    private static <ValueType> MeasurementInputViewItem from(final String title, final Optional<MeasurementValueWrapper<ValueType>> valueWrapper,
                                                             final Optional<String> errorText, final boolean isEnabled, final Listener listener) {
        if (!valueWrapper.hasValue()) {
            // The state's error text is dropped here, so a row without a value never shows an
            // error.
            return new MeasurementInputViewItem(title, "", "", Optional.empty(), 0, 0, isEnabled, true, listener);
        }
        final MeasurementValueWrapper<ValueType> wrapper = valueWrapper.get();
        return new MeasurementInputViewItem(title, wrapper.getStringValue(), wrapper.getUnit(), errorText,
                wrapper.getValueFormatter().getMaxIntegerDigits(), wrapper.getValueFormatter().getMaxFractionDigits(),
                isEnabled, true, listener);
    }

    public static MeasurementInputViewItem invisible() {
        return new MeasurementInputViewItem("", "", "", Optional.empty(), 0, 0, false, false, null);
    }

    private MeasurementInputViewItem(final String title, final String value, final String unit, final Optional<String> errorText,
                                     final int maxIntegerDigits, final int maxFractionDigits, final boolean isEnabled,
                                     final boolean isVisible, final Listener listener) {
        super(title, value, isEnabled, isVisible, listener);
        this.unit = unit;
        this.errorText = errorText;
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxFractionDigits = maxFractionDigits;
    }

    @Override
    public String toString() {
        // Leaves out the digit limits and the listener; an empty error text prints as null.
        return "MeasurementInputViewItem{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", unit='" + unit + '\'' +
                ", errorText=" + errorText.getOrNull() +
                ", isEnabled=" + isEnabled +
                ", isVisible=" + isVisible +
                '}';
    }
}
