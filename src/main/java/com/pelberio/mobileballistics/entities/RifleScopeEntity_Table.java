/*
 * Maps each column of the RifleScopeEntity table to a typed DBFlow property object that query code
 * uses to build conditions and column lists. Columns are declared once as static fields, listed
 * again in getAllColumnProperties, and resolved by name in getProperty, which PROPERTY_CONVERTER
 * wraps for content-provider lookups. Nothing links these three places, so adding or renaming a
 * column means editing all of them together: a field left out of the switch makes name lookups
 * throw, and one left out of the array is missing from the column list callers receive.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Table definition for {@link RifleScopeEntity}
 */
public final class RifleScopeEntity_Table {
  /**
   * Lets a content provider turn a column name into a property without adding logic of its own, so
   * an unknown name surfaces as the IllegalArgumentException from getProperty rather than as null.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return RifleScopeEntity_Table.getProperty(name);
    }
  };

  /**
   * externalId and nodeOrder are Property<Integer>, whose boxed values may be null, while counts
   * such as moaPrecision and numberOfClicks use IntProperty.
   */
  public static final Property<Integer> externalId = new Property<Integer>(RifleScopeEntity.class, "externalId");

  /**
   * This is the only LongProperty in the table, so conditions on this column take long values.
   */
  public static final LongProperty productPlatformContainer_id = new LongProperty(RifleScopeEntity.class, "productPlatformContainer_id");

  public static final Property<Integer> nodeOrder = new Property<Integer>(RifleScopeEntity.class, "nodeOrder");

  public static final Property<Boolean> btAvailable = new Property<Boolean>(RifleScopeEntity.class, "btAvailable");

  /**
   * Several numeric-sounding values, such as this factor, the zoom range bounds and
   * maxHorizontalClicks, are String properties, so conditions on them take String arguments rather
   * than numbers.
   */
  public static final Property<String> correctionFactorPerClick = new Property<String>(RifleScopeEntity.class, "correctionFactorPerClick");

  public static final Property<String> horizontalCorrectionFactorPerClick = new Property<String>(RifleScopeEntity.class, "horizontalCorrectionFactorPerClick");

  public static final Property<Boolean> reticleOnFirstLayer = new Property<Boolean>(RifleScopeEntity.class, "reticleOnFirstLayer");

  public static final Property<String> defaultZoomForReticle = new Property<String>(RifleScopeEntity.class, "defaultZoomForReticle");

  public static final IntProperty moaPrecision = new IntProperty(RifleScopeEntity.class, "moaPrecision");

  public static final Property<String> name = new Property<String>(RifleScopeEntity.class, "name");

  public static final IntProperty numberOfClicks = new IntProperty(RifleScopeEntity.class, "numberOfClicks");

  public static final IntProperty numberOfClicksEngraved = new IntProperty(RifleScopeEntity.class, "numberOfClicksEngraved");

  public static final Property<String> pbcProductNumberPrefix = new Property<String>(RifleScopeEntity.class, "pbcProductNumberPrefix");

  public static final IntProperty pxcClickCountPerTurn = new IntProperty(RifleScopeEntity.class, "pxcClickCountPerTurn");

  public static final Property<String> pxcCorrectionFactorPerClick = new Property<String>(RifleScopeEntity.class, "pxcCorrectionFactorPerClick");

  public static final Property<String> pxcMoaPerCompleteTurn = new Property<String>(RifleScopeEntity.class, "pxcMoaPerCompleteTurn");

  public static final IntProperty turretType = new IntProperty(RifleScopeEntity.class, "turretType");

  public static final IntProperty pxcTableType = new IntProperty(RifleScopeEntity.class, "pxcTableType");

  public static final Property<String> zoomRangeFrom = new Property<String>(RifleScopeEntity.class, "zoomRangeFrom");

  public static final Property<String> zoomRangeFromDisplay = new Property<String>(RifleScopeEntity.class, "zoomRangeFromDisplay");

  public static final Property<String> zoomRangeTo = new Property<String>(RifleScopeEntity.class, "zoomRangeTo");

  public static final Property<String> zoomRangeToDisplay = new Property<String>(RifleScopeEntity.class, "zoomRangeToDisplay");

  public static final Property<Boolean> pbcAvailable = new Property<Boolean>(RifleScopeEntity.class, "pbcAvailable");

  public static final Property<Boolean> pxcAvailable = new Property<Boolean>(RifleScopeEntity.class, "pxcAvailable");

  public static final Property<String> pxcProductNumberPrefix = new Property<String>(RifleScopeEntity.class, "pxcProductNumberPrefix");

  public static final Property<String> maxHorizontalClicks = new Property<String>(RifleScopeEntity.class, "maxHorizontalClicks");

  /**
   * Builds a new array on every call, so a caller may reorder or overwrite it without affecting
   * other callers. It holds all 26 columns in declaration order, from externalId to
   * maxHorizontalClicks.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{externalId,productPlatformContainer_id,nodeOrder,btAvailable,correctionFactorPerClick,horizontalCorrectionFactorPerClick,reticleOnFirstLayer,defaultZoomForReticle,moaPrecision,name,numberOfClicks,numberOfClicksEngraved,pbcProductNumberPrefix,pxcClickCountPerTurn,pxcCorrectionFactorPerClick,pxcMoaPerCompleteTurn,turretType,pxcTableType,zoomRangeFrom,zoomRangeFromDisplay,zoomRangeTo,zoomRangeToDisplay,pbcAvailable,pxcAvailable,pxcProductNumberPrefix,maxHorizontalClicks};
  }

  public final static BaseProperty getProperty(String columnName) {
    // Brings the argument to the backtick-quoted form used by the case labels, so both name and
    // `name` reach the same branch.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // String matching is exact and case-sensitive, so Name or NAME falls through to the default
    // branch.
    switch (columnName) {
      case "`externalId`": {
        return externalId;
      }
      case "`productPlatformContainer_id`": {
        return productPlatformContainer_id;
      }
      case "`nodeOrder`": {
        return nodeOrder;
      }
      case "`btAvailable`": {
        return btAvailable;
      }
      case "`correctionFactorPerClick`": {
        return correctionFactorPerClick;
      }
      case "`horizontalCorrectionFactorPerClick`": {
        return horizontalCorrectionFactorPerClick;
      }
      case "`reticleOnFirstLayer`": {
        return reticleOnFirstLayer;
      }
      case "`defaultZoomForReticle`": {
        return defaultZoomForReticle;
      }
      case "`moaPrecision`": {
        return moaPrecision;
      }
      case "`name`": {
        return name;
      }
      case "`numberOfClicks`": {
        return numberOfClicks;
      }
      case "`numberOfClicksEngraved`": {
        return numberOfClicksEngraved;
      }
      case "`pbcProductNumberPrefix`": {
        return pbcProductNumberPrefix;
      }
      case "`pxcClickCountPerTurn`": {
        return pxcClickCountPerTurn;
      }
      case "`pxcCorrectionFactorPerClick`": {
        return pxcCorrectionFactorPerClick;
      }
      case "`pxcMoaPerCompleteTurn`": {
        return pxcMoaPerCompleteTurn;
      }
      case "`turretType`": {
        return turretType;
      }
      case "`pxcTableType`": {
        return pxcTableType;
      }
      case "`zoomRangeFrom`": {
        return zoomRangeFrom;
      }
      case "`zoomRangeFromDisplay`": {
        return zoomRangeFromDisplay;
      }
      case "`zoomRangeTo`": {
        return zoomRangeTo;
      }
      case "`zoomRangeToDisplay`": {
        return zoomRangeToDisplay;
      }
      case "`pbcAvailable`": {
        return pbcAvailable;
      }
      case "`pxcAvailable`": {
        return pxcAvailable;
      }
      case "`pxcProductNumberPrefix`": {
        return pxcProductNumberPrefix;
      }
      case "`maxHorizontalClicks`": {
        return maxHorizontalClicks;
      }
      default: {
        // Rejects any name not declared in this table, including a column of another entity, such
        // as toleranceInch from TargetTypeEntity_Table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
