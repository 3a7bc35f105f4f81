package at.solvonex.mobile.csslib.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose image is tinted with the color a {@link ColorStateList} gives for the
 * view's current state (activated, pressed, selected, enabled...).
 */
public class TintableImageView extends AppCompatImageView {

    private ColorStateList tint;

    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tints the image by state with this list; null removes the tint.
     */
    public void setColorFilter(ColorStateList tint) {
        this.tint = tint;
        if (tint == null) {
            clearColorFilter();
        } else {
            applyTint();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (tint != null) {
            applyTint();
        }
    }

    private void applyTint() {
        setColorFilter(tint.getColorForState(getDrawableState(), tint.getDefaultColor()), PorterDuff.Mode.SRC_IN);
    }
}
