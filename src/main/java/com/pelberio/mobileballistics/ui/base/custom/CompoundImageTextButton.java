/*
 * Custom view that inflates an image and a text label and configures both from the citb XML
 * attributes. Both constructors run the same setup, which reads image, text, text appearance, top
 * margin and tint from the styled attributes and applies them to the inflated children. One colour
 * state list tints the image and colours the text.
 */
package com.pelberio.mobileballistics.ui.base.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.solvonex.mobile.csslib.ui.views.TintableImageView;

import com.pelberio.mobileballistics.R;
import com.pelberio.shared.ui.utils.CustomFontHelper;

public class CompoundImageTextButton extends LinearLayout {

    /**
     * Value 0 stands for no resource; getResourceId returns it when the attribute is not set.
     */
    private static final int DEFAULT_RES_ID = 0;

    private TextView textView;
    private TintableImageView imageButton;

    public CompoundImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutBasics(context, attrs);
    }

    public CompoundImageTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutBasics(context, attrs);
    }


    private void initLayoutBasics(Context context, AttributeSet attrs) {
        // Set the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.button_compund_image_text, this);

        textView = (TextView) findViewById(R.id.tvCompoundViewText);
        imageButton = (TintableImageView) findViewById(R.id.btCompoundViewButton);

        // Set attributes to view components
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompoundImageTextButton);

        final int btImageResourceId = a.getResourceId(R.styleable.CompoundImageTextButton_citbImage, DEFAULT_RES_ID);
        final int textStringId = a.getResourceId(R.styleable.CompoundImageTextButton_citbText, DEFAULT_RES_ID);
        final int textStyleId = a.getResourceId(R.styleable.CompoundImageTextButton_citbTextAppearance, DEFAULT_RES_ID);
        // Read as a plain int and passed to setMargins, which takes pixels, so a value of 8 gives
        // an 8 px gap rather than 8 dp.
        final int textMargin = a.getInt(R.styleable.CompoundImageTextButton_citbMarginTop, 0);
        // The same list tints the image and colours the text, so pressed or disabled states change
        // both together.
        final ColorStateList compoundButtonTintColor = a.getColorStateList(R.styleable.CompoundImageTextButton_citbTint);

        imageButton.setImageResource(btImageResourceId);
        imageButton.setColorFilter(compoundButtonTintColor);

        textView.setText(context.getString(textStringId));
        textView.setTextAppearance(context, textStyleId);
        textView.setTextColor(compoundButtonTintColor);

        LayoutParams lpView = (LayoutParams) textView.getLayoutParams();
        lpView.setMargins(0, textMargin, 0, 0);
        textView.setLayoutParams(lpView);
        CustomFontHelper.setTypeFace(textView);

        // Recycling hands the TypedArray back for reuse, so it must come after the last read from
        // it.
        a.recycle();

    }

    public void setText(String text) {
        textView.setText(text);
    }
}
