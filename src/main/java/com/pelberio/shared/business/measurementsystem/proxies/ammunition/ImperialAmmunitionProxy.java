/*
 * Ammunition proxy whose muzzle velocity is read in feet per second, written through the model's
 * feet-per-second update, and checked against the imperial muzzle velocity settings; all other
 * values come from the base.
 */
package com.pelberio.shared.business.measurementsystem.proxies.ammunition;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

public class ImperialAmmunitionProxy<AmmunitionType extends BaseAmmunition> extends AmmunitionProxy<AmmunitionType> {

    private final MeasurementValueWrapper<BigDecimal> muzzleVelocity;

    public ImperialAmmunitionProxy(final AmmunitionType ammunition, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        super(ammunition, resourceProvider);
        // Assigned only after super returns, so the base constructor must not call
        // getMuzzleVelocity; the validator is built from the same imperial settings as the
        // wrapper.
        muzzleVelocity = new MeasurementValueWrapper<>(ammunition::getMuzzleVelocityFeetPerSecond, ammunition::updateMuzzleVelocityFeetPerSecond,
                MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.MUZZLE_VELOCITY), resourceProvider);
    }

    @Override
    public MeasurementValueWrapper<BigDecimal> getMuzzleVelocity() {
        // The base validity checks read this wrapper, so imperial input is validated in feet per
        // second.
        return muzzleVelocity;
    }
}
