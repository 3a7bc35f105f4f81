package com.pelberio.shared.ui.input;

/**
 * What one input row shows: its title and value, whether it takes input and whether it is shown.
 * Edits of the value go to the listener.
 */
public abstract class InputViewItem {

    public final String title;

    public final String value;

    public final boolean isEnabled;

    public final boolean isVisible;

    public final Listener listener;

    protected InputViewItem(final String title, final String value, final boolean isEnabled, final boolean isVisible, final Listener listener) {
        this.title = title;
        this.value = value;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.listener = listener;
    }

    public interface Listener {

        void onValueChanged(String value);
    }
}
