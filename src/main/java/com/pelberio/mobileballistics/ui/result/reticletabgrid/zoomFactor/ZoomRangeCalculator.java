/*
 * Maps between seek bar steps and zoom factors. The display range is cut into tenths, one per
 * step, and each step becomes a display value counted up from the display minimum. The reported
 * value is that display value clamped into the value range. calculateSteps runs the mapping
 * backwards to place an initial factor.
 */
package com.pelberio.mobileballistics.ui.result.reticletabgrid.zoomFactor;

import com.pelberio.shared.helper.Range;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ZoomRangeCalculator {

    private static final int VALUE_SCALE = 1;

    private final Range<BigDecimal> valueRange;
    private final Range<BigDecimal> displayValueRange;
    private final int steps;
    private final BigDecimal stepValue;

	public static ZoomRangeCalculator create(final Range<BigDecimal> valueRange,
											 final Range<BigDecimal> displayValueRange){
		// Ten steps per unit of the display range. A display range of
		// 2.5 to 15 gives (15 - 2.5) * 10 = 125.
		final int steps = displayValueRange.getMax().subtract(displayValueRange.getMin()).scaleByPowerOfTen(VALUE_SCALE).intValue();
		// 10^-1 as a double is not exactly 0.1, so truncating it to one decimal yields exactly
		// 0.1.
		final BigDecimal stepValue = new BigDecimal(Math.pow(10, -VALUE_SCALE)).setScale(VALUE_SCALE, RoundingMode.DOWN);
		return new ZoomRangeCalculator(valueRange, displayValueRange, steps, stepValue);
	}

	private ZoomRangeCalculator(
            final Range<BigDecimal> valueRange,
			final Range<BigDecimal> displayValueRange,
			final int steps,
            final BigDecimal stepValue){
	    this.valueRange = valueRange;
        this.displayValueRange = displayValueRange;
        this.steps = steps;
		this.stepValue = stepValue;
	}

    /**
     * The two ends return the range bounds exactly. In between, with display 2.5 to 15 and value 3
     * to 15, step 10 gives 3.5 for both, while step 2 gives display 2.7 but value 3.
     */
    public ZoomFactor calculateZoomFactor(final int steps){
		if(steps == 0){
			return new ZoomFactor(valueRange.getMin(), displayValueRange.getMin());
		} else if (steps == getSteps()){
			return new ZoomFactor(valueRange.getMax(), displayValueRange.getMax());
		} else {
			final BigDecimal stepsBigDecimal = new BigDecimal(steps);
			final BigDecimal stepsValue = stepValue.multiply(stepsBigDecimal);
			final BigDecimal displayValue = displayValueRange.getMin().add(stepsValue).setScale(VALUE_SCALE, RoundingMode.DOWN);
			final BigDecimal value = clamp(valueRange, displayValue);
			return new ZoomFactor(value, displayValue);
		}
	}

    public int calculateSteps(BigDecimal zoomFactorValue) {
        final BigDecimal clamped = clamp(valueRange, zoomFactorValue);
        if (clamped.equals(valueRange.getMin())) {
            return 0;
        } else if (clamped.equals(valueRange.getMax())){
            return steps;
        } else {
            // Inverse of the middle branch: 3.5 with a display minimum of 2.5 gives 1.0 / 0.1 =
            // 10, rounding half up.
            return clamped.subtract(displayValueRange.getMin()).divide(stepValue, RoundingMode.HALF_UP).intValue();
        }
    }

    public int getSteps() {
        return steps;
    }

	/**
	 * Returns the range bound itself when the value falls outside it, and otherwise the value
	 * unchanged.
	 */
	private static BigDecimal clamp(
	        final Range<BigDecimal> range,
            final BigDecimal value) {
        if (value.compareTo(range.getMin()) < 0) {
            return range.getMin();
        }
        if (value.compareTo(range.getMax()) > 0) {
            return range.getMax();
        }
        return value;
    }

	/**
	 * Pairs the value reported to listeners with the value shown on the factor label.
	 */
	public static class ZoomFactor {
        public final BigDecimal value;
		public final BigDecimal displayValue;

		public ZoomFactor(final BigDecimal value,
						  final BigDecimal displayValue) {
			this.value = value;
			this.displayValue = displayValue;
		}

		@Override
		public String toString() {
			return "ZoomFactor{" +
					"value=" + value +
					", displayValue=" + displayValue +
					'}';
		}
	}
}
