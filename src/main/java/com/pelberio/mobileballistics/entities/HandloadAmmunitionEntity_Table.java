/*
 * Defines the typed column properties of the HandloadAmmunitionEntity table and looks up a
 * property by column name. id and the ballistic configuration foreign key are long columns; the
 * other nine hold strings. PROPERTY_CONVERTER lets a DBFlow content provider resolve column names
 * through getProperty.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class HandloadAmmunitionEntity_Table {
  /**
   * Delegates to getProperty, so an unknown column name throws IllegalArgumentException here too.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  /**
   * Builds a new array on every call. Its order (id, foreign key, manufacturer through name)
   * matches the bind positions 1 to 11 used by the container's bindToStatement.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id, ballisticConfigurationEntityForeignKeyContainer_id, manufacturer, ballisticCoefficient, ballisticCoefficientG7, bulletWeightGrains, bulletWeightGrams, caliber, muzzleVelocityFeetPerSecond, muzzleVelocityMetersPerSecond, name};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both id and `id` reach the backticked case labels. Any other name falls
    // to the default branch and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`ballisticConfigurationEntityForeignKeyContainer_id`": {
        return ballisticConfigurationEntityForeignKeyContainer_id;
      }
      case "`manufacturer`": {
        return manufacturer;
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
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public static final LongProperty id = new LongProperty(HandloadAmmunitionEntity.class, "id");

  /**
   * Holds the referenced ballistic configuration's id. The container reads and writes this column
   * as the foreign key.
   */
  public static final LongProperty ballisticConfigurationEntityForeignKeyContainer_id = new LongProperty(HandloadAmmunitionEntity.class, "ballisticConfigurationEntityForeignKeyContainer_id");

  /**
   * The remaining columns, including both unit variants of weight and velocity, are typed as
   * String, not numbers.
   */
  public static final Property<String> manufacturer = new Property<String>(HandloadAmmunitionEntity.class, "manufacturer");

  public static final Property<String> ballisticCoefficient = new Property<String>(HandloadAmmunitionEntity.class, "ballisticCoefficient");

  public static final Property<String> ballisticCoefficientG7 = new Property<String>(HandloadAmmunitionEntity.class, "ballisticCoefficientG7");

  public static final Property<String> bulletWeightGrains = new Property<String>(HandloadAmmunitionEntity.class, "bulletWeightGrains");

  public static final Property<String> bulletWeightGrams = new Property<String>(HandloadAmmunitionEntity.class, "bulletWeightGrams");

  public static final Property<String> caliber = new Property<String>(HandloadAmmunitionEntity.class, "caliber");

  public static final Property<String> muzzleVelocityFeetPerSecond = new Property<String>(HandloadAmmunitionEntity.class, "muzzleVelocityFeetPerSecond");

  public static final Property<String> muzzleVelocityMetersPerSecond = new Property<String>(HandloadAmmunitionEntity.class, "muzzleVelocityMetersPerSecond");

  public static final Property<String> name = new Property<String>(HandloadAmmunitionEntity.class, "name");
}
