/*
 * Maps each column of the BallisticConfigurationEntity table to a typed DBFlow property object, so
 * queries can refer to a column through a constant instead of a raw string. The properties are
 * shared static constants. getAllColumnProperties returns them in one fixed order, and getProperty
 * resolves a column name back to its constant; PROPERTY_CONVERTER exposes that lookup to
 * content-provider code. Adding a column means adding the property, listing it in the array and
 * adding a matching case to the switch, or lookups by that name will throw.
 */
package com.pelberio.mobileballistics.entities.configuration;

public final class BallisticConfigurationEntity_Table {
    /**
     * Delegates to getProperty, so an unknown name throws IllegalArgumentException here as well.
     */
    public static final com.raizlabs.android.dbflow.runtime.BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new com.raizlabs.android.dbflow.runtime.BaseContentProvider.PropertyConverter() {
        public com.raizlabs.android.dbflow.sql.language.property.IProperty fromName(String name) {
          return getProperty(name);
        }
      };
    /**
     * Primary key column, typed as a LongProperty so comparisons against it take long values.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.LongProperty id = new com.raizlabs.android.dbflow.sql.language.property.LongProperty((BallisticConfigurationEntity.class),"id");

    /**
     * Holds an integer external id for the chosen scope, not a foreign key reference; the
     * ammunition column below works the same way.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> selectedRifleScope_externalId = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>((BallisticConfigurationEntity.class),"selectedRifleScope_externalId");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> selectedAmmunition_externalId = new com.raizlabs.android.dbflow.sql.language.property.Property<Integer>((BallisticConfigurationEntity.class),"selectedAmmunition_externalId");

    /**
     * Every overwritten value, including each unit pair such as feet and meters per second, is a
     * String column, so callers must parse it, and null means nothing was stored for that value.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> overwrittenMuzzleVelocityFeetPerSecond = new com.raizlabs.android.dbflow.sql.language.property.Property<String>((BallisticConfigurationEntity.class),"overwrittenMuzzleVelocityFeetPerSecond");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> overwrittenMuzzleVelocityMeterPerSecond = new com.raizlabs.android.dbflow.sql.language.property.Property<String>((BallisticConfigurationEntity.class),"overwrittenMuzzleVelocityMeterPerSecond");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> overwrittenBallisticCoefficient = new com.raizlabs.android.dbflow.sql.language.property.Property<String>((BallisticConfigurationEntity.class),"overwrittenBallisticCoefficient");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> overwrittenBallisticCoefficientG7 = new com.raizlabs.android.dbflow.sql.language.property.Property<String>((BallisticConfigurationEntity.class),"overwrittenBallisticCoefficientG7");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> overwrittenZeroRangeMeters = new com.raizlabs.android.dbflow.sql.language.property.Property<String>((BallisticConfigurationEntity.class),"overwrittenZeroRangeMeters");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> overwrittenZeroRangeYards = new com.raizlabs.android.dbflow.sql.language.property.Property<String>((BallisticConfigurationEntity.class),"overwrittenZeroRangeYards");

    /**
     * The completed and current flags are Boolean columns.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> completed = new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>((BallisticConfigurationEntity.class),"completed");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> current = new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>((BallisticConfigurationEntity.class),"current");

    /**
     * Typed as java.util.Date rather than a raw number.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.Property<java.util.Date> lastModified = new com.raizlabs.android.dbflow.sql.language.property.Property<java.util.Date>((BallisticConfigurationEntity.class),"lastModified");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> isHandloadAmmunition = new com.raizlabs.android.dbflow.sql.language.property.Property<Boolean>((BallisticConfigurationEntity.class),"isHandloadAmmunition");

    public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> calculationModel = new com.raizlabs.android.dbflow.sql.language.property.Property<String>((BallisticConfigurationEntity.class),"calculationModel");

    /**
     * Builds a new array on each call, in declaration order starting with id; callers that match
     * properties by position rely on this order.
     */
    public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] getAllColumnProperties() {
      return new com.raizlabs.android.dbflow.sql.language.property.IProperty[]{id,selectedRifleScope_externalId,selectedAmmunition_externalId,overwrittenMuzzleVelocityFeetPerSecond,overwrittenMuzzleVelocityMeterPerSecond,overwrittenBallisticCoefficient,overwrittenBallisticCoefficientG7,overwrittenZeroRangeMeters,overwrittenZeroRangeYards,completed,current,lastModified,isHandloadAmmunition,calculationModel};
    }

    /**
     * Accepts a column name with or without backticks and returns the shared property constant for
     * it.
     */
    public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
      // Normalises the name to the quoted form the case labels use, e.g. completed becomes
      // `completed`, so both spellings reach the same case.
      columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
      switch(columnName) {
    case "`id`": {
                  return id;
                }case "`selectedRifleScope_externalId`": {
                  return selectedRifleScope_externalId;
                }case "`selectedAmmunition_externalId`": {
                  return selectedAmmunition_externalId;
                }case "`overwrittenMuzzleVelocityFeetPerSecond`": {
                  return overwrittenMuzzleVelocityFeetPerSecond;
                }case "`overwrittenMuzzleVelocityMeterPerSecond`": {
                  return overwrittenMuzzleVelocityMeterPerSecond;
                }case "`overwrittenBallisticCoefficient`": {
                  return overwrittenBallisticCoefficient;
                }case "`overwrittenBallisticCoefficientG7`": {
                  return overwrittenBallisticCoefficientG7;
                }case "`overwrittenZeroRangeMeters`": {
                  return overwrittenZeroRangeMeters;
                }case "`overwrittenZeroRangeYards`": {
                  return overwrittenZeroRangeYards;
                }case "`completed`": {
                  return completed;
                }case "`current`": {
                  return current;
                }case "`lastModified`": {
                  return lastModified;
                }case "`isHandloadAmmunition`": {
                  return isHandloadAmmunition;
                }case "`calculationModel`": {
                  return calculationModel;
                }default: {
                  throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
                }}
    }
  }
