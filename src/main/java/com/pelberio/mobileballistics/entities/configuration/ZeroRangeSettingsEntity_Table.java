/*
 * Column descriptors for the ZeroRangeSettingsEntity table, used to build queries and to turn
 * column names back into typed properties. Each static property pairs the entity class with one
 * column name. PROPERTY_CONVERTER and getProperty both resolve a name to the matching descriptor,
 * and getAllColumnProperties lists them in column order.
 */
package com.pelberio.mobileballistics.entities.configuration;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ZeroRangeSettingsEntity_Table {
    /**
     * Gives content-provider code a name-to-property lookup by delegating to getProperty, so both
     * paths share one mapping.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String columnName) {
            return getProperty(columnName);
        }
    };

    public static final LongProperty id = new LongProperty(ZeroRangeSettingsEntity.class, "id");

    public static final LongProperty ballisticConfigurationEntityForeignKeyContainer_id = new LongProperty(ZeroRangeSettingsEntity.class, "ballisticConfigurationEntityForeignKeyContainer_id");

    public static final Property<Boolean> IdentifyMRD = new Property<Boolean>(ZeroRangeSettingsEntity.class, "IdentifyMRD");

    public static final Property<String> distanceMeters = new Property<String>(ZeroRangeSettingsEntity.class, "distanceMeters");

    public static final Property<String> distanceYards = new Property<String>(ZeroRangeSettingsEntity.class, "distanceYards");

    /**
     * A new array is built on each call, so callers can't change the shared list.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, ballisticConfigurationEntityForeignKeyContainer_id, IdentifyMRD, distanceMeters, distanceYards};
    }

    public static BaseProperty getProperty(String columnName) {
        // Quoting first means "id" and "`id`" both reach the same case, because the switch labels
        // hold only backticked names.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`ballisticConfigurationEntityForeignKeyContainer_id`":
                return ballisticConfigurationEntityForeignKeyContainer_id;
            case "`IdentifyMRD`":
                return IdentifyMRD;
            case "`distanceMeters`":
                return distanceMeters;
            case "`distanceYards`":
                return distanceYards;
            default:
                // Any name outside the five columns, including null-free typos, fails here instead
                // of returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
