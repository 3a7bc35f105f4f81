/*
 * Maps ExternalConditionsEntity rows between a DBFlow model container, ContentValues, prepared
 * statements and cursors. The table holds humidity, sea-level, temperature and air-pressure
 * readings plus a link to a BallisticConfigurationEntity. Writes go through bindToInsertValues or
 * bindToInsertStatement, which bind every column except id; bindToContentValues and
 * bindToStatement add id first and then delegate to them. Reads go the other way: loadFromCursor
 * fills the container from a row, and toModel turns the container into an entity. exists and
 * getPrimaryConditionClause both identify a row only by its id value.
 */
package com.pelberio.mobileballistics.entities.configuration;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.container.BaseModelContainer;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class ExternalConditionsEntity_Container extends ModelContainerAdapter<ExternalConditionsEntity> {
    /**
     * Registers each container key with the Java type stored under it. The configuration link is
     * held as a ForeignKeyContainer rather than a plain id, and id is registered as primitive long
     * while the readings use Integer or String.
     */
    public ExternalConditionsEntity_Container(DatabaseHolder holder, DatabaseDefinition parent_databaseDefinition) {
        super(parent_databaseDefinition);
        this.columnMap.put("id", Long.TYPE);
        this.columnMap.put("ballisticConfigurationEntityForeignKeyContainer", ForeignKeyContainer.class);
        this.columnMap.put("humidityPercentage", Integer.class);
        this.columnMap.put("seaLevelMeters", String.class);
        this.columnMap.put("seaLevelYards", String.class);
        this.columnMap.put("temperatureCelsius", String.class);
        this.columnMap.put("temperatureFahrenheit", String.class);
        this.columnMap.put("airPressureMBar", String.class);
        this.columnMap.put("airPressureInch", String.class);
    }

    public final Class<ExternalConditionsEntity> getModelClass() {
        return ExternalConditionsEntity.class;
    }

    /**
     * Fills every column except id, so the result suits an insert where the row id is not
     * supplied. A field that is null in the container is written as an explicit SQL NULL rather
     * than left out, so the column is set to NULL instead of keeping a stored value.
     */
    public final void bindToInsertValues(ContentValues contentValues, ModelContainer<ExternalConditionsEntity, ?> model_container) {
        // Resolves the configuration link to a container so its id can be read; when there is no
        // link, the foreign key column gets NULL.
        ModelContainer configurationContainer = model_container.getInstance(model_container.getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
        if (configurationContainer != null) {
            contentValues.put(ExternalConditionsEntity_Table.ballisticConfigurationEntityForeignKeyContainer_id.getCursorKey(), Long.valueOf(configurationContainer.getLngValue("id")));
        } else {
            contentValues.putNull("`ballisticConfigurationEntityForeignKeyContainer_id`");
        }

        // Humidity is the only numeric reading; the other six readings are stored as strings, with
        // null becoming NULL.
        Integer humidity = model_container.getIntegerValue("humidityPercentage");
        if (humidity != null) {
            contentValues.put(ExternalConditionsEntity_Table.humidityPercentage.getCursorKey(), humidity);
        } else {
            contentValues.putNull(ExternalConditionsEntity_Table.humidityPercentage.getCursorKey());
        }

        String str = model_container.getStringValue("seaLevelMeters");
        if (str != null) {
            contentValues.put(ExternalConditionsEntity_Table.seaLevelMeters.getCursorKey(), str);
        } else {
            contentValues.putNull(ExternalConditionsEntity_Table.seaLevelMeters.getCursorKey());
        }

        str = model_container.getStringValue("seaLevelFeet");
        if (str != null) {
            contentValues.put(ExternalConditionsEntity_Table.seaLevelYards.getCursorKey(), str);
        } else {
            contentValues.putNull(ExternalConditionsEntity_Table.seaLevelYards.getCursorKey());
        }

        str = model_container.getStringValue("temperatureCelsius");
        if (str != null) {
            contentValues.put(ExternalConditionsEntity_Table.temperatureCelsius.getCursorKey(), str);
        } else {
            contentValues.putNull(ExternalConditionsEntity_Table.temperatureCelsius.getCursorKey());
        }

        str = model_container.getStringValue("temperatureFahrenheit");
        if (str != null) {
            contentValues.put(ExternalConditionsEntity_Table.temperatureFahrenheit.getCursorKey(), str);
        } else {
            contentValues.putNull(ExternalConditionsEntity_Table.temperatureFahrenheit.getCursorKey());
        }

        str = model_container.getStringValue("airPressureMBar");
        if (str != null) {
            contentValues.put(ExternalConditionsEntity_Table.airPressureMBar.getCursorKey(), str);
        } else {
            contentValues.putNull(ExternalConditionsEntity_Table.airPressureMBar.getCursorKey());
        }

        str = model_container.getStringValue("airPressureInch");
        if (str != null) {
            contentValues.put(ExternalConditionsEntity_Table.airPressureInch.getCursorKey(), str);
        } else {
            contentValues.putNull(ExternalConditionsEntity_Table.airPressureInch.getCursorKey());
        }

    }

    /**
     * Puts id ahead of the other columns, giving the full row.
     */
    public final void bindToContentValues(ContentValues contentValues, ModelContainer<ExternalConditionsEntity, ?> model_container) {
        contentValues.put(ExternalConditionsEntity_Table.id.getCursorKey(), Long.valueOf(model_container.getLngValue("id")));
        this.bindToInsertValues(contentValues, model_container);
    }

    /**
     * Binds the eight non-id columns at positions i+1 through i+8 in a fixed order: configuration
     * id, humidity, sea level in meters, the seaLevelFeet value, Celsius, Fahrenheit, millibar
     * pressure and inch pressure. The order must match the column order of the statement being
     * bound; with i = 0 the configuration id lands at 1 and inch pressure at 8.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, ModelContainer<ExternalConditionsEntity, ?> model_container, int i) {
        ModelContainer configurationContainer = model_container.getInstance(model_container.getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
        if (configurationContainer != null) {
            databaseStatement.bindLong(i + 1, configurationContainer.getLngValue("id"));
        } else {
            databaseStatement.bindNull(i + 1);
        }

        Integer humidity = model_container.getIntegerValue("humidityPercentage");
        if (humidity != null) {
            // Humidity is bound as a long integer value.
            databaseStatement.bindLong(i + 2, humidity.intValue());
        } else {
            databaseStatement.bindNull(i + 2);
        }

        String str = model_container.getStringValue("seaLevelMeters");
        if (str != null) {
            databaseStatement.bindString(i + 3, str);
        } else {
            databaseStatement.bindNull(i + 3);
        }

        str = model_container.getStringValue("seaLevelFeet");
        if (str != null) {
            databaseStatement.bindString(i + 4, str);
        } else {
            databaseStatement.bindNull(i + 4);
        }

        str = model_container.getStringValue("temperatureCelsius");
        if (str != null) {
            databaseStatement.bindString(i + 5, str);
        } else {
            databaseStatement.bindNull(i + 5);
        }

        str = model_container.getStringValue("temperatureFahrenheit");
        if (str != null) {
            databaseStatement.bindString(i + 6, str);
        } else {
            databaseStatement.bindNull(i + 6);
        }

        str = model_container.getStringValue("airPressureMBar");
        if (str != null) {
            databaseStatement.bindString(i + 7, str);
        } else {
            databaseStatement.bindNull(i + 7);
        }

        str = model_container.getStringValue("airPressureInch");
        if (str != null) {
            databaseStatement.bindString(i + 8, str);
        } else {
            databaseStatement.bindNull(i + 8);
        }

    }

    public final void bindToStatement(DatabaseStatement databaseStatement, ModelContainer<ExternalConditionsEntity, ?> model_container) {
        // Puts id at position 1 and passes offset 1, so the remaining columns follow at 2 through
        // 9: for example, the configuration id at 2 and inch pressure at 9.
        databaseStatement.bindLong(1, model_container.getLngValue("id"));
        this.bindToInsertStatement(databaseStatement, model_container, 1);
    }

    /**
     * An id of zero or below counts as never saved and returns false without querying. Otherwise
     * the row exists only when a COUNT over rows matching this id is above zero.
     */
    public final boolean exists(ModelContainer<ExternalConditionsEntity, ?> modelContainer, DatabaseWrapper databaseWrapper) {
        boolean exists = true;
        if (modelContainer.getLngValue("id") > 0L) {
            if ((new Select(new IProperty[]{Method.count()})).from(ExternalConditionsEntity.class).where(this.getPrimaryConditionClause(modelContainer)).count(databaseWrapper) <= 0L) {
                exists = false;
            }
        } else {
            exists = false;
        }

        return exists;
    }

    /**
     * Builds the WHERE clause that finds this row: a single equality on id.
     */
    public final ConditionGroup getPrimaryConditionClause(ModelContainer<ExternalConditionsEntity, ?> model_container) {
        ConditionGroup conditionGroup = ConditionGroup.clause();
        conditionGroup.and(ExternalConditionsEntity_Table.id.eq(model_container.getLngValue("id")));
        return conditionGroup;
    }

    /**
     * Builds a new entity from the container values; id is copied straight into the field, while
     * the readings go through setters.
     */
    public final ExternalConditionsEntity toModel(ModelContainer<ExternalConditionsEntity, ?> model_container) {
        ExternalConditionsEntity entity = new ExternalConditionsEntity();
        entity.id = model_container.getLngValue("id");
        BaseModelContainer configurationContainer = model_container.getInstance(model_container.getValue("ballisticConfigurationEntityForeignKeyContainer"), BallisticConfigurationEntity.class);
        // When the container has no configuration link, the entity's link field is left as
        // constructed.
        if (configurationContainer != null) {
            // The link is a new ForeignKeyContainer wrapped around the resolved configuration
            // container.
            entity.ballisticConfigurationEntityForeignKeyContainer = new ForeignKeyContainer(configurationContainer);
        }
        entity.setHumidityPercentage(model_container.getIntegerValue("humidityPercentage"));
        entity.setSeaLevelMeters(model_container.getStringValue("seaLevelMeters"));
        entity.setSeaLevelFeet(model_container.getStringValue("seaLevelFeet"));
        entity.setTemperatureCelsius(model_container.getStringValue("temperatureCelsius"));
        entity.setTemperatureFahrenheit(model_container.getStringValue("temperatureFahrenheit"));
        entity.setAirPressureMBar(model_container.getStringValue("airPressureMBar"));
        entity.setAirPressureInch(model_container.getStringValue("airPressureInch"));
        return entity;
    }

    /**
     * Copies one cursor row into the container. For each column, a missing column (index -1) or a
     * NULL value stores the key's default through putDefault instead of reading it, so a query
     * that selects only some columns still gives every key a value.
     */
    public final void loadFromCursor(Cursor cursor, ModelContainer<ExternalConditionsEntity, ?> model_container) {
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model_container.put("id", Long.valueOf(cursor.getLong(columnIndex)));
        } else {
            model_container.putDefault("id");
        }

        columnIndex = cursor.getColumnIndex("ballisticConfigurationEntityForeignKeyContainer_id");
        ForeignKeyContainer configurationContainer;
        // The foreign key column holds only the configuration's id, so the link becomes a
        // ForeignKeyContainer carrying just that id rather than a loaded configuration.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            configurationContainer = new ForeignKeyContainer(BallisticConfigurationEntity.class);
            configurationContainer.put("id", Long.valueOf(cursor.getLong(columnIndex)));
            model_container.put("ballisticConfigurationEntityForeignKeyContainer", configurationContainer);
        } else {
            model_container.putDefault("ballisticConfigurationEntityForeignKeyContainer");
        }

        columnIndex = cursor.getColumnIndex("humidityPercentage");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model_container.put("humidityPercentage", Integer.valueOf(cursor.getInt(columnIndex)));
        } else {
            model_container.putDefault("humidityPercentage");
        }

        columnIndex = cursor.getColumnIndex("seaLevelMeters");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model_container.put("seaLevelMeters", cursor.getString(columnIndex));
        } else {
            model_container.putDefault("seaLevelMeters");
        }

        columnIndex = cursor.getColumnIndex("seaLevelYards");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model_container.put("seaLevelFeet", cursor.getString(columnIndex));
        } else {
            model_container.putDefault("seaLevelFeet");
        }

        columnIndex = cursor.getColumnIndex("temperatureCelsius");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model_container.put("temperatureCelsius", cursor.getString(columnIndex));
        } else {
            model_container.putDefault("temperatureCelsius");
        }

        columnIndex = cursor.getColumnIndex("temperatureFahrenheit");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model_container.put("temperatureFahrenheit", cursor.getString(columnIndex));
        } else {
            model_container.putDefault("temperatureFahrenheit");
        }

        columnIndex = cursor.getColumnIndex("airPressureMBar");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model_container.put("airPressureMBar", cursor.getString(columnIndex));
        } else {
            model_container.putDefault("airPressureMBar");
        }

        columnIndex = cursor.getColumnIndex("airPressureInch");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model_container.put("airPressureInch", cursor.getString(columnIndex));
        } else {
            model_container.putDefault("airPressureInch");
        }

    }

    /**
     * Wraps the entity as a reference carrying only its id, which is what a foreign key column in
     * another table needs.
     */
    public final ForeignKeyContainer<ExternalConditionsEntity> toForeignKeyContainer(ExternalConditionsEntity externalConditionsEntity) {
        ForeignKeyContainer foreignKeyContainer = new ForeignKeyContainer(ExternalConditionsEntity.class);
        Long entityId = Long.valueOf(externalConditionsEntity.id);
        foreignKeyContainer.put(ExternalConditionsEntity_Table.id, entityId);
        return foreignKeyContainer;
    }

    /**
     * The table name is returned already backtick-quoted, for direct use in SQL.
     */
    public final String getTableName() {
        return "`ExternalConditionsEntity`";
    }
}
