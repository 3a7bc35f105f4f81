package com.pelberio.shared.ui.configuration.expertmode;

import com.pelberio.shared.models.CalculationModel;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * What the expert mode starts from: the ammunition's values and the calculation model of the
 * calling screen. Passed as the Serializable extra "EXTRA_AMMUNITION_ARGUMENT".
 */
@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public abstract class ConfigExpertModeArgs implements Serializable {

    public final CalculationModel calculationModel;
    public final BigDecimal ballisticCoefficient;
    public final BigDecimal ballisticCoefficientG7;
    public final BigDecimal muzzleVelocity;

    protected ConfigExpertModeArgs(CalculationModel calculationModel, BigDecimal ballisticCoefficient,
                                   BigDecimal ballisticCoefficientG7, BigDecimal muzzleVelocity) {
        this.calculationModel = calculationModel;
        this.ballisticCoefficient = ballisticCoefficient;
        this.ballisticCoefficientG7 = ballisticCoefficientG7;
        this.muzzleVelocity = muzzleVelocity;
    }
}
