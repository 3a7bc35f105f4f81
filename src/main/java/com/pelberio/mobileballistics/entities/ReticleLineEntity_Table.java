/*
 * Declares one typed property for each ReticleLineEntity column, which queries use to name
 * columns, and resolves a column name back to its property. The eight properties follow the same
 * order as the statement bindings in ReticleLineEntity_Container.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ReticleLineEntity_Table {

    /**
     * Lets a content provider turn a column name from a request into this table's property by
     * delegating to getProperty.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return ReticleLineEntity_Table.getProperty(name);
        }
    };

    public static final Property<Integer> externalId = new Property<Integer>(ReticleLineEntity.class, "externalId");

    /**
     * Holds the parent reticle's externalId, the only part of the reticle reference that this
     * table stores.
     */
    public static final Property<Integer> reticleEntityForeignKeyContainer_externalId = new Property<Integer>(ReticleLineEntity.class, "reticleEntityForeignKeyContainer_externalId");

    public static final Property<String> correctionFactor = new Property<String>(ReticleLineEntity.class, "correctionFactor");

    public static final Property<String> correctionFactorMoa = new Property<String>(ReticleLineEntity.class, "correctionFactorMoa");

    /**
     * These three use IntProperty, matching the int.class entries in the container's columnMap.
     */
    public static final IntProperty displayPosition = new IntProperty(ReticleLineEntity.class, "displayPosition");

    public static final IntProperty horizontalOffset = new IntProperty(ReticleLineEntity.class, "horizontalOffset");

    public static final Property<String> name = new Property<String>(ReticleLineEntity.class, "name");

    public static final IntProperty verticalOffset = new IntProperty(ReticleLineEntity.class, "verticalOffset");

    /**
     * Accepts a name with or without backticks. quoteIfNeeded adds them when they are missing, so
     * both name and `name` reach the same case. Matching is exact and case-sensitive, and any
     * other string throws IllegalArgumentException instead of returning null.
     */
    public static BaseProperty getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`externalId`": {
                return externalId;
            }
            case "`reticleEntityForeignKeyContainer_externalId`": {
                return reticleEntityForeignKeyContainer_externalId;
            }
            case "`correctionFactor`": {
                return correctionFactor;
            }
            case "`correctionFactorMoa`": {
                return correctionFactorMoa;
            }
            case "`displayPosition`": {
                return displayPosition;
            }
            case "`horizontalOffset`": {
                return horizontalOffset;
            }
            case "`name`": {
                return name;
            }
            case "`verticalOffset`": {
                return verticalOffset;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * A fresh array is built on each call, so changing it affects no other caller. The order runs
     * from externalId first to verticalOffset last.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{externalId, reticleEntityForeignKeyContainer_externalId, correctionFactor, correctionFactorMoa, displayPosition, horizontalOffset, name, verticalOffset};
    }
}
