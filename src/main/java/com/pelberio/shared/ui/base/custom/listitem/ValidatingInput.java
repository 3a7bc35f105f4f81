package com.pelberio.shared.ui.base.custom.listitem;

import android.text.TextWatcher;

import com.pelberio.shared.ui.input.InputValidator;

/**
 * An input view whose typed value can be watched and validated.
 */
public interface ValidatingInput<V extends InputValidator> {

    V getInputValidator();

    void addTextWatcherToValue(TextWatcher textWatcher);

    void removeTextWatcherFromValue(TextWatcher textWatcher);
}
