package com.pelberio.shared.ui.input;

/**
 * Immutable state of a free text input; every change returns a new instance.
 */
public class TextInputViewState {

    public final String value;

    public static TextInputViewState initial() {
        return new TextInputViewState("");
    }

    private TextInputViewState(String value) {
        this.value = value;
    }

    /**
     * A missing text shows as an empty one.
     */
    public TextInputViewState updateSource(String value) {
        return new TextInputViewState(value == null ? "" : value);
    }
}
