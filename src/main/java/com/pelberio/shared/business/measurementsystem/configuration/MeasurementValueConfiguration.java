/*
 * Bundles the settings that describe one kind of measured value: its unit, allowed range, default
 * value, a formatter for display and a validator for checking input. Concrete subclasses fix
 * ValueType and pass these pieces up through one of the two constructors. Afterwards the object is
 * read only: each piece is exposed through a getter, and isValid hands the check to the stored
 * validator.
 */
package com.pelberio.shared.business.measurementsystem.configuration;

import com.pelberio.shared.business.measurementsystem.MeasurementSystemConstants;
import com.pelberio.shared.business.measurementsystem.formatter.MeasurementValueFormatter;
import com.pelberio.shared.business.measurementsystem.validation.MeasurementValueValidator;
import com.pelberio.shared.helper.Range;

/**
 * @deprecated Use new domain models from domain module.
 */
@Deprecated
@kotlin.Deprecated(message = "Use new domain models from domain module.")
public abstract class MeasurementValueConfiguration<ValueType> {

  private final MeasurementSystemConstants.Units unit;
  private final Range<ValueType> range;
  /**
   * Not final so the five-argument constructor can leave it at false; only the six-argument
   * constructor sets it.
   */
  private boolean emptyValueValid = false;
  private final ValueType defaultValue;
  private final MeasurementValueFormatter<ValueType> valueFormatter;
  private final MeasurementValueValidator<ValueType> valueValidator;

  public MeasurementValueConfiguration(MeasurementSystemConstants.Units unit, Range<ValueType> range,
      ValueType defaultValue,
      MeasurementValueFormatter<ValueType> valueFormatter,
      MeasurementValueValidator<ValueType> valueValidator) {

    this.unit = unit;
    this.range = range;
    this.defaultValue = defaultValue;
    this.valueFormatter = valueFormatter;
    this.valueValidator = valueValidator;
  }

  public MeasurementValueConfiguration(MeasurementSystemConstants.Units unit, Range<ValueType> range,
      boolean emptyValueValid,
      ValueType defaultValue, MeasurementValueFormatter<ValueType> valueFormatter,
      MeasurementValueValidator<ValueType> valueValidator) {

    this.unit = unit;
    this.range = range;
    this.emptyValueValid = emptyValueValid;
    this.defaultValue = defaultValue;
    this.valueFormatter = valueFormatter;
    this.valueValidator = valueValidator;
  }

  public MeasurementSystemConstants.Units getUnit() {
    return this.unit;
  }

  public Range<ValueType> getRange() {
    return this.range;
  }

  public boolean isEmptyValueValid() {
    return this.emptyValueValid;
  }

  public ValueType getDefaultValue() {
    return this.defaultValue;
  }

  public MeasurementValueFormatter<ValueType> getValueFormatter() {
    return this.valueFormatter;
  }

  /**
   * Returns exactly what the validator reports, and neither the range nor the empty-value flag is
   * consulted here, so any such check must live inside the validator.
   */
  public boolean isValid(ValueType value) {
    return this.valueValidator.validate(value);
  }
}
