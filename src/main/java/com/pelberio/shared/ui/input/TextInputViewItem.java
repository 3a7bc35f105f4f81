package com.pelberio.shared.ui.input;

/**
 * An input row of free text; any text is accepted.
 */
public class TextInputViewItem extends InputViewItem {

    public static TextInputViewItem from(String title, TextInputViewState state, InputViewItem.Listener listener) {
        return new TextInputViewItem(title, state.value, listener);
    }

    private TextInputViewItem(String title, String value, InputViewItem.Listener listener) {
        super(title, value, true, true, listener);
    }
}
