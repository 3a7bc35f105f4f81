/*
 * Immutable state for a pair of linked measurement inputs that share one error display.
 * updateSource stores both wrappers and a per-value error text, and each setter returns a new
 * instance with all other fields copied. The validateValueOne and validateValueTwo calls choose
 * which stored error text getActiveErrorText returns. Overall validity depends on the enabled and
 * editable flags and on the first wrapper alone.
 */
package com.pelberio.shared.ui.input;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class TwoValueMeasurementInputState<ValueType> {

    public final boolean isEnabled;

    public final boolean isEditable;

    /**
     * Selects the error text getActiveErrorText returns: true picks value one's text, false picks
     * value two's. It starts as false in initial.
     */
    public final boolean isValueOneValidationActive;

    public final Optional<String> valueOneErrorText;

    public final Optional<String> valueTwoErrorText;

    public final Optional<MeasurementValueWrapper<ValueType>> valueOneWrapper;

    public final Optional<MeasurementValueWrapper<ValueType>> valueTwoWrapper;

    private final ResourceProvider resourceProvider;

    public static <ValueType> TwoValueMeasurementInputState<ValueType> initial(final boolean isEditable, final ResourceProvider resourceProvider) {
        // The initial state is enabled, has no wrappers or error texts, and has value two's
        // validation selected. Only editability is chosen by the caller.
        return new TwoValueMeasurementInputState<>(true, isEditable, false, Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), resourceProvider);
    }

    private TwoValueMeasurementInputState(final boolean isEnabled, final boolean isEditable, final boolean isValueOneValidationActive, final Optional<String> valueOneErrorText, final Optional<String> valueTwoErrorText, final Optional<MeasurementValueWrapper<ValueType>> valueOneWrapper, final Optional<MeasurementValueWrapper<ValueType>> valueTwoWrapper, final ResourceProvider resourceProvider) {
        this.isEnabled = isEnabled;
        this.isEditable = isEditable;
        this.isValueOneValidationActive = isValueOneValidationActive;
        this.valueOneErrorText = valueOneErrorText;
        this.valueTwoErrorText = valueTwoErrorText;
        this.valueOneWrapper = valueOneWrapper;
        this.valueTwoWrapper = valueTwoWrapper;
        this.resourceProvider = resourceProvider;
    }

    public Optional<String> getActiveErrorText() {
        return this.isValueOneValidationActive ? this.valueOneErrorText : this.valueTwoErrorText;
    }

    /**
     * The state counts as valid when it is disabled or not editable. Otherwise only the first
     * wrapper is consulted, so an invalid second value does not make the state invalid. An
     * editable initial state stays invalid until updateSource supplies a valid first wrapper.
     */
    public boolean isValid() {
        return !this.isEnabled || !this.isEditable || this.valueOneWrapper.map(MeasurementValueWrapper::isValid)
                                                              .getOrDefault(false);
    }

    public TwoValueMeasurementInputState<ValueType> enable(final boolean enable) {
        return new TwoValueMeasurementInputState<>(enable, this.isEditable, this.isValueOneValidationActive, this.valueOneErrorText, this.valueTwoErrorText, this.valueOneWrapper, this.valueTwoWrapper, resourceProvider);
    }

    /**
     * Only the selection flag changes. The error texts are not recomputed, so the active text is
     * whatever the last updateSource produced.
     */
    public TwoValueMeasurementInputState<ValueType> validateValueOne() {
        return new TwoValueMeasurementInputState<>(this.isEnabled, this.isEditable, true, this.valueOneErrorText, this.valueTwoErrorText, this.valueOneWrapper, this.valueTwoWrapper, this.resourceProvider);
    }

    public TwoValueMeasurementInputState<ValueType> validateValueTwo() {
        return new TwoValueMeasurementInputState<>(this.isEnabled, this.isEditable, false, this.valueOneErrorText, this.valueTwoErrorText, this.valueOneWrapper, this.valueTwoWrapper, this.resourceProvider);
    }

    public TwoValueMeasurementInputState<ValueType> updateSource(final MeasurementValueWrapper<ValueType> valueOneWrapper, final MeasurementValueWrapper<ValueType> valueTwoWrapper) {
        // Both texts are formatted eagerly, whatever the validity, and the Optional.from
        // conditions below decide whether each is kept. isValueOneValidationActive is carried
        // over, so the selected field survives source updates.
        final String valueOneErrorText = ValidationTextFormatter.getValidationText(resourceProvider, valueOneWrapper.getRange(), valueOneWrapper.getValueFormatter());
        final String valueTwoErrorText = ValidationTextFormatter.getValidationText(resourceProvider, valueTwoWrapper.getRange(), valueTwoWrapper.getValueFormatter());
        return new TwoValueMeasurementInputState<>(this.isEnabled, this.isEditable, this.isValueOneValidationActive,
                Optional.from(() -> !valueOneWrapper.isValid(), () -> valueOneErrorText),
                Optional.from(() -> !valueTwoWrapper.isValid(), () -> valueTwoErrorText),
                Optional.from(valueOneWrapper), Optional.from(valueTwoWrapper), resourceProvider);
    }
}
