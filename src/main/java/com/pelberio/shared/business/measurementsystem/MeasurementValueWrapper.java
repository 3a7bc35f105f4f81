package com.pelberio.shared.business.measurementsystem;

import at.solvonex.mobile.csslib.utils.SafeCallable;
import at.solvonex.mobile.csslib.utils.SafeConsumer;

import com.pelberio.shared.business.measurementsystem.configuration.MeasurementValueConfiguration;
import com.pelberio.shared.business.measurementsystem.formatter.MeasurementValueFormatter;
import com.pelberio.shared.business.measurementsystem.validation.MeasurementValueValidator;
import com.pelberio.shared.helper.Range;
import com.pelberio.shared.ui.resource.ResourceProvider;

/**
 * One value of a model in one unit, as the user reads and enters it. The wrapper keeps no copy:
 * every read and write goes through the accessor to the model.
 *
 * A value the model does not hold (null) reads as the configuration's default, and it is that value
 * which is shown and validated. Writing the read value back therefore stores the default in the
 * model. Validation is the validator's alone; the range returned is the configuration's shared one.
 */
@SuppressWarnings("deprecation")
public class MeasurementValueWrapper<ValueType> {

    private final MeasurementValueAccessor<ValueType> accessor;
    private final MeasurementValueConfiguration<ValueType> configuration;
    private final MeasurementValueValidator<ValueType> validator;
    private final ResourceProvider resourceProvider;

    public MeasurementValueWrapper(MeasurementValueAccessor<ValueType> accessor,
                                   MeasurementValueConfiguration<ValueType> configuration,
                                   MeasurementValueValidator<ValueType> validator,
                                   ResourceProvider resourceProvider) {
        this.accessor = accessor;
        this.configuration = configuration;
        this.validator = validator;
        this.resourceProvider = resourceProvider;
    }

    public MeasurementValueWrapper(final SafeCallable<ValueType> getter, final SafeConsumer<ValueType> setter,
                                   MeasurementValueConfiguration<ValueType> configuration,
                                   MeasurementValueValidator<ValueType> validator,
                                   ResourceProvider resourceProvider) {
        this(new MeasurementValueAccessor<ValueType>() {
            @Override
            public ValueType getValue() {
                return getter.call();
            }

            @Override
            public void setValue(ValueType value) {
                setter.accept(value);
            }
        }, configuration, validator, resourceProvider);
    }

    public ValueType getValue() {
        final ValueType value = accessor.getValue();
        return value != null ? value : configuration.getDefaultValue();
    }

    public void setValue(ValueType value) {
        accessor.setValue(value);
    }

    public void setDefaultValue() {
        setValue(getDefaultValue());
    }

    /**
     * Empty when there is neither a value nor a default.
     */
    public String getStringValue() {
        return getValueFormatter().format(getValue());
    }

    /**
     * Empty or unparseable text stores null, which then reads as the default.
     */
    public void setStringValue(String value) {
        setValue(getValueFormatter().parse(value));
    }

    public String getUnit() {
        return resourceProvider.getString(configuration.getUnit().getResourceKey());
    }

    public Range<ValueType> getRange() {
        return configuration.getRange();
    }

    public MeasurementValueFormatter<ValueType> getValueFormatter() {
        return configuration.getValueFormatter();
    }

    public ValueType getDefaultValue() {
        return configuration.getDefaultValue();
    }

    public boolean isValid() {
        return validate(getValue());
    }

    public boolean validate(ValueType value) {
        return validator.validate(value);
    }

    /**
     * Text as typed: empty text is checked as an empty value, text that is no number is invalid.
     */
    public boolean validate(String value) {
        final ValueType parsedValue = getValueFormatter().parse(value);
        if (parsedValue == null && value != null && !value.trim().isEmpty()) {
            return false;
        }
        return validate(parsedValue);
    }
}
