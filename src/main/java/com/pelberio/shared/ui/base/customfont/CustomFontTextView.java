/*
 * Each constructor builds the text view through the superclass, then passes it to
 * CustomFontHelper.setTypeFace.
 */
package com.pelberio.shared.ui.base.customfont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelberio.shared.ui.utils.CustomFontHelper;

/**
 * A text view in the app's font.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
        CustomFontHelper.setTypeFace(this);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling the helper after super means it runs last, after whatever typeface the
        // attributes or style gave the view.
        CustomFontHelper.setTypeFace(this);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFontHelper.setTypeFace(this);
    }
}
