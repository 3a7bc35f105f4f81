/*
 * Each constructor first lets the superclass build the edit text from its arguments, then hands
 * the finished view to CustomFontHelper.setTypeFace.
 */
package com.pelberio.shared.ui.base.customfont;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelberio.shared.ui.utils.CustomFontHelper;

/**
 * An edit text in the app's font.
 */
public class CustomFontEditText extends AppCompatEditText {

    public CustomFontEditText(Context context) {
        super(context);
        // The helper runs after super, so it acts on a view that is already set up, after anything
        // the XML attributes applied.
        CustomFontHelper.setTypeFace(this);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontHelper.setTypeFace(this);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFontHelper.setTypeFace(this);
    }
}
