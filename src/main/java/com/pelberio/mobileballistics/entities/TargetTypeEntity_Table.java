/*
 * Maps the three TargetTypeEntity columns to typed properties and resolves them by name;
 * TargetTypeEntity_Adapter delegates both its column list and its name lookup here.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Table definition for {@link TargetTypeEntity}
 */
public final class TargetTypeEntity_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return TargetTypeEntity_Table.getProperty(name);
    }
  };

  /**
   * Property<Integer> keeps the key nullable; the adapter binds NULL for it when the model's
   * externalId is null.
   */
  public static final Property<Integer> externalId = new Property<Integer>(TargetTypeEntity.class, "externalId");

  public static final IntProperty toleranceCentimeters = new IntProperty(TargetTypeEntity.class, "toleranceCentimeters");

  public static final IntProperty toleranceInch = new IntProperty(TargetTypeEntity.class, "toleranceInch");

  /**
   * The order externalId, toleranceCentimeters, toleranceInch matches the adapter's INSERT column
   * order, and a new array is returned on each call.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{externalId,toleranceCentimeters,toleranceInch};
  }

  public final static BaseProperty getProperty(String columnName) {
    // A bare name such as toleranceInch becomes `toleranceInch` here to match the case labels; a
    // misspelled name, or a column from another table, reaches the default branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`externalId`": {
        return externalId;
      }
      case "`toleranceCentimeters`": {
        return toleranceCentimeters;
      }
      case "`toleranceInch`": {
        return toleranceInch;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
