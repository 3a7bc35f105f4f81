package com.pelberio.shared.ui.configuration.expertmode;

import com.pelberio.shared.models.CalculationModel;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The ballistic coefficient the expert mode calculated, for the drag model it was calculated
 * with. Returned as the Serializable extra "RESULT_BALLISTIC_COEFFICIENT".
 */
@Deprecated
@kotlin.Deprecated(message = "Use configuration components in ui module")
public class ConfigExpertModeResult implements Serializable {

    public final BigDecimal ballisticCoefficient;
    public final CalculationModel calculationModel;

    public ConfigExpertModeResult(BigDecimal ballisticCoefficient, CalculationModel calculationModel) {
        this.ballisticCoefficient = ballisticCoefficient;
        this.calculationModel = calculationModel;
    }

    @Override
    public String toString() {
        return "ConfigExpertModeResult{" + ballisticCoefficient + ", " + calculationModel + '}';
    }
}
