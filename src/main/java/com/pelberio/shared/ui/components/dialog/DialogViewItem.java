package com.pelberio.shared.ui.components.dialog;

/**
 * What a dialog shows: whether it is open, its title and its text.
 */
public class DialogViewItem {

    private final boolean shown;
    private final String title;
    private final String content;

    public DialogViewItem(boolean shown, String title, String content) {
        this.shown = shown;
        this.title = title;
        this.content = content;
    }

    public boolean isShown() {
        return shown;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
