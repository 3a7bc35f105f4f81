/*
 * Maps each AmmunitionEntity column to a typed query property and turns a column name back into
 * its property. getProperty quotes the incoming name and switches on the quoted form.
 * PROPERTY_CONVERTER passes content-provider column names through getProperty.
 * AmmunitionManufacturerEntity uses the externalId and manufacturer-name properties to load a
 * manufacturer's ammunition and to delete what it no longer lists.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Column properties for the AmmunitionEntity table, in the column order of the insert SQL.
 */
public final class AmmunitionEntity_Table {
  /**
   * The only Integer column; the manufacturer's delete matches it with notIn against the external
   * ids it has just saved.
   */
  public static final Property<Integer> externalId = new Property<Integer>(AmmunitionEntity.class, "externalId");

  /**
   * Holds only the name of the related manufacturer row.
   */
  public static final Property<String> manufacturerEntityForeignKeyContainer_name = new Property<String>(AmmunitionEntity.class, "manufacturerEntityForeignKeyContainer_name");

  /**
   * The coefficients, weights and velocities are declared as String properties, so any value given
   * to their query conditions is a String.
   */
  public static final Property<String> ballisticCoefficient = new Property<String>(AmmunitionEntity.class, "ballisticCoefficient");

  public static final Property<String> ballisticCoefficientG7 = new Property<String>(AmmunitionEntity.class, "ballisticCoefficientG7");

  public static final Property<String> bulletWeightGrains = new Property<String>(AmmunitionEntity.class, "bulletWeightGrains");

  public static final Property<String> bulletWeightGrams = new Property<String>(AmmunitionEntity.class, "bulletWeightGrams");

  public static final Property<String> caliber = new Property<String>(AmmunitionEntity.class, "caliber");

  public static final Property<String> muzzleVelocityFeetPerSecond = new Property<String>(AmmunitionEntity.class, "muzzleVelocityFeetPerSecond");

  public static final Property<String> muzzleVelocityMetersPerSecond = new Property<String>(AmmunitionEntity.class, "muzzleVelocityMetersPerSecond");

  public static final Property<String> name = new Property<String>(AmmunitionEntity.class, "name");

  /**
   * Builds a new array on each call, so a caller may reorder or change it without affecting other
   * callers.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{externalId, manufacturerEntityForeignKeyContainer_name, ballisticCoefficient, ballisticCoefficientG7, bulletWeightGrains, bulletWeightGrams, caliber, muzzleVelocityFeetPerSecond, muzzleVelocityMetersPerSecond, name};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      // Delegates to getProperty, so an unknown column name throws IllegalArgumentException here
      // as well.
      return AmmunitionEntity_Table.getProperty(columnName);
    }
  };

  /**
   * Returns the shared static property, the same instance on every call, never a new one.
   */
  public static BaseProperty getProperty(String columnName) {
    // Quotes the name first, so "name" and "`name`" both match.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Matching is exact and case-sensitive: "caliber" becomes "`caliber`" and returns caliber,
    // while "Caliber" reaches the default case.
    switch (columnName) {
      case "`externalId`": {
        return externalId;
      }
      // AmmunitionManufacturerEntity filters on this column both when loading a manufacturer's
      // ammunition and when deleting it.
      case "`manufacturerEntityForeignKeyContainer_name`": {
        return manufacturerEntityForeignKeyContainer_name;
      }
      case "`ballisticCoefficient`": {
        return ballisticCoefficient;
      }
      case "`ballisticCoefficientG7`": {
        return ballisticCoefficientG7;
      }
      case "`bulletWeightGrains`": {
        return bulletWeightGrains;
      }
      case "`bulletWeightGrams`": {
        return bulletWeightGrams;
      }
      case "`caliber`": {
        return caliber;
      }
      case "`muzzleVelocityFeetPerSecond`": {
        return muzzleVelocityFeetPerSecond;
      }
      case "`muzzleVelocityMetersPerSecond`": {
        return muzzleVelocityMetersPerSecond;
      }
      case "`name`": {
        return name;
      }
      default: {
        // An unmatched name throws instead of returning null, so callers never receive a null
        // property.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
