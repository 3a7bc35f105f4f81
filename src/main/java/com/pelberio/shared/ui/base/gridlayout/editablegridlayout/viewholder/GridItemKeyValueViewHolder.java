/*
 * Binds a GridItemKeyValue to its title, value field, unit and error text, and keeps the two in
 * step while the holder shows it. Each keystroke goes through the text watcher into item.setValue,
 * which revalidates and calls back showValidationError on this holder. The done action and the
 * loss of focus call commitValue, which tells the item's listener. Binding first detaches the
 * holder from the item it showed before, so a reused holder never receives errors from an older
 * item.
 */
package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewholder;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;
import at.solvonex.mobile.csslib.ui.recyclerview.BaseViewHolder;

import com.pelberio.shared.BasePreferences;
import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.formatter.MeasurementValueFormatter;
import com.pelberio.shared.ui.base.gridlayout.editablegridlayout.viewmodel.GridItemKeyValue;
import com.pelberio.shared.ui.input.DecimalNumberInputFilter;

import java.math.BigDecimal;

/**
 * Shows a number input cell: title, value field (limited to the value's digits), unit and the
 * range error. The entry is committed on the keyboard's done action and when the field loses focus.
 */
public class GridItemKeyValueViewHolder extends BaseViewHolder<GridItemKeyValue> implements GridItemKeyValue.ValidationView {

    private final TextView title;
    private final EditText value;
    private final TextView unit;
    private final TextView valueValidationError;
    private final View listItemContainer;

    /**
     * The item bound now; the watcher and the done action read this field rather than a captured
     * item, so after a rebind they act on the new item.
     */
    private GridItemKeyValue item;

    private final SimpleTextWatcher valueTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            item.setValue(s.toString());
        }
    };

    public GridItemKeyValueViewHolder(View root) {
        super(root);
        this.title = root.findViewById(R.id.tvTitle);
        this.value = root.findViewById(R.id.etValue);
        this.unit = root.findViewById(R.id.unit);
        this.valueValidationError = root.findViewById(R.id.valueValidationError);
        this.listItemContainer = root.findViewById(R.id.rlListItem);
    }

    @Override
    protected void onBind(final GridItemKeyValue gridItemKeyValue) {
        if (item != null) {
            item.setValidationView(null);
        }
        item = gridItemKeyValue;

        title.setText(gridItemKeyValue.getTitle());
        unit.setText(gridItemKeyValue.getUnit());

        // The watcher is removed before the field is filled, so setText does not feed the shown
        // text back into the item as if it had been typed; it is added again right after.
        value.removeTextChangedListener(valueTextWatcher);
        final MeasurementValueFormatter<BigDecimal> formatter = gridItemKeyValue.getMeasurementValueWrapper().getValueFormatter();
        // The filter is bound on every bind with the digit limits of this item's formatter, since
        // a reused holder may show a value with other limits.
        new DecimalNumberInputFilter(formatter.getMaxIntegerDigits(), formatter.getMaxFractionDigits(), value, gridItemKeyValue.getInputMethodManager()).bind();
        value.setText(gridItemKeyValue.getValue());
        value.addTextChangedListener(valueTextWatcher);
        value.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                item.commitValue();
                final InputMethodManager inputMethodManager = item.getInputMethodManager();
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // Returning false leaves the action unconsumed, so the field still does its own
            // handling of it.
            return false;
        });
        // Posted: the field also loses focus while the grid is being rebuilt, which a commit would
        // start again.
        value.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // The item is captured now, before the posted commit runs, so the commit goes to
                // the item that lost focus even if the holder is rebound in between.
                final GridItemKeyValue focusLostItem = item;
                v.post(focusLostItem::commitValue);
            }
        });

        title.setEnabled(gridItemKeyValue.isEnabled());
        value.setEnabled(gridItemKeyValue.isEnabled());
        unit.setEnabled(gridItemKeyValue.isEnabled());
        if (listItemContainer != null) {
            listItemContainer.setAlpha(gridItemKeyValue.isEnabled() ? 1f : BasePreferences.GRID_ITEM_DISABLED_OPACITY);
        }

        gridItemKeyValue.setValidationView(this);
        // Runs at once, so a reused holder shows the error state for this item's text and current
        // range, not the previous item's.
        gridItemKeyValue.validateInput();
    }

    @Override
    public void showValidationError(String errorText) {
        if (errorText == null) {
            valueValidationError.setVisibility(View.GONE);
        } else {
            valueValidationError.setText(errorText);
            valueValidationError.setVisibility(View.VISIBLE);
        }
    }
}
