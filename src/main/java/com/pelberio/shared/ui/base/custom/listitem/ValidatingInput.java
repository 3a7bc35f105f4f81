package com.pelberio.shared.ui.base.custom.listitem;

import android.text.TextWatcher;

import com.pelberio.shared.ui.input.InputValidator;

/**
 * An input view whose value text is watched and validated.
 */
public interface ValidatingInput<ValidatorType extends InputValidator> {

    void addTextWatcherToValue(TextWatcher textWatcher);

    void removeTextWatcherFromValue(TextWatcher textWatcher);

    ValidatorType getInputValidator();
}
