package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel;

import android.view.inputmethod.InputMethodManager;

import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.BaseGridItemTypes;
import com.pelberio.shared.ui.input.ValidationTextFormatter;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

/**
 * A grid cell with a number input in the unit of a measurement value. The text is checked against
 * the value's range as it is typed; a valid entry goes to the listener once the user is done with
 * it (keyboard action or leaving the field), and only when it differs from the one given before.
 */
public class GridItemKeyValue extends BaseGridItem {

    private String value;
    private String committedValue;
    private final String unit;
    private final MeasurementValueWrapper<BigDecimal> measurementValueWrapper;
    private final ResourceProvider resourceProvider;
    private final OnValueChangedListener onValueChangedListener;
    private final InputMethodManagerProvider inputMethodManagerProvider;
    private ValidationView validationView;

    public GridItemKeyValue(String title, boolean enabled, String value, String unit,
                            MeasurementValueWrapper<BigDecimal> measurementValueWrapper, ResourceProvider resourceProvider,
                            OnValueChangedListener onValueChangedListener, InputMethodManagerProvider inputMethodManagerProvider) {
        super(BaseGridItemTypes.KEY_VALUE, title, enabled);
        this.value = value;
        this.committedValue = value;
        this.unit = unit;
        this.measurementValueWrapper = measurementValueWrapper;
        this.resourceProvider = resourceProvider;
        this.onValueChangedListener = onValueChangedListener;
        this.inputMethodManagerProvider = inputMethodManagerProvider;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public MeasurementValueWrapper<BigDecimal> getMeasurementValueWrapper() {
        return measurementValueWrapper;
    }

    public InputMethodManager getInputMethodManager() {
        return inputMethodManagerProvider.getInputMethodManager();
    }

    /**
     * The text as typed; it is validated at once.
     */
    public void setValue(String value) {
        this.value = value;
        validateInput();
    }

    /**
     * Hands the typed value to the listener when it is valid and new.
     */
    public void commitValue() {
        if (value == null || value.equals(committedValue) || !measurementValueWrapper.validate(value)) {
            return;
        }
        committedValue = value;
        onValueChangedListener.onValueChanged(measurementValueWrapper.getValueFormatter().parse(value));
    }

    /**
     * Checks the text shown against the value's range as it is now (the range may have changed
     * since the text was typed) and shows or hides the error on the view showing this item.
     */
    public void validateInput() {
        if (validationView == null) {
            return;
        }
        if (measurementValueWrapper.validate(value)) {
            validationView.showValidationError(null);
        } else {
            validationView.showValidationError(ValidationTextFormatter.getValidationText(resourceProvider,
                    measurementValueWrapper.getRange(), measurementValueWrapper.getValueFormatter()));
        }
    }

    /**
     * The view that shows this item now, or null.
     */
    public void setValidationView(ValidationView validationView) {
        this.validationView = validationView;
    }

    public interface OnValueChangedListener {
        void onValueChanged(BigDecimal value);
    }

    /**
     * Asked only when the keyboard is needed, so the item does not hold a context.
     */
    public interface InputMethodManagerProvider {
        InputMethodManager getInputMethodManager();
    }

    public interface ValidationView {
        /**
         * Null hides the error.
         */
        void showValidationError(String errorText);
    }
}
