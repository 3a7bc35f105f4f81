/*
 * Converts external shooting conditions between model and entity, storing humidity directly and
 * every other quantity as bigDecimalFormat text in both metric and imperial units.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.entities.configuration.ExternalConditionsEntity;
import com.pelberio.shared.models.configuration.ExternalConditions;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class ExternalConditionsConverter
        extends BaseConverter<ExternalConditionsEntity, ExternalConditions> {

    public ExternalConditionsEntity convertToEntity(ExternalConditions model) {
        if (model == null) {
            return null;
        }

        ExternalConditionsEntity entity = new ExternalConditionsEntity(model.getId());
        // Humidity is copied as it is, without bigDecimalFormat, unlike every other value in this
        // converter.
        entity.setHumidityPercentage(model.getHumidityPercentage());
        entity.setSeaLevelMeters(bigDecimalFormat.format(model.getSeaLevelMeters()));
        entity.setSeaLevelFeet(bigDecimalFormat.format(model.getSeaLevelFeet()));
        entity.setTemperatureCelsius(bigDecimalFormat.format(model.getTemperatureCelsius()));
        entity.setTemperatureFahrenheit(bigDecimalFormat.format(model.getTemperatureFahrenheit()));
        entity.setAirPressureMBar(bigDecimalFormat.format(model.getAirPressureMBar()));
        entity.setAirPressureInch(bigDecimalFormat.format(model.getAirPressureInch()));
        return entity;
    }

    public ExternalConditions convertToModel(ExternalConditionsEntity entity, boolean fetchLazyProperties) {
        if (entity == null) {
            // Unlike the other converters, a missing entity yields a fresh default
            // ExternalConditions rather than null, so BallisticConfigurationConverter receives a
            // non-null value even when no conditions were stored.
            return new ExternalConditions();
        }
        ExternalConditions externalConditions = new ExternalConditions(entity.getId());
        externalConditions.setHumidityPercentage(entity.getHumidityPercentage());
        // Metric and imperial values are read from separate columns and each goes to its own
        // update call.
        externalConditions.updateSeaLevelMeters(bigDecimalFormat.parseNumber(entity.getSeaLevelMeters()), false);
        externalConditions.updateSeaLevelFeet(bigDecimalFormat.parseNumber(entity.getSeaLevelFeet()), false);
        externalConditions.updateTemperatureCelsius(bigDecimalFormat.parseNumber(entity.getTemperatureCelsius()), false);
        externalConditions.updateTemperatureFahrenheit(bigDecimalFormat.parseNumber(entity.getTemperatureFahrenheit()), false);
        externalConditions.updateAirPressureMBar(bigDecimalFormat.parseNumber(entity.getAirPressureMBar()), false);
        externalConditions.updateAirPressureInch(bigDecimalFormat.parseNumber(entity.getAirPressureInch()), false);
        return externalConditions;
    }
}
