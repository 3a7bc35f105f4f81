package com.pelberio.shared.ui.base.gridlayout.editablegridlayout;

/**
 * The type of a grid item; its value is the view type under which the adapter finds the item's
 * layout and view holder. Apps add their own types with further values.
 */
public class BaseGridItemTypes {

    public static final BaseGridItemTypes KEY_VALUE = new BaseGridItemTypes(0);
    public static final BaseGridItemTypes CHECKBOX = new BaseGridItemTypes(1);

    private final int value;

    public BaseGridItemTypes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
