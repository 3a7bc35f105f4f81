/*
 * Maps reticles between the stored entity form and the shared model form by copying the external
 * id, name and image references field by field. The nested reticle lines are handed to a new
 * ReticleLineConverter in both directions. On the way to the model it also sets the zero-range
 * flag, which has no stored counterpart. A null input returns null in both directions.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.entities.ReticleEntity;
import com.pelberio.shared.models.Reticle;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class ReticleConverter extends BaseConverter<ReticleEntity, Reticle> {

    @Override
    public ReticleEntity convertToEntity(Reticle model) {
        if (model == null) return null;

        ReticleEntity entity = new ReticleEntity(model.getExternalId());
        entity.setName(model.getName());
        entity.setImageId(model.getImageId());
        entity.setImagePath(model.getImagePath());
        entity.setPreviewImageId(model.getPreviewImageId());
        entity.setPreviewImagePath(model.getPreviewImagePath());
        entity.setReticleLines(new ReticleLineConverter().convertToEntities(model.getReticleLines()));

        return entity;
    }

    @Override
    public Reticle convertToModel(ReticleEntity entity, boolean isNested) {
        if (entity == null) return null;

        Reticle model = new Reticle(entity.getExternalId());
        model.setName(entity.getName());
        model.setImageId(entity.getImageId());
        model.setImagePath(entity.getImagePath());
        model.setPreviewImageId(entity.getPreviewImageId());
        model.setPreviewImagePath(entity.getPreviewImagePath());
        // The flag is not persisted; it is true only when the reticle name equals the Preferences
        // constant exactly, so renaming a reticle changes it.
        model.setIsZeroRangeSettingsAvailable(Preferences.RETICLE_ZERO_RANGE_SETTINGS_AVAILABLE.equals(entity.getName()));
        // isNested is passed on unchanged; the line converter does not branch on it.
        model.setReticleLines(new ReticleLineConverter().convertToModels(entity.getReticleLines(), isNested));

        return model;
    }
}
