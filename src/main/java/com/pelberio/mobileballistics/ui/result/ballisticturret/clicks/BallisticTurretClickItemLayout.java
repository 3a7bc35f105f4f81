/*
 * Custom row view for one turret click entry: a labelled distance field with its unit, plus one
 * slot that shows either a click count or an error message. Look and editability come from XML
 * attributes read in the constructor, and init then inflates the layout and applies them. Callers
 * drive it through render with a BallisticTurretClickViewItem, which rewrites clicks, unit,
 * distance and any error. Render then binds the decimal input filter again so that distances the
 * user types reach the item's listener.
 */
package com.pelberio.mobileballistics.ui.result.ballisticturret.clicks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberio.mobileballistics.R;
import com.pelberio.shared.ui.base.customfont.CustomFontEditText;
import com.pelberio.shared.ui.input.DecimalNumberInputFilter;
import com.pelberio.shared.ui.utils.BigDecimalFormat;
import com.pelberio.shared.ui.utils.CustomFontHelper;

import java.math.BigDecimal;

public class BallisticTurretClickItemLayout extends LinearLayout {

    private static final String TAG = BallisticTurretClickItemLayout.class.getSimpleName();

    private TextView ballisticTurretDistanceLabel;
    private TextView ballisticTurretClickAmount;
    private TextView ballisticTurretErrorText;
    private TextView ballisticTurretClickAmountRelativeTo;
    private CustomFontEditText ballisticTurretDistance;
    private TextView ballisticTurretUnit;
    private View divider;

    /**
     * Filled from XML attributes in the constructor; any field not reached before an attribute
     * read fails keeps the default written here.
     */
    private Drawable clickCircleBackground;
    private String defaultClickAmountText;
    private String distanceLabelText;
    private String clickAmountRelativeToText;
    private boolean editable = true;
    private boolean showDivider = true;

    private final BigDecimalFormat bigDecimalFormat;
    /**
     * Distance is a whole number of at most four integer digits. The formatter and the input
     * filter share these limits, so parsed, displayed and typed values follow the same rule.
     */
    private static final int maximumIntegerDigits = 4;
    private static final int maximumFractionDigits = 0;

    private DecimalNumberInputFilter distanceInputFilter;

    public BallisticTurretClickItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray turretAttributes = context.obtainStyledAttributes(attrs, R.styleable.BallisticTurret);
        TypedArray dividableAttributes = context.obtainStyledAttributes(attrs, R.styleable.Dividable);

        // A failed attribute read is only logged, so the view still builds with whatever was read
        // before it; the finally block recycles both arrays in every case.
        try {
            clickCircleBackground = turretAttributes.getDrawable(R.styleable.BallisticTurret_btCircleBackground);
            distanceLabelText = turretAttributes.getString(R.styleable.BallisticTurret_btDistanceLabel);
            defaultClickAmountText = turretAttributes.getString(R.styleable.BallisticTurret_btAmountText);
            clickAmountRelativeToText = turretAttributes.getString(R.styleable.BallisticTurret_btAmountRelativeTo);
            editable = turretAttributes.getBoolean(R.styleable.BallisticTurret_btEditable, true);

            showDivider = dividableAttributes.getBoolean(R.styleable.Dividable_showDivider, true);
        } catch (Exception e) {
            Log.w(TAG, e);
        } finally {
            turretAttributes.recycle();
            dividableAttributes.recycle();
        }

        this.bigDecimalFormat = BigDecimalFormat.getInstance(maximumIntegerDigits, maximumFractionDigits);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_ballistic_turret_calculate_clicks, this);

        ballisticTurretDistanceLabel = (TextView) findViewById(R.id.ballisticTurretDistanceLabel);
        ballisticTurretDistance = (CustomFontEditText) findViewById(R.id.ballisticTurretDistance);
        ballisticTurretUnit = (TextView) findViewById(R.id.ballisticTurretUnit);
        ballisticTurretClickAmount = (TextView) findViewById(R.id.ballisticTurretClickAmount);
        ballisticTurretClickAmountRelativeTo = (TextView) findViewById(R.id.ballisticTurretClickAmountRelativeTo);
        ballisticTurretErrorText = (TextView) findViewById(R.id.ballisticTurretErrorText);
        divider = findViewById(R.id.divider);

        setFieldsEditable(editable);
        ballisticTurretDistanceLabel.setBackground(clickCircleBackground);
        ballisticTurretDistanceLabel.setText(distanceLabelText);
        setClicksText(defaultClickAmountText);
        setClicksRelativeToText(clickAmountRelativeToText);

        // Hides the relative-to line when no attribute text was given; later setClicksText calls
        // only show it again when it has text, so it stays hidden.
        if (clickAmountRelativeToText == null || clickAmountRelativeToText.isEmpty()) {
            ballisticTurretClickAmountRelativeTo.setVisibility(GONE);
        }

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The filter is tied to the distance field with the same digit limits and is given the
        // input method manager; render unbinds and binds it.
        distanceInputFilter = new DecimalNumberInputFilter(maximumIntegerDigits, maximumFractionDigits, ballisticTurretDistance, imm);

        if (showDivider) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    public void render(BallisticTurretClickViewItem viewItem) {
        // The filter is unbound while the fields are rewritten and bound again afterwards, so
        // these programmatic updates happen outside it.
        distanceInputFilter.unbind();

        setClicks(viewItem.clicks);
        setUnit(viewItem.unit);
        setDistance(viewItem.distance);

        // Without an error, setClicks above has already hidden the error text; with one, the error
        // replaces the click count just set.
        if (viewItem.isErrorShown) {
            setErrorText(viewItem.errorText);
        }

        distanceInputFilter.bind();

        // The listener is replaced on every render and forwards to the current item's listener,
        // which may be null, as in BallisticTurretClickViewItem.empty.
        distanceInputFilter.setListener(value -> {
            if (viewItem.listener != null) {
                viewItem.listener.onDistanceChanged(value);
            }
        });
    }

    public void setClicks(int clicks) {
        // Puts the count in place of the first %@ in the string resource, so 12 ends up where that
        // placeholder was; any later %@ is left as it is.
        String clickFormat = getContext().getString(R.string.RESULT_BALLISTIC_TURRET_ROW_GREEN_TEXT_LEADING).replaceFirst("%@", Integer.toString(clicks));
        setClicksText(clickFormat);
    }

    public void setClicksText(String clicksText) {
        ballisticTurretClickAmount.setText(clicksText);
        ballisticTurretErrorText.setVisibility(GONE);
        ballisticTurretClickAmount.setVisibility(VISIBLE);
        // Shows the relative-to line again only if it has text, undoing setErrorText's hiding
        // without showing an empty line.
        if (ballisticTurretClickAmountRelativeTo.getText() != null && !ballisticTurretClickAmountRelativeTo.getText().toString().isEmpty()) {
            ballisticTurretClickAmountRelativeTo.setVisibility(VISIBLE);
        }
    }

    /**
     * Error and click amount share one slot: the error hides both click texts until the next
     * setClicksText.
     */
    public void setErrorText(String errorText) {
        ballisticTurretErrorText.setText(errorText);
        ballisticTurretErrorText.setVisibility(VISIBLE);
        ballisticTurretClickAmount.setVisibility(GONE);
        ballisticTurretClickAmountRelativeTo.setVisibility(GONE);
    }

    public void setUnit(String unit) {
        ballisticTurretUnit.setText(unit);
    }

    public BigDecimal getDistance() {
        String distanceString = ballisticTurretDistance.getText().toString();
        // Parsed with the same formatter used for display, under its four-integer-digit,
        // zero-fraction limits.
        return bigDecimalFormat.parseNumber(distanceString);
    }

    public void setDistance(BigDecimal distance) {
        String distanceString = bigDecimalFormat.format(distance);
        // Writes only when the formatted text differs, which avoids setText calls that would
        // replace identical text and move the cursor.
        if (!TextUtils.equals(ballisticTurretDistance.getText(), distanceString)) {
            ballisticTurretDistance.setText(distanceString);
        }
    }

    private void setClicksRelativeToText(String text) {
        ballisticTurretClickAmountRelativeTo.setText(text);
    }

    private void setFieldsEditable(boolean editable) {
        ballisticTurretDistance.setClickable(editable);
        ballisticTurretDistance.setFocusable(editable);
        // Read-only rows also get the DefaultText appearance, and the custom font helper is
        // applied to both views again afterwards because an appearance change can set a typeface.
        if (!editable) {
            ballisticTurretDistance.setTextAppearance(getContext(), R.style.DefaultText);
            ballisticTurretUnit.setTextAppearance(getContext(), R.style.DefaultText);

            CustomFontHelper.setTypeFace(ballisticTurretDistance);
            CustomFontHelper.setTypeFace(ballisticTurretUnit);
        }
    }

}
