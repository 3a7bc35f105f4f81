package com.pelberio.shared.ui.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.pelberio.shared.helper.FontHelper;

/**
 * Gives text views the app's font: the bold cut for bold text, the regular cut otherwise.
 */
public final class CustomFontHelper {

    private CustomFontHelper() {
    }

    public static void setTypeFace(TextView textView) {
        final Typeface typeface = textView.getTypeface();
        final int fontType = typeface != null && typeface.isBold() ? FontHelper.FONT_TYPE_BOLD : FontHelper.FONT_TYPE_REGULAR;
        FontHelper.getInstance().setTypeface(textView, fontType);
    }
}
