package com.pelberio.shared.ui.input;

/**
 * Immutable snapshot of one text input; any text is valid.
 */
public class TextInputViewState {

    public final String value;

    public final boolean isEnabled;

    public static TextInputViewState initial() {
        return new TextInputViewState("", true);
    }

    private TextInputViewState(final String value, final boolean isEnabled) {
        this.value = value;
        this.isEnabled = isEnabled;
    }

    /**
     * A null text is shown as empty.
     */
    public TextInputViewState updateSource(final String value) {
        return new TextInputViewState(value != null ? value : "", this.isEnabled);
    }
}
