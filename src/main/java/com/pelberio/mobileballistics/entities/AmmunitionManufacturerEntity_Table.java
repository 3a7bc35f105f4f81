/*
 * Defines one static typed column property per table column, used to build queries against
 * AmmunitionManufacturerEntity. getProperty resolves a column name to its property, and
 * PROPERTY_CONVERTER exposes the same lookup to a content provider.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class AmmunitionManufacturerEntity_Table {
  public static final LongProperty productPlatformContainer_id = new LongProperty(AmmunitionManufacturerEntity.class, "productPlatformContainer_id");

  public static final Property<String> name = new Property<String>(AmmunitionManufacturerEntity.class, "name");

  /**
   * Returns the columns in the same order used by the insert queries.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{productPlatformContainer_id,name};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return AmmunitionManufacturerEntity_Table.getProperty(name);
    }
  };

  /**
   * The name is quoted first, so "name" and "`name`" both match. The switch jumps on the string's
   * hash, then equals confirms the match, because different strings can share a hash. Any other
   * name throws IllegalArgumentException instead of returning null.
   */
  public static BaseProperty getProperty(String columnName) {
    String identifier = QueryBuilder.quoteIfNeeded(columnName);
    switch (identifier.hashCode()) {
      case 264778469 : {
        if (identifier.equals("`productPlatformContainer_id`")) {
          return productPlatformContainer_id;
        }
        break;
      }
      case -1441983787 : {
        if (identifier.equals("`name`")) {
          return name;
        }
        break;
      }
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }
}
