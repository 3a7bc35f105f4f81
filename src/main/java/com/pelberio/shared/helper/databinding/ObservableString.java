package com.pelberio.shared.helper.databinding;

import androidx.databinding.ObservableField;

/**
 * An observable text for view models and their layouts.
 */
public class ObservableString extends ObservableField<String> {

    public ObservableString() {
    }

    public ObservableString(String value) {
        super(value);
    }
}
