package com.pelberio.shared.ui.input;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import at.solvonex.mobile.csslib.ui.text.SimpleTextWatcher;

import com.pelberio.shared.ui.utils.BigDecimalFormat;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Lets an EditText take only decimal numbers with at most maxIntegerDigits before and
 * maxFractionDigits after the separator ('.' or ','), and an optional leading minus. While bound,
 * every change of the text goes to the listener as a number (null when the text is none), and the
 * keyboard's done action hides the keyboard.
 */
public class DecimalNumberInputFilter implements InputFilter {

    private final EditText editText;
    private final InputMethodManager inputMethodManager;
    private final Pattern pattern;
    private final BigDecimalFormat bigDecimalFormat;
    private Listener listener;
    private boolean bound;

    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (listener != null) {
                listener.onValueChanged(bigDecimalFormat.parseNumber(s.toString()));
            }
        }
    };

    public DecimalNumberInputFilter(int maxIntegerDigits, int maxFractionDigits, EditText editText, InputMethodManager inputMethodManager) {
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        this.bigDecimalFormat = BigDecimalFormat.getInstance(maxIntegerDigits, maxFractionDigits);
        final String fraction = maxFractionDigits > 0 ? "([.,][0-9]{0," + maxFractionDigits + "})?" : "";
        this.pattern = Pattern.compile("-?[0-9]{0," + maxIntegerDigits + "}" + fraction);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Puts the filter on the field; binding twice has no further effect.
     */
    public void bind() {
        if (bound) {
            return;
        }
        bound = true;
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.setFilters(new InputFilter[]{this});
        editText.addTextChangedListener(textWatcher);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return false;
        });
    }

    /**
     * Takes the filter off again, so text can be set without restriction and without telling the
     * listener.
     */
    public void unbind() {
        if (!bound) {
            return;
        }
        bound = false;
        editText.setFilters(new InputFilter[0]);
        editText.removeTextChangedListener(textWatcher);
        editText.setOnEditorActionListener(null);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        final String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
    }

    public interface Listener {

        void onValueChanged(BigDecimal value);
    }
}
