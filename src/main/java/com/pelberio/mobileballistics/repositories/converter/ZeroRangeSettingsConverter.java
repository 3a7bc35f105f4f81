/*
 * Converts zero range settings between entity and model. The distance in metres and in yards is
 * stored as formatted decimal text, next to the MRD identification flag, and keyed by the settings
 * id.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.entities.configuration.ZeroRangeSettingsEntity;
import com.pelberio.shared.models.configuration.ZeroRangeSettings;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class ZeroRangeSettingsConverter extends BaseConverter<ZeroRangeSettingsEntity, ZeroRangeSettings> {

    @Override
    public ZeroRangeSettingsEntity convertToEntity(ZeroRangeSettings model) {
        if (model == null) return null;

        ZeroRangeSettingsEntity entity = new ZeroRangeSettingsEntity(model.getId());
        entity.setDistanceMeters(bigDecimalFormat.format(model.getDistanceMeters()));
        entity.setDistanceYards(bigDecimalFormat.format(model.getDistanceYards()));
        entity.setIdentifyMRD(model.getIdentifyMRD());

        return entity;
    }

    @Override
    public ZeroRangeSettings convertToModel(ZeroRangeSettingsEntity entity, boolean isNested) {
        // A missing entity gives a new default settings object instead of null, so a caller always
        // gets a model back.
        if (entity == null) return new ZeroRangeSettings();

        ZeroRangeSettings model = new ZeroRangeSettings(entity.getId());
        // The flag is set before the distance updates. Metres are applied before yards, each with
        // false as the second argument.
        model.setIdentifyMRD(entity.isIdentifyMRD());
        model.updateDistanceMeters(bigDecimalFormat.parseNumber(entity.getDistanceMeters()), false);
        model.updateDistanceYards(bigDecimalFormat.parseNumber(entity.getDistanceYards()), false);

        return model;
    }
}
