package com.pelberio.shared.ui.base.custom.listitem;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.pelberio.shared.R;
import com.pelberio.shared.ui.input.MeasurementInputViewItem;

/**
 * A list item for a decimal measurement value, with its unit and, while the value is out of
 * range, the validation text.
 */
public class DecimalListItemLayout extends ListItemLayout<MeasurementInputViewItem> {

    public DecimalListItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initValueView() {
        value = findViewById(R.id.etValue);
        value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
    }

    @Override
    public void render(final MeasurementInputViewItem viewItem) {
        super.render(viewItem);
        setUnit(viewItem.unit);
        valueValidationError.setText(viewItem.errorText);
        valueValidationError.setVisibility(viewItem.errorText != null ? VISIBLE : GONE);
    }
}
