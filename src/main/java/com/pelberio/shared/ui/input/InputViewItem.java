package com.pelberio.shared.ui.input;

/**
 * What an input row shows: title, value text, whether it takes input and whether it is shown;
 * the listener hears the text the user types.
 */
public class InputViewItem {

    public interface Listener {
        void onValueChanged(String value);
    }

    public final String title;
    public final String value;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Listener listener;

    protected InputViewItem(String title, String value, boolean isEnabled, boolean isVisible, Listener listener) {
        this.title = title;
        this.value = value;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.listener = listener;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{title='" + title + "', value='" + value + "', isEnabled=" + isEnabled
                + ", isVisible=" + isVisible + '}';
    }
}
