/*
 * Declares one typed DBFlow property for each ProductPlatformEntity column and resolves column
 * names to those properties. Queries build their conditions from these fields, as the adapters do
 * with id.eq, and getAllColumnProperties lists them in table column order. PROPERTY_CONVERTER
 * sends content-provider column lookups through getProperty.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ProductPlatformEntity_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  public static final LongProperty id = new LongProperty(ProductPlatformEntity.class, "id");

  public static final Property<Boolean> isSOA = new Property<>(ProductPlatformEntity.class, "isSOA");

  public static final Property<java.util.Date> releaseDateAmmunition = new Property<>(ProductPlatformEntity.class, "releaseDateAmmunition");

  public static final Property<java.util.Date> releaseDateRifleScopes = new Property<>(ProductPlatformEntity.class, "releaseDateRifleScopes");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id, isSOA, releaseDateAmmunition, releaseDateRifleScopes};
  }

  /**
   * The name is wrapped in backticks when it is not already quoted, so "isSOA" and "`isSOA`" reach
   * the same case. Any other name, including a column of another table, throws
   * IllegalArgumentException.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`isSOA`": {
        return isSOA;
      }
      case "`releaseDateAmmunition`": {
        return releaseDateAmmunition;
      }
      case "`releaseDateRifleScopes`": {
        return releaseDateRifleScopes;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
