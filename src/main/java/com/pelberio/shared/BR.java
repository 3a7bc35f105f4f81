/*
 * Integer ids for the bindable variables and properties that binding classes pass to setVariable
 * and change notifications.
 */
package com.pelberio.shared;

public class BR {
    /**
     * 0 stands for all properties changing at once.
     */
    public static final int _all = 0;

    public static final int firstButtonClick = 1;

    public static final int firstButtonText = 2;

    public static final int image = 3;

    public static final int isFirstButtonChecked = 4;

    public static final int item = 5;

    public static final int model = 6;

    public static final int secondButtonClick = 7;

    public static final int secondButtonText = 8;

    public static final int viewItem = 9;

    public static final int viewModel = 10;
}
