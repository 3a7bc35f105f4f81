/*
 * A deprecated key-value row: a title label next to an editable text field, plus a unit label, a
 * validation error label and an optional divider, all inflated from one layout. Subclasses supply
 * the value field through initValueView, which the constructor reaches via init. render copies an
 * item's title, value, enabled state and visibility into the row. For enabled items it also relays
 * each edit as a string to the item's listener. While the row is enabled, tapping anywhere on its
 * wrapper focuses the value field and asks for the soft keyboard.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.InputViewItem;
import com.pelberio.shared.ui.input.MeasurementInputValidator;

/**
 * This {@link LinearLayout} represents a list item that contains a {@link TextView} (= key) and
 * an {@link EditText} (= value). Values are always represented as string.
 *
 * @param <ViewItemType> item representing the data to be displayed
 */
@Deprecated
@kotlin.Deprecated(message = "Use InputListItem from shared ui module instead.")
public abstract class ListItemLayout<ViewItemType extends InputViewItem>
        extends LinearLayout implements ValidatingInput<MeasurementInputValidator> {

    private static final String TAG = ListItemLayout.class.getSimpleName();

    protected TextView title;
    protected EditText value;
    protected TextView valueUnit;
    protected TextView valueValidationError;

    protected View divider;
    protected View linearLayoutWrapper;

    private MeasurementInputValidator inputValidator;

    /**
     * Read from the Dividable styleable in the constructor before init runs, because init uses it
     * to show or hide the divider. It defaults to true.
     */
    private boolean showDivider = true;
    /**
     * The watcher added by the last render of an enabled item, kept so the next render can detach
     * it before changing the text.
     */
    private SimpleTextWatcher valueTextWatcher;

    public ListItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Dividable);

        try {
            showDivider = attributes.getBoolean(R.styleable.Dividable_showDivider, true);
        } catch (Exception e) {
            Log.w(TAG, e);
        } finally {
            attributes.recycle();
        }

        init();
    }

    public void render(final ViewItemType viewItem) {
        // Detaching first keeps the setValue below from firing the previous item's listener with
        // text set by code.
        value.removeTextChangedListener(valueTextWatcher);

        setTitle(viewItem.title);

        // Only change the value when this item doesn't have focus, for typing support.
        if (!value.hasFocus()) {
            setValue(viewItem.value);
        }
        enableLayout(viewItem.isEnabled);
        setVisibility(viewItem.isVisible ? VISIBLE : GONE);

        // After a disabled item is rendered, no render watcher stays attached to the field.
        if (viewItem.isEnabled) {
            valueTextWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(final Editable s) {
                    if (viewItem.listener != null) {
                        viewItem.listener.onValueChanged(s.toString());
                    }
                }
            };
            value.addTextChangedListener(valueTextWatcher);
        }
    }

    private void init() {
        inflate(getContext(), R.layout.list_item_custom, this);

        title = findViewById(R.id.tvTitle);
        // The click forwarding and the validator built below both use value, so it must be
        // assigned by this call.
        initValueView();
        valueUnit = findViewById(R.id.valueUnit);
        valueValidationError = findViewById(R.id.valueValidationError);
        divider = findViewById(R.id.divider);

        linearLayoutWrapper = findViewById(R.id.llListItem);

        if (showDivider) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }

        // Forward click event from a custom list item to the value text field.
        linearLayoutWrapper.setOnClickListener(v -> {
            value.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(value, InputMethodManager.SHOW_IMPLICIT);
        });

        // The validator is built once, around the value field and the error label, and
        // getInputValidator returns this same instance.
        inputValidator = new MeasurementInputValidator<>(value, valueValidationError, (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /**
     * Runs while the ListItemLayout constructor is still executing, before the subclass's own
     * field initializers. Implementations must set value here.
     */
    protected abstract void initValueView();

    public void setTitle(final String title) {
        this.title.setText(title);
    }

    public String getValue() {
        return this.value.getText().toString();
    }

    public void setValue(final String value) {
        this.value.setText(value);
    }

    public void setUnit(final String unit) {
        this.valueUnit.setText(unit);
    }

    @Override
    public void addTextWatcherToValue(final TextWatcher textWatcher) {
        this.value.addTextChangedListener(textWatcher);
    }

    @Override
    public void removeTextWatcherFromValue(final TextWatcher textWatcher) {
        this.value.removeTextChangedListener(textWatcher);
    }

    public void setFocusChangeListenerForValue(final OnFocusChangeListener onFocusChangeListener) {
        this.value.setOnFocusChangeListener(onFocusChangeListener);
    }

    @Override
    public MeasurementInputValidator getInputValidator() {
        return inputValidator;
    }

    /**
     * Enables or disables the title, value and unit views together, and adds or removes the row's
     * tap-to-edit handler to match.
     */
    public void enableLayout(boolean isEnabled) {
        title.setEnabled(isEnabled);
        value.setEnabled(isEnabled);
        valueUnit.setEnabled(isEnabled);

        enableInputMethodListener(isEnabled);
    }

    /**
     * Enabled rows get the same focus-and-keyboard handler that init installs. Disabled rows lose
     * it, so tapping the row does nothing.
     */
    private void enableInputMethodListener(boolean isEnabled) {
        if (linearLayoutWrapper != null) {
            if(isEnabled) {
                linearLayoutWrapper.setOnClickListener(v -> {
                    value.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(value, InputMethodManager.SHOW_IMPLICIT);
                });
            } else {
                linearLayoutWrapper.setOnClickListener(null);
            }
        }
    }
}
