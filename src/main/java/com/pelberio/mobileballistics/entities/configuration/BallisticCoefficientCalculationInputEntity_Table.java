/*
 * Maps the column names of the ballistic coefficient input table to typed DBFlow property objects
 * that can be used to build queries. Every value column is declared as a String property, so
 * velocities, distances, pressures, temperatures and elevations are stored as text, with separate
 * metric and imperial columns. Only id and configurationId_id are long properties. getProperty
 * resolves a column name to one of these static properties, and PROPERTY_CONVERTER exposes that
 * lookup to DBFlow's content provider layer.
 */
package com.pelberio.mobileballistics.entities.configuration;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class BallisticCoefficientCalculationInputEntity_Table {
  /**
   * Delegates to getProperty, so a name that matches no column throws IllegalArgumentException
   * here as well, rather than returning null.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return BallisticCoefficientCalculationInputEntity_Table.getProperty(name);
    }
  };

  /**
   * Numeric row key, declared as a long property so comparisons such as eq take a long.
   */
  public static final LongProperty id = new LongProperty(BallisticCoefficientCalculationInputEntity.class, "id");

  /**
   * Each measurement has one column per unit, for example metres per second and feet per second.
   * Nothing in this table links the two columns of a pair, so whatever writes them must keep them
   * in agreement.
   */
  public static final Property<String> velocityPointOneMeterPerSecond = new Property<>(BallisticCoefficientCalculationInputEntity.class, "velocityPointOneMeterPerSecond");

  public static final Property<String> velocityPointOneFeetPerSecond = new Property<>(BallisticCoefficientCalculationInputEntity.class, "velocityPointOneFeetPerSecond");

  public static final Property<String> velocityPointTwoMeterPerSecond = new Property<>(BallisticCoefficientCalculationInputEntity.class, "velocityPointTwoMeterPerSecond");

  public static final Property<String> velocityPointTwoFeetPerSecond = new Property<>(BallisticCoefficientCalculationInputEntity.class, "velocityPointTwoFeetPerSecond");

  public static final Property<String> distanceMeters = new Property<>(BallisticCoefficientCalculationInputEntity.class, "distanceMeters");

  public static final Property<String> distanceYards = new Property<>(BallisticCoefficientCalculationInputEntity.class, "distanceYards");

  public static final Property<String> airPressureMBar = new Property<>(BallisticCoefficientCalculationInputEntity.class, "airPressureMBar");

  public static final Property<String> airPressureInHg = new Property<>(BallisticCoefficientCalculationInputEntity.class, "airPressureInHg");

  public static final Property<String> temperatureFahrenheit = new Property<>(BallisticCoefficientCalculationInputEntity.class, "temperatureFahrenheit");

  public static final Property<String> temperatureCelsius = new Property<>(BallisticCoefficientCalculationInputEntity.class, "temperatureCelsius");

  public static final Property<String> elevationCentimeters = new Property<>(BallisticCoefficientCalculationInputEntity.class, "elevationCentimeters");

  public static final Property<String> elevationInch = new Property<>(BallisticCoefficientCalculationInputEntity.class, "elevationInch");

  /**
   * Also a String column. Its allowed values are not constrained at the table level.
   */
  public static final Property<String> measurementPointTwoType = new Property<>(BallisticCoefficientCalculationInputEntity.class, "measurementPointTwoType");

  public static final Property<String> referenceBallisticCoefficient = new Property<>(BallisticCoefficientCalculationInputEntity.class, "referenceBallisticCoefficient");

  /**
   * Long column that holds the id of the linked configuration. It is one of only two non-text
   * columns.
   */
  public static final LongProperty configurationId_id = new LongProperty(BallisticCoefficientCalculationInputEntity.class, "configurationId_id");

  /**
   * Builds a new 16-element array on every call, so a caller can change the array without
   * affecting later calls. The order runs from id first to configurationId_id last, and code that
   * indexes into the result depends on that order.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,velocityPointOneMeterPerSecond,velocityPointOneFeetPerSecond,velocityPointTwoMeterPerSecond,velocityPointTwoFeetPerSecond,distanceMeters,distanceYards,airPressureMBar,airPressureInHg,temperatureFahrenheit,temperatureCelsius,elevationCentimeters,elevationInch,measurementPointTwoType,referenceBallisticCoefficient,configurationId_id};
  }

  /**
   * Resolves a column name to its static property. A new column needs a case here as well as an
   * entry in getAllColumnProperties.
   */
  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "id" and "`id`" both become "`id`" and
    // match the backticked cases below. A null name would fail in the switch, which throws
    // NullPointerException on a null string.
    final String quoteless = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoteless){
      case "`id`":{
        return id;
      }
      case "`velocityPointOneMeterPerSecond`":{
        return velocityPointOneMeterPerSecond;
      }
      case "`velocityPointOneFeetPerSecond`":{
        return velocityPointOneFeetPerSecond;
      }
      case "`velocityPointTwoMeterPerSecond`":{
        return velocityPointTwoMeterPerSecond;
      }
      case "`velocityPointTwoFeetPerSecond`":{
        return velocityPointTwoFeetPerSecond;
      }
      case "`distanceMeters`":{
        return distanceMeters;
      }
      case "`distanceYards`":{
        return distanceYards;
      }
      case "`airPressureMBar`":{
        return airPressureMBar;
      }
      case "`airPressureInHg`":{
        return airPressureInHg;
      }
      case "`temperatureFahrenheit`":{
        return temperatureFahrenheit;
      }
      case "`temperatureCelsius`":{
        return temperatureCelsius;
      }
      case "`elevationCentimeters`":{
        return elevationCentimeters;
      }
      case "`elevationInch`":{
        return elevationInch;
      }
      case "`measurementPointTwoType`":{
        return measurementPointTwoType;
      }
      case "`referenceBallisticCoefficient`":{
        return referenceBallisticCoefficient;
      }
      case "`configurationId_id`":{
        return configurationId_id;
      }
      // Unknown names, including names with different case such as "ID", fail loudly instead of
      // returning null.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
