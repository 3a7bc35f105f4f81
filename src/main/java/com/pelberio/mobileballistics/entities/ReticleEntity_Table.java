/*
 * Maps column names of the ReticleEntity table to typed query properties. Seven static Property
 * constants name the columns, getAllColumnProperties lists them in one fixed order, and
 * getProperty resolves a name string back to its constant. PROPERTY_CONVERTER exposes the same
 * lookup to the content-provider layer, so both paths accept the same names and fail the same way
 * on unknown ones.
 */
package com.pelberio.mobileballistics.entities;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ReticleEntity_Table {
    public static final Property<Integer> externalId = new Property<Integer>(ReticleEntity.class, "externalId");

    public static final Property<Integer> rifleScopeEntityForeignKeyContainer_externalId = new Property<Integer>(ReticleEntity.class, "rifleScopeEntityForeignKeyContainer_externalId");

    public static final Property<String> previewImageId = new Property<String>(ReticleEntity.class, "previewImageId");

    public static final Property<String> previewImagePath = new Property<String>(ReticleEntity.class, "previewImagePath");

    public static final Property<String> imagePath = new Property<String>(ReticleEntity.class, "imagePath");

    public static final Property<String> imageId = new Property<String>(ReticleEntity.class, "imageId");

    public static final Property<String> name = new Property<String>(ReticleEntity.class, "name");

    /**
     * Builds a new array on each call, so a caller may reorder or overwrite its copy without
     * touching the shared constants.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{externalId, rifleScopeEntityForeignKeyContainer_externalId, previewImageId, previewImagePath, imagePath, imageId, name};
    }

    /**
     * Delegates to getProperty, so an unknown column name raises IllegalArgumentException on this
     * path too.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String name) {
            return ReticleEntity_Table.getProperty(name);
        }

    }
;

    /**
     * The name is quoted before the switch because every case label is backtick-quoted, so a bare
     * and a quoted name both match; for example "imagePath" becomes "`imagePath`" and returns the
     * imagePath property.
     */
    public static BaseProperty getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`externalId`":
                return externalId;
            case "`rifleScopeEntityForeignKeyContainer_externalId`":
                return rifleScopeEntityForeignKeyContainer_externalId;
            case "`previewImageId`":
                return previewImageId;
            case "`previewImagePath`":
                return previewImagePath;
            case "`imagePath`":
                return imagePath;
            case "`imageId`":
                return imageId;
            case "`name`":
                return name;
            // The string switch compares case-sensitively, so "Name" or any name from another
            // table ends up here.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");

        }
    }
}
