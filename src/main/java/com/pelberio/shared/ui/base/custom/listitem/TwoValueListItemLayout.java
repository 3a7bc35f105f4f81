package com.pelberio.shared.ui.base.custom.listitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.TwoValueMeasurementInputViewItem;

/**
 * A list item for one value entered in either of two units (e.g. grams and grains): a title and
 * two value fields with their units, and one validation text for the field being edited.
 */
public class TwoValueListItemLayout extends LinearLayout {

    private final TextView title;
    private final EditText valueOne;
    private final TextView valueOneUnit;
    private final EditText valueTwo;
    private final TextView valueTwoUnit;
    private final TextView valueValidationError;

    private SimpleTextWatcher valueOneTextWatcher;
    private SimpleTextWatcher valueTwoTextWatcher;

    public TwoValueListItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Dividable);
        final boolean showDivider;
        try {
            showDivider = attributes.getBoolean(R.styleable.Dividable_showDivider, true);
        } finally {
            attributes.recycle();
        }

        inflate(context, R.layout.list_item_custom_two_values, this);
        title = findViewById(R.id.tvTitle);
        valueOne = findViewById(R.id.etValueOne);
        valueOneUnit = findViewById(R.id.valueOneUnit);
        valueTwo = findViewById(R.id.etValueTwo);
        valueTwoUnit = findViewById(R.id.valueTwoUnit);
        valueValidationError = findViewById(R.id.valueValidationError);
        findViewById(R.id.divider).setVisibility(showDivider ? VISIBLE : GONE);
        final int decimal = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        valueOne.setInputType(decimal);
        valueTwo.setInputType(decimal);
    }

    public void render(final TwoValueMeasurementInputViewItem viewItem) {
        // The previous render's watchers go first, so that the texts set here are not taken for
        // the user's input.
        valueOne.removeTextChangedListener(valueOneTextWatcher);
        valueTwo.removeTextChangedListener(valueTwoTextWatcher);

        setVisibility(viewItem.isVisible ? VISIBLE : GONE);
        title.setText(viewItem.title);
        // The field being typed into keeps its text; the other one follows the converted value.
        if (!valueOne.hasFocus()) {
            valueOne.setText(viewItem.valueOne);
        }
        if (!valueTwo.hasFocus()) {
            valueTwo.setText(viewItem.valueTwo);
        }
        valueOneUnit.setText(viewItem.unitOne);
        valueTwoUnit.setText(viewItem.unitTwo);
        valueValidationError.setText(viewItem.errorText);
        valueValidationError.setVisibility(viewItem.errorText != null ? VISIBLE : GONE);

        final boolean takesInput = viewItem.isEnabled && viewItem.isEditable;
        title.setEnabled(viewItem.isEnabled);
        valueOne.setEnabled(takesInput);
        valueTwo.setEnabled(takesInput);
        valueOneUnit.setEnabled(viewItem.isEnabled);
        valueTwoUnit.setEnabled(viewItem.isEnabled);

        final TwoValueMeasurementInputViewItem.Listener listener = viewItem.listener;
        if (!takesInput || listener == null) {
            valueOne.setOnFocusChangeListener(null);
            valueTwo.setOnFocusChangeListener(null);
            return;
        }
        valueOneTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                listener.onValueOneChanged(s.toString());
            }
        };
        valueTwoTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                listener.onValueTwoChanged(s.toString());
            }
        };
        valueOne.addTextChangedListener(valueOneTextWatcher);
        valueTwo.addTextChangedListener(valueTwoTextWatcher);
        valueOne.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.onValueOneFocused();
            }
        });
        valueTwo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                listener.onValueTwoFocused();
            }
        });
    }
}
