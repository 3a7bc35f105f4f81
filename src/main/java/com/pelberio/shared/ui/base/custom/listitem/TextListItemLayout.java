/*
 * A list row whose value field is the etValue edit text, typed for plain text.
 */
package com.pelberio.shared.ui.base.custom.listitem;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.TextInputViewItem;

/**
 * A list item with a free text value and no unit.
 */
public class TextListItemLayout extends ListItemLayout<TextInputViewItem> {

    public TextListItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initValueView() {
        value = findViewById(R.id.etValue);
        // The OR combines the text class with the flag that asks the keyboard to capitalise the
        // start of each sentence.
        value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }
}
