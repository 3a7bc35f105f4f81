package com.pelberio.shared.ui.configuration.navigation;

/**
 * A list item with a type; the type is its view type in the list.
 */
public abstract class BaseTypedViewModel {

    private final int type;

    protected BaseTypedViewModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
