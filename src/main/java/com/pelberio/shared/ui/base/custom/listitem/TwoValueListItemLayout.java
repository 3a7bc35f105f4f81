/*
 * Shows a TwoValueMeasurementInputViewItem as a row with a title, two value fields each with its
 * unit, and one error text. The constructor reads the Dividable showDivider attribute and inflates
 * list_item_custom_two_values. render may be called again with new items. Each call removes the
 * previous call's text watchers before it writes the texts. Then, for an editable item with a
 * listener, it attaches new watchers and focus listeners that report to that item's listener.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputViewItem;

/**
 * A list item with one quantity in two units side by side (value one and two, each with its unit)
 * and one validation error text.
 */
public class TwoValueListItemLayout extends LinearLayout {

    private static final String TAG = TwoValueListItemLayout.class.getSimpleName();

    private final TextView title;
    private final EditText valueOne;
    private final TextView valueOneUnit;
    private final EditText valueTwo;
    private final TextView valueTwoUnit;
    private final TextView valueValidationError;

    /**
     * Kept so that the next render can remove them.
     */
    private SimpleTextWatcher valueOneTextWatcher;
    private SimpleTextWatcher valueTwoTextWatcher;

    public TwoValueListItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The divider shows unless the attribute turns it off. If reading the attribute fails, a
        // warning is logged and the default true stays.
        boolean showDivider = true;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Dividable);
        try {
            showDivider = attributes.getBoolean(R.styleable.Dividable_showDivider, true);
        } catch (Exception e) {
            Log.w(TAG, e);
        } finally {
            // The typed array is recycled on every path, as Android asks after
            // obtainStyledAttributes.
            attributes.recycle();
        }

        inflate(getContext(), R.layout.list_item_custom_two_values, this);
        title = findViewById(R.id.tvTitle);
        valueOne = findViewById(R.id.etValueOne);
        valueOneUnit = findViewById(R.id.valueOneUnit);
        valueTwo = findViewById(R.id.etValueTwo);
        valueTwoUnit = findViewById(R.id.valueTwoUnit);
        valueValidationError = findViewById(R.id.valueValidationError);
        findViewById(R.id.divider).setVisibility(showDivider ? VISIBLE : GONE);
    }

    public void render(final TwoValueMeasurementInputViewItem viewItem) {
        // The watchers of the previous render go first, so setting the values is no edit.
        valueOne.removeTextChangedListener(valueOneTextWatcher);
        valueTwo.removeTextChangedListener(valueTwoTextWatcher);

        title.setText(viewItem.title);
        // The field being typed in keeps its text.
        if (!valueOne.hasFocus()) {
            valueOne.setText(viewItem.valueOne);
        }
        if (!valueTwo.hasFocus()) {
            valueTwo.setText(viewItem.valueTwo);
        }
        valueOneUnit.setText(viewItem.unitOne);
        valueTwoUnit.setText(viewItem.unitTwo);

        // A field can be edited only when the item is both enabled and editable. A disabled item
        // greys the title and units too. An enabled but read-only item keeps them enabled and only
        // locks the two fields.
        final boolean isEditable = viewItem.isEnabled && viewItem.isEditable;
        title.setEnabled(viewItem.isEnabled);
        valueOne.setEnabled(isEditable);
        valueTwo.setEnabled(isEditable);
        valueOneUnit.setEnabled(viewItem.isEnabled);
        valueTwoUnit.setEnabled(viewItem.isEnabled);

        // The error is shown only on an editable row.
        if (isEditable && viewItem.errorText.hasValue()) {
            valueValidationError.setText(viewItem.errorText.get());
            valueValidationError.setVisibility(VISIBLE);
        } else {
            valueValidationError.setVisibility(GONE);
        }
        // GONE makes a hidden item take no space in the list.
        setVisibility(viewItem.isVisible ? VISIBLE : GONE);

        // When the row is not editable or has no listener, no watchers are attached, so typing
        // reports nothing. The focus listeners of an earlier render are cleared as well.
        if (isEditable && viewItem.listener != null) {
            // The watchers capture this render's item, so each edit goes to the latest item's
            // listener. They are stored in the fields for removal at the next render.
            valueOneTextWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(final Editable s) {
                    viewItem.listener.onValueOneChanged(s.toString());
                }
            };
            valueTwoTextWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(final Editable s) {
                    viewItem.listener.onValueTwoChanged(s.toString());
                }
            };
            valueOne.addTextChangedListener(valueOneTextWatcher);
            valueTwo.addTextChangedListener(valueTwoTextWatcher);
            // focusListener runs these listener methods only when a field gains focus, not when it
            // loses it.
            valueOne.setOnFocusChangeListener(focusListener(viewItem.listener::onValueOneFocused));
            valueTwo.setOnFocusChangeListener(focusListener(viewItem.listener::onValueTwoFocused));
        } else {
            valueOne.setOnFocusChangeListener(null);
            valueTwo.setOnFocusChangeListener(null);
        }
    }

    private static View.OnFocusChangeListener focusListener(final Runnable onFocused) {
        return (v, hasFocus) -> {
            if (hasFocus) {
                onFocused.run();
            }
        };
    }
}
