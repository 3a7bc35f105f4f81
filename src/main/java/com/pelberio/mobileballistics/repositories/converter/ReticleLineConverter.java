/*
 * Converts single reticle lines between entity and model. The decimal correction factors are
 * stored as text: they are written with the inherited bigDecimalFormat and read back with its
 * parseNumber. The display position is stored as its enum value and rebuilt through
 * DisplayPosition.forValue. A null input returns null in both directions.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.entities.ReticleLineEntity;
import com.pelberio.shared.models.ReticleLine;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class ReticleLineConverter extends BaseConverter<ReticleLineEntity, ReticleLine> {

    @Override
    public ReticleLineEntity convertToEntity(ReticleLine model) {
        if (model == null) return null;

        ReticleLineEntity entity = new ReticleLineEntity(model.getExternalId());
        entity.setName(model.getName());
        entity.setCorrectionFactor(bigDecimalFormat.format(model.getCorrectionFactor()));
        entity.setCorrectionFactorMoa(bigDecimalFormat.format(model.getCorrectionFactorMoa()));
        // The model must have a display position, because its value is read without a null check.
        entity.setDisplayPosition(model.getDisplayPosition().getValue());
        entity.setHorizontalOffset(model.getHorizontalOffset());
        entity.setVerticalOffset(model.getVerticalOffset());

        return entity;
    }

    @Override
    public ReticleLine convertToModel(ReticleLineEntity entity, boolean isNested) {
        if (entity == null) return null;

        ReticleLine model = new ReticleLine(entity.getExternalId());
        model.setName(entity.getName());
        model.setVerticalOffset(entity.getVerticalOffset());
        model.setHorizontalOffset(entity.getHorizontalOffset());
        model.setDisplayPosition(ReticleLine.DisplayPosition.forValue(entity.getDisplayPosition()));
        // The correction factors are parsed by the same formatter that wrote them in
        // convertToEntity, so the stored text and the parsed value stay symmetric.
        model.setCorrectionFactor(bigDecimalFormat.parseNumber(entity.getCorrectionFactor()));
        model.setCorrectionFactorMoa(bigDecimalFormat.parseNumber(entity.getCorrectionFactorMoa()));

        return model;
    }
}
