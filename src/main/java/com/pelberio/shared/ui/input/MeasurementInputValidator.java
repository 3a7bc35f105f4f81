package com.pelberio.shared.ui.input;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The validator of one input row: the row shows the validation text of its view item in the
 * error view, so the current input is valid while no validation text is shown. The keyboard
 * (inputMethodManager) is the row's to handle.
 */
public class MeasurementInputValidator<ValueType> implements InputValidator {

    private final EditText value;
    private final TextView errorTextView;

    public MeasurementInputValidator(EditText valueToValidate, TextView errorTextView, InputMethodManager inputMethodManager) {
        this.value = valueToValidate;
        this.errorTextView = errorTextView;
    }

    /**
     * A row takes input while its value view does.
     */
    @Override
    public boolean isEnabled() {
        return value.isEnabled();
    }

    @Override
    public boolean isCurrentInputValid() {
        return errorTextView.getVisibility() != View.VISIBLE;
    }
}
