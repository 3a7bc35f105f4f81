/*
 * Maps target types between entity and model. Only the external id and the two tolerance values
 * are stored. When a model is built, its image and string resource keys are derived from the
 * external id by comparing it with the TargetTypes values. Any id that matches none of them, DISC
 * included, keeps the disc image and text. A null input returns null in both directions.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.entities.TargetTypeEntity;
import com.pelberio.mobileballistics.models.TargetType;
import com.pelberio.mobileballistics.models.TargetTypes;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class TargetTypeConverter extends BaseConverter<TargetTypeEntity, TargetType> {

    @Override
    public TargetTypeEntity convertToEntity(TargetType model) {
        if (model == null) return null;

        TargetTypeEntity entity = new TargetTypeEntity(model.getExternalId());
        // Image and resource keys are not written here; convertToModel rebuilds them from the id.
        entity.setToleranceCentimeters(model.getToleranceCentimeters());
        entity.setToleranceInch(model.getToleranceInch());

        return entity;
    }

    @Override
    public TargetType convertToModel(TargetTypeEntity entity, boolean isNested) {
        if (entity == null) return null;

        TargetType model = new TargetType(entity.getExternalId());
        // The defaults are set first, so every id that falls through the chain below, known or
        // not, ends up with the disc image and text.
        model.setImageKey(R.mipmap.target);
        model.setResourceKey(R.string.TARGET_TYPE_DISC);
        // The first matching branch replaces both keys. For example, an id equal to
        // TargetTypes.MOOSE.getValue() gets R.mipmap.moose and R.string.TARGET_TYPE_MOOSE.
        if (entity.getExternalId() == TargetTypes.FOX.getValue()) {
            model.setImageKey(R.mipmap.fox);
            model.setResourceKey(R.string.TARGET_TYPE_FOX);
        } else if (entity.getExternalId() == TargetTypes.COUES_DEER.getValue()) {
            model.setImageKey(R.mipmap.couesdeer);
            model.setResourceKey(R.string.TARGET_TYPE_COUES_DEER);
        } else if (entity.getExternalId() == TargetTypes.ROE_DEER.getValue()) {
            model.setImageKey(R.mipmap.roedeer);
            model.setResourceKey(R.string.TARGET_TYPE_ROE_DEER);
        } else if (entity.getExternalId() == TargetTypes.WHITETAIL_DEER.getValue()) {
            model.setImageKey(R.mipmap.whitetaileddeer);
            model.setResourceKey(R.string.TARGET_TYPE_WHITETAIL_DEER);
        } else if (entity.getExternalId() == TargetTypes.CHAMOIS.getValue()) {
            model.setImageKey(R.mipmap.chamois);
            model.setResourceKey(R.string.TARGET_TYPE_CHAMOIS);
        } else if (entity.getExternalId() == TargetTypes.CARIBOU.getValue()) {
            model.setImageKey(R.mipmap.caribou);
            model.setResourceKey(R.string.TARGET_TYPE_CARIBOU);
        } else if (entity.getExternalId() == TargetTypes.FALLOW_DEER.getValue()) {
            model.setImageKey(R.mipmap.fallowdeer);
            model.setResourceKey(R.string.TARGET_TYPE_FALLOW_DEER);
        } else if (entity.getExternalId() == TargetTypes.BROWN_BEAR.getValue()) {
            model.setImageKey(R.mipmap.brownbear);
            model.setResourceKey(R.string.TARGET_TYPE_BROWN_BEAR);
        } else if (entity.getExternalId() == TargetTypes.RED_DEER.getValue()) {
            model.setImageKey(R.mipmap.reddeer);
            model.setResourceKey(R.string.TARGET_TYPE_RED_DEER);
        } else if (entity.getExternalId() == TargetTypes.MOOSE.getValue()) {
            model.setImageKey(R.mipmap.moose);
            model.setResourceKey(R.string.TARGET_TYPE_MOOSE);
        } else if (entity.getExternalId() == TargetTypes.ELK.getValue()) {
            // ELK is shown with the wapiti image, while its text key keeps the ELK name.
            model.setImageKey(R.mipmap.wapiti);
            model.setResourceKey(R.string.TARGET_TYPE_ELK);
        } else if (entity.getExternalId() == TargetTypes.MULE_DEER.getValue()) {
            model.setImageKey(R.mipmap.muledeer);
            model.setResourceKey(R.string.TARGET_TYPE_MULE_DEER);
        } else if (entity.getExternalId() == TargetTypes.DISC.getValue()) {
            // Disc keeps the default image and resource set above
        }

        // Both tolerances are copied unchanged, with no conversion between centimetres and inches.
        model.setToleranceCentimeters(entity.getToleranceCentimeters());
        model.setToleranceInch(entity.getToleranceInch());

        return model;
    }
}
