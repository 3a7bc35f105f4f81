package com.pelberio.shared.ui.viewComponents.font;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An edit text in the app's font, under the package of the newer view components.
 */
public class CustomFontEditText extends com.pelberio.shared.ui.base.customfont.CustomFontEditText {

    public CustomFontEditText(Context context) {
        super(context);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
