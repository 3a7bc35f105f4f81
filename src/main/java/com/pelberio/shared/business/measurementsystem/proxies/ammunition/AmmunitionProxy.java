package com.pelberio.shared.business.measurementsystem.proxies.ammunition;

import com.pelberio.shared.business.measurementsystem.MeasurementValueConfigurations;
import com.pelberio.shared.business.measurementsystem.MeasurementValueWrapper;
import com.pelberio.shared.business.measurementsystem.validation.BigDecimalMeasurementValueValidator;
import com.pelberio.shared.models.BaseAmmunition;
import com.pelberio.shared.models.CalculationModel;
import com.pelberio.shared.ui.resource.ResourceProvider;

import java.math.BigDecimal;

/**
 * Catalogue or handload ammunition with its muzzle velocity in the unit of one measurement system.
 * The bullet weight is offered in grams and in grains whatever the system, and the ballistic
 * coefficients have no unit system. For catalogue ammunition the values written are the
 * configuration's overwritten ones.
 */
public abstract class AmmunitionProxy<AmmunitionType extends BaseAmmunition> {

    private final AmmunitionType ammunition;
    private final MeasurementValueWrapper<BigDecimal> ballisticCoefficient;
    private final MeasurementValueWrapper<BigDecimal> ballisticCoefficientG7;
    private final MeasurementValueWrapper<BigDecimal> bulletWeightMetric;
    private final MeasurementValueWrapper<BigDecimal> bulletWeightImperial;

    public AmmunitionProxy(final AmmunitionType ammunition, final ResourceProvider resourceProvider) throws IllegalArgumentException {
        if (ammunition == null) {
            throw new IllegalArgumentException("Cannot create AmmunitionProxy on null object");
        }
        this.ammunition = ammunition;

        ballisticCoefficient = new MeasurementValueWrapper<>(ammunition::getBallisticCoefficient, ammunition::setBallisticCoefficient,
                MeasurementValueConfigurations.BALLISTIC_COEFFICIENT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.BALLISTIC_COEFFICIENT), resourceProvider);
        ballisticCoefficientG7 = new MeasurementValueWrapper<>(ammunition::getBallisticCoefficientG7, ammunition::setBallisticCoefficientG7,
                MeasurementValueConfigurations.BALLISTIC_COEFFICIENT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.BALLISTIC_COEFFICIENT), resourceProvider);
        bulletWeightMetric = new MeasurementValueWrapper<>(ammunition::getBulletWeightGrams, ammunition::updateBulletWeightGrams,
                MeasurementValueConfigurations.Metric.BULLET_WEIGHT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Metric.BULLET_WEIGHT), resourceProvider);
        bulletWeightImperial = new MeasurementValueWrapper<>(ammunition::getBulletWeightGrains, ammunition::updateBulletWeightGrains,
                MeasurementValueConfigurations.Imperial.BULLET_WEIGHT,
                BigDecimalMeasurementValueValidator.from(MeasurementValueConfigurations.Imperial.BULLET_WEIGHT), resourceProvider);
    }

    public AmmunitionType getAmmunition() {
        return ammunition;
    }

    public String getName() {
        return ammunition.getName();
    }

    public void setName(String name) {
        ammunition.setName(name);
    }

    public String getCaliber() {
        return ammunition.getCaliber();
    }

    public void setCaliber(String caliber) {
        ammunition.setCaliber(caliber);
    }

    public abstract MeasurementValueWrapper<BigDecimal> getMuzzleVelocity();

    public MeasurementValueWrapper<BigDecimal> getBallisticCoefficient() {
        return ballisticCoefficient;
    }

    public MeasurementValueWrapper<BigDecimal> getBallisticCoefficientG7() {
        return ballisticCoefficientG7;
    }

    public MeasurementValueWrapper<BigDecimal> getBulletWeightMetric() {
        return bulletWeightMetric;
    }

    public MeasurementValueWrapper<BigDecimal> getBulletWeightImperial() {
        return bulletWeightImperial;
    }

    /**
     * Muzzle velocity, bullet weight and the coefficient of the given drag model must be valid; the
     * other coefficient is not needed.
     */
    public boolean isValid(CalculationModel calculationModel) {
        final MeasurementValueWrapper<BigDecimal> coefficient = calculationModel == CalculationModel.G7
                ? getBallisticCoefficientG7() : getBallisticCoefficient();
        return isValidForBallisticCoefficientCalculation() && coefficient.isValid();
    }

    /**
     * The coefficient is what such a calculation finds, so only muzzle velocity and bullet weight
     * count.
     */
    public boolean isValidForBallisticCoefficientCalculation() {
        return getMuzzleVelocity().isValid() && getBulletWeightMetric().isValid();
    }

    /**
     * Manufacturer, caliber and name, separated by spaces; missing parts are left out.
     */
    public String getDisplayText() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{ammunition.getManufacturerName(), getCaliber(), getName()}) {
            if (part != null && !part.trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }
}
