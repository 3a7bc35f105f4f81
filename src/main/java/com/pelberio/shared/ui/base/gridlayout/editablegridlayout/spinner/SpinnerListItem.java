package com.pelberio.shared.ui.base.gridlayout.editablegridlayout.spinner;

/**
 * An entry of a spinner list; chosen marks the entry that is selected.
 */
public class SpinnerListItem {

    private boolean chosen;

    public SpinnerListItem(boolean chosen) {
        this.chosen = chosen;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    /**
     * The data the entry stands for; subclasses return their own type.
     */
    public Object getPayload() {
        return this;
    }
}
