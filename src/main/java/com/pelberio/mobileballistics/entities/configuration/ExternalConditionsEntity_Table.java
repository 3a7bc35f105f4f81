/*
 * Describes the columns of the ExternalConditionsEntity table as typed DBFlow properties that
 * queries and the container adapter use to name columns and build conditions. The properties are
 * created once in the static initializer. getAllColumnProperties lists them in table order, and
 * getProperty, also reached through PROPERTY_CONVERTER, looks one up by column name.
 */
package com.pelberio.mobileballistics.entities.configuration;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ExternalConditionsEntity_Table {
    /**
     * Lets a content provider turn a column name from a request into a property by delegating to
     * getProperty, so an unknown name throws there.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String s) {
            return getProperty(s);
        }
    };
    public static final Property<String> airPressureInch;
    public static final Property<String> airPressureMBar;
    /**
     * Holds the linked configuration's id; the container adapter writes and reads this column for
     * the configuration link.
     */
    public static final LongProperty ballisticConfigurationEntityForeignKeyContainer_id;
    public static final LongProperty id;
    public static final Property<Integer> humidityPercentage;
    public static final Property<String> seaLevelMeters;
    public static final Property<String> seaLevelYards;
    public static final Property<String> temperatureCelsius;
    public static final Property<String> temperatureFahrenheit;

    static {
        id = new LongProperty(ExternalConditionsEntity.class, "id");
        ballisticConfigurationEntityForeignKeyContainer_id = new LongProperty(ExternalConditionsEntity.class, "ballisticConfigurationEntityForeignKeyContainer_id");
        humidityPercentage = new Property<>(ExternalConditionsEntity.class, "humidityPercentage");
        seaLevelMeters = new Property<>(ExternalConditionsEntity.class, "seaLevelMeters");
        seaLevelYards = new Property<>(ExternalConditionsEntity.class, "seaLevelYards");
        temperatureCelsius = new Property<>(ExternalConditionsEntity.class, "temperatureCelsius");
        temperatureFahrenheit = new Property<>(ExternalConditionsEntity.class, "temperatureFahrenheit");
        airPressureMBar = new Property<>(ExternalConditionsEntity.class, "airPressureMBar");
        airPressureInch = new Property<>(ExternalConditionsEntity.class, "airPressureInch");
    }

    /**
     * Returns a fresh array on each call: id first, then the remaining columns in the same order
     * the container binds them.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, ballisticConfigurationEntityForeignKeyContainer_id, humidityPercentage, seaLevelMeters, seaLevelYards, temperatureCelsius, temperatureFahrenheit, airPressureMBar, airPressureInch};
    }

    /**
     * Normalizes the name with QueryBuilder.quoteIfNeeded and matches it against backtick-quoted
     * column names, so both id and `id` give the id property. Any other name, including a column
     * name from a different table, throws IllegalArgumentException.
     */
    public static BaseProperty getProperty(String str) {
        switch (QueryBuilder.quoteIfNeeded(str)) {
            case "`airPressureInch`":
                return airPressureInch;
            case "`airPressureMBar`":
                return airPressureMBar;
            case "`ballisticConfigurationEntityForeignKeyContainer_id`":
                return ballisticConfigurationEntityForeignKeyContainer_id;
            case "`humidityPercentage`":
                return humidityPercentage;
            case "`id`":
                return id;
            case "`seaLevelMeters`":
                return seaLevelMeters;
            case "`seaLevelYards`":
                return seaLevelYards;
            case "`temperatureCelsius`":
                return temperatureCelsius;
            case "`temperatureFahrenheit`":
                return temperatureFahrenheit;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
