package com.pelberio.shared.ui.input;

import com.pelberio.shared.R;
import com.pelberio.shared.business.measurementsystem.formatter.MeasurementValueFormatter;
import com.pelberio.shared.helper.Range;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * The text shown under an input whose value is out of its range: the range's bounds, formatted
 * as the value is.
 */
public final class ValidationTextFormatter {

    private ValidationTextFormatter() {
    }

    public static <ValueType> String getValidationText(final ResourceProvider resourceProvider, final Range<ValueType> range,
                                                       final MeasurementValueFormatter<ValueType> valueFormatter) {
        return String.format(resourceProvider.getString(R.string.INPUT_VALIDATION_RANGE),
                valueFormatter.format(range.getMin()), valueFormatter.format(range.getMax()));
    }
}
