/*
 * Couples one EditText to a measurement value: bind installs a DecimalNumberInputFilter sized from
 * the value's formatter and a text watcher that validates every edit and toggles the error view.
 * Before the first bind the wrapper, resource provider and filter are null and nothing is
 * attached. setEnabled(false) only makes the watcher skip its checks; the watcher and filter stay
 * on the field, and the error view keeps whatever it last showed.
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
 * Validates the input of one EditText against a measurement value and shows the validation error
 * text (the value's range) below it while the text is out of range.
 */
public class MeasurementInputValidator<ValueType> implements InputValidator {

    private final EditText value;

    private final TextView errorTextView;

    private final InputMethodManager inputMethodManager;

    private MeasurementValueWrapper<ValueType> measurementValueWrapper;

    private ResourceProvider resourceProvider;

    /**
     * Kept so the next bind can take the previous filter off first.
     */
    private DecimalNumberInputFilter inputFilter;

    private boolean enabled = true;

    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (enabled) {
                showValidation(measurementValueWrapper.validate(s.toString()));
            }
        }
    };

    public MeasurementInputValidator(EditText valueToValidate, TextView errorTextView, InputMethodManager inputMethodManager) {
        this.value = valueToValidate;
        this.errorTextView = errorTextView;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Limits the field to the value's digits and validates every change. Binding again replaces
     * the value.
     */
    public void bind(final MeasurementValueWrapper<ValueType> valueWrapper, final ResourceProvider resourceProvider) {
        // Removes the previous filter's own text watcher and this watcher, which would otherwise
        // stay attached and fire twice per edit.
        unbind();
        this.measurementValueWrapper = valueWrapper;
        this.resourceProvider = resourceProvider;

        // For example, limits of 3 and 2 let "-123,45" through but reject a fourth integer digit
        // or a third fraction digit.
        inputFilter = new DecimalNumberInputFilter(valueWrapper.getValueFormatter().getMaxIntegerDigits(),
                valueWrapper.getValueFormatter().getMaxFractionDigits(), value, inputMethodManager);
        inputFilter.bind();
        value.addTextChangedListener(textWatcher);
        // Checks the text already in the field right away, even while validation is disabled.
        showValidation(isCurrentInputValid());
    }

    private void unbind() {
        if (inputFilter != null) {
            inputFilter.unbind();
            inputFilter = null;
        }
        // Removing a watcher that was never added does nothing.
        value.removeTextChangedListener(textWatcher);
    }

    private void showValidation(boolean isValid) {
        if (isValid) {
            errorTextView.setVisibility(View.GONE);
        } else {
            errorTextView.setText(ValidationTextFormatter.getValidationText(resourceProvider, measurementValueWrapper.getRange(),
                    measurementValueWrapper.getValueFormatter()));
            errorTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isCurrentInputValid() {
        // False before bind.
        return measurementValueWrapper != null && value.getText() != null && measurementValueWrapper.validate(value.getText().toString());
    }
}
