/*
 * Converts a rifle scope mount's sight height between entity and model. The centimetre and inch
 * values are stored as formatted decimal text, keyed by the mount's id.
 */
package com.pelberio.mobileballistics.repositories.converter;

import com.pelberio.mobileballistics.entities.configuration.RifleScopeMountEntity;
import com.pelberio.shared.models.configuration.RifleScopeMount;
import com.pelberio.shared.repositories.converter.BaseConverter;

public class RifleScopeMountConverter extends BaseConverter<RifleScopeMountEntity, RifleScopeMount> {

    @Override
    public RifleScopeMountEntity convertToEntity(RifleScopeMount model) {
        if (model == null) return null;

        RifleScopeMountEntity entity = new RifleScopeMountEntity(model.getId());
        entity.setSightHeightCentimeters(bigDecimalFormat.format(model.getSightHeightCentimeters()));
        entity.setSightHeightInch(bigDecimalFormat.format(model.getSightHeightInch()));

        return entity;
    }

    @Override
    public RifleScopeMount convertToModel(RifleScopeMountEntity entity, boolean isNested) {
        // Unlike the converters that map null to null, a missing entity gives a new default mount,
        // so a caller always gets a non-null model.
        if (entity == null) return new RifleScopeMount();

        RifleScopeMount model = new RifleScopeMount(entity.getId());
        // Both stored units go through the update methods with false as the second argument; the
        // inch value is applied after the centimetre value.
        model.updateSightHeightCentimeters(bigDecimalFormat.parseNumber(entity.getSightHeightCentimeters()), false);
        model.updateSightHeightInch(bigDecimalFormat.parseNumber(entity.getSightHeightInch()), false);

        return model;
    }
}
