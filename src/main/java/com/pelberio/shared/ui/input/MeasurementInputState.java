/*
 * Immutable state for a single measurement input field. Each change (updateSource, enable) returns
 * a new instance that copies the untouched fields, so callers must keep the returned object. The
 * error text comes from the wrapper's range and formatter, conditioned on the wrapper reporting
 * invalid.
 */
package com.pelberio.shared.ui.input;

import at.solvonex.mobile.csslib.utils.Optional;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.ui.resource.ResourceProvider;

public class MeasurementInputState<ValueType> {

    public final Optional<MeasurementValueWrapper<ValueType>> valueWrapper;

    public final Optional<String> errorText;

    public final boolean isEnabled;

    private final ResourceProvider resourceProvider;

    public static <ValueType> MeasurementInputState<ValueType> initial(final ResourceProvider resourceProvider) {
        return new MeasurementInputState<>(true, Optional.empty(), Optional.empty(), resourceProvider);
    }

    private MeasurementInputState(final boolean isEnabled, final Optional<String> errorText, final Optional<MeasurementValueWrapper<ValueType>> valueWrapper, final ResourceProvider resourceProvider) {
        this.valueWrapper = valueWrapper;
        this.errorText = errorText;
        this.isEnabled = isEnabled;
        this.resourceProvider = resourceProvider;
    }

    /**
     * A disabled input always counts as valid. An enabled one is valid only once updateSource has
     * supplied a wrapper that reports valid, so the state returned by initial (enabled, no
     * wrapper) is invalid.
     */
    public boolean isValid() {
        return !isEnabled || valueWrapper.map(MeasurementValueWrapper::isValid)
                                         .getOrDefault(false);
    }

    public MeasurementInputState<ValueType> updateSource(final MeasurementValueWrapper<ValueType> valueWrapper) {
        // The condition lambda ties the text to the wrapper's validity. The supplier only formats
        // the range message from the wrapper's range and formatter, using the resource provider
        // captured at construction.
        final Optional<String> errorText = Optional.from(() -> !valueWrapper.isValid(), () -> ValidationTextFormatter.getValidationText(resourceProvider, valueWrapper.getRange(), valueWrapper.getValueFormatter()));
        return new MeasurementInputState<>(this.isEnabled, errorText, Optional.from(valueWrapper), this.resourceProvider);
    }

    public MeasurementInputState<ValueType> enable(final boolean enable) {
        // Only the flag changes. The error text and wrapper are kept, so re-enabling restores the
        // earlier validity without another updateSource.
        return new MeasurementInputState<>(enable, this.errorText, this.valueWrapper, this.resourceProvider);
    }
}
