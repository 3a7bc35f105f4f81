/*
 * Turns a TextInputViewState into a visible row model with the state's text and enabled flag; from
 * is the only way to build one.
 */
package com.pelberio.shared.ui.input;

/**
 * An input row of free text.
 */
public class TextInputViewItem extends InputViewItem {

    public static TextInputViewItem from(final String title, final TextInputViewState state, final Listener listener) {
        // Always visible.
        return new TextInputViewItem(title, state.value, state.isEnabled, true, listener);
    }

    private TextInputViewItem(final String title, final String value, final boolean isEnabled, final boolean isVisible,
                              final Listener listener) {
        super(title, value, isEnabled, isVisible, listener);
    }

    @Override
    public String toString() {
        // The listener is left out of the text.
        return "TextInputViewItem{" +
                "title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", isEnabled=" + isEnabled +
                ", isVisible=" + isVisible +
                '}';
    }
}
