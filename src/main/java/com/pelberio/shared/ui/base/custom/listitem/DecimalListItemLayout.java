/*
 * Renders a MeasurementInputViewItem into a row whose value field is the etValue edit text. It
 * keeps one DecimalNumberInputFilter bound to that field, matching the item's digit limits.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.DecimalNumberInputFilter;
import com.pelberio.shared.ui.input.MeasurementInputViewItem;

/**
 * A list item with a decimal number value, its unit and its validation error text.
 */
public class DecimalListItemLayout extends ListItemLayout<MeasurementInputViewItem> {

    private DecimalNumberInputFilter inputFilter;
    /**
     * -1 means that no limits have been applied yet, so the first visible item always builds a
     * filter.
     */
    private int maxIntegerDigits = -1;
    private int maxFractionDigits = -1;

    public DecimalListItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initValueView() {
        value = findViewById(R.id.etValue);
    }

    /**
     * Besides title and value, shows the unit and the error text, and limits the field to the
     * value's digits.
     */
    @Override
    public void render(final MeasurementInputViewItem viewItem) {
        // A new filter is built only when a visible item brings other limits than the last ones. A
        // hidden item leaves the current filter in place.
        if (viewItem.isVisible && (viewItem.maxIntegerDigits != maxIntegerDigits || viewItem.maxFractionDigits != maxFractionDigits)) {
            // The old filter is unbound first, so only one filter acts on the field at a time.
            if (inputFilter != null) {
                inputFilter.unbind();
            }
            maxIntegerDigits = viewItem.maxIntegerDigits;
            maxFractionDigits = viewItem.maxFractionDigits;
            inputFilter = new DecimalNumberInputFilter(maxIntegerDigits, maxFractionDigits, value,
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            inputFilter.bind();
        }
        super.render(viewItem);
        setUnit(viewItem.unit);
        // An error shows only on an enabled row. Otherwise the error view is hidden, which also
        // clears one left by an earlier render.
        if (viewItem.errorText.hasValue() && viewItem.isEnabled) {
            valueValidationError.setText(viewItem.errorText.get());
            valueValidationError.setVisibility(VISIBLE);
        } else {
            valueValidationError.setVisibility(GONE);
        }
    }
}
