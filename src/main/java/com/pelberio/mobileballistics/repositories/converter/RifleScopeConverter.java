/*
 * Translates rifle scopes between entity and model, carrying the external id and node order
 * through the constructors and copying the zoom, click, turret and PBC/PXC settings. Decimal
 * values such as zoom ranges, correction factors and max horizontal clicks are stored as formatted
 * text and parsed back. Flags, counts and prefixes are copied as they are. Reticles go through
 * ReticleConverter in both directions, but a model gets them only from a top-level call, so a
 * nested conversion gives a scope without converted reticles. A null input returns null.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.entities.RifleScopeEntity;
import com.pelberio.shared.models.RifleScope;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class RifleScopeConverter extends BaseConverter<RifleScopeEntity, RifleScope> {

    @Override
    public RifleScopeEntity convertToEntity(RifleScope model) {
        if (model == null) return null;

        // The node order travels with the id through the constructor instead of a setter;
        // convertToModel does the same at its own constructor call.
        RifleScopeEntity entity = new RifleScopeEntity(model.getExternalId(), model.getNodeOrder());
        entity.setName(model.getName());
        entity.setDefaultZoomForReticle(bigDecimalFormat.format(model.getDefaultZoomForReticle()));
        entity.setZoomRangeFrom(bigDecimalFormat.format(model.getZoomRangeFrom()));
        entity.setZoomRangeFromDisplay(bigDecimalFormat.format(model.getZoomRangeFromDisplay()));
        entity.setZoomRangeTo(bigDecimalFormat.format(model.getZoomRangeTo()));
        entity.setZoomRangeToDisplay(bigDecimalFormat.format(model.getZoomRangeToDisplay()));
        entity.setCorrectionFactorPerClick(bigDecimalFormat.format(model.getCorrectionFactorPerClick()));
        entity.setHorizontalCorrectionFactorPerClick(bigDecimalFormat.format(model.getHorizontalCorrectionFactorPerClick()));
        entity.setReticleOnFirstLayer(model.isReticleOnFirstLayer());
        entity.setMoaPrecision(model.getMoaPrecision());
        entity.setNumberOfClicks(model.getNumberOfClicks());
        entity.setNumberOfClicksEngraved(model.getNumberOfClicksEngraved());
        entity.setPbcAvailable(model.getPbcAvailable());
        entity.setPbcProductNumberPrefix(model.getPbcProductNumberPrefix());
        entity.setPxcAvailable(model.getPxcAvailable());
        // The model's unprefixed click count per turn is stored in the entity's PXC-prefixed
        // field; convertToModel maps it back the same way.
        entity.setPxcClickCountPerTurn(model.getClickCountPerTurn());
        entity.setPxcCorrectionFactorPerClick(bigDecimalFormat.format(model.getPxcCorrectionFactorPerClick()));
        entity.setPxcMoaPerCompleteTurn(bigDecimalFormat.format(model.getPxcMoaPerCompleteTurn()));
        entity.setPxcProductNumberPrefix(model.getPxcProductNumberPrefix());
        entity.setPxcTableType(model.getPxcTableType());
        entity.setTurretType(model.getTurretType());
        // Reticles are written out whatever isNested would be on load, so the entity always
        // receives the full reticle list with the lines of each reticle.
        entity.setReticles(new ReticleConverter().convertToEntities(model.getReticles()));
        entity.setMaxHorizontalClicks(bigDecimalFormat.format(model.getMaxHorizontalClicks()));

        return entity;
    }

    @Override
    public RifleScope convertToModel(RifleScopeEntity entity, boolean isNested) {
        if (entity == null) return null;

        RifleScope model = new RifleScope(entity.getExternalId(), entity.getNodeOrder());
        model.setName(entity.getName());
        model.setDefaultZoomForReticle(bigDecimalFormat.parseNumber(entity.getDefaultZoomForReticle()));
        model.setZoomRangeFrom(bigDecimalFormat.parseNumber(entity.getZoomRangeFrom()));
        model.setZoomRangeFromDisplay(bigDecimalFormat.parseNumber(entity.getZoomRangeFromDisplay()));
        model.setZoomRangeTo(bigDecimalFormat.parseNumber(entity.getZoomRangeTo()));
        model.setZoomRangeToDisplay(bigDecimalFormat.parseNumber(entity.getZoomRangeToDisplay()));
        model.setCorrectionFactorPerClick(bigDecimalFormat.parseNumber(entity.getCorrectionFactorPerClick()));
        model.setHorizontalCorrectionFactorPerClick(bigDecimalFormat.parseNumber(entity.getHorizontalCorrectionFactorPerClick()));
        model.setReticleOnFirstLayer(entity.isReticleOnFirstLayer());
        model.setMoaPrecision(entity.getMoaPrecision());
        model.setNumberOfClicks(entity.getNumberOfClicks());
        model.setNumberOfClicksEngraved(entity.getNumberOfClicksEngraved());
        model.setPbcAvailable(entity.isPbcAvailable());
        model.setPbcProductNumberPrefix(entity.getPbcProductNumberPrefix());
        model.setPxcAvailable(entity.isPxcAvailable());
        model.setClickCountPerTurn(entity.getPxcClickCountPerTurn());
        model.setPxcCorrectionFactorPerClick(bigDecimalFormat.parseNumber(entity.getPxcCorrectionFactorPerClick()));
        model.setPxcMoaPerCompleteTurn(bigDecimalFormat.parseNumber(entity.getPxcMoaPerCompleteTurn()));
        model.setPxcProductNumberPrefix(entity.getPxcProductNumberPrefix());
        model.setPxcTableType(entity.getPxcTableType());
        model.setTurretType(entity.getTurretType());
        model.setMaxHorizontalClicks(bigDecimalFormat.parseNumber(entity.getMaxHorizontalClicks()));

        // Reticles are converted only for a top-level call. When this scope is converted as part
        // of a parent (isNested true), the reticle and line conversions are skipped and the model
        // keeps whatever reticles its constructor gives it. For example, a call with isNested
        // false fills the reticles and passes false on to each reticle's lines.
        if (!isNested) {
            // isNested is always false inside this branch, so the reticle converter also receives
            // a top-level flag.
            model.setReticles(new ReticleConverter().convertToModels(entity.getReticles(), isNested));
        }

        return model;
    }
}
