/*
 * Declares the typed column properties of the `RifleScopeMountEntity` table, used to build queries
 * and to name ContentValues keys through getCursorKey. It also maps column names back to those
 * properties. getAllColumnProperties lists them in the table's column order. getProperty passes
 * the name through quoteIfNeeded before matching, since every case label is backtick-quoted.
 */
package com.pelberio.mobileballistics.entities.configuration;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class RifleScopeMountEntity_Table {
  /**
   * Lets content-provider code resolve a column name to its property; it delegates to getProperty,
   * so unknown names throw there.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return RifleScopeMountEntity_Table.getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(RifleScopeMountEntity.class, "id");

  /**
   * A LongProperty because the column stores the referenced configuration's id rather than the
   * object.
   */
  public static final LongProperty ballisticConfigurationEntityForeignKeyContainer_id = new LongProperty(RifleScopeMountEntity.class, "ballisticConfigurationEntityForeignKeyContainer_id");

  /**
   * Plain String properties, matching the TEXT columns in the creation query.
   */
  public static final Property<String> sightHeightInch = new Property<String>(RifleScopeMountEntity.class, "sightHeightInch");

  public static final Property<String> sightHeightCentimeters = new Property<String>(RifleScopeMountEntity.class, "sightHeightCentimeters");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, in the same order as the columns of the compiled insert
    // statement.
    return new IProperty[]{id,ballisticConfigurationEntityForeignKeyContainer_id,sightHeightInch,sightHeightCentimeters};
  }

  public static BaseProperty getProperty(String columnName) {
      // For example, "id" is expected to become "`id`" and match the first case.
      String columnCondensedName = QueryBuilder.quoteIfNeeded(columnName);
      switch (columnCondensedName) {
        case "`id`": {
          return id;
        }
        case "`ballisticConfigurationEntityForeignKeyContainer_id`": {
          return ballisticConfigurationEntityForeignKeyContainer_id;
        }
        case "`sightHeightInch`": {
          return sightHeightInch;
        }
        case "`sightHeightCentimeters`": {
          return sightHeightCentimeters;
        }
        default: {
          // Any name not in this table, including one from another table, ends up here.
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
      }
  }
}
