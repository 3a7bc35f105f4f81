/*
 * Keeps two EditTexts in step and reports range errors in one shared TextView. bind stores the two
 * wrappers, installs a decimal input filter on the first field, and adds focus and text listeners
 * to both fields. When the text of one field changes, an optional listener computes the other
 * field's text, which is written back with the watchers muted through the enabled flag. The error
 * view then shows the validity of the field that last changed or gained focus.
 */
package com.pelberio.shared.ui.input;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * Validates the input of two linked EditTexts and shows a validation error text
 * for the one currently being edited.
 */

public class TwoValueMeasurementInputValidator<ValueType> implements InputValidator {

    private EditText value;

    /**
     * The null initializer is always overwritten by the constructor.
     */
    private EditText counterValue = null;

    /**
     * Set only by bind. It stays null before then, which isCurrentInputValid guards against.
     */
    private MeasurementValueWrapper measurementValueWrapper;

    private MeasurementValueWrapper measurementCounterValueWrapper;

    private TextView errorTextView;

    /**
     * Also serves as a guard against re-entry: setValue and setCounterValue clear it while they
     * write text, so the watchers return before calling the listener or touching the error view.
     */
    private boolean enabled = true;

    /**
     * Null when the three-argument constructor is used. It is only handed on to
     * DecimalNumberInputFilter.
     */
    private InputMethodManager inputMethodManager;

    public TwoValueMeasurementInputValidator(EditText valueToValidate, EditText counterValueToValidate, TextView errorTextView, InputMethodManager inputMethodManager) {
        this.value = valueToValidate;
        this.counterValue = counterValueToValidate;
        this.errorTextView = errorTextView;
        this.inputMethodManager = inputMethodManager;
    }

    public TwoValueMeasurementInputValidator(EditText valueToValidate, EditText counterValueToValidate, TextView errorTextView) {
        this(valueToValidate, counterValueToValidate, errorTextView, null);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void bind(final MeasurementValueWrapper<ValueType> valueWrapper, final MeasurementValueWrapper<ValueType> counterValueWrapper, final ResourceProvider resourceProvider) {
        bind(valueWrapper, counterValueWrapper, resourceProvider, null);
    }

    /**
     * Must run before the fields are edited, since the listeners dereference the wrappers. A
     * second call replaces the focus listeners but adds another pair of text watchers.
     */
    public void bind(final MeasurementValueWrapper<ValueType> valueWrapper, final MeasurementValueWrapper<ValueType> counterValueWrapper, final ResourceProvider resourceProvider, final InputChangeListener valueChangeListener) {
        this.measurementValueWrapper = valueWrapper;
        this.measurementCounterValueWrapper = counterValueWrapper;

        // Digit limits come from the first wrapper's formatter, and the filter is attached to the
        // first field only.
        new DecimalNumberInputFilter(valueWrapper.getValueFormatter().getMaxIntegerDigits(), measurementValueWrapper.getValueFormatter().getMaxFractionDigits(), value, inputMethodManager).bind();

        // Both fields write to the same errorTextView. Re-validating on focus makes the view show
        // the state of the field just entered, for example clearing an error left by the other
        // field.
        value.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                validateValue(measurementValueWrapper.validate(value.getText().toString()), resourceProvider);
            }
        });
        counterValue.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                validateCounterValue(measurementCounterValueWrapper.validate(counterValue.getText().toString()), resourceProvider);
            }
        });

        value.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // validate runs before the enabled check, so the wrapper sees every text change,
                // including programmatic ones.
                final boolean isValueValid = measurementValueWrapper.validate(s.toString());

                if (!enabled) {
                    return;
                }

                if (valueChangeListener != null) {
                    // The returned text goes through setCounterValue, which clears enabled while
                    // writing. The counter's watcher therefore returns early instead of calling
                    // onCounterValueChanged, which would otherwise write back here and loop.
                    setCounterValue(valueChangeListener.onValueChanged(s.toString(), isValueValid));
                }
                // Validation happens after the counter update, so the error view ends up
                // describing this field, not the counter.
                validateValue(isValueValid, resourceProvider);
            }
        });

        counterValue.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                final boolean isCounterValueValid = measurementCounterValueWrapper.validate(s.toString());

                if (!enabled) {
                    return;
                }

                if (valueChangeListener != null) {
                    setValue(valueChangeListener.onCounterValueChanged(s.toString(), isCounterValueValid));
                }
                validateCounterValue(isCounterValueValid, resourceProvider);
            }
        });
    }

    /**
     * This method and validateCounterValue share one view, so whichever ran last decides what is
     * shown.
     */
    private void validateValue(boolean isValueValid, final ResourceProvider resourceProvider) {
        if (isValueValid) {
            this.errorTextView.setVisibility(View.GONE);
        } else {
            errorTextView.setText(ValidationTextFormatter.getValidationText(resourceProvider, measurementValueWrapper.getRange(), measurementValueWrapper.getValueFormatter()));
            this.errorTextView.setVisibility(View.VISIBLE);
        }
    }

    private void validateCounterValue(final boolean isCounterValueValid, final ResourceProvider resourceProvider) {
        if (isCounterValueValid) {
            this.errorTextView.setVisibility(View.GONE);
        } else {
            errorTextView.setText(ValidationTextFormatter.getValidationText(resourceProvider, measurementCounterValueWrapper.getRange(), measurementCounterValueWrapper.getValueFormatter()));
            this.errorTextView.setVisibility(View.VISIBLE);
        }
    }

    // The text watchers are suppressed while the text is set programmatically.
    public void setValue(String text) {
        // Relies on setText running the watchers synchronously. Afterwards enabled is back to the
        // value it had before the call.
        final boolean wasEnabled = this.enabled;
        this.enabled = false;
        this.value.setText(text);
        this.enabled = wasEnabled;
    }

    /**
     * Uses the same save, clear and restore of enabled as setValue, so the listener is not
     * re-triggered from this field's watcher.
     */
    public void setCounterValue(String text) {
        final boolean wasEnabled = this.enabled;
        this.enabled = false;
        this.counterValue.setText(text);
        this.enabled = wasEnabled;
    }

    @Override
    public boolean isCurrentInputValid() {
        // Only the first field is checked. The result is false before bind or when there is no
        // text.
        return measurementValueWrapper != null && value != null && value.getText() != null && measurementValueWrapper.validate(value.getText().toString());
    }

    public interface InputChangeListener {

        /**
         * Used to obtain a changed value to set into the counter value.
         * @param eventValue The changed value.
         * @param isInputValid Value which says if the eventValue is valid.
         * @return value for the counter value.
         */
        String onValueChanged(String eventValue, boolean isInputValid);

        /**
         * Used to obtain a changed value to set into the value.
         * @param eventValue The changed value.
         * @param isInputValid Value which says if the eventValue is valid.
         * @return value for the value.
         */
        String onCounterValueChanged(String eventValue, boolean isInputValid);
    }
}
